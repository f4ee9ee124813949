package app.fragment;

import androidx.fragment.app.Fragment;

import app.home.Preconditions;

/**
 * Base class for runtime exceptions tied to a Fragment.
 */
public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(
        Fragment fragment,
            String message
    ) {
        super(message);

        // Runs after super, so a null fragment fails only once the message is set.
        Preconditions.checkNotNull(fragment, "fragment");
        this.fragment = fragment;

    }
}
