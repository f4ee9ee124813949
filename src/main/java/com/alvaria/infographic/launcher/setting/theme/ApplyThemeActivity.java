/*
 * Shows a full-screen page for one launcher theme and lets the user apply or unlock it; the theme
 * is chosen by the themeNumber and isThemeLocked intent extras. onCreate picks a light or dark
 * palette and starts LoadThemeTask through applySystemBarColors, then shows a loading overlay. The
 * task reads font and current-theme preferences, loads the theme list from LauncherDatabase,
 * builds a ThemeConfig and renders it into a rounded preview bitmap; its onPostExecute then builds
 * the header, preview, apply button and a horizontal list of themes. The apply button shows a
 * notice, or updates the database and runs ApplyThemeTask, which calls LauncherUtils.applyTheme
 * off the main thread. One translucent dialogLayout above the page hosts the notice and progress
 * cards. isBusy blocks back presses while applying, and once ApplyThemeTask sets the static
 * LauncherState.isLocked flag, dismissing any card closes the page.
 */
package com.alvaria.infographic.launcher.setting.theme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;
import app.database.LauncherDatabase;
import app.home.LabelEntry;
import app.widget4.WidgetFactory;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.ui.clip.MaskedIconView;
import app.gesture.PanelState;

import java.util.ArrayList;

public class ApplyThemeActivity extends AppCompatActivity {

    /**
     * Both hold this activity, set in onCreate, and are used by the tasks, click listeners and
     * view builders below.
     */
    private Context context;
    private Activity activity;
    /**
     * spacing is the base layout unit, screenWidth / 60, so 18 px on a 1080 px wide screen; the
     * card builders shadow it with a local screenWidth / 40.
     */
    private int screenWidth, screenHeight, spacing;

    private SharedPreferences prefs;

    private RelativeLayout loadingLayout;
    /**
     * Palette colours as six-digit hex strings without the leading '#', which every use prepends
     * before Color.parseColor. applySystemBarColors sets them, so it must run before anything
     * parses them, or the parse would see "#null".
     */
    private String backgroundColor, textColor, iconColor, dividerColor;
    private int fontSize;
    private Typeface typeface;
    private RelativeLayout rootLayout;
    private RelativeLayout dialogLayout;

    /**
     * Overwritten in onCreate from the isThemeLocked extra. It decides the lock badge, the button
     * label and whether applying unlocks the theme or records it as applied.
     */
    private boolean isLocked = true;
    boolean isDarkMode;

    /**
     * Theme number saved in preferences, 39 when unset. It is read during the background load to
     * choose the button label and read again on every apply click.
     */
    private int currentThemeNumber;
    /**
     * Filled from LauncherDatabase.loadThemes in the background and shown by the horizontal list
     * under the preview.
     */
    private ArrayList<LabelEntry> relatedThemes;
    private String themeCategory;

    private RelatedThemesAdapter relatedAdapter;

    /**
     * Rounded, scaled preview of themeNumber, rendered in LoadThemeTask and handed to
     * MaskedIconView when the page is built.
     */
    private Bitmap previewBitmap;
    private ThemeConfig themeConfig;

    /**
     * True from ApplyThemeTask.onPreExecute until its onPostExecute; onBackPressed does nothing
     * while it is set.
     */
    boolean isBusy = false;

    /**
     * Theme shown on this page, taken from the themeNumber intent extra, or 1 when the extra is
     * absent.
     */
    int themeNumber;

    private ImageView lockIcon;
    /**
     * Set by createApplyButton; ApplyThemeTask clears it and adds the applied label once the theme
     * has been applied.
     */
    private LinearLayout applyButtonLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Example: 1080 / 60 = 18 px. Every layout size in this class that uses spacing scales
        // with it.
        spacing = screenWidth / 60;
        prefs = context.getSharedPreferences("com.alvaria.infographic.launcher", Context.MODE_PRIVATE);

        themeCategory = getIntent().getStringExtra("themeCategory");
        themeNumber = getIntent().getIntExtra("themeNumber", 1);
        String isLockedPref = getIntent().getStringExtra("isThemeLocked");

        // Sets the palette strings read on the next lines and starts LoadThemeTask.
        // AsyncTask.execute runs onPreExecute at once on this thread, before loadingLayout exists,
        // which is why that method checks it for null.
        applySystemBarColors();

        // Only the exact string "YES" marks the theme locked; any other value, including a missing
        // extra, leaves it unlocked.
        if("YES".equals(isLockedPref)) {
            isLocked = true;
        } else {
            isLocked = false;
        }

        rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        // The loading overlay is the first child of rootLayout. Views that LoadThemeTask adds
        // later stack above it, and the task hides it once they are built.
        loadingLayout = LauncherUtils.createLoadingOverlay(context, screenWidth, spacing, context.getResources().getString(R.string.please_wait), "#" + backgroundColor,
                "#" + textColor);
        rootLayout.addView(loadingLayout);

        // LoadThemeTask.onPostExecute is posted to the main thread and so runs only after onCreate
        // returns; by then rootLayout exists and is the content view.
        setContentView(rootLayout);
    }

    /**
     * Loads preferences, the theme list and the preview bitmap in the background, then builds the
     * whole page on the main thread in onPostExecute.
     */
    private class LoadThemeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                // The font path falls back to a bundled asset and the size to 10. The current
                // theme falls back to 39, the same default the apply click uses.
                String themeColor = prefs.getString(getString(R.string.pref_key__theme_color), "000000");
                String selectedTypeface = prefs.getString(getString(R.string.pref_key__font_name), "fonts/FjallaOne-Regular.ttf");
                typeface = Typeface.createFromAsset(getAssets(), selectedTypeface);
                fontSize = prefs.getInt(getString(R.string.pref_key__font_size), 10);
                currentThemeNumber = prefs.getInt(getString(R.string.pref_key__theme_number), 39);

                // Load related themes
                relatedThemes = new ArrayList<>();
                // open() is called before each database use, here and in the apply click listener.
                LauncherDatabase themeDatabase = LauncherDatabase.getInstance();
                themeDatabase.open();
                themeDatabase.loadThemes(relatedThemes);

                LauncherUtils.applyLanguage(activity, Prefs.INSTANCE);

                LauncherUtils.initStatusItems(context);

                // The config for themeNumber drives the preview; createThemePreviewBitmap binds a
                // PanelState of pixel sizes to it before rendering.
                themeConfig = WidgetFactory.createActionItem(themeNumber, activity, context, Prefs.INSTANCE);

                previewBitmap = createThemePreviewBitmap(screenWidth, screenHeight, themeConfig);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Page column; it is added after loadingLayout, so it draws above it.
            LinearLayout parentLayout = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            parentLayout.setLayoutParams(layoutParams);
            parentLayout.setOrientation(LinearLayout.VERTICAL);
            parentLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
            parentLayout.setFocusableInTouchMode(true);
            rootLayout.addView(parentLayout);

            // Shared card host, added last so it draws over the whole page, with a translucent
            // black backdrop. Being clickable, it keeps taps from reaching the views beneath. It
            // starts hidden, and each card builder clears it before adding one card.
            dialogLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            dialogLayout.setLayoutParams(params);
            dialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            dialogLayout.setClickable(true);
            rootLayout.addView(dialogLayout);
            dialogLayout.setVisibility(View.GONE);

            addHeader(context, parentLayout);

            ScrollView scrollView = new ScrollView(context);
            LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            scrollView.setLayoutParams(scrollViewParams);
            parentLayout.addView(scrollView);

            // Resets the scroll position to the top.
            scrollView.fullScroll(ScrollView.FOCUS_UP);
            scrollView.scrollTo(0, 0);

            LinearLayout innerLayout = new LinearLayout(context);
            LinearLayout.LayoutParams innerLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            innerLayout.setLayoutParams(innerLayoutParams);
            innerLayout.setOrientation(LinearLayout.VERTICAL);
            innerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            scrollView.addView(innerLayout);

            // Theme preview
            int preWidth = screenWidth * 55 / 100;
            int preHeight = screenHeight * 55 / 100;

            RelativeLayout iconLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(
                    screenWidth, preHeight);
            iconLayout.setLayoutParams(iconLayoutParams);
            iconLayout.setBackgroundColor(Color.parseColor("#66000000"));
            iconLayout.setBackgroundColor(Color.parseColor("#383838"));
            innerLayout.addView(iconLayout);

            RelativeLayout previewRelativeLayout;
            // Both names refer to the same MaskedIconView, which gets the bitmap rendered in the
            // background.
            RelativeLayout themeView = previewRelativeLayout = new MaskedIconView(context, preWidth, preHeight, previewBitmap);
            RelativeLayout.LayoutParams themePreviewLayoutParams = new RelativeLayout.LayoutParams(preWidth, preHeight);
            themePreviewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewRelativeLayout.setLayoutParams(themePreviewLayoutParams);
            previewRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
            iconLayout.addView(previewRelativeLayout);

            // Lock icon in the bottom-left corner of the preview area
            int lockIconSize = (screenWidth - preWidth - 4 * spacing) / 2;
            lockIcon = new ImageView(context);
            RelativeLayout.LayoutParams lockIconParams = new RelativeLayout.LayoutParams(lockIconSize, lockIconSize);
            lockIconParams.setMargins(spacing, 0, 0, spacing * 3);
            lockIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lockIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lockIcon.setLayoutParams(lockIconParams);
            lockIcon.setPadding(spacing * 2, spacing * 2, spacing * 2, spacing * 2);
            lockIcon.setImageResource(R.drawable.ic_lock);
            lockIcon.setColorFilter(Color.parseColor("#" + iconColor));
            lockIcon.setBackgroundResource(R.drawable.circular_back);
            iconLayout.addView(lockIcon);

            // The lock badge appears only for locked themes.
            if (!isLocked) {
                lockIcon.setVisibility(View.GONE);
            }

            // Theme header with apply button
            LinearLayout themeHeaderLayout = new LinearLayout(context);
            // Row height is 14 spacings, 252 px at spacing 18.
            LinearLayout.LayoutParams themeHeaderLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    spacing * 14
            );
            themeHeaderLayout.setLayoutParams(themeHeaderLayoutParams);
            themeHeaderLayout.setOrientation(LinearLayout.HORIZONTAL);
            themeHeaderLayout.setGravity(Gravity.CENTER_VERTICAL);
            innerLayout.addView(themeHeaderLayout);

            TextView headerText = new TextView(context);
            // Weight 1 lets the title take all the width left of the apply button.
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1);
            textViewParams.setMargins(spacing * 2, spacing, spacing, spacing);
            headerText.setLayoutParams(textViewParams);
            headerText.setPadding(spacing, spacing, spacing, spacing);
            headerText.setGravity(Gravity.CENTER_VERTICAL);
            headerText.setText(context.getResources().getString(R.string.theme) + " " + themeNumber);
            LauncherUtils.styleTextView(headerText, 17, fontSize, textColor, typeface, Typeface.BOLD);
            themeHeaderLayout.addView(headerText);

            // Create apply button
            LinearLayout button = createApplyButton(context, typeface, spacing, screenWidth, screenWidth / 3, spacing * 6);
            themeHeaderLayout.addView(button);

            addDivider(innerLayout, context);

            // The whole list loaded from the database feeds the section headed by
            // R.string.youmightalsolike.
            addRelatedSection(innerLayout, relatedThemes, context.getResources().getString(R.string.youmightalsolike), themeCategory);

            // Hidden last, after every page view exists.
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Adds a full-width, one-pixel-high line in dividerColor to the given column.
     */
    private void addDivider(LinearLayout parentLayout, Context c) {
        RelativeLayout line = new RelativeLayout(c);
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                1);
        line.setLayoutParams(lineLayoutParams);
        line.setBackgroundColor(Color.parseColor("#" + dividerColor));
        parentLayout.addView(line);
    }

    /**
     * Adds a heading and a horizontal RecyclerView of the given themes. The adapter gets the list,
     * screen size, prefs, palette and font values and the tag "USER_MIGHT_LIKE_CLICK", and is kept
     * in relatedAdapter.
     */
    private void addRelatedSection(LinearLayout parentLayout, ArrayList<LabelEntry> relatedThemes, String headerTitle, String categoryName) {
        // Related section
        LinearLayout relatedLayout = new LinearLayout(context);
        LinearLayout.LayoutParams relatedLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        relatedLayoutParams.setMargins(spacing * 3 / 2, spacing * 3, 0, spacing);
        relatedLayout.setLayoutParams(relatedLayoutParams);
        relatedLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.addView(relatedLayout);

        LinearLayout relatedHeaderLayout = new LinearLayout(context);
        LinearLayout.LayoutParams relatedHeaderLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        relatedHeaderLayout.setLayoutParams(relatedHeaderLayoutParams);
        relatedHeaderLayout.setOrientation(LinearLayout.HORIZONTAL);
        relatedLayout.addView(relatedHeaderLayout);

        // Headers
        TextView emItem;
        emItem = new TextView(context);
        LinearLayout.LayoutParams catParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1);
        emItem.setLayoutParams(catParams);
        LauncherUtils.styleTextView(emItem, 16, fontSize, textColor, typeface, Typeface.BOLD);
        emItem.setPadding(spacing, spacing, spacing, spacing);
        emItem.setText(headerTitle);
        relatedHeaderLayout.addView(emItem);

        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(recyclerViewParams);
        relatedLayout.addView(recyclerView);

        // Horizontal and not reversed, so themes scroll left to right in list order.
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        relatedAdapter = new RelatedThemesAdapter(context, activity, relatedThemes, screenWidth, screenHeight, prefs,
                "USER_MIGHT_LIKE_CLICK", fontSize, typeface, textColor, iconColor);
        recyclerView.setAdapter(relatedAdapter);
    }

    /**
     * Measures and lays out the view at exactly previewWidth x previewHeight so its drawing cache
     * matches the bitmap. It then clips the cache to a rounded rectangle and returns a copy scaled
     * to 70%.
     */
    private Bitmap createRoundedPreview(RelativeLayout parentLayout, int previewWidth, int previewHeight) {
        // ARGB_4444 keeps an alpha channel, which the transparent corners need, at four bits per
        // channel.
        Bitmap result = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(result);
        parentLayout.setDrawingCacheEnabled(true);
        parentLayout.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        parentLayout.layout(0, 0, parentLayout.getMeasuredWidth(), parentLayout.getMeasuredHeight());

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, previewWidth, previewHeight);
        RectF rectF = new RectF(rect);
        // The divide happens in integers before the float conversion, so a width of 1080 gives a
        // 54 px corner radius.
        float roundPx = previewWidth / 20;
        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        // This opaque rounded shape is the mask; SRC_IN below keeps source pixels only where it is
        // opaque, so its own colour never shows.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Draws the view's drawing cache through the mask, which cuts its corners.
        canvas.drawBitmap(parentLayout.getDrawingCache(), rect, rect, paint);
        // Example: a 1080 x 2340 render becomes 756 x 1638.
        Bitmap rescaleBitmap = Bitmap.createScaledBitmap(result, previewWidth * 70 / 100, previewHeight * 70 / 100, true);
        return rescaleBitmap;
    }

    /**
     * Turns the config's percentage values into pixel sizes and stores them with the screen size,
     * spacing and font in a PanelState. It binds that state to the config, then renders the layout
     * returned by decorate through createRoundedPreview.
     */
    private Bitmap createThemePreviewBitmap(int width, int height, ThemeConfig themeConfig) {
        int space = width / 60;
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), themeConfig.fontPath);
        // Example at width 1080, where space is 18: 216 + 8 × 18 = 360 px.
        int dockHeight = width / 5 + space * 8;
        // The config values on these lines are percentages, of width or of an earlier result. For
        // example, 80 gives 80 × 1080 / 100 = 864 px. Multiplying before dividing keeps integer
        // precision.
        int widgetWidth = themeConfig.cornerRadius * width / 100;
        int widgetHeight = themeConfig.outerMargin * width / 100;
        int cellSize = themeConfig.itemWidth * widgetWidth / 100;
        int circlePadding = themeConfig.itemHeight * widgetWidth / 100;
        int calendarSize = themeConfig.iconDimensions * cellSize / 100;
        int mapSize = themeConfig.cardHeight * cellSize / 100;
        int clockSize = themeConfig.footerHeight * cellSize / 100;
        PanelState themeSizing = new PanelState();
        themeSizing.tabIndex = width;
        themeSizing.pageIndex = height;
        themeSizing.itemCount = space;
        themeSizing.cellWidth = cellSize;
        themeSizing.cellHeight = circlePadding;
        themeSizing.textSize = themeConfig.headerHeight;
        themeSizing.iconImageWidth = calendarSize;
        themeSizing.iconImageHeight = mapSize;
        themeSizing.iconShapeColor = themeConfig.footerText;
        themeSizing.fontColor = themeConfig.title;
        themeSizing.maxLength = themeConfig.sortMode;
        themeSizing.themeColor = themeConfig.themeColor;
        themeSizing.delay = themeConfig.textSize;
        themeSizing.duration = themeConfig.iconPadding;
        themeSizing.typeface = customFont;
        themeSizing.visible = true;
        themeSizing.dockHeight = dockHeight;
        // The sizing must be attached before decorate is called below.
        themeConfig.bindState(themeSizing);

        // For the dock list type, decorate gets a bottom strip of dockHeight with an arrow at its
        // top; every other type passes null.
        if(themeConfig.listType.equals("THEME_APP_LIST_TYPE_DOCK")) {
            RelativeLayout arrowLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    dockHeight);
            arrowLayout.setLayoutParams(arrowLayoutParams);
            // The rule is added after setLayoutParams, and it still applies because the view holds
            // this same params object.
            arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            ImageView arrowImageView = new ImageView(context);
            RelativeLayout.LayoutParams normalArrowImageViewParams = new RelativeLayout.LayoutParams(space * 2, space * 2);
            normalArrowImageViewParams.setMargins(0, space * 3, 0, 0);
            normalArrowImageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            normalArrowImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            arrowImageView.setLayoutParams(normalArrowImageViewParams);
            arrowImageView.setImageResource(R.drawable.arrow_down);
            // The arrow_down drawable, turned 180 degrees so it points up.
            arrowImageView.setRotation(180);
            arrowLayout.addView(arrowImageView);

            return createRoundedPreview(themeConfig.decorate(arrowLayout), width, height);
        }

        return createRoundedPreview(themeConfig.decorate(null), width, height);

    }

    /**
     * Builds the green button, stores it in applyButtonLayout, wires the click handling, and picks
     * the first label from currentThemeNumber and isLocked.
     */
    private LinearLayout createApplyButton(Context c, Typeface typeface, int spacing, int screenWidth, int width, int height) {
        applyButtonLayout = new LinearLayout(c);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(spacing, spacing, spacing * 2, spacing);
        applyButtonLayout.setLayoutParams(params);
        applyButtonLayout.setGravity(Gravity.CENTER);
        applyButtonLayout.setBackgroundResource(R.drawable.rounded_corner_green);
        applyButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read again on every click, so a theme applied after the page was built,
                // including by ApplyThemeTask here, counts as current.
                currentThemeNumber = prefs.getInt(getString(R.string.pref_key__theme_number), 39);

                // When this theme is already current, a notice card is shown instead of applying
                // it again.
                if(currentThemeNumber == themeNumber) {
                    dialogLayout.removeAllViews();
                    dialogLayout.setVisibility(View.VISIBLE);
                    dialogLayout.addView(createAlreadyAppliedOverlay());
                } else {
                    // Applying needs a network connection; without one, a message card asks the
                    // user to connect.
                    if(LauncherUtils.isNetworkConnected(c)) {
                        // Locked: ApplyThemeTask starts, then the theme is unlocked in the
                        // database. Unlocked: the theme is recorded as applied, then the task
                        // starts. execute() returns right after onPreExecute, so these database
                        // calls run on the main thread while the background work proceeds.
                        if(isLocked) {
                            new ApplyThemeTask().execute();
                            LauncherDatabase themeDatabase = LauncherDatabase.getInstance();
                            themeDatabase.open();
                            themeDatabase.unlockTheme(themeNumber);
                        } else {
                            LauncherDatabase themeDatabase = LauncherDatabase.getInstance();
                            themeDatabase.open();
                            themeDatabase.addAppliedTheme(themeNumber);
                            new ApplyThemeTask().execute();
                        }
                    } else {
                        dialogLayout.removeAllViews();
                        dialogLayout.setVisibility(View.VISIBLE);
                        dialogLayout.addView(createMessageOverlay(c.getResources().getString(R.string.connectToInternet)));
                    }
                }
            }
        });

        // Label chosen at build time: "applied" with a check for the current theme, "unlock" with
        // a lock for a locked one, otherwise "apply". ApplyThemeTask later swaps it for "applied".
        if(currentThemeNumber == themeNumber) {
            addApplyButtonLabel(c, typeface, spacing, R.drawable.right_check, c.getResources().getString(R.string.applied));
        } else {
            if(isLocked) {
                addApplyButtonLabel(c, typeface, spacing, R.drawable.ic_lock, c.getResources().getString(R.string.unlock));
            } else {
                addApplyButtonLabel(c, typeface, spacing, R.drawable.right_check, c.getResources().getString(R.string.apply));
            }
        }

        return applyButtonLayout;
    }

    /**
     * Appends an icon-and-text row to applyButtonLayout. Callers clear the button first when
     * replacing the label, or both labels would show.
     */
    private void addApplyButtonLabel(Context c, Typeface typeface, int spacing, int iconResId, String label) {
        LinearLayout imageTextLayout = new LinearLayout(c);
        LinearLayout.LayoutParams imageTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        imageTextLayout.setLayoutParams(imageTextParams);
        imageTextLayout.setOrientation(LinearLayout.HORIZONTAL);
        imageTextLayout.setGravity(Gravity.CENTER);
        applyButtonLayout.addView(imageTextLayout);

        ImageView iconImage = new ImageView(c);
        RelativeLayout.LayoutParams iconImageParams = new RelativeLayout.LayoutParams(spacing * 3, spacing * 3);
        iconImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconImage.setLayoutParams(iconImageParams);
        iconImage.setImageResource(iconResId);
        // Icon and text stay white in both palettes, to read on the green button.
        iconImage.setColorFilter(Color.parseColor("#ffffff"));
        imageTextLayout.addView(iconImage);

        TextView text = new TextView(c);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        textParams.setMargins(spacing / 2, 0, 0, 0);
        text.setLayoutParams(textParams);
        text.setText(label);
        text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LauncherUtils.styleTextView(text, 12, fontSize, "ffffff", typeface, Typeface.BOLD);
        imageTextLayout.addView(text);
    }

    /**
     * Adds a header row screenWidth / 8 tall, with a back icon and a centred title, followed by a
     * divider.
     */
    private void addHeader(Context c, LinearLayout parentLayout) {
        int headerHeight = screenWidth / 8;

        LinearLayout headerLayout = new LinearLayout(c);
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(
                screenWidth,
                headerHeight);
        headerLayout.setLayoutParams(headerLayoutParams);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLayout.addView(headerLayout);

        // A quarter of the row height, so 135 px at width 1080 gives 33 px of padding around a 69
        // px glyph.
        int iconPadding = headerHeight / 4;

        ImageView backImageView = new ImageView(c);
        LinearLayout.LayoutParams backImageParams = new LinearLayout.LayoutParams(
                headerHeight,
                headerHeight);
        backImageView.setLayoutParams(backImageParams);
        backImageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backImageView.setImageResource(R.drawable.ic_back);
        backImageView.setColorFilter(Color.parseColor("#" + iconColor));
        headerLayout.addView(backImageView);

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes directly, without the isBusy and card checks that onBackPressed makes.
                activity.finish();
            }
        });

        TextView headerTextView = new TextView(c);
        LinearLayout.LayoutParams headerTextViewParams = new LinearLayout.LayoutParams(
                screenWidth,
                headerHeight,
                1
        );
        // The right margin equals the back icon's width, so the title is centred across the screen
        // and not just in the space after the icon.
        headerTextViewParams.setMargins(0, 0, headerHeight, 0);
        headerTextView.setLayoutParams(headerTextViewParams);
        headerTextView.setText(c.getResources().getString(R.string.applytheme));
        LauncherUtils.styleTextView(headerTextView, 18, fontSize, textColor, typeface, Typeface.BOLD);
        headerTextView.setGravity(Gravity.CENTER);
        headerLayout.addView(headerTextView);

        addDivider(parentLayout, c);
    }

    /**
     * Builds the bottom card shown when the theme is already current. It darkens the system bars
     * to match the backdrop; OK hides the card, restores the bar colours, and finishes the page if
     * LauncherState.isLocked is set.
     */
    private RelativeLayout createAlreadyAppliedOverlay() {
        LauncherUtils.setWindowBarColors(activity, "D9000000", "D9000000");

        // A local unit, screenWidth / 40 (27 px at width 1080), shadowing the field.
        int spacing = screenWidth / 40;

        // Example at width 1080: the card is 972 x 486, and the button is 365 x 121, since 972 / 8
        // rounds down to 121.
        int layoutWidth = screenWidth - 4 * spacing;
        int layoutHeight = layoutWidth / 2;
        int buttonHeight = layoutWidth / 8;
        int buttonWidth = layoutHeight - buttonHeight;

        RelativeLayout confirmLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams confirmLayoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        confirmLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        confirmLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        confirmLayout.setLayoutParams(confirmLayoutParams);
        confirmLayout.setClickable(true);
        confirmLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setGroupBackground(confirmLayout, backgroundColor, "FFFFFF", spacing / 5, 0);

        TextView confirmTextView = new TextView(context);
        RelativeLayout.LayoutParams confirmTextViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        confirmTextViewParams.setMargins(spacing * 2, 4 * spacing, spacing * 2, spacing);
        confirmTextView.setLayoutParams(confirmTextViewParams);
        confirmTextView.setText(context.getResources().getString(R.string.already_applied));
        confirmTextView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(confirmTextView, 16, fontSize, textColor, typeface, Typeface.BOLD);
        confirmTextView.setMaxLines(Integer.MAX_VALUE);
        confirmLayout.addView(confirmTextView);

        TextView okTextView = new TextView(context);
        RelativeLayout.LayoutParams okTextViewParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        okTextView.setLayoutParams(okTextViewParams);
        okTextView.setText(context.getResources().getString(R.string.ok));
        okTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        okTextView.setBackgroundResource(R.drawable.rounded_corner_green);
        // Placed by translation. With the numbers above, y = 365 − 81 = 284 and x = 486 − 182 =
        // 304, so the button spans 304 to 669, centred near half the card width, and ends at 405,
        // inside the 486 px card.
        okTextView.setY(buttonWidth - spacing * 3);
        okTextView.setX(layoutHeight - buttonWidth / 2);
        LauncherUtils.styleTextView(okTextView, 15, fontSize, textColor, typeface, Typeface.BOLD);

        confirmLayout.addView(okTextView);

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogLayout != null) {
                    dialogLayout.removeAllViews();
                    dialogLayout.setVisibility(View.GONE);
                    LauncherUtils.setWindowBarColors(activity, backgroundColor, backgroundColor);
                }
                // A static flag that ApplyThemeTask sets after applying; once it is set,
                // dismissing a card also closes the page.
                if(LauncherState.isLocked) {
                    activity.finish();
                }
            }
        });
        return confirmLayout;
    }

    /**
     * Same card size, placement and OK behaviour as createAlreadyAppliedOverlay, but it shows the
     * given message. It is used when offline and after a theme is applied.
     */
    private RelativeLayout createMessageOverlay(String message) {
        LauncherUtils.setWindowBarColors(activity, "D9000000", "D9000000");

        int spacing = screenWidth / 40;

        int layoutWidth = screenWidth - 4 * spacing;
        int layoutHeight = layoutWidth / 2;
        int buttonHeight = layoutWidth / 8;
        int buttonWidth = layoutHeight - buttonHeight;

        RelativeLayout confirmLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams confirmLayoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        confirmLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        confirmLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        confirmLayout.setLayoutParams(confirmLayoutParams);
        confirmLayout.setClickable(true);
        confirmLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setGroupBackground(confirmLayout, backgroundColor, "FFFFFF", spacing / 5, 0);

        TextView confirmTextView = new TextView(context);
        RelativeLayout.LayoutParams confirmTextViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        confirmTextViewParams.setMargins(spacing * 2, 4 * spacing, spacing * 2, spacing);
        confirmTextView.setLayoutParams(confirmTextViewParams);
        confirmTextView.setText(message);
        confirmTextView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(confirmTextView, 16, fontSize, textColor, typeface, Typeface.BOLD);
        confirmTextView.setMaxLines(Integer.MAX_VALUE);
        confirmLayout.addView(confirmTextView);

        TextView okTextView = new TextView(context);
        RelativeLayout.LayoutParams okTextViewParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        okTextView.setLayoutParams(okTextViewParams);
        okTextView.setText(context.getResources().getString(R.string.ok));
        okTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        okTextView.setBackgroundResource(R.drawable.rounded_corner_green);
        okTextView.setY(buttonWidth - spacing * 3);
        okTextView.setX(layoutHeight - buttonWidth / 2);
        LauncherUtils.styleTextView(okTextView, 15, fontSize, textColor, typeface, Typeface.BOLD);

        confirmLayout.addView(okTextView);

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogLayout != null) {
                    dialogLayout.removeAllViews();
                    dialogLayout.setVisibility(View.GONE);
                    LauncherUtils.setWindowBarColors(activity, backgroundColor, backgroundColor);
                }
                if(LauncherState.isLocked) {
                    activity.finish();
                }
            }
        });
        return confirmLayout;
    }

    /**
     * Shows a progress card, applies the theme in the background, then shows the result and marks
     * the button as applied.
     */
    private class ApplyThemeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogLayout.removeAllViews();
            dialogLayout.setVisibility(View.VISIBLE);
            dialogLayout.addView(createApplyingOverlay());
            // From here until onPostExecute, back presses are ignored.
            isBusy = true;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Waits 500 ms before applying. Only InterruptedException is caught here.
                Thread.sleep(500);
                LauncherUtils.applyTheme(context, activity, themeNumber, Prefs.INSTANCE);
            } catch(InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Makes any later dismissal of a card close the page.
            LauncherState.isLocked = true;
            dialogLayout.removeAllViews();
            dialogLayout.setVisibility(View.VISIBLE);
            // Clears the old label first, since addApplyButtonLabel only appends.
            applyButtonLayout.removeAllViews();
            addApplyButtonLabel(context, typeface, spacing, R.drawable.right_check, context.getResources().getString(R.string.applied));
            dialogLayout.addView(createMessageOverlay(context.getResources().getString(R.string.theme_applied)));
            isBusy = false;
            // Runs after createMessageOverlay has darkened the bars, so they end in the page
            // colour while the result card is shown.
            LauncherUtils.setWindowBarColors(activity, backgroundColor, backgroundColor);
        }
    }

    /**
     * Builds a taller card with a spinner and a message and no button. Since isBusy blocks back
     * presses while it shows, the user cannot dismiss it.
     */
    private RelativeLayout createApplyingOverlay() {

        LauncherUtils.setWindowBarColors(activity, "D9000000", "D9000000");

        int spacing = screenWidth / 40;

        int layoutWidth = screenWidth - 4 * spacing;
        // Example at width 1080: 486 + 194 = 680 px high, 972 px wide.
        int layoutHeight = layoutWidth / 2 + layoutWidth / 5;

        RelativeLayout confirmLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams confirmLayoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        confirmLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        confirmLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        confirmLayout.setLayoutParams(confirmLayoutParams);
        confirmLayout.setClickable(true);
        confirmLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setGroupBackground(confirmLayout, backgroundColor, "FFFFFF", spacing / 5, 0);

        android.widget.ProgressBar progressBar = new android.widget.ProgressBar(context);
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // MULTIPLY with textColor tints the spinner to the page's text colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#" + textColor), android.graphics.PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(progressBarParams);
        // The 180 px spinner moves up 90 px, and the text moves down 90 px plus this.spacing,
        // which is the field (18 px) and not the local 27, so the two sit on either side of the
        // centre.
        progressBar.setY(-screenWidth / 12);

        confirmLayout.addView(progressBar);

        TextView okTextView = new TextView(context);
        RelativeLayout.LayoutParams okTextViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        okTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        okTextView.setLayoutParams(okTextViewParams);
        okTextView.setText(context.getResources().getString(R.string.applying_theme));
        okTextView.setTextColor(Color.parseColor("#" + textColor));
        okTextView.setGravity(Gravity.CENTER);
        okTextView.setTextSize(16);
        okTextView.setY(screenWidth / 12 + this.spacing);

        confirmLayout.addView(okTextView);

        return confirmLayout;
    }

    /**
     * Ignored while a theme is being applied. If a card is showing, it is closed, the bar colours
     * are restored, and the page finishes when LauncherState.isLocked is set; otherwise the
     * default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if(!isBusy) {
            if (dialogLayout != null && dialogLayout.getVisibility() == View.VISIBLE) {
                dialogLayout.removeAllViews();
                dialogLayout.setVisibility(View.GONE);
                LauncherUtils.setWindowBarColors(activity, backgroundColor, backgroundColor);
                if (LauncherState.isLocked) {
                    activity.finish();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Chooses the palette from the dark-mode preference, colours the system bars, then starts
     * LoadThemeTask. Each call therefore also starts a new background load.
     */
    private void applySystemBarColors() {


        if (prefs.getBoolean(getString(R.string.pref_key__dark_mode), false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            isDarkMode = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            isDarkMode = false;
        }

        int currentApiVersion = Build.VERSION.SDK_INT;

        // API 23 and up: dark status-bar icons are requested only in light mode, dark
        // navigation-bar icons from API 26, and both bars take backgroundColor.
        if (currentApiVersion >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();

            // Light mode: dark icons
            if (!isDarkMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

                if (currentApiVersion >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }

            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window statusBarWindow = activity.getWindow();
            statusBarWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            statusBarWindow.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            statusBarWindow.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }

        // Starts loading only after the palette fields are set, since the task's onPostExecute
        // parses them.
        new LoadThemeTask().execute();
    }
}
