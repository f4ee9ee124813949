/*
 * One listener class serves several touch behaviours, chosen by the kind fixed in the constructor.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling by kind. Kind 1 is the folder title field, which starts non-focusable: a touch
 * makes it focusable, so the field takes focus and the folder's edit listeners start editing. The
 * touch itself is left to the field.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;

    public TouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the down event acts. Other kinds and other actions do nothing.
        if (kind == 1 && event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
        }
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }
}
