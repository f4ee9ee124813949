/*
 * Builds a settings screen entirely in code: a full-screen relative root holds a vertical column
 * (header with back button and centred title, a divider, then a one-column list of three setting
 * entries drawn by SettingAdapter) and a dimmed overlay stacked above it. setupWindow has to run
 * first in onCreate, because it assigns the context, activity, preferences, screen width,
 * typeface, font size and colour strings that the builders and the adapter read. The overlay
 * starts hidden; a tap on it or the back key hides it again. onActivityResult sets a cropped image
 * as the system wallpaper, or flags that settings changed, and either path can close the screen.
 */
package com.alvaria.infographic.launcher.setting.globalsetting;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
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
import com.alvaria.infographic.launcher.setting.SettingItem;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import com.canhub.cropper.CropImage;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GlobalSettingActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Filled in order by addItem before the adapter is built, so list order follows the addItem
     * calls in onCreate.
     */
    List<SettingItem> items;
    /**
     * Holds only the entry most recently built by addItem.
     */
    SettingItem currentItem;
    SettingAdapter adapter;
    /**
     * Static, so one value is shared by every instance; each addOverlay call replaces it with the
     * overlay of the screen created last.
     */
    public static RelativeLayout overlayLayout;

    private Typeface typeface;
    private Context context;
    private Activity activity;
    private SharedPreferences prefs;
    /**
     * Pixel sizes derived from the screen width; e.g. a 1080 px wide screen gives spacing 1080 /
     * 60 = 18.
     */
    private int screenWidth, spacing, fontSize;

    /**
     * Hex colour strings without a leading '#'; every use prepends '#' before Color.parseColor.
     */
    private String barColor, textColor, dividerColor, iconColor, themeColor;
    boolean darkMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first: until it runs, context, prefs, screenWidth and the colour fields are
        // still unset, and the lines below use them.
        setupWindow();

        items = new ArrayList<>();
        // Each entry stores a display name from resources plus a fixed key string; both flags are
        // false, so none is a date or expandable entry.
        addItem(context.getResources().getString(R.string.time_format), "TIME_FORMAT", R.drawable.set_clock, false, false);
        addItem(context.getResources().getString(R.string.battery_saver_mode), "BATTERY_SAVER", R.drawable.ic_battery_saver, false, false);
        addItem(context.getResources().getString(R.string.language), "LANGUAGE", R.drawable.set_language, false, false);

        RelativeLayout base = new RelativeLayout(context);
        base.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The root holds two children: the content column and, added after it, the overlay, which
        // is therefore drawn on top.
        setContentView(base);

        LinearLayout baseLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        baseLayout.setLayoutParams(baseParams);
        baseLayout.setBackgroundColor(Color.parseColor("#" + barColor));
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        base.addView(baseLayout);

        addOverlay(base);
        addHeader(context, baseLayout);

        recyclerView = new RecyclerView(context);
        // Weight 1 lets the list take all height left under the header and divider.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT, 1);
        recyclerView.setLayoutParams(listParams);
        // One fifteenth of the screen width; e.g. 1080 px gives 72 px per row, passed to the
        // adapter.
        int itemHeight = screenWidth / 15;
        baseLayout.addView(recyclerView);
        // A grid manager with one span; orientation 1 is vertical, so it lays rows out like a
        // plain vertical list.
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 1);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SettingAdapter(items, context, activity, screenWidth, prefs, typeface, fontSize, spacing, itemHeight, themeColor, textColor, barColor, dividerColor, iconColor);
        recyclerView.setAdapter(adapter);
    }

    private void addItem(String name, String id, int icon, boolean isDate, boolean isExpandable) {
        currentItem = new SettingItem();
        currentItem.setName(name);
        currentItem.setKey(id);
        currentItem.setIcon(icon);
        currentItem.setIsDate(isDate);
        currentItem.setExpandable(isExpandable);
        items.add(currentItem);
    }

    private void addDivider(LinearLayout layout, Context context) {
        RelativeLayout dividerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        dividerLayout.setLayoutParams(param);
        dividerLayout.setBackgroundColor(Color.parseColor("#" + dividerColor));
        layout.addView(dividerLayout);
    }

    private void addHeader(Context context, LinearLayout baseLayout) {
        // Header height is one eighth of the width and the icon padding a quarter of that; e.g.
        // 1080 px gives 135 px and 33 px (integer division drops the .75).
        int height = screenWidth / 8;
        int padding = height / 4;

        LinearLayout headerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(screenWidth, height);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        baseLayout.addView(headerLayout);

        ImageView backButton = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(height, height);
        backButton.setLayoutParams(imageParams);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + iconColor));
        headerLayout.addView(backButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is the only thing the back arrow does.
                activity.finish();
            }
        });

        TextView headerName = new TextView(context);
        LinearLayout.LayoutParams headerNameParams = new LinearLayout.LayoutParams(screenWidth, height, 1);
        // Weight 1 with a right margin equal to the back button's width balances the row, so the
        // centred title sits in the middle of the whole screen, not of the space after the button.
        headerNameParams.setMargins(0, 0, height, 0);
        headerName.setLayoutParams(headerNameParams);
        headerName.setText(context.getResources().getString(R.string.global_setting));
        LauncherUtils.styleTextView(headerName, 18, fontSize, textColor, typeface, 1);
        headerName.setGravity(Gravity.CENTER);
        headerLayout.addView(headerName);

        addDivider(baseLayout, context);
    }

    public void addOverlay(RelativeLayout rootLayout) {
        overlayLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(param);
        // ARGB colour with alpha D9 (217 of 255): mostly opaque black that dims the content
        // beneath.
        overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        overlayLayout.setVisibility(View.GONE);
        rootLayout.addView(overlayLayout);

        overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the children as well as hiding, so whatever fills the overlay next
                // starts empty.
                overlayLayout.removeAllViews();
                overlayLayout.setVisibility(View.GONE);
            }
        });
    }

    private void setupWindow() {
        // Must be requested before setContentView, which onCreate calls only after this method
        // returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        // Both the preferences and the typeface fall back to built-in defaults when nothing is
        // stored.
        prefs = context.getSharedPreferences("com.alvaria.infographic.launcher", Context.MODE_PRIVATE);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        spacing = screenWidth / 60;
        themeColor = prefs.getString(getString(R.string.pref_key__theme_color), "000000");
        String selectedTypeface = prefs.getString(getString(R.string.pref_key__font_name), "fonts/FjallaOne-Regular.ttf");
        // The stored font value is used as a path inside the app's assets.
        typeface = Typeface.createFromAsset(((Activity) context).getAssets(), selectedTypeface);
        this.fontSize = prefs.getInt(getString(R.string.pref_key__font_size), 10);
        LauncherUtils.applyLanguage(activity, Prefs.INSTANCE);
        // The bar, text, icon and divider colours are fixed here, not read from preferences; only
        // themeColor comes from prefs.
        barColor = "000000";
        textColor = "FFFFFF";
        textColor = "FFFFFF";
        iconColor = "D3D3D3";
        dividerColor = "282828";
        darkMode = true;
        // With darkMode true the light-bar flags are never added, so on M and later the bars keep
        // light icons on the black bar colour; on Lollipop the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // flag lets the window paint the bar colours set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }

            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + barColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + barColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + barColor));
            window.setStatusBarColor(Color.parseColor("#" + barColor));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cropped image: set it as the wallpaper
        if (requestCode == 203) {
            // Null when the crop screen returned no Intent.
            CropImage.ActivityResult result = data != null ? data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT) : null;
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUriContent();
                Bitmap bitmap = loadBitmap(resultUri);
                if (bitmap != null) {
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            myWallpaperManager.setBitmap(bitmap);
                        } else {
                            myWallpaperManager.setBitmap(bitmap);
                        }
                        // Stores -1 under the wallpaper-number key once the bitmap is applied; the
                        // screen closes only when setBitmap succeeds, and an IOException leaves it
                        // open.
                        prefs.edit().putInt(getString(R.string.pref_key__wallpaper_number), -1).apply();
                        activity.finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == 204) {
                result.getError();
            }
        }

        // Any result for this request closes the screen, but only RESULT_OK sets the shared
        // settingsChanged flag in LauncherState.
        if (requestCode == 1005) {
            if (resultCode == RESULT_OK) {
                LauncherState.settingsChanged = true;
            }
            activity.finish();
        }
    }

    /**
     * Opens the URI read-only through the content resolver and decodes it; returns null if
     * decoding yields nothing or if opening throws an IOException (which includes
     * FileNotFoundException).
     */
    private Bitmap loadBitmap(Uri selectedImage) {

        Bitmap bitmap = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImage, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            // Closed after decoding, since the descriptor must stay open while BitmapFactory reads
            // it.
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible overlay; unlike the tap handler it does not remove the
        // overlay's children.
        if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        // Only calls the superclass; nothing is refreshed on resume.
        super.onResume();
    }
}
