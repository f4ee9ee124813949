/*
 * One listener type whose kind selects the action and whose target is what that action acts on.
 */
package app.gesture;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click on a message's action button. Kind 0 dismisses the Snackbar it was made for.
 */
public final class DismissAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DismissAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // For kind 0 the target must be a Snackbar, or the cast throws ClassCastException;
            // every other kind does nothing.
            case 0:
                ((Snackbar) target).dismiss();
                break;
            default:
                break;
        }
    }
}
