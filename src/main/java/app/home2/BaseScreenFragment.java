package app.home2;

import androidx.fragment.app.Fragment;

public class BaseScreenFragment extends Fragment {
    /**
     * Both hooks answer false here unless a subclass overrides them. isSwipeEnabled is asked on
     * back and isBackEnabled on home; true means the screen handled it.
     */
    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }
}
