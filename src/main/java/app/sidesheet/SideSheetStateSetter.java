/*
 * Applies a requested sheet state as a view action. States 1 and 2 are rejected with an
 * IllegalArgumentException. Any other state goes to a StateRunnable for the sheet view if p holds
 * one, or straight to the behavior's s if not. perform returns true whenever it does not throw.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import compat.ViewSupport;

import action.ViewAction;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import app.future.LayoutHelpers;

import util.StateRunnable;

public final class SideSheetStateSetter implements ViewAction {
    public final int targetState;

    public final SideSheetBehavior behavior;

    public SideSheetStateSetter(SideSheetBehavior sideSheetBehavior, int targetState) {
        this.behavior = sideSheetBehavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        sideSheetBehavior.getClass();
        int state = this.targetState;
        if (state != 1) {
            if (state != 2) {
                Reference weakReference = sideSheetBehavior.p;
                if (weakReference != null && weakReference.get() != null) {
                    View sheetView = (View) sideSheetBehavior.p.get();
                    // The runnable is built before the layout check, so the same object is either
                    // posted or run right away.
                    StateRunnable stateRunnable = new StateRunnable(state, 1, sideSheetBehavior);
                    ViewParent parent = sheetView.getParent();
                    // Post while a layout is pending on an attached view, otherwise run now
                    if (parent != null && parent.isLayoutRequested()) {
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        if (sheetView.isAttachedToWindow()) {
                            sheetView.post(stateRunnable);
                            return true;
                        }
                    }
                    // Runs inline when there is no parent, no pending layout, or the view is
                    // detached, because a post on a detached view would wait for attachment.
                    stateRunnable.run();
                    return true;
                }
                // With no live sheet view held by p, the state goes straight to s and nothing is
                // posted.
                sideSheetBehavior.s(state);
                return true;
            }
        }
        // The message names DRAGGING for state 1 and SETTLING for state 2, the only states that
        // reach this throw.
        throw new IllegalArgumentException(LayoutHelpers.appendTwo(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }
}
