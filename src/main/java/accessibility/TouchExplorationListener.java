/*
 * Reacts to touch exploration being switched on or off. When the wrapped InputHolder's input field
 * takes no text (TYPE_NULL), its root view is hidden from accessibility while exploration is on
 * and exposed again when it is off. Equality and hash code come only from the DelegateHolder, so
 * two listeners over equal delegates count as the same listener.
 */
package accessibility;

import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import app.delegate.DelegateHolder;
import v4.InputHolder;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    /**
     * PROPERTIES
     */
    public final DelegateHolder delegate;

    /**
     * CONSTRUCTOR
     */
    public TouchExplorationListener(DelegateHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TouchExplorationListener))
            return false;
        final TouchExplorationListener other = (TouchExplorationListener) obj;
        return this.delegate.equals(other.delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * The cast requires delegate.value to be an InputHolder, or a ClassCastException is thrown. A
     * null inputField, or any input type other than TYPE_NULL, leaves the root view unchanged.
     */
    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // properties
        final InputHolder view = (InputHolder) delegate.value;
        // only applies when the input field takes no text input
        if (view.inputField != null && view.inputField.getInputType() == InputType.TYPE_NULL)
            view.rootView.setImportantForAccessibility(enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }
}
