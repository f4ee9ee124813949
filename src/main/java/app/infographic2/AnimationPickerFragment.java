/*
 * Builds a settings screen for choosing the home pager's page-change animation from nine tiles,
 * with a live preview pager above them. onCreateView reads theme and font from the launcher's
 * preferences, colours the system bars, and builds the preview pager into the static sPager with a
 * scroller whose duration can be scaled. It then lays out a three-by-three grid through
 * createEffectPage, which assigns the tile icon and label fields. onResume runs after the views
 * exist and passes the stored animation number to updateSelection, which saves it, re-binds the
 * preview and highlights one tile. Back or a swipe copies selectedEffect's animation onto the home
 * pager and refreshes home.
 */
package app.infographic2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.StringResolver;
import app.folder.OutlineLayout;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;
import app.notes.NoteActionListener;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import app.listeners.ClickListener;

import app.future.LayoutHelpers;

import java.lang.reflect.Field;

import launcher.settings.AnimationPagerAdapter;

import androidx.viewpager.widget.ViewPager;



public class AnimationPickerFragment extends BaseScreenFragment {
    /**
     * Set from requireContext() in onCreateView; createEffectPage receives it as an argument
     * rather than reading this field.
     */
    public Context context;
    /**
     * The hosting activity, cast to Launcher in onCreateView; the back and swipe handlers call
     * into it.
     */
    public Launcher launcherActivity;
    public AnimationPagerAdapter pagerAdapter;
    public StringResolver resolver;
    /**
     * Launcher's preference store; it holds the chosen animation number under
     * pref_key__pager_animation_number.
     */
    public Prefs prefs;
    public Typeface typeface;
    public int fontStyle;
    /**
     * Display size in pixels, read once per onCreateView; every size on the screen is derived from
     * these two values.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * One fortieth of the screen width, for example 27 on a 1080-pixel-wide screen; tiles halve it
     * for their padding.
     */
    public int spaceDim;
    public final static Handler uiHandler = new Handler();
    public RelativeLayout progressLayout;

    /**
     * A six-digit hex colour with no leading '#'; the '#' is prepended wherever it is parsed, and
     * onCreateView overwrites this value for the current theme.
     */
    public String dividerColor = "E8E8E8";

    /**
     * Static, so it outlives any single instance of this screen. Each call to onCreateView() replaces it with
     * the pager it has just built.
     */
    public static int sequence = 0;
    public static PagingPager sPager;
    /**
     * The effect number, matching the tile numbers 1 to 9, that back and swipe hand to
     * LauncherUtils.createPageForIndex for the home pager.
     */
    public int selectedEffect;
    /**
     * The tile views below stay null until onCreateView has run createEffectPage for every page
     * number; updateSelection recolours all of them.
     */
    public TextView zoomLabel;
    public TextView gateLabel;
    public TextView depthLabel;
    public TextView popLabel;
    public TextView verticalFlipLabel;
    public TextView horizontalFlipLabel;
    public TextView clockSpinLabel;
    public TextView cubeLabel;
    public TextView noneLabel;
    public ImageView zoomIcon;
    public ImageView gateIcon;
    public ImageView depthIcon;
    public ImageView popIcon;
    public ImageView verticalFlipIcon;
    public ImageView horizontalFlipIcon;
    public ImageView clockSpinIcon;
    public ImageView cubeIcon;
    public ImageView noneIcon;
    /**
     * The theme colours are six-digit hex strings without '#', chosen in onCreateView from the
     * dark-mode preference.
     */
    public String foregroundColor;
    public String backgroundColor;
    public String inactiveColor;
    /**
     * True for the dark palette; onCreateView uses it to decide whether the system bars get dark
     * icons.
     */
    public boolean darkTheme;

    /**
     * Swiping away returns to home. The home pager takes the page animation of selectedEffect
     * before the refresh, and the first page is then shown. This always returns true.
     */
    @Override
    public final boolean isSwipeEnabled() {

        // Both exit paths read selectedEffect, not the stored preference, so the home pager gets
        // whatever value that field holds at exit time.
        launcherActivity.resetPagerScale();
        Launcher launcher = launcherActivity;
        int effectNo = selectedEffect;
        // The first argument, true, asks ViewPager to draw pages in reverse order, as transformers
        // that overlap pages need.
        LauncherState.layoutConfig.pager.setPageTransformer(true, LauncherUtils.createPageForIndex(effectNo));
        launcher.refreshHome();
        LauncherUtils.showFirstPage(launcherActivity);
        return true;
    }

    /**
     * Back also gives the home pager selectedEffect's animation and refreshes home. Unlike a swipe, it
     * skips prepareForHome and showFirstPage. This always returns true.
     */
    @Override
    public final boolean isBackEnabled() {
        // Builds the same transformer the swipe path builds, but leaves the pager scale and the
        // current page as they are.
        Launcher launcher = launcherActivity;
        int effectNo = selectedEffect;
        LauncherState.layoutConfig.pager.setPageTransformer(true, LauncherUtils.createPageForIndex(effectNo));
        launcher.refreshHome();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-applies the saved choice on every resume; 9, the None tile, is used when nothing has
        // been stored yet.
        updateSelection(prefs.getInt2(R.string.pref_key__pager_animation_number, 9));
    }

    /**
     * Builds one tile of size pageWidth by pageHeight at horizontal offset x, filling the field
     * pair for pageNo 1 to 9. For any other pageNo the tile is an empty frame that still gets the
     * click listener. Example with a 1080x1920 screen: pageHeight is 192, grid 64, name 19 + 64 =
     * 83, so the icon area is 109 high and the label band 83; with pageWidth 360 the icon is 120
     * wide and 180 tall.
     */
    public final RelativeLayout createEffectPage(Context context, int pageWidth, int pageHeight, int x, int SPACE_DIM, int pageNo) {
        RelativeLayout parent = new RelativeLayout(context);
        LayoutHelpers.applyLayoutParams(pageWidth, pageHeight, parent, 0);
        // Tiles share one RelativeLayout row, so this offset alone places them side by side at 0,
        // pageWidth and 2 * pageWidth.
        parent.setX(x);
        parent.setY(0);
        int grid = pageHeight / 3;
        int name = pageHeight / 10 + grid;
        int iconDim1 = pageWidth / 3;
        int iconDim2 = pageWidth / 2;
        RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
        container.setLayoutParams(containerParams);
        parent.addView(container);
        RelativeLayout iconLayout = new RelativeLayout(context);
        // The icon area's height leaves out the label band (name pixels) that is pinned to the
        // bottom of the container.
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(pageWidth, pageHeight - name);
        iconLayout.setLayoutParams(iconLayoutParams);
        iconLayout.setBackgroundColor(Color.TRANSPARENT);
        container.addView(iconLayout);
        if (pageNo == 1) {
            zoomIcon = new ImageView(context);
            // The icon is a third of the tile width wide and half of it tall, centred in the icon
            // area.
            RelativeLayout.LayoutParams deskTopDimensionParams = new RelativeLayout.LayoutParams(iconDim1, iconDim2);
            deskTopDimensionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(deskTopDimensionParams);
            int SPACE_DIM1 = SPACE_DIM / 2;
            zoomIcon.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            // Light grey is only a starting tint; updateSelection replaces it with inactiveColor
            // or foregroundColor.
            zoomIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(zoomIcon);
            int MDPI = 12;
            int style = 0;

            zoomLabel = new TextView(context);
            RelativeLayout.LayoutParams missedNotificationsLabelParams = new RelativeLayout.LayoutParams(pageWidth, name);
            zoomLabel.setLayoutParams(missedNotificationsLabelParams);
            // The rule is added after setLayoutParams but still applies, because the view keeps
            // this same params object and reads its rules at layout time.
            missedNotificationsLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            zoomLabel.setTextColor(Color.LTGRAY);
            zoomLabel.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            zoomLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(zoomLabel, MDPI, fontStyle, "FFFFFF", typeface, style);
            container.addView(zoomLabel);
            zoomLabel.setText("Zoom Effect");

        } else if (pageNo == 2) {
            // Same construction as page 1; gateIcon and gateLabel are the views that case 2 in
            // updateSelection highlights.
            gateIcon = new ImageView(context);
            RelativeLayout.LayoutParams deskTopDimensionParams = new RelativeLayout.LayoutParams(iconDim1, iconDim2);
            deskTopDimensionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(deskTopDimensionParams);
            int SPACE_DIM1 = SPACE_DIM / 2;
            gateIcon.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            gateIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(gateIcon);
            int MDPI = 12;
            int style = 0;

            gateLabel = new TextView(context);
            RelativeLayout.LayoutParams missedNotificationsLabelParams = new RelativeLayout.LayoutParams(pageWidth, name);
            gateLabel.setLayoutParams(missedNotificationsLabelParams);
            missedNotificationsLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            gateLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(gateLabel, MDPI, fontStyle, "FFFFFF", typeface, style);
            container.addView(gateLabel);
            gateLabel.setText("Gate Effect");
        } else if (pageNo == 3) {
            // Same construction; depthIcon and depthLabel belong to case 3 in updateSelection.
            depthIcon = new ImageView(context);
            RelativeLayout.LayoutParams deskTopDimensionParams = new RelativeLayout.LayoutParams(iconDim1, iconDim2);
            deskTopDimensionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(deskTopDimensionParams);
            int SPACE_DIM1 = SPACE_DIM / 2;
            depthIcon.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            depthIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(depthIcon);
            int MDPI = 12;
            int style = 0;

            depthLabel = new TextView(context);
            RelativeLayout.LayoutParams missedNotificationsLabelParams = new RelativeLayout.LayoutParams(pageWidth, name);
            depthLabel.setLayoutParams(missedNotificationsLabelParams);
            missedNotificationsLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            depthLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(depthLabel, MDPI, fontStyle, "FFFFFF", typeface, style);
            container.addView(depthLabel);
            depthLabel.setText("Depth Effect");
        } else if (pageNo == 4) {
            // Same construction; popIcon and popLabel belong to case 4 in updateSelection.
            popIcon = new ImageView(context);
            RelativeLayout.LayoutParams deskTopDimensionParams = new RelativeLayout.LayoutParams(iconDim1, iconDim2);
            deskTopDimensionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(deskTopDimensionParams);
            int SPACE_DIM1 = SPACE_DIM / 2;
            popIcon.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            popIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(popIcon);
            int MDPI = 12;
            int style = 0;

            popLabel = new TextView(context);
            RelativeLayout.LayoutParams missedNotificationsLabelParams = new RelativeLayout.LayoutParams(pageWidth, name);
            popLabel.setLayoutParams(missedNotificationsLabelParams);
            missedNotificationsLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            popLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(popLabel, MDPI, fontStyle, "FFFFFF", typeface, style);
            container.addView(popLabel);
            popLabel.setText("Pop Effect");
        } else if (pageNo == 5) {
            // Same construction; the vertical flip views belong to case 5 in updateSelection.
            verticalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams deskTopDimensionParams = new RelativeLayout.LayoutParams(iconDim1, iconDim2);
            deskTopDimensionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(deskTopDimensionParams);
            int SPACE_DIM1 = SPACE_DIM / 2;
            verticalFlipIcon.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            verticalFlipIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(verticalFlipIcon);
            int MDPI = 12;
            int style = 0;

            verticalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams missedNotificationsLabelParams = new RelativeLayout.LayoutParams(pageWidth, name);
            verticalFlipLabel.setLayoutParams(missedNotificationsLabelParams);
            missedNotificationsLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(verticalFlipLabel, MDPI, fontStyle, "FFFFFF", typeface, style);
            container.addView(verticalFlipLabel);
            verticalFlipLabel.setText("Vertical Flip Effect");
        } else if (pageNo == 6) {
            // Same construction; the horizontal flip views belong to case 6 in updateSelection.
            horizontalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams deskTopDimensionParams = new RelativeLayout.LayoutParams(iconDim1, iconDim2);
            deskTopDimensionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(deskTopDimensionParams);
            int SPACE_DIM1 = SPACE_DIM / 2;
            horizontalFlipIcon.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(horizontalFlipIcon);
            int MDPI = 12;
            int style = 0;

            horizontalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams missedNotificationsLabelParams = new RelativeLayout.LayoutParams(pageWidth, name);
            horizontalFlipLabel.setLayoutParams(missedNotificationsLabelParams);
            missedNotificationsLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(horizontalFlipLabel, MDPI, fontStyle, "FFFFFF", typeface, style);
            container.addView(horizontalFlipLabel);
            horizontalFlipLabel.setText("Horizontal Flip Effect");
        } else if (pageNo == 7) {
            // Same construction; the clock spin views belong to case 7 in updateSelection.
            clockSpinIcon = new ImageView(context);
            RelativeLayout.LayoutParams deskTopDimensionParams = new RelativeLayout.LayoutParams(iconDim1, iconDim2);
            deskTopDimensionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockSpinIcon.setLayoutParams(deskTopDimensionParams);
            int SPACE_DIM1 = SPACE_DIM / 2;
            clockSpinIcon.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            clockSpinIcon.setBackgroundColor(Color.TRANSPARENT);
            clockSpinIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            clockSpinIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(clockSpinIcon);
            int MDPI = 12;
            int style = 0;

            clockSpinLabel = new TextView(context);
            RelativeLayout.LayoutParams missedNotificationsLabelParams = new RelativeLayout.LayoutParams(pageWidth, name);
            clockSpinLabel.setLayoutParams(missedNotificationsLabelParams);
            missedNotificationsLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            clockSpinLabel.setTextColor(Color.LTGRAY);
            clockSpinLabel.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            clockSpinLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(clockSpinLabel, MDPI, fontStyle, "FFFFFF", typeface, style);
            container.addView(clockSpinLabel);
            clockSpinLabel.setText("Clock Spin Effect");
        } else if (pageNo == 8) {
            // Same construction; cubeIcon and cubeLabel belong to case 8 in updateSelection.
            cubeIcon = new ImageView(context);
            RelativeLayout.LayoutParams deskTopDimensionParams = new RelativeLayout.LayoutParams(iconDim1, iconDim2);
            deskTopDimensionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(deskTopDimensionParams);
            int SPACE_DIM1 = SPACE_DIM / 2;
            cubeIcon.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            cubeIcon.setBackgroundColor(Color.TRANSPARENT);
            cubeIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            cubeIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(cubeIcon);
            int MDPI = 12;
            int style = 0;

            cubeLabel = new TextView(context);
            RelativeLayout.LayoutParams missedNotificationsLabelParams = new RelativeLayout.LayoutParams(pageWidth, name);
            cubeLabel.setLayoutParams(missedNotificationsLabelParams);
            missedNotificationsLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            cubeLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(cubeLabel, MDPI, fontStyle, "FFFFFF", typeface, style);
            container.addView(cubeLabel);
            cubeLabel.setText("Cube Effect");
        } else if (pageNo == 9) {
            // Same construction; this None tile is number 9, which is also the default that
            // onResume falls back to.
            noneIcon = new ImageView(context);
            RelativeLayout.LayoutParams deskTopDimensionParams = new RelativeLayout.LayoutParams(iconDim1, iconDim2);
            deskTopDimensionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(deskTopDimensionParams);
            int SPACE_DIM1 = SPACE_DIM / 2;
            noneIcon.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            noneIcon.setBackgroundColor(Color.TRANSPARENT);
            noneIcon.setImageDrawable(resolver.getDrawable(R.drawable.ic_icon_pack));
            noneIcon.setColorFilter(Color.LTGRAY);
            iconLayout.addView(noneIcon);
            int MDPI = 12;
            int style = 0;

            noneLabel = new TextView(context);
            RelativeLayout.LayoutParams missedNotificationsLabelParams = new RelativeLayout.LayoutParams(pageWidth, name);
            noneLabel.setLayoutParams(missedNotificationsLabelParams);
            missedNotificationsLabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(SPACE_DIM1, SPACE_DIM1, SPACE_DIM1, SPACE_DIM1);
            noneLabel.setGravity(Gravity.CENTER);
            LauncherUtils.styleTextView(noneLabel, MDPI, fontStyle, "FFFFFF", typeface, style);
            container.addView(noneLabel);
            noneLabel.setText("None");
        }

        // The listener sits on the full-tile container, so a tap on either the icon or the label
        // hits it, and it receives this tile's pageNo.
        container.setOnClickListener(new NoteActionListener(pageNo, 1, this));

        return parent;
    }

    /**
     * Stores the choice, rebuilds the preview pager so it picks up the new animation, then
     * recolours the grid. Every tile is first reset to inactiveColor and only the chosen one gets
     * foregroundColor, so a value outside 1..9 leaves all nine tiles inactive. The tile fields are
     * only assigned once onCreateView() has built the grid.
     */
    public final void updateSelection(int pageAnimationSelection) {
        // Saved before the read on the transformer line, so that read returns the value just
        // passed in.
        prefs.putInt2(R.string.pref_key__pager_animation_number, pageAnimationSelection);
        if (sPager != null) {
            // Clearing the adapter makes ViewPager drop its current page views; setting the same
            // adapter again creates fresh ones under the new transformer.
            sPager.setAdapter(null);
            sPager.setAdapter(pagerAdapter);
        }
        // The transformer is rebuilt from the stored number, which at this point equals
        // pageAnimationSelection.
        sPager.setPageTransformer(true, LauncherUtils.createPageForIndex(prefs.getInt2(R.string.pref_key__pager_animation_number, 9)));
        // Each StringBuilder starts with "#" because the colour fields hold bare hex digits.
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), inactiveColor, zoomIcon);
        LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), inactiveColor, zoomLabel);
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), inactiveColor, gateIcon);
        LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), inactiveColor, gateLabel);
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), inactiveColor, depthIcon);
        LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), inactiveColor, depthLabel);
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), inactiveColor, popIcon);
        LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), inactiveColor, popLabel);
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), inactiveColor, verticalFlipIcon);
        LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), inactiveColor, verticalFlipLabel);
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), inactiveColor, horizontalFlipIcon);
        LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), inactiveColor, horizontalFlipLabel);
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), inactiveColor, clockSpinIcon);
        LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), inactiveColor, clockSpinLabel);
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), inactiveColor, cubeIcon);
        LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), inactiveColor, cubeLabel);
        LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), inactiveColor, noneIcon);
        LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), inactiveColor, noneLabel);
        // These case numbers must stay in step with the pageNo values passed to createEffectPage
        // in onCreateView(), where 1 is Zoom and 9 is None.
        switch (pageAnimationSelection) {
            // For example, a selection of 4 first greys all nine tiles, then turns only popIcon
            // and popLabel to foregroundColor.
            case 1:
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), foregroundColor, zoomIcon);
                LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), foregroundColor, zoomLabel);
                break;
            case 2:
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), foregroundColor, gateIcon);
                LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), foregroundColor, gateLabel);
                break;
            case 3:
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), foregroundColor, depthIcon);
                LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), foregroundColor, depthLabel);
                break;
            case 4:
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), foregroundColor, popIcon);
                LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), foregroundColor, popLabel);
                break;
            case 5:
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), foregroundColor, verticalFlipIcon);
                LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), foregroundColor, verticalFlipLabel);
                break;
            case 6:
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), foregroundColor, horizontalFlipIcon);
                LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), foregroundColor, horizontalFlipLabel);
                break;
            case 7:
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), foregroundColor, clockSpinIcon);
                LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), foregroundColor, clockSpinLabel);
                break;
            case 8:
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), foregroundColor, cubeIcon);
                LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), foregroundColor, cubeLabel);
                break;
            // 9 is the None tile, also the default number when no preference is stored.
            case 9:
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), foregroundColor, noneIcon);
                LayoutHelpers.setBuiltTextColor(new StringBuilder("#"), foregroundColor, noneLabel);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // All setup waits for onCreateView, so prefs, sPager and the tile fields are unset until
        // the view has been built.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext and requireActivity throw IllegalStateException if the fragment is not
        // attached.
        context = requireContext();
        Activity activity = requireActivity();
        // The host activity must be a Launcher, or this cast throws ClassCastException.
        launcherActivity = (Launcher) activity;
        prefs = launcherActivity.preferences;
        resolver = launcherActivity.resourceHelper;
        typeface = prefs.getTypeface();
        fontStyle = prefs.getFontSize();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // With a 1080-pixel width this is 27, which sets tile padding and the loading overlay's
        // spacing.
        spaceDim = screenWidth / 40;
        backgroundColor = "000000";
        foregroundColor = "FFFFFF";
        inactiveColor = "909090";
        dividerColor = "282828";
        darkTheme = true;

        LauncherUtils.applyLanguage(activity, prefs);
        // Both branches set all five theme values together, so the colours always come from one
        // palette.
        if (prefs.isDarkMode()) {
            backgroundColor = "000000";
            foregroundColor = "FFFFFF";
            inactiveColor = "D3D3D3";
            dividerColor = "282828";
            darkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            foregroundColor = "000000";
            inactiveColor = "909090";
            dividerColor = "E8E8E8";
            darkTheme = false;
        }

        int currentApiVersion = Build.VERSION.SDK_INT;
        int flags; // to store current configuration
        int newFlags;
        // Starts from the decor view's current flags so that unrelated system UI bits are kept.
        flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        newFlags = flags;
        // A light background needs dark system bar icons
        if (!darkTheme) {
            // A light background needs dark status-bar icons; from API 26 the navigation bar gets
            // dark icons too.
            newFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (currentApiVersion >= 26) {
                newFlags |= (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
        else {
            // The dark palette clears both light-bar flags so the icons are drawn light again.
            newFlags &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(newFlags);
        // Both system bars take the screen background so they blend with the page.
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        int SCREEN_WIDTH = screenWidth;
        int SCREEN_HEIGHT = screenHeight;

        int SPACE_DIM = spaceDim;
        int PAGER_WIDTH = SPACE_DIM / 3 + LayoutHelpers.scaleAndOffsetInt(SPACE_DIM, 3, 2, SCREEN_WIDTH * 2 / 3);
        // On a 1920-pixel-tall screen: pager height 1344, effect area 1113, tile band EFFECT_Y
        // 576, and PRICE_WIDTH 360 for a 1080-pixel width.
        int PAGER_HEIGHT = SCREEN_HEIGHT * 70 / 100;
        int EFFECT_LAYOUT_HEIGHT = SCREEN_HEIGHT * 58 / 100;
        int EFFECT_Y = SCREEN_HEIGHT * 30 / 100;
        int PRICE_WIDTH = SCREEN_WIDTH / 3;

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setDummyClickListener(layout);

        RelativeLayout effectLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams effectLayoutParams = new RelativeLayout.LayoutParams(PAGER_WIDTH * 110, EFFECT_LAYOUT_HEIGHT);
        effectLayout.setLayoutParams(effectLayoutParams);
        effectLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        effectLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The effect area is pinned to the bottom, then lifted by EFFECT_Y so it sits just above
        // the tile band, which is EFFECT_Y tall.
        effectLayout.setY(-EFFECT_Y);
        effectLayout.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(effectLayout);

        RelativeLayout pagerLayout = new RelativeLayout(context);
        LayoutHelpers.setLayoutSizeWithRule(PAGER_WIDTH * 110, PAGER_HEIGHT, pagerLayout, RelativeLayout.CENTER_IN_PARENT);
        effectLayout.addView(pagerLayout);

        sPager = new PagingPager(context);
        // If the reflection below fails, scroller stays null and the pager keeps ViewPager's own
        // scroller.
        sPager.scroller = null;
        sPager.pagingEnabled = true;

        // Swap the pager's private scroller for one whose duration can be scaled
        try {
            // mScroller and sInterpolator are private members of ViewPager, so they are reached
            // through reflection.
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            Field f1 = ViewPager.class.getDeclaredField("sInterpolator");
            f1.setAccessible(true);

            // The argument is null because sInterpolator is a static field; reusing it keeps the
            // pager's usual easing while the duration is scaled.
            Interpolator sInterpolator = (Interpolator) f1.get(null);
            ScaledScroller scroller;
            scroller = new ScaledScroller(sPager.getContext(), sInterpolator);
            scroller.durationFactor = 1.0;
            sPager.scroller = scroller;
            // Puts the new scroller into the pager's private field, so the pager uses it for every
            // page scroll.
            f.set(sPager, sPager.scroller);
        } catch (Exception e) {
        }

        RelativeLayout.LayoutParams pagerLayoutParams = new RelativeLayout.LayoutParams(PAGER_WIDTH, PAGER_HEIGHT);
        sPager.setLayoutParams(pagerLayoutParams);
        pagerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Shifts the pager down by a fiftieth of the screen height, for example 38.4 pixels on a
        // 1920-pixel-tall screen.
        sPager.setY(screenHeight / 50.0f);
        // AnimationPagerAdapter is built from a FragmentManager, and fragment-backed pager
        // adapters place their pages by the container's view id, so the pager needs a unique one.
        sPager.setId(View.generateViewId());
        sPager.setScrollDurationFactor(6);
        pagerLayout.addView(sPager);
        // Built on the child fragment manager so that the preview pages belong to this fragment;
        // updateSelection re-attaches this same adapter.
        pagerAdapter = new AnimationPagerAdapter(getChildFragmentManager());
        sPager.setAdapter(pagerAdapter);

        // The outline is 10% wider than the pager, for example 660 for a 600-pixel pager.
        View borderImage = new OutlineLayout(PAGER_WIDTH * 110 / 100, 2, context, foregroundColor);
        RelativeLayout.LayoutParams borderImageParams = new RelativeLayout.LayoutParams(PAGER_WIDTH * 110 / 100, EFFECT_LAYOUT_HEIGHT);
        borderImage.setLayoutParams(borderImageParams);
        borderImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        borderImage.setBackgroundColor(Color.TRANSPARENT);
        effectLayout.addView(borderImage);

        RelativeLayout bottomLayout = new RelativeLayout(context);
        // The tile band is EFFECT_Y tall and holds three rows of EFFECT_Y / 3; the first has no
        // rule and stays at the top, the second is centred vertically, and the third is pinned to
        // the bottom, for example at 0, 192 and 384 when EFFECT_Y is 576.
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, EFFECT_Y);
        bottomLayout.setLayoutParams(bottomLayoutParams);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        bottomLayout.setGravity(Gravity.CENTER);
        layout.addView(bottomLayout);

        RelativeLayout arrangeLayout4 = new RelativeLayout(context);
        arrangeLayout4.setLayoutParams(new RelativeLayout.LayoutParams(SCREEN_WIDTH, EFFECT_Y / 3));
        bottomLayout.addView(arrangeLayout4);
        RelativeLayout arrangeLayout5 = new RelativeLayout(context);
        RelativeLayout.LayoutParams arrangeLayout5Params = new RelativeLayout.LayoutParams(SCREEN_WIDTH, EFFECT_Y / 3);
        arrangeLayout5.setLayoutParams(arrangeLayout5Params);
        bottomLayout.addView(arrangeLayout5);
        arrangeLayout5.setBackgroundColor(Color.TRANSPARENT);
        arrangeLayout5Params.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout arrangeLayout6 = new RelativeLayout(context);
        RelativeLayout.LayoutParams arrangeLayout6Params = new RelativeLayout.LayoutParams(SCREEN_WIDTH, EFFECT_Y / 3);
        arrangeLayout6.setLayoutParams(arrangeLayout6Params);
        bottomLayout.addView(arrangeLayout6);
        arrangeLayout6.setBackgroundColor(Color.TRANSPARENT);
        arrangeLayout6Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Tile numbers run left to right and top to bottom, 1 to 9, matching the cases in
        // updateSelection.
        arrangeLayout4.addView(createEffectPage(context, PRICE_WIDTH, EFFECT_Y / 3, 0 * PRICE_WIDTH, spaceDim, 1));
        arrangeLayout4.addView(createEffectPage(context, PRICE_WIDTH, EFFECT_Y / 3, 1 * PRICE_WIDTH, spaceDim, 2));
        arrangeLayout4.addView(createEffectPage(context, PRICE_WIDTH, EFFECT_Y / 3, 2 * PRICE_WIDTH, spaceDim, 3));
        arrangeLayout5.addView(createEffectPage(context, PRICE_WIDTH, EFFECT_Y / 3, 0 * PRICE_WIDTH, spaceDim, 4));
        arrangeLayout5.addView(createEffectPage(context, PRICE_WIDTH, EFFECT_Y / 3, 1 * PRICE_WIDTH, spaceDim, 5));
        arrangeLayout5.addView(createEffectPage(context, PRICE_WIDTH, EFFECT_Y / 3, 2 * PRICE_WIDTH, spaceDim, 6));
        arrangeLayout6.addView(createEffectPage(context, PRICE_WIDTH, EFFECT_Y / 3, 0 * PRICE_WIDTH, spaceDim, 7));
        arrangeLayout6.addView(createEffectPage(context, PRICE_WIDTH, EFFECT_Y / 3, 1 * PRICE_WIDTH, spaceDim, 8));
        arrangeLayout6.addView(createEffectPage(context, PRICE_WIDTH, EFFECT_Y / 3, 2 * PRICE_WIDTH, spaceDim, 9));
        // The toolbar is an eighth of the screen width tall, for example 135, and the back icon is
        // padded by a quarter of that, 33.
        int menuItemHeight1 = SCREEN_WIDTH / 8;
        int padding1 = menuItemHeight1 / 4;
        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(SCREEN_WIDTH, menuItemHeight1));
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(toolbar);
        ImageView backButton = new ImageView(context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(menuItemHeight1, menuItemHeight1));
        backButton.setPadding(padding1, padding1, padding1, padding1);
        backButton.setImageDrawable(resolver.getDrawable(R.drawable.ic_back));
        backButton.setColorFilter(Color.parseColor("#" + inactiveColor));
        toolbar.addView(backButton);
        backButton.setOnClickListener(new ClickListener(this, 10));
        TextView folderLabel = new TextView(context);
        // The right margin equals the back button's width, so the title is centred across the full
        // screen width.
        LinearLayout.LayoutParams folderLabelParams = new LinearLayout.LayoutParams(SCREEN_WIDTH, menuItemHeight1, 1f);
        folderLabelParams.setMargins(0, 0, menuItemHeight1, 0);
        folderLabel.setLayoutParams(folderLabelParams);
        folderLabel.setText(resolver.getString(R.string.home_page_animation));
        LauncherUtils.styleTextView(folderLabel, 18, fontStyle, foregroundColor, typeface, 1);
        folderLabel.setGravity(Gravity.CENTER);
        toolbar.addView(folderLabel);
        RelativeLayout lineLayout = new RelativeLayout(context);

        LayoutHelpers.setLayoutSize(-1, 1, lineLayout);
        // Places the divider at the toolbar's bottom edge, which is SCREEN_WIDTH / 8.
        lineLayout.setY((float) (SCREEN_WIDTH / 8.0));
        lineLayout.setBackgroundColor(Color.parseColor("#" + dividerColor));
        layout.addView(lineLayout);

        // The first colour string adds an alpha pair ahead of the hex digits, giving the
        // eight-digit #AARRGGBB form.
        progressLayout = LauncherUtils.createLoadingOverlay(context, SCREEN_WIDTH, spaceDim, context.getResources().getString(R.string.please_wait), "#BF" + backgroundColor, "#" + backgroundColor);
        layout.addView(progressLayout);
        // The overlay is built with the screen but starts hidden.
        progressLayout.setVisibility(View.GONE);
        return layout;
    }
}
