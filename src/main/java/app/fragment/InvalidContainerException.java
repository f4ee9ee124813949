/*
 * Reports a fragment that cannot be placed in a container, either building the message from the
 * fragment, the container and an int case, or taking a ready-made message.
 */
package app.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.home.Preconditions;

public final class InvalidContainerException extends FragmentException {
    public ViewGroup container;

    public InvalidContainerException(
            Fragment fragment,
            ViewGroup container,
            int type
    ) {
        // The message is built before the exception exists; with type 1 the container first goes
        // through Preconditions.checkNotNull, while other types use it unchecked.
        super(fragment, buildMessage(fragment, container, type));
        this.container = container;
    }

    public InvalidContainerException(
            Fragment fragment,
            String message
    ) {
        // This constructor leaves container null.
        super(fragment, message);
    }

    // type 1: the container is not a FragmentContainerView; otherwise: a <fragment> tag was used
    private static String buildMessage(Fragment fragment, ViewGroup container, int type) {
        if (type != 1) {
            return "Attempting to use <fragment> tag to add fragment " + fragment + " to " +
                    "container " + container;
        }
        Preconditions.checkNotNull(container, "container");
        return "Attempting to add fragment " + fragment + " to container " + container
                + " which is not a FragmentContainerView";
    }
}
