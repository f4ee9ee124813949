/*
 * Supplies exactly two pages and builds a new fragment each time the pager asks for one. Position
 * 0 gets a PatternFragment with no arguments; position 1 gets a GridFragment whose arguments carry
 * that position.
 */
package launcher.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.infographic2.GridFragment;
import app.infographic2.PatternFragment;

/**
 * The two sample pages of the pager animation preview, which the preview flips between so the
 * chosen animation shows: a tile pattern, then a taller tile grid that gets its page as "val".
 */
public final class AnimationPagerAdapter extends FragmentStatePagerAdapter {

    public AnimationPagerAdapter(FragmentManager manager) {
        // With this behavior only the current page's fragment is moved to the resumed state; the
        // other one stays started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 falls through to the grid branch, though getCount keeps
        // positions to 0 and 1.
        if (position == 0) {
            return new PatternFragment();
        }
        GridFragment page = new GridFragment();
        Bundle args = new Bundle();
        args.putInt("val", position);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
