/*
 * Builds a launcher screen that previews one wallpaper template and lets the user apply it as the
 * device wallpaper. onCreateView() reads preferences and fragment arguments into public fields,
 * then draws the template into a bitmap with rounded corners and shows it with a heading, a label
 * and an apply button. The static helpers and the nested click listener read those same fields, so
 * onCreateView() must have run before any of them is used. Applying the wallpaper stores the
 * choice in preferences, renders the template at full-screen size and shows a message dialog
 * inside a dimmed overlay, and overlayShown records whether that dialog is open.
 */
package ui.click;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.StringResolver;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;
import app.ui.clip.MaskedIconView;
import app.util.AndroidUtils;
import app.wallpaper.BaseView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;

public class WallpaperPickerFragment extends BaseScreenFragment {
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public int screenWidth;
    public int screenHeight;
    public int spacing;
    public StringResolver resources;

    /**
     * Set from the launcher's preferences in onCreateView(). applyWallpaper() writes the chosen
     * template number and color index back through it.
     */
    public Prefs settings;
    /**
     * Holds settings.getThemeColor() and is passed unchanged to AndroidUtils.createTemplateView()
     * for the preview.
     */
    public String wallpaperPath;
    /**
     * Six hex digits with no '#'. Callers add the '#' before Color.parseColor(), so "000000"
     * becomes "#000000".
     */
    public String backgroundColor;
    public String textColor;
    public String dividerColor;
    /**
     * Holds settings.getFontSize() and is only passed on to LauncherUtils.styleTextView() with
     * each text size.
     */
    public int themeId;
    public Typeface typeface;

    public String heading;
    /**
     * While true, isSwipeEnabled() does nothing except consume the swipe.
     */
    public boolean locked = false;

    /**
     * Template color index read from preferences (default 0) and passed to every
     * createTemplateView() call.
     */
    public int colorIndex = 0;

    /**
     * Template shown on this screen, taken from the "wallpaperNumber" argument (default 1).
     */
    public int wallpaperNumber;
    /**
     * Template already stored as applied (default 4 when the key is absent). ACTION_APPLY compares
     * it with wallpaperNumber to choose between the two messages, and updates it after applying.
     */
    public int appliedNumber;
    public RelativeLayout previewContainer;
    public int previewWidth, previewHeight;

    /**
     * True while a message dialog is open. ACTION_BACK reads it to ignore the back button during
     * that time.
     */
    public boolean overlayShown = false;
    public RelativeLayout overlay;
    public LinearLayout applyButton;

    /**
     * Every back press goes to the launcher's first page and is reported as handled, whatever the
     * dialog state.
     */
    @Override
    public final boolean isBackEnabled() {
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    /**
     * Always returns true, so the swipe is reported as handled even when locked blocks any action.
     */
    @Override
    public final boolean isSwipeEnabled() {
        if (!locked) {
            // A swipe first closes a visible dialog instead of leaving the screen. overlay is null
            // until onCreateView() has run.
            if (overlay == null || overlay.getVisibility() != View.VISIBLE) {
                LauncherUtils.showSecondPage(launcher);
            } else {
                overlay.removeAllViews();
                overlay.setVisibility(View.GONE);
                overlayShown = false;
                // applyWallpaper() sets this static flag to true. So after a wallpaper is applied,
                // a swipe that closes the dialog also moves to the second page.
                if (LauncherState.isFolderOpen) {
                    LauncherUtils.showSecondPage(launcher);
                }
            }

        }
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
        resources = launcher.resourceHelper;

        // Preferences are read here, on each view creation, so a recreated view picks up changes
        // made while the fragment was away.
        wallpaperPath = settings.getThemeColor();
        typeface = settings.getTypeface();
        themeId = settings.getFontSize();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Base unit for margins and sizes on this screen, for example 1080 / 60 = 18 px on a 1080
        // px wide screen.
        spacing = screenWidth / 60;

        LauncherUtils.applyLanguage(activity, settings);

        if (settings.isDarkMode()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            dividerColor = "E8E8E8";
        }

        // Both keys are the ones applyWallpaper() writes, so reopening the screen shows "applied"
        // for the stored template.
        appliedNumber = settings.getInt2(R.string.pref_key__wallpaper_number, 4);
        colorIndex = settings.getInt2(R.string.pref_key__wallpaper_color_index, 0);

        // getArguments() must hold the "heading" string. A fragment created without arguments
        // fails here.
        BaseBundle bundle = getArguments();
        heading = bundle.getString("heading");
        wallpaperNumber = bundle.getInt("wallpaperNumber", 1);
        String isWallpaperLocked = bundle.getString("isWallpaperLocked");
        String themeColor = bundle.getString("themeColor");

        int sdkVersion = Build.VERSION.SDK_INT;
        // The current flags are edited rather than replaced, so other system UI flags already set
        // on the decor view are kept.
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Dark icons on the bars are needed only on the light background; dark mode clears them.
        if (!settings.isDarkMode()) {
            visibility = visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // The light navigation bar flag exists only from API 26 (O). Below that, only the
            // status bar icons turn dark.
            if (sdkVersion >= Build.VERSION_CODES.O) {
                visibility = visibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        else {
            visibility = visibility & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        overlayShown = false;

        LinearLayout headingContainer;
        TextView headingTextView, wallpaperTextView;
        LinearLayout wallpaperContainer, linearLayout;
        MaskedIconView preview;
        ScrollView scrollView;

        RelativeLayout baseRelativeLayout = new RelativeLayout(context);
        baseRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LauncherUtils.setDummyClickListener(baseRelativeLayout);

        LinearLayout baseLinearLayout = new LinearLayout(context);
        baseLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseLinearLayout.setOrientation(LinearLayout.VERTICAL);
        baseLinearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        baseRelativeLayout.addView(baseLinearLayout);

        // Full-screen layer added after the content, so it draws on top. setClickable(true) lets
        // it absorb touches meant for the content below while a dialog is shown.
        overlay = new RelativeLayout(context);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // ARGB hex: alpha D9 (217 of 255) gives black at about 85% opacity. createMessageDialog()
        // paints the system bars with the same value so they match the overlay.
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setClickable(true);
        baseRelativeLayout.addView(overlay);
        overlay.setVisibility(View.GONE);

        //fragment heading
        int headingHeight = screenWidth / 8;
        headingContainer = new LinearLayout(context);
        headingContainer.setLayoutParams(new LinearLayout.LayoutParams((int) screenWidth, (int) headingHeight));
        headingContainer.setOrientation(LinearLayout.HORIZONTAL);
        baseLinearLayout.addView(headingContainer);

        int imageWidth = headingHeight / 4;
        ImageView backImage = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = (new LinearLayout.LayoutParams(headingHeight, headingHeight));
        backImage.setLayoutParams(layoutParams);
        backImage.setPadding(imageWidth, imageWidth, imageWidth, imageWidth);
        backImage.setImageResource(R.drawable.ic_back);
        headingContainer.addView(backImage);
        backImage.setOnClickListener(
                new ActionClickListener(
                        this, ActionClickListener.ACTION_BACK
                ));

        int headingTextSize = 18;
        headingTextView = new TextView(context);
        // Weight 1 lets the title take the space left after the back icon. The right margin, equal
        // to the icon's width, keeps the centered text at the middle of the screen.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams((int) screenWidth, headingHeight, 1);
        linearLayoutParams.setMargins(0, 0, headingHeight, 0);
        headingTextView.setLayoutParams(linearLayoutParams);
        headingTextView.setText(heading);
        LauncherUtils.styleTextView(headingTextView, headingTextSize, themeId, textColor, typeface, Typeface.BOLD);
        headingTextView.setGravity(Gravity.CENTER);
        headingContainer.addView(headingTextView);

        addDivider(context, baseLinearLayout);

        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        baseLinearLayout.addView(scrollView);

        linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(linearLayout);

        // The preview is 55% of the screen in each direction. The height also counts 1.5 status
        // bar heights: with 2220 px screen height and a 63 px status bar, (2220 + 94) * 55 / 100 =
        // 1272 px.
        previewWidth = (screenWidth * 55) / 100;
        previewHeight = ((screenHeight + ((LauncherUtils.getStatusBarHeight(context) * 3) / 2)) * 55) / 100;
        previewContainer = new RelativeLayout(context);
        // The container spans the full width at the preview height, and the preview is centered
        // inside it, so the dark band shows at its sides.
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(screenWidth, previewHeight);
        previewContainer.setLayoutParams(previewParams);
        previewContainer.setBackgroundColor(Color.parseColor("#B3000000"));
        linearLayout.addView(previewContainer);

        // prepare() is called before measuring and drawing below, which is the order this code
        // uses for the template view.
        BaseView iconPackView = AndroidUtils.createTemplateView(wallpaperNumber, context, previewWidth, previewHeight, wallpaperPath, activity, colorIndex);
        iconPackView.prepare();
        iconPackView.setLayoutParams(new RelativeLayout.LayoutParams(previewWidth, previewHeight));
        iconPackView.setBackgroundColor(Color.TRANSPARENT);

        // Render the template into a bitmap clipped to rounded corners
        Bitmap bitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_4444);
        Canvas previewCanvas = new Canvas(bitmap);
        // Measure and layout at exactly the bitmap size give the view a real size without
        // attaching it to a window, so getDrawingCache() renders at previewWidth by previewHeight.
        iconPackView.setDrawingCacheEnabled(true);
        iconPackView.measure(View.MeasureSpec.makeMeasureSpec(previewCanvas.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(previewCanvas.getHeight(), View.MeasureSpec.EXACTLY));
        iconPackView.layout(0, 0, iconPackView.getMeasuredWidth(), iconPackView.getMeasuredHeight());
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, previewWidth, previewHeight);
        RectF rectF = new RectF(rect);
        // Corner radius is one twentieth of the preview width, for example 594 / 20 = 29.7 px.
        float radiusValue = (float) (previewWidth / 20f);
        paint.setAntiAlias(true);
        // Only this shape's opacity matters. With SRC_IN the template pixels are kept only where
        // the rounded rectangle was drawn, so the grey never shows and everything outside the
        // corners stays transparent.
        paint.setColor(0xff424242);
        previewCanvas.drawRoundRect(rectF, radiusValue, radiusValue, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        previewCanvas.drawBitmap(iconPackView.getDrawingCache(), rect, rect, paint);
        preview = new MaskedIconView(context, previewWidth, previewHeight, bitmap);

        RelativeLayout.LayoutParams previewLayoutParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        previewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        preview.setLayoutParams(previewLayoutParams);
        preview.setBackgroundColor(Color.TRANSPARENT);
        previewContainer.addView(preview);

        wallpaperContainer = new LinearLayout(context);
        // Row height is 11 spacing units. The button uses 6 units plus 1 unit of margin above and
        // below, so it fits inside the row.
        wallpaperContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 11 * spacing));
        wallpaperContainer.setOrientation(LinearLayout.HORIZONTAL);
        wallpaperContainer.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(wallpaperContainer);

        int wallpaperTextSize = 17;
        wallpaperTextView = new TextView(context);
        LinearLayout.LayoutParams wallpaperTextViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        wallpaperTextViewLayoutParams.setMargins(2 * spacing, spacing, spacing, spacing);
        wallpaperTextView.setLayoutParams(wallpaperTextViewLayoutParams);
        LauncherUtils.styleTextView(wallpaperTextView, wallpaperTextSize, themeId, textColor, typeface, Typeface.BOLD);
        wallpaperTextView.setPadding(spacing, spacing, spacing, spacing);
        wallpaperTextView.setGravity(Gravity.CENTER_VERTICAL);
        wallpaperTextView.setText(resources.getString(R.string.wallpaper) + " " + wallpaperNumber);
        wallpaperContainer.addView(wallpaperTextView);

        // applyButton must exist before addOption(), which adds its icon and label into it.
        applyButton = getButton(context, screenWidth / 3, spacing);
        applyButton.setOnClickListener(new ActionClickListener(
                this, ActionClickListener.ACTION_APPLY));
        // The label only differs in its text. Both labels keep the same listener, and the listener
        // decides which message to show.
        if(appliedNumber==wallpaperNumber){
            addOption(spacing, context, typeface, resources.getString(R.string.applied));
        } else {
            addOption(spacing, context, typeface, resources.getString(R.string.apply));
        }
        wallpaperContainer.addView(applyButton);

        addDivider(context, linearLayout);

        launcher.applyStatusBarTheme();

        return baseRelativeLayout;
    }

    /**
     * Adds a 1 px full-width line in dividerColor, so it must run after onCreateView() has chosen
     * the colors.
     */
    public final void addDivider(Context context, LinearLayout baseLinearLayout) {
        View lineView = new RelativeLayout(context);
        lineView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        lineView.setBackgroundColor(Color.parseColor("#" + dividerColor));
        baseLinearLayout.addView(lineView);
    }

    /**
     * Fills applyButton with a centered row: a square check icon of 3 spacing units and a label.
     * The label is always white, whatever the theme, and is set off from the icon by half a
     * spacing unit.
     */
    public final void addOption(int spacing, Context context, Typeface typeface, String text) {
        int textSize=12;
        LinearLayout buttonContainer = new LinearLayout(context);
        buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setGravity(Gravity.CENTER);
        applyButton.addView(buttonContainer);

        ImageView deleteIcon = new ImageView(context);
        RelativeLayout.LayoutParams dialogDeleteIconParams = (new RelativeLayout.LayoutParams(spacing * 3, spacing * 3));
        dialogDeleteIconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        deleteIcon.setLayoutParams(dialogDeleteIconParams);
        deleteIcon.setImageResource(R.drawable.right_check);
        buttonContainer.addView(deleteIcon);

        TextView applyButtonTextView = new TextView(context);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textLayoutParams.setMargins(spacing / 2, 0, 0, 0);
        applyButtonTextView.setLayoutParams(textLayoutParams);
        applyButtonTextView.setText(text);
        applyButtonTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LauncherUtils.styleTextView(applyButtonTextView, textSize, themeId, "FFFFFF", typeface, Typeface.BOLD);
        buttonContainer.addView(applyButtonTextView);
    }

    // Saves the chosen wallpaper and renders it full-screen as the device wallpaper
    public static void applyWallpaper(WallpaperPickerFragment WallpaperPickerFragment, Context context) {
        WallpaperPickerFragment.settings.putInt2(R.string.pref_key__wallpaper_number, WallpaperPickerFragment.wallpaperNumber);
        WallpaperPickerFragment.settings.putInt2(R.string.pref_key__wallpaper_color_index, WallpaperPickerFragment.colorIndex);
        // Static launcher state. The OK handler and isSwipeEnabled() read this flag to decide
        // where to go after the dialog closes.
        LauncherState.isFolderOpen = true;
        String themeColor = WallpaperPickerFragment.settings.getThemeColor();
        int width;
        int height;
        int screenWidth, screenHeight;

        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics() reports the full display, including areas taken by system bars, unlike
        // the getDisplayMetrics() values used for the preview.
        WallpaperPickerFragment.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Integer division. On a portrait screen such as 1080 / 2340 the result is 0, so width
        // stays 1080. On a landscape screen such as 2340 / 1080 the result is 2, which adds two
        // status bar heights to the width. The height always gains one status bar height.
        width = screenWidth / screenHeight;
        height = screenHeight + LauncherUtils.getStatusBarHeight(context);
        width = (width * LauncherUtils.getStatusBarHeight(context)) + screenWidth;

        // If building or setting the chosen template throws, the same steps are repeated with
        // template 1. An exception thrown there is not caught and reaches the click handler.
        try {
            BaseView iconPackView = AndroidUtils.createTemplateView(WallpaperPickerFragment.wallpaperNumber, context, width,
                    height, themeColor, WallpaperPickerFragment.activity, WallpaperPickerFragment.colorIndex);
            iconPackView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            iconPackView.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.setWallpaperFromView(iconPackView, context, width, height);
        } catch (Exception e) {
            // Fall back to the first template
            BaseView iconPackView = AndroidUtils.createTemplateView(1, context, width,
                    height, themeColor, WallpaperPickerFragment.activity, WallpaperPickerFragment.colorIndex);
            iconPackView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            iconPackView.setBackgroundColor(Color.TRANSPARENT);
            LauncherUtils.setWallpaperFromView(iconPackView, context, width, height);
        }

    }

    /**
     * Returns the dialog without showing it. The caller must add it to overlay and make overlay
     * visible. It also sets overlayShown and darkens the system bars to match the overlay.
     */
    public static RelativeLayout createMessageDialog(WallpaperPickerFragment WallpaperPickerFragment, String message) {
        WallpaperPickerFragment.overlayShown = true;
        LauncherUtils.setWindowBarColors(WallpaperPickerFragment.activity, "D9000000", "D9000000");
        RelativeLayout dialogBaseRelativeLayout;
        RelativeLayout.LayoutParams messageLayoutParams;
        RelativeLayout.LayoutParams relativeLayoutParams;
        int dialogWidth, dialogHeight, dialogSpacing, dialogOkButtonWidth, dialogOkButtonHeight;

        // With a 1080 px screen: spacing 27, dialog 972 by 486, OK button 365 by 121. The button's
        // top sits at 365 - 81 = 284, so it ends at 405, inside the 486 px dialog.
        dialogSpacing = WallpaperPickerFragment.screenWidth / 40;
        dialogWidth = WallpaperPickerFragment.screenWidth - 4 * dialogSpacing;
        dialogHeight = dialogWidth / 2;
        dialogOkButtonWidth = dialogHeight - (dialogWidth / 8);
        dialogOkButtonHeight = dialogWidth / 8;

        dialogBaseRelativeLayout = new RelativeLayout(WallpaperPickerFragment.context);
        relativeLayoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Anchored to the bottom of the full-screen overlay and centered horizontally.
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        dialogBaseRelativeLayout.setLayoutParams(relativeLayoutParams);
        dialogBaseRelativeLayout.setClickable(true);
        LayoutHelpers.appendBackgroundColor(new StringBuilder("#"), WallpaperPickerFragment.backgroundColor, dialogBaseRelativeLayout);
        LauncherUtils.setGroupBackground(dialogBaseRelativeLayout, WallpaperPickerFragment.backgroundColor, "ffffff", WallpaperPickerFragment.spacing / 5, 0);

        TextView dialogSaveTextView;
        dialogSaveTextView = new TextView(WallpaperPickerFragment.context);
        messageLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageLayoutParams.setMargins(2 * dialogSpacing, 4 * dialogSpacing, 2 * dialogSpacing, dialogSpacing);
        dialogSaveTextView.setLayoutParams(messageLayoutParams);
        dialogSaveTextView.setText(message);
        dialogSaveTextView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(
                dialogSaveTextView, 16, WallpaperPickerFragment.themeId,
                WallpaperPickerFragment.textColor, WallpaperPickerFragment.typeface, Typeface.BOLD);
        // Removes any limit on the number of lines, so a long message wraps over as many lines as
        // it needs.
        dialogSaveTextView.setMaxLines(Integer.MAX_VALUE);
        dialogBaseRelativeLayout.addView(dialogSaveTextView);

        TextView dialogOkButton;
        dialogOkButton = new TextView(WallpaperPickerFragment.context);
        dialogOkButton.setLayoutParams(new RelativeLayout.LayoutParams(dialogOkButtonWidth, dialogOkButtonHeight));
        dialogOkButton.setText(WallpaperPickerFragment.resources.getString(R.string.ok));
        dialogOkButton.setGravity(Gravity.CENTER);
        dialogOkButton.setBackgroundResource(R.drawable.rounded_corner_green);
        dialogOkButton.setY(dialogOkButtonWidth - (3 * dialogSpacing));
        // Half the dialog width minus half the button width centers the button. For example 486 -
        // 182.5 = 303.5 px.
        dialogOkButton.setX((float) (dialogWidth / 2.0) - ((float) (dialogOkButtonWidth / 2.0)));
        LauncherUtils.styleTextView(dialogOkButton, 15, WallpaperPickerFragment.themeId, WallpaperPickerFragment.textColor, WallpaperPickerFragment.typeface, Typeface.BOLD);
        dialogBaseRelativeLayout.addView(dialogOkButton);
        dialogOkButton.setOnClickListener(new ActionClickListener(
                WallpaperPickerFragment,
                ActionClickListener.ACTION_DIALOG_OK_OR_SAVE_SHEET
        ));

        return dialogBaseRelativeLayout;

    }

    /**
     * Returns an empty green rounded container, 6 spacing units high, with a right margin twice
     * the size of the others. addOption() fills it.
     */
    private LinearLayout getButton(Context context, int width, int spacing) {
        LinearLayout button = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, spacing * 6);
        layoutParams.setMargins(spacing, spacing, spacing * 2, spacing);
        button.setLayoutParams(layoutParams);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.rounded_corner_green);
        return button;
    }

    /**
     * One listener class serves all three controls. The action code given to the constructor
     * selects the branch in onClick(), and every branch works on the fragment's fields.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private static final int ACTION_APPLY = 0, ACTION_DIALOG_OK_OR_SAVE_SHEET = 1, ACTION_BACK = 2;

        private final int ACTION;
        WallpaperPickerFragment WallpaperPickerFragment;

        ActionClickListener(
                WallpaperPickerFragment WallpaperPickerFragment,
                int action
        ) {
            this.WallpaperPickerFragment = WallpaperPickerFragment;
            ACTION = action;

        }

        @Override
        public void onClick(View v) {
            switch (ACTION) {
                case ACTION_APPLY:

                    // Re-applying the same template only shows the "already applied" message and
                    // writes nothing.
                    if (WallpaperPickerFragment.appliedNumber == WallpaperPickerFragment.wallpaperNumber) {
                        WallpaperPickerFragment.overlayShown = true;
                        RelativeLayout baseRelativeLayout = createMessageDialog(WallpaperPickerFragment, WallpaperPickerFragment.resources.getString(R.string.already_applied));
                        WallpaperPickerFragment.overlay.addView(baseRelativeLayout);
                        WallpaperPickerFragment.overlay.setVisibility(View.VISIBLE);
                    } else {
                        // appliedNumber is updated before the dialog and the wallpaper work, so a
                        // second tap on the button goes to the branch above.
                        WallpaperPickerFragment.appliedNumber = WallpaperPickerFragment.wallpaperNumber;
                        WallpaperPickerFragment.overlayShown = true;
                        RelativeLayout baseRelativeLayout = createMessageDialog(WallpaperPickerFragment, WallpaperPickerFragment.resources.getString(R.string.applied));
                        WallpaperPickerFragment.overlay.addView(baseRelativeLayout);
                        WallpaperPickerFragment.overlay.setVisibility(View.VISIBLE);
                        applyWallpaper(WallpaperPickerFragment, WallpaperPickerFragment.context);
                    }

                    break;
                case ACTION_DIALOG_OK_OR_SAVE_SHEET:
                    // removeAllViews() drops the dialog so the next one does not stack on top of
                    // it. overlay gets a new child each time it is shown.
                    WallpaperPickerFragment.overlay.removeAllViews();
                    WallpaperPickerFragment.overlay.setVisibility(View.GONE);
                    WallpaperPickerFragment.overlayShown = false;
                    // Right after an apply, applyWallpaper() has set this flag to true, so OK
                    // keeps the user on this screen. After the "already applied" message, the
                    // screen changes only if the flag is false.
                    if (!LauncherState.isFolderOpen) {
                        LauncherUtils.showFirstPage(WallpaperPickerFragment.launcher);
                    }
                    break;

                case ACTION_BACK:
                    // Back is ignored while overlayShown is true. In this class onCreateView() and closing
                    // the dialog (OK or a back press) set it back to false.
                    if (!WallpaperPickerFragment.overlayShown) {
                        LauncherUtils.showFirstPage(WallpaperPickerFragment.launcher);
                    }
                    break;
            }
        }
    }

}
