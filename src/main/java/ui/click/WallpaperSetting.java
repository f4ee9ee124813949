/*
 * Builds the wallpaper screen entirely in code, with no layout file. It reads the theme settings,
 * picks a dark or light palette, tints the system bars to match, then stacks a header, a one-pixel
 * divider and a grid. onCreateView fills the context, launcher, size and colour fields before
 * anything reads them, so they stay unset until the view is created. The grid's adapter receives
 * the id list, the screen size and the style values. Colours pass between the helpers as six-digit
 * hex strings without '#'.
 */
package ui.click;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.setting.wallpaper.WallpaperAdapter;

import java.util.ArrayList;

import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;
import g2.Counter;

/**
 * The wallpaper list: a header, then a three-column grid of the built-in wallpaper templates,
 * ids 41 to 134 and 140 to 154. The fragment form of WallpaperActivity.
 */
public class WallpaperSetting extends BaseScreenFragment {
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public Prefs settings;
    public int screenWidth;
    public int screenHeight;
    /**
     * Each is six hex digits without '#' and is chosen by the dark mode setting in onCreateView.
     */
    public String backgroundColor, textColor, iconColor, dividerColor;

    /**
     * Home goes to the first page and back to the settings list, as on the theme list.
     */
    @Override
    public final boolean isBackEnabled() {
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    @Override
    public final boolean isSwipeEnabled() {
        // Switches to the second page and always returns true.
        LauncherUtils.showSecondPage(launcher);
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireContext();
        activity = requireActivity();
        // The cast assumes the host activity is a Launcher. Any other activity throws
        // ClassCastException here.
        launcher = (Launcher) activity;
        settings = launcher.preferences;
        // These are physical pixels from the display metrics, so every size below scales with the
        // screen width.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        String themeColor = settings.getThemeColor();
        Typeface typeface = settings.getTypeface();
        int fontSize = settings.getFontSize();
        boolean dark = settings.isDarkMode();
        // Dark mode uses white text and light grey icons on black. Light mode uses black text and
        // icons on white.
        if (dark) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
        }
        // Starting from the current flags keeps any other system UI bits already set.
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Light bars get dark icons; the navigation bar flag exists from API 26.
        if (!dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        else {
            // In dark mode both light flags are cleared, so the bar icons turn light on the black
            // bars.
            flags &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        // Both bars take the background colour, so they match the screen behind the list.
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setDummyClickListener(root);

        // The header is an eighth of the width tall, 135 px at 1080, with a quarter of that as the
        // back icon's padding.
        int headerHeight = screenWidth / 8;
        LinearLayout header = new LinearLayout(context);
        header.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(header);
        int padding = headerHeight / 4;
        ImageView back = new ImageView(context);
        // The back button is a square as tall as the header, so its padding leaves an icon half
        // the header's height.
        back.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        back.setPadding(padding, padding, padding, padding);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.parseColor("#" + iconColor));
        // The tap goes through the activity's back handling rather than closing the fragment
        // directly.
        back.setOnClickListener(v -> activity.onBackPressed());
        header.addView(back);
        TextView title = new TextView(context);
        // The right margin equals the back button's width, so the title is centred on the screen.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth, headerHeight, 1.0f);
        titleParams.setMargins(0, 0, headerHeight, 0);
        title.setLayoutParams(titleParams);
        title.setGravity(Gravity.CENTER);
        title.setText(context.getResources().getString(R.string.wallpaper));
        // The title is bold. Its size values 18 and fontSize are passed to LauncherUtils to apply.
        LauncherUtils.styleTextView(title, 18, fontSize, textColor, typeface, Typeface.BOLD);
        header.addView(title);
        // A RelativeLayout one pixel tall and full width forms the divider line under the header.
        View divider = new RelativeLayout(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        root.addView(divider);

        // The ids skip 135 to 139. They are added in ascending order, 94 plus 15 for 109 entries,
        // and the grid shows them in that order.
        ArrayList<Integer> ids = new ArrayList<>();
        for (int id = 41; id <= 134; id++) {
            ids.add(id);
        }
        for (int id = 140; id <= 154; id++) {
            ids.add(id);
        }
        Counter.getInstance().update();
        RecyclerView grid = new RecyclerView(context);
        // Weight 1 makes the grid take whatever height is left after the header and divider.
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        gridParams.gravity = Gravity.CENTER_HORIZONTAL;
        grid.setLayoutParams(gridParams);
        // Fixed size tells RecyclerView that changes to the items will not resize the grid itself.
        grid.setHasFixedSize(true);
        // Three columns scroll vertically, filled left to right and then down.
        grid.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        grid.setAdapter(new WallpaperAdapter(context, activity, ids, screenWidth, screenHeight, themeColor, textColor, fontSize, typeface));
        root.addView(grid);
        // The root is returned unattached, and the fragment framework adds it to the container.
        return root;
    }
}
