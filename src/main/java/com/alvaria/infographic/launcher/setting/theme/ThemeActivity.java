/*
 * Shows a settings screen that lists selectable themes in a two-column grid. onCreate reads the
 * screen size, styles the system bars and starts LoadThemesTask through initSettings, then builds
 * a vertical root layout with a back-button header. The task reads font and theme preferences and
 * fills themeList from the launcher database off the main thread. Back on the main thread, it
 * appends a RecyclerView backed by RelatedThemesAdapter below the header and hides the loading
 * layout if one is set. Colors are kept as six-digit hex strings and get a leading # when parsed.
 */
package com.alvaria.infographic.launcher.setting.theme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;
import app.database.LauncherDatabase;
import app.home.LabelEntry;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import g2.Counter;

import java.util.ArrayList;

public class ThemeActivity extends AppCompatActivity {

    LinearLayout rootLayout;
    private Activity activity;
    private Context context;

    /**
     * Display size in pixels, read once in onCreate.
     */
    private int screenWidth, screenHeight;
    /**
     * A sixtieth of the screen width (18 px on a 1080 px screen), used for the grid margins.
     */
    private int spacing;
    private ArrayList<LabelEntry> themeList;
    private SharedPreferences prefs;
    /**
     * Hex digits without the leading #, which each use adds before calling Color.parseColor.
     */
    private String themeColor, textColor, iconColor, barColor, dividerColor;
    private TextView titleView;
    /**
     * Hidden by onPostExecute only when it is non-null.
     */
    RelativeLayout loadingLayout;
    private Typeface typeface;
    private int fontSize;
    boolean isDarkStatusBar;

    /**
     * Appends a one-pixel, full-width line in dividerColor after whatever the layout already
     * holds.
     */
    private void addDivider(LinearLayout layout) {
        RelativeLayout divider = new RelativeLayout(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        layout.addView(divider);
    }

    /**
     * Lets the database append its themes into themeList; a null list is skipped, though
     * doInBackground always creates a fresh one first.
     */
    private void fillThemes(LauncherDatabase themeDatabase) {
        if (themeList != null) {
            themeDatabase.loadThemes(themeList);
        }
    }

    private void buildHeader(Context context, LinearLayout layout) {
        // Header height is an eighth of the width, e.g. 135 px at 1080 px wide; the back icon is a
        // square of that size padded by a quarter of it, 33 px.
        int height = screenWidth / 8;
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, height);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(linearLayout);

        int padding = height / 4;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(R.drawable.ic_back);
        imageView.setColorFilter(Color.parseColor("#" + iconColor));
        linearLayout.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever started it.
                activity.finish();
            }
        });

        titleView = new TextView(context);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(screenWidth, height, 1f);
        // A right margin equal to the icon width balances the back icon, so the weighted title
        // centres on the whole screen rather than on the space left after the icon.
        lparams.setMargins(0, 0, height, 0);
        titleView.setLayoutParams(lparams);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setText(context.getResources().getString(R.string.theme));
        LauncherUtils.styleTextView(titleView, 18, fontSize, textColor, this.typeface, 1);
        titleView.setGravity(Gravity.CENTER);
        linearLayout.addView(titleView);

        addDivider(layout);
    }

    private void initSettings() {
        prefs = context.getSharedPreferences("com.alvaria.infographic.launcher", Context.MODE_PRIVATE);
        prefs.getString(getString(R.string.pref_key__theme_color), "000000");
        String typefaceValue = prefs.getString(getString(R.string.pref_key__font_name), "fonts/FjallaOne-Regular.ttf");
        this.typeface = Typeface.createFromAsset(context.getAssets(), typefaceValue);
        // Bar, text, icon and divider colors are fixed here rather than read from preferences.
        barColor = "000000";
        textColor = "FFFFFF";
        iconColor = "D3D3D3";
        dividerColor = "282828";
        isDarkStatusBar = true;
        // From API 23 the bar colors are set directly. The light-icon flags are added only when
        // isDarkStatusBar is false, and the navigation-bar flag also needs API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
            // Light system bars get dark icons
            if(!isDarkStatusBar) {
                uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            activity.getWindow().setStatusBarColor(Color.parseColor("#"+barColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#"+barColor));

        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = activity.getWindow();
            // On API 21 and 22 the window must draw system bar backgrounds before the bar colors
            // set below take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#"+barColor));
            window.setStatusBarColor(Color.parseColor("#"+barColor));

        }

        // The task starts before onCreate builds rootLayout; this works because onPostExecute is
        // posted to the main thread and cannot run until onCreate has returned.
        LoadThemesTask task = new LoadThemesTask();
        task.execute();
    }

    /**
     * Loads preferences and the theme list on a background thread, then builds the grid on the
     * main thread. AsyncTask makes the fields written in doInBackground visible to onPostExecute.
     */
    private class LoadThemesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            RelativeLayout layout = loadingLayout;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                prefs = context.getSharedPreferences("com.alvaria.infographic.launcher", Context.MODE_PRIVATE);
                themeColor = prefs.getString(getString(R.string.pref_key__theme_color), "000000");
                String typefaceValue = prefs.getString(getString(R.string.pref_key__font_name), "fonts/FjallaOne-Regular.ttf");
                typeface = Typeface.createFromAsset(activity.getAssets(), typefaceValue);
                // Font size defaults to 10 when the preference is missing.
                fontSize = prefs.getInt(getString(R.string.pref_key__font_size), 10);

                // Each load clears the theme-unlocked flag; apply writes it asynchronously.
                prefs.edit().putBoolean(getString(R.string.pref_key__is_theme_unlocked),false).apply();
                themeList = new ArrayList<>();
                LauncherDatabase themeDatabase = LauncherDatabase.getInstance();
                // The shared database instance is opened before fillThemes reads from it.
                themeDatabase.open();
                fillThemes(themeDatabase);

                LauncherUtils.initStatusItems(context);
                LauncherUtils.applyLanguage(activity, Prefs.INSTANCE);
                Counter.getInstance().update();

            } catch (Exception e) {
                // Failures are only printed, so onPostExecute still runs and shows whatever
                // themeList holds, possibly nothing.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            RecyclerView themesList = new RecyclerView(context);
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            lparams.gravity = Gravity.CENTER_HORIZONTAL;
            // Margins in spacing units: with 18 px spacing this gives 45 px left, 18 px top and 27
            // px right.
            lparams.setMargins(spacing * 5 / 2, spacing, spacing * 3 / 2, 0);
            themesList.setLayoutParams(lparams);
            themesList.setBackgroundColor(Color.TRANSPARENT);
            rootLayout.addView(themesList);

            // Two columns, scrolling vertically.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            themesList.setLayoutManager(gridLayoutManager);

            // The adapter receives the preferences, font and colors loaded above, so it styles its
            // cells the same way as the header.
            RelatedThemesAdapter adapter = new RelatedThemesAdapter(context, activity, themeList,
                    screenWidth, screenHeight, prefs, "SHOW_ONCE", fontSize, typeface, textColor, iconColor);
            themesList.setAdapter(adapter);

            if(loadingLayout!=null)
                loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is called last below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        spacing = screenWidth / 60;
        initSettings();
        rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(params);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        // The header is added first, so the grid appended later by the task sits below it in the
        // vertical root.
        buildHeader(context, rootLayout);
        setContentView(rootLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A shared flag lets other screens ask this one to close whenever it returns to the
        // foreground.
        if (LauncherState.shouldFinish) {
            activity.finish();
        }
    }

}
