/*
 * Builds the theme settings screen: a vertical root holding a toolbar with a back icon and a
 * centred title, then a divider. The black or white palette and the system bar appearance follow
 * the dark-mode preference, in the same way as in ThemePreviewFragment. A LauncherAsyncTask
 * receives this fragment before the layout is built, and ClickListener code 11 handles taps on the
 * back icon. The back handler goes to the launcher's first page and the swipe handler to its
 * second; both always report the event as handled.
 */
package app.theme;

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

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;

import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;
import app.launcher.tasks.LauncherAsyncTask;
import app.listeners.ClickListener;

public class ThemeSettingsFragment extends BaseScreenFragment {
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public int screenWidth,screenHeight,unitSize,baseSize;
    public LinearLayout rootLayout;
    public String backgroundColor,textColor,iconColor,dividerColor;
    public ArrayList items;
    public boolean isDarkTheme;
    public Prefs settings;
    public Typeface typeface;
    public TextView titleView;

    @Override
    public final boolean isBackEnabled() {
        // Always navigates to the first page and consumes the back event.
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    @Override
    public final boolean isSwipeEnabled() {
        LauncherUtils.showSecondPage(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireContext();
        activity = requireActivity();
        launcher = (Launcher) activity;
        settings = launcher.preferences;

        screenWidth =  getResources().getDisplayMetrics().widthPixels;
        screenHeight =  getResources().getDisplayMetrics().heightPixels;
        unitSize = screenWidth/60;
        settings.getThemeColor();
        // typeface and baseSize are read once here and later style the toolbar title.
        typeface = settings.getTypeface();
        baseSize = settings.getFontSize();
        isDarkTheme = true;

        // The colours are six-digit hex without '#', which is prepended wherever they are parsed.
        if(settings.isDarkMode()){
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            isDarkTheme = true;
        }
        else{
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        View decorView = activity.getWindow().getDecorView();
        int currentVisibility = decorView.getSystemUiVisibility();
        if(!isDarkTheme) {
            int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // The light navigation bar flag exists from API 26 on; older versions get only the
            // light status bar flag.
            if(sdkVersion >= 26) {
                flag = flag | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            currentVisibility = currentVisibility | flag;
        }
        else {
            // Dark mode clears both light flags, so icons stay light on the black bars.
            currentVisibility = currentVisibility & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        decorView.setSystemUiVisibility(currentVisibility);
        activity.getWindow().setStatusBarColor(Color.parseColor("#"+backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#"+backgroundColor));

        // The task is started before rootLayout and titleView are assigned below.
        new LauncherAsyncTask(this).execute();

        rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(frameParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.parseColor("#"+backgroundColor));

        // The toolbar height is one eighth of the screen width, for example 1080 / 8 = 135 px. The
        // icon padding is 135 / 4 = 33 px, which leaves a 69 px glyph inside the 135 px square
        // back icon.
        int viewHeight = screenWidth/8;

        LinearLayout toolbar = new LinearLayout(context);
        LinearLayout.LayoutParams toolbarParams = new LinearLayout.LayoutParams(screenWidth,viewHeight);
        toolbar.setLayoutParams(toolbarParams);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(toolbar);

        int padding = viewHeight/4;

        ImageView imgBack = new ImageView(context);
        imgBack.setLayoutParams(new LinearLayout.LayoutParams(viewHeight,viewHeight));
        imgBack.setPadding(padding,padding,padding,padding);
        imgBack.setImageResource(R.drawable.ic_back);
        imgBack.setColorFilter(Color.parseColor("#"+iconColor));
        toolbar.addView(imgBack);

        // Taps on the back icon go to ClickListener with code 11.
        imgBack.setOnClickListener(new ClickListener(this,11));

        titleView = new TextView(context);
        LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(screenWidth,viewHeight,1);
        // A right margin equal to the back icon's width makes the space the title can occupy
        // symmetric, so the centred text lines up with the screen centre.
        titleViewParams.setMargins(0,0,viewHeight,0);
        titleView.setLayoutParams(titleViewParams);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setText(context.getResources().getString(R.string.theme));
        LauncherUtils.styleTextView(titleView,18,baseSize,textColor,typeface,Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        toolbar.addView(titleView);

        RelativeLayout dividerView = new RelativeLayout(context);
        // A 1 px full-width line in dividerColor separates the toolbar from the rest.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        dividerView.setLayoutParams(dividerParams);
        dividerView.setBackgroundColor(Color.parseColor("#"+dividerColor));
        rootLayout.addView(dividerView);

        LauncherUtils.setDummyClickListener(rootLayout);
        return rootLayout;
    }
}
