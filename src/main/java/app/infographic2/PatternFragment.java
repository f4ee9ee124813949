/*
 * Builds a RelativeLayout sized from the screen metrics that holds a TilePatternView filling it,
 * and requires the host activity to be a Launcher.
 */
package app.infographic2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.alvaria.infographic.launcher.Launcher;

public class PatternFragment extends Fragment {

    public int s_width, s_height, u;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Context context = requireContext();

        s_width = getResources().getDisplayMetrics().widthPixels;
        s_height = getResources().getDisplayMetrics().heightPixels;

        // u is one sixtieth of the screen width, truncated, so 1080 pixels gives 18.
        u = s_width / 60;

        RelativeLayout.LayoutParams relativeLayoutParams;

        // requireActivity throws when the fragment is detached, and the cast throws
        // ClassCastException unless the host is a Launcher.
        Launcher launcher = (Launcher) requireActivity();

        // The height is two thirds of the screen less a 40th, not plus a 28th as in GridFragment.
        // A 1080 by 1920 screen gives 711 by 1280 - 48 = 1232.
        relativeLayoutParams = new RelativeLayout.LayoutParams(s_width * 2 / 3 - (u / 2), s_height * 2 / 3 - (s_height / 40));


        RelativeLayout appPagerLayout = new RelativeLayout(context);


        // Color.parseColor reads eight hex digits as alpha first, so the leading 00 makes this
        // background fully transparent.
        appPagerLayout.setBackgroundColor(Color.parseColor("#00FF00FF"));

        appPagerLayout.setLayoutParams(relativeLayoutParams);

        TilePatternView widget_pattern_view = new TilePatternView(context);
        widget_pattern_view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        widget_pattern_view.setBackgroundColor(Color.TRANSPARENT);

        appPagerLayout.addView(widget_pattern_view);


        return appPagerLayout;
    }
}
