/*
 * A fragment whose view is a transparent RelativeLayout sized from the screen, holding a
 * TilePatternView that fills it. Before building the layout, onCreateView asks the hosting
 * Launcher's database to load its app entries.
 */
package app.infographic2;

import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.alvaria.infographic.launcher.Launcher;

public class GridFragment extends Fragment {

    public int s_width, s_height, u;

    public Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBundle args = getArguments();

        if (args != null) {
            args.getInt("val");
        }

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = container!=null?container.getContext():null;

        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // views built below always get a context.
        context = requireContext();

        s_width = getResources().getDisplayMetrics().widthPixels;
        s_height = getResources().getDisplayMetrics().heightPixels;

        // u is one sixtieth of the screen width, truncated, so a screen 1080 pixels wide gives 18.
        u = s_width / 60;

        RelativeLayout.LayoutParams relativeLayoutParams;

        // The cast requires the host activity to be a Launcher; any other host throws
        // ClassCastException.
        Launcher launcher = (Launcher) requireActivity();

        launcher.database.loadAppEntries();

        // The width is two thirds of the screen less half a unit, and the height is two thirds
        // plus a 28th. A 1080 by 1920 screen gives 720 - 9 = 711 by 1280 + 68 = 1348.
        relativeLayoutParams = new RelativeLayout.LayoutParams(s_width * 2 / 3 - (u / 2), s_height * 2 / 3
                + (s_height / 28));


        RelativeLayout appPagerLayout = new RelativeLayout(context);
        appPagerLayout.setLayoutParams(relativeLayoutParams);
        appPagerLayout.setBackgroundColor(Color.parseColor("#0000FF00"));

        appPagerLayout.setBackgroundColor(Color.TRANSPARENT);


        TilePatternView widget_pattern_view = new TilePatternView(context);
        widget_pattern_view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        widget_pattern_view.setBackgroundColor(Color.TRANSPARENT);

        appPagerLayout.addView(widget_pattern_view);
        return appPagerLayout;
    }


}
