/*
 * Handles touches for AllAppsFragment in one of two modes, chosen by actionId. Id 0, on the
 * sliding layout, shows the letter label while a finger is down, hides it on release, passes every
 * event to the fragment's gestureDetector and consumes the event. Any other id records the touch
 * position on the fragment and calls updateSectionLabel, without consuming the event.
 */
package app.allapps;

import android.view.MotionEvent;
import android.view.View;

public final class SideIndexTouchListener implements View.OnTouchListener {
    public final int actionId;
    public final AllAppsFragment fragment;

    public SideIndexTouchListener(AllAppsFragment allAppsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = allAppsFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (actionId) {
            case 0:
                if(MotionEvent.ACTION_UP == motionEvent.getAction() && fragment.alphabetLabel != null) {
                    fragment.alphabetLabel.setVisibility(View.INVISIBLE);
                }

                // Touch-down shows the letter label so it is visible for the rest of the gesture.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN && fragment.alphabetLabel != null) {
                    fragment.alphabetLabel.setVisibility(View.VISIBLE);
                }

                // getAction() is compared unmasked, so this matches only when the pointer leaving
                // has index 0.
                if(MotionEvent.ACTION_POINTER_UP == motionEvent.getAction() && fragment.alphabetLabel != null) {
                    fragment.alphabetLabel.setVisibility(View.INVISIBLE);
                }

                // Events reach the detector for every action, not just the ones that toggle the
                // label.
                fragment.gestureDetector.onTouchEvent(motionEvent);
                return true;
            default:
                fragment.touchX = motionEvent.getX();
                // Coordinates are relative to the touched view; updateSectionLabel reads only
                // touchY and divides it by the slice height.
                fragment.touchY = motionEvent.getY();

                AllAppsFragment.updateSectionLabel(fragment);
                // Returning false leaves the event unconsumed.
                return false;
        }
    }
}
