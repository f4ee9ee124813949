/*
 * Builds a themed screen that shows a grid of wallpaper entries. onCreate calls applyTheme, which
 * reads saved settings into the shared color, font and size fields. It then builds the header and
 * divider from those fields and hands a fixed list of integer ids, the screen size and the theme
 * values to a WallpaperAdapter inside a three-column RecyclerView. The theme must be applied
 * before the header is built, because the header reads the fields it sets. onResume closes the
 * screen whenever LauncherState.closeSettings is true.
 */
package com.alvaria.infographic.launcher.setting.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import g2.Counter;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

public class WallpaperActivity extends AppCompatActivity {
    /**
     * Both activity and context hold this same activity, set in onCreate; activity is used for
     * finish and window calls, context for views, resources and preferences.
     */
    private Activity activity ;
    private int screenWidth ;
    private Context context;
    /**
     * Colors are six-digit hex strings without the leading '#', which each use adds before
     * Color.parseColor; only themeColor comes from preferences, and dark mode picks the other four
     * in applyTheme.
     */
    private String themeColor, backgroundColor, textColor, iconColor, dividerColor;
    private int fontSize ;
    private Typeface typeface;

    /**
     * Turns the divider view into a full-width line one pixel high, so dividerColor must already
     * be set by applyTheme.
     */
    private void setupDivider() {
        RelativeLayout divider = (RelativeLayout) findViewById(R.id.divider);
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
    }

    private void buildHeader(Context context) {
        // The header is an eighth of the screen width tall; on a 1080-pixel-wide screen that is
        // 135 pixels, and the icon padding below is 135 / 4 = 33 pixels on each side after integer
        // division.
        int headerHeight = this.screenWidth / 8;
        LinearLayout base = (LinearLayout) findViewById(R.id.headerBase);
        base.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, headerHeight));
        base.setOrientation(LinearLayout.HORIZONTAL);
        base.setBackgroundColor(Color.TRANSPARENT);

        int padding = headerHeight / 4;

        //BACK BUTTON
        ImageView imgBackBtn = new ImageView(context);
        // The back button is screenWidth/8 wide and headerHeight tall, and tapping it finishes the
        // activity.
        imgBackBtn.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/8, headerHeight));
        imgBackBtn.setPadding(padding,padding,padding,padding);
        imgBackBtn.setImageResource(R.drawable.ic_back);
        imgBackBtn.setColorFilter(Color.parseColor("#"+iconColor));
        base.addView(imgBackBtn);
        imgBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }});
        //TITLE
        TextView wallpapersTitle = new TextView(context);
        LinearLayout.LayoutParams titleParams =  new LinearLayout.LayoutParams(this.screenWidth,headerHeight,1.0f);
        // The right margin equals the back button's width. Width screenWidth with weight 1
        // overflows the row, so the layout shrinks the title: at 1080 pixels the row needs 135 +
        // 1080 + 135 = 1350, and the 270 excess comes off the title. That leaves it 810 pixels,
        // from 135 to 945, centered on the screen's middle at 540.
        titleParams.setMargins(0,0,screenWidth/8,0);
        wallpapersTitle.setLayoutParams(titleParams);
        wallpapersTitle.setText(context.getResources().getString(R.string.wallpaper));
        LauncherUtils.styleTextView(wallpapersTitle, 18, fontSize, textColor, typeface, Typeface.BOLD);
        wallpapersTitle.setGravity(Gravity.CENTER);
        base.addView(wallpapersTitle);
        setupDivider();
    }
    private void applyTheme() {
        // Reads settings from the app's private preferences file; each missing key falls back to a
        // default: black theme color, the bundled FjallaOne font path, size 10 and light mode.
        SharedPreferences preferences = this.context.getSharedPreferences("com.alvaria.infographic.launcher", MODE_PRIVATE);
        this.themeColor = preferences.getString(getString(R.string.pref_key__theme_color), "000000");
        String selectedTypefacePath = preferences.getString(getString(R.string.pref_key__font_name), "fonts/FjallaOne-Regular.ttf");
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), selectedTypefacePath);
        this.fontSize = preferences.getInt(getString(R.string.pref_key__font_size), 10);
        boolean isDark = preferences.getBoolean(getString(R.string.pref_key__dark_mode), false);
        // Colors for the dark or the light theme
        if (isDark) {
            this.backgroundColor = "000000";
            this.textColor = "FFFFFF";
            this.iconColor = "D3D3D3";
            this.dividerColor = "282828";
        } else {
            this.backgroundColor = "FFFFFF";
            this.textColor = "000000";
            this.iconColor = "000000";
            this.dividerColor = "E8E8E8";
        }
        // From API 23 the system bar icons can be made dark, so this branch sets the light-bar
        // flags when the theme is light and then paints both bars in the background color. The
        // light navigation bar flag needs API 26. Flags are only added to the current value, never
        // removed.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.M) {
            int flags = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            // Light backgrounds need dark system bar icons
            if (!isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (sdkInt >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            this.activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            this.activity.getWindow().setStatusBarColor(Color.parseColor("#" + this.backgroundColor));
            this.activity.getWindow().setNavigationBarColor(Color.parseColor("#" + this.backgroundColor));
        } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + this.backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + this.backgroundColor));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = this;
        this.activity = this;
        // The width in pixels sizes the header, and both dimensions are passed to the adapter.
        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;

        setContentView(R.layout.activity_wallpaper);
        // applyTheme fills the color, font and size fields that the background, header and adapter
        // read below, so it has to come first.
        applyTheme();
        LinearLayout fontsBase = findViewById(R.id.mainBackFont);
        fontsBase.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        fontsBase.setOrientation(LinearLayout.VERTICAL);
        buildHeader(this.context);
        // The adapter gets these ids in this order: two ascending runs, 41 through 134 (94 values)
        // and 140 through 154 (15 values), 109 entries in all.
        ArrayList<Integer> idList = new ArrayList<Integer>();
        idList.add(41);
        idList.add(42);
        idList.add(43);
        idList.add(44);
        idList.add(45);
        idList.add(46);
        idList.add(47);
        idList.add(48);
        idList.add(49);
        idList.add(50);
        idList.add(51);
        idList.add(52);
        idList.add(53);
        idList.add(54);
        idList.add(55);
        idList.add(56);
        idList.add(57);
        idList.add(58);
        idList.add(59);
        idList.add(60);
        idList.add(61);
        idList.add(62);
        idList.add(63);
        idList.add(64);
        idList.add(65);
        idList.add(66);
        idList.add(67);
        idList.add(68);
        idList.add(69);
        idList.add(70);
        idList.add(71);
        idList.add(72);
        idList.add(73);
        idList.add(74);
        idList.add(75);
        idList.add(76);
        idList.add(77);
        idList.add(78);
        idList.add(79);
        idList.add(80);
        idList.add(81);
        idList.add(82);
        idList.add(83);
        idList.add(84);
        idList.add(85);
        idList.add(86);
        idList.add(87);
        idList.add(88);
        idList.add(89);
        idList.add(90);
        idList.add(91);
        idList.add(92);
        idList.add(93);
        idList.add(94);
        idList.add(95);
        idList.add(96);
        idList.add(97);
        idList.add(98);
        idList.add(99);
        idList.add(100);
        idList.add(101);
        idList.add(102);
        idList.add(103);
        idList.add(104);
        idList.add(105);
        idList.add(106);
        idList.add(107);
        idList.add(108);
        idList.add(109);
        idList.add(110);
        idList.add(111);
        idList.add(112);
        idList.add(113);
        idList.add(114);
        idList.add(115);
        idList.add(116);
        idList.add(117);
        idList.add(118);
        idList.add(119);
        idList.add(120);
        idList.add(121);
        idList.add(122);
        idList.add(123);
        idList.add(124);
        idList.add(125);
        idList.add(126);
        idList.add(127);
        idList.add(128);
        idList.add(129);
        idList.add(130);
        idList.add(131);
        idList.add(132);
        idList.add(133);
        idList.add(134);

        idList.add(140);
        idList.add(141);
        idList.add(142);
        idList.add(143);
        idList.add(144);
        idList.add(145);
        idList.add(146);
        idList.add(147);
        idList.add(148);
        idList.add(149);
        idList.add(150);
        idList.add(151);
        idList.add(152);
        idList.add(153);
        idList.add(154);

        Counter.getInstance().update();
        RecyclerView wallpaperRecycler = new RecyclerView(this.context);
        // The width wraps the grid and is centered horizontally, while a height of match_parent
        // with weight 1 lets the list take the vertical space left under the header and divider.
        LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        recyclerViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        wallpaperRecycler.setLayoutParams(recyclerViewParams);
        // Declares that adapter changes do not alter the RecyclerView's own size, so item updates
        // need not trigger a relayout of the view itself.
        wallpaperRecycler.setHasFixedSize(true);
        fontsBase.addView(wallpaperRecycler);
        // The grid has three columns; its manager is held as a LinearLayoutManager, and
        // setOrientation makes it scroll vertically.
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(this.context, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        wallpaperRecycler.setLayoutManager(layoutManager);

        // The adapter receives the activity as well as the context, plus the screen size and the
        // theme values read earlier; themeColor is used only here.
        RecyclerView.Adapter<?> wallpaperAdapter = new WallpaperAdapter(this.context, this.activity, idList, this.screenWidth, screenHeight, themeColor, textColor, fontSize, typeface);
        wallpaperRecycler.setAdapter(wallpaperAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, not only at creation, so returning to this screen while
        // the flag is set closes it at once.
        if (LauncherState.closeSettings) {
            activity.finish();
        }
    }
}
