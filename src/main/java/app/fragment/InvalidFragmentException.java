/*
 * Marks an invalid fragment, passing the fragment and a caller-supplied message up to
 * FragmentException.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class InvalidFragmentException extends FragmentException {
    public InvalidFragmentException(
            Fragment fragment,
            String message
    ) {
        super(fragment, message);
    }
}
