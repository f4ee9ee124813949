package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.launcher.ui.GestureListener;

/**
 * Routes touches through a GestureDetector whose listener is given this object. Subclasses supply
 * the hooks that GestureListener calls: onSingleTap on a long press, onLongPress on a fling; a tap
 * itself is told apart in onPreTouch, on release.
 */
public abstract class GestureTouchListener implements View.OnTouchListener {

    public GestureTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener(this));
    }
    
    public void onCancel() {}
    public void onPreTouch(View v, MotionEvent event) {}
    public abstract void onSingleTap();
    public abstract void onLongPress();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Opportunity to handle touch start
        onPreTouch(v, event);

        // Consume the event when the gesture detector handled it
        if (gestureDetector.onTouchEvent(event)) return true;
        
        // Returning false when the detector declines the event leaves it to the view's other
        // handling.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) onCancel();
        return false;
    }
    
    public final GestureDetector gestureDetector;
}
