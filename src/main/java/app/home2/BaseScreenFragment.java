package app.home2;

import androidx.fragment.app.t_2;

public class BaseScreenFragment extends t_2 {
    /**
     * Both hooks answer false here unless a subclass overrides them.
     */
    public boolean P() {
        return false;
    }

    public boolean Q() {
        return false;
    }
}
