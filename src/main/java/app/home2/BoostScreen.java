/*
 * Builds the views of a memory-boost screen: a loading layout with six stacked spinner rings and
 * six app-icon tiles, a bottom clean button, and a result layout that shows a percentage and a
 * Done button. Every size and offset comes from the tabIndex, pageIndex and itemCount fields of
 * LauncherUi.themeSettings, used as pixel values. The public fields are the shared state: apps is
 * read by buildLoadingView and fontStyle by buildResultView, and BoostTask later hides
 * loadingLayout, rebuilds the result view into contentLayout and writes percentText. All views are
 * created with LauncherUi.appContext, which must be set first.
 */
package app.home2;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gesture.LauncherUtils;
import app.launcher.ui.AppEntry;
import app.launcher.ui2.DialogClickListener;
import app.ui.PatternView;
import app.ui.tile.ShortcutTileView;
import ui.loader.ArcLoaderView;
import ui.loader.ArcRingView;
import ui.loader.ArcSpinnerView;
import ui.loader.DialSpinnerView;
import ui.loader.QuadrantSpinnerView;
import ui.loader.RingLoaderView;
import listeners.ClickListener;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.AbstractList;

public final class BoostScreen {
    /**
     * Six icon tiles created by buildLoadingView and left GONE there; each wraps one app icon or a
     * bundled fallback drawable.
     */
    public PatternView appIcon1;
    public PatternView appIcon2;
    public PatternView appIcon3;
    public PatternView appIcon4;
    public PatternView appIcon5;
    public PatternView appIcon6;
    /**
     * Read by index 0 to 5, with each element cast to AppEntry. A null or shorter list makes the
     * missing tiles use fallback drawables, and an element of another type throws
     * ClassCastException.
     */
    public AbstractList apps;
    /**
     * Recreated on every buildResultView call, so its text must be set after the rebuild, as
     * BoostTask does.
     */
    public TextView percentText;
    /**
     * Not assigned in this class. BoostTask replaces its child at index 1 with the result view, so
     * it must already hold at least two children by then.
     */
    public RelativeLayout contentLayout;
    /**
     * The six rings are created by buildLoadingView and all centered in loadingLayout with the
     * same layout size, so they draw on top of one another in the order they are added.
     */
    public ArcSpinnerView ringGlow;
    public DialSpinnerView ringDashed;
    public ArcLoaderView ringPulse;
    public ArcRingView ringProgress;
    public RingLoaderView ringSweep;
    public QuadrantSpinnerView ringArc;
    /**
     * Passed to every styleTextView call in buildResultView; it stays 0 unless set from outside.
     */
    public int fontStyle;
    /**
     * Hidden by BoostTask once the background work finishes.
     */
    public RelativeLayout loadingLayout;
    /**
     * Starts INVISIBLE and is replaced by each buildResultView call; BoostTask makes the new one
     * VISIBLE.
     */
    public RelativeLayout resultLayout;
    /**
     * Set by buildCleanButton.
     */
    public ShortcutTileView cleanButton;

    /**
     * Static builder that creates a fresh result layout, stores it and a new percentText on
     * screen, and returns it for the caller to insert. Elements are centered and then shifted
     * vertically by percentages of pageIndex. With tabIndex 1080, pageIndex 1920 and itemCount 40,
     * the circle is 360 px square and raised 153.6 px, and the three labels drop 57.6, 134.4 and
     * 211.2 px below center.
     */
    public static RelativeLayout buildResultView(BoostScreen screen) {
        int tabIndex = LauncherUi.themeSettings.tabIndex;
        int pageIndex = LauncherUi.themeSettings.pageIndex;
        int itemCount = LauncherUi.themeSettings.itemCount;
        Typeface typeface = LauncherUi.themeSettings.typeface;

        // Result overlay layout
        screen.resultLayout = new RelativeLayout(LauncherUi.appContext);
        RelativeLayout.LayoutParams resultParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        screen.resultLayout.setLayoutParams(resultParams);
        // Color 0 is fully transparent, so only the child views show.
        screen.resultLayout.setBackgroundColor(0);
        // INVISIBLE rather than GONE keeps the layout measured and placed while it is hidden.
        screen.resultLayout.setVisibility(View.INVISIBLE);

        // ===== Center Circle =====
        RelativeLayout circle = new RelativeLayout(LauncherUi.appContext);
        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(tabIndex / 3, tabIndex / 3);
        circle.setLayoutParams(circleParams);
        circle.setBackgroundColor(Color.GREEN);
        // Rules added after setLayoutParams still take effect, because the view keeps this same
        // params object and has not been laid out yet.
        circleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The product -pageIndex * 8 is an int, and the division by 100.0f makes it a float, so
        // fractions of a pixel survive. The checkmark uses the same offset to stay centered on the
        // circle.
        circle.setY(-pageIndex * 8 / 100.0f);
        screen.resultLayout.addView(circle);
        LauncherUtils.setRoundedBackground(circle, "80" + LauncherUi.themeSettings.themeColor, "ffffff", itemCount / 5);

        // ===== Checkmark Icon =====
        ImageView checkIcon = new ImageView(LauncherUi.appContext);
        // The checkmark is a fifth of tabIndex against the circle's third, for example 216 px
        // inside 360 px.
        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(tabIndex / 5, tabIndex / 5);
        checkIcon.setLayoutParams(checkParams);
        checkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        checkIcon.setY(-pageIndex * 8 / 100.0f);
        checkIcon.setImageResource(R.drawable.right);
        checkIcon.setColorFilter(Color.parseColor("#ffffff"));
        screen.resultLayout.addView(checkIcon);

        // ===== "Freed" Label =====
        TextView freedLabel = new TextView(LauncherUi.appContext);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        freedLabel.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        freedLabel.setText(R.string.freed);
        freedLabel.setY(pageIndex * 3 / 100.0f);
        LauncherUtils.styleTextView(freedLabel, screen.fontStyle, 14, "ffffff", typeface, 0);
        screen.resultLayout.addView(freedLabel);

        // ===== Percentage Text =====
        screen.percentText = new TextView(LauncherUi.appContext);
        RelativeLayout.LayoutParams percentParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        screen.percentText.setLayoutParams(percentParams);
        percentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Offsets of 3, 7 and 11 percent of pageIndex stack the freed label, the percentage and
        // the memory label downward from the center, in that order.
        screen.percentText.setY(pageIndex * 7 / 100.0f);
        LauncherUtils.styleTextView(screen.percentText, screen.fontStyle, 16, "ffffff", typeface, 0);
        screen.resultLayout.addView(screen.percentText);

        // ===== "Memory" Text =====
        TextView memoryLabel = new TextView(LauncherUi.appContext);
        RelativeLayout.LayoutParams memoryParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        memoryLabel.setLayoutParams(memoryParams);
        memoryParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        LayoutHelpers.setTextResource(LauncherUi.appContext, R.string.memory, memoryLabel);
        LauncherUtils.styleTextView(memoryLabel, screen.fontStyle, 14, "ffffff", typeface, 0);
        memoryLabel.setY(pageIndex * 11 / 100.0f);
        screen.resultLayout.addView(memoryLabel);

        // ===== Done Button =====
        TextView doneButton = new TextView(LauncherUi.appContext);
        RelativeLayout.LayoutParams doneParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        doneButton.setLayoutParams(doneParams);
        doneParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        doneParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Horizontal padding is three times itemCount and vertical padding is once itemCount, so
        // itemCount 40 gives 120 px by 40 px.
        doneButton.setPadding(itemCount * 3, itemCount, itemCount * 3, itemCount);
        LayoutHelpers.setTextResource(LauncherUi.appContext, R.string.done, doneButton);
        LauncherUtils.styleTextView(doneButton, screen.fontStyle, 16, "ffffff", typeface, 0);
        // The button is bottom-aligned, then raised by 18 percent of pageIndex, which is 345.6 px
        // for 1920.
        doneButton.setY(-pageIndex * 18 / 100.0f);
        LauncherUtils.setCornerBackground(doneButton, "33" + LauncherUi.themeSettings.themeColor, "ffffff", itemCount / 4, 10);
        doneButton.setOnClickListener(new DialogClickListener(1, screen, memoryLabel));
        screen.resultLayout.addView(doneButton);

        return screen.resultLayout;
    }

    /**
     * Moves view from the (startX, startY) pixel delta to the (endX, endY) delta while fading it
     * out, both over 1000 ms. The set shares one interpolator between its two animations and waits
     * delay ms before starting. With fillAfter, it leaves the view displaced and fully transparent
     * at the end.
     */
    public static void slideAndFade(int startX, int endX, int startY, int endY, PatternView view, int delay) {
        TranslateAnimation translateAnim = new TranslateAnimation(startX, endX, startY, endY);
        translateAnim.setDuration(1000);

        AlphaAnimation fadeAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeAnim.setDuration(1000);
        view.startAnimation(fadeAnim);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnim);
        animationSet.setStartOffset(delay);
        animationSet.addAnimation(fadeAnim);

        view.startAnimation(animationSet);
    }

    /**
     * Builds and stores the loading layout: six spinner rings at 90 percent of tabIndex stacked in
     * the center, then six icon tiles at one eighth of that, each holding an inner icon at one
     * tenth. With tabIndex 1080, the rings are 972 px, the tiles 121 px and the inner icons 97 px,
     * all by integer division. Set apps before calling, since the icons are read here.
     */
    public final RelativeLayout buildLoadingView() {
        String color = LauncherUi.themeSettings.themeColor;
        String textColor = LauncherUi.themeSettings.iconShapeColor;
        int totalWidth = LauncherUi.themeSettings.tabIndex;
        int iconSize = (totalWidth * 90 / 100) / 8;
        // One-element color array holding iconShapeColor, handed to every PatternView.
        String[] patternColors = new String[]{textColor};

        // Loading center layout
        loadingLayout = new RelativeLayout(LauncherUi.appContext);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        loadingLayout.setLayoutParams(loadingParams);

        ringArc = new QuadrantSpinnerView(LauncherUi.appContext);
        ringArc.color = color;
        // Each ring gets the same size both through width/height and through its layout
        // params.
        int spinnerSize = totalWidth * 90 / 100;
        ringArc.width = spinnerSize;
        ringArc.height = spinnerSize;
        ringArc.path = new Path();
        ringArc.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringArc.rectF = new RectF();
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(spinnerSize, spinnerSize);
        ringArc.setLayoutParams(spinnerParams);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ringArc.setBackgroundColor(0);
        // Rings are added in this order, so each later one is drawn over the ones before it.
        loadingLayout.addView(ringArc);

        // Dashed ring spinner
        ringDashed = new DialSpinnerView(LauncherUi.appContext);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        ringDashed.color = color;
        int dashedSize = totalWidth * 90 / 100;
        ringDashed.width = dashedSize;
        ringDashed.height = dashedSize;
        ringDashed.path = new Path();
        ringDashed.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringDashed.rectF = new RectF();
        // Two dash patterns: 10 px on and 10 px off with phase 10, and 2 px on and 2 px off with
        // phase 5.
        ringDashed.effect1 = new DashPathEffect(new float[]{10.0f, 10.0f}, 10.0f);
        ringDashed.effect2 = new DashPathEffect(new float[]{2.0f, 2.0f}, 5.0f);
        // blurUnit is a thirtieth of the ring size, and the first blur radius is blurUnit/2 +
        // 2*blurUnit in integer math. For example, 972 / 30 = 32 gives 16 + 64 = 80 px; a ring
        // under 30 px gives radius 0.
        int blurUnit = dashedSize / 30;
        ringDashed.blurMaskFilter1 = new BlurMaskFilter(blurUnit / 2 + blurUnit * 2, BlurMaskFilter.Blur.NORMAL);
        // The second blur radius is a fixed 15 px, whatever the ring size.
        ringDashed.blurMaskFilter2 = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL);
        RelativeLayout.LayoutParams dashedParams = new RelativeLayout.LayoutParams(dashedSize, dashedSize);
        ringDashed.setLayoutParams(dashedParams);
        ringDashed.setBackgroundColor(0);
        dashedParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.addView(ringDashed);

        ringSweep = new RingLoaderView(LauncherUi.appContext);
        ringSweep.color = color;
        ringSweep.bounds = new RectF();
        new RectF();
        ringSweep.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringSweep.arcPath = new Path();
        int sweepSize = totalWidth * 90 / 100;
        ringSweep.width = sweepSize;
        ringSweep.height = sweepSize;
        RelativeLayout.LayoutParams sweepParams = new RelativeLayout.LayoutParams(sweepSize, sweepSize);
        ringSweep.setLayoutParams(sweepParams);
        ringSweep.setBackgroundColor(0);
        sweepParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.addView(ringSweep);

        ringGlow = new ArcSpinnerView(LauncherUi.appContext);
        ringGlow.color = color;
        ringGlow.bounds = new RectF();
        new RectF();
        ringGlow.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringGlow.arcPath = new Path();
        int glowSize = totalWidth * 90 / 100;
        ringGlow.width = glowSize;
        ringGlow.height = glowSize;
        RelativeLayout.LayoutParams glowParams = new RelativeLayout.LayoutParams(glowSize, glowSize);
        ringGlow.setLayoutParams(glowParams);
        ringGlow.setBackgroundColor(0);
        glowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.addView(ringGlow);

        ringProgress = new ArcRingView(LauncherUi.appContext);
        ringProgress.color = color;
        ringProgress.bounds = new RectF();
        new RectF();
        ringProgress.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringProgress.arcPath = new Path();
        int progressSize = totalWidth * 90 / 100;
        ringProgress.width = progressSize;
        ringProgress.height = progressSize;
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(progressSize, progressSize);
        ringProgress.setLayoutParams(progressParams);
        ringProgress.setBackgroundColor(0);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.addView(ringProgress);

        ringPulse = new ArcLoaderView(LauncherUi.appContext);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPulse.color = color;
        ringPulse.bounds = new RectF();
        new RectF();
        ringPulse.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPulse.arcPath = new Path();
        // Unlike the other rings, this one is sized only through its layout params; its width and
        // height fields are not set here.
        int pulseSize = totalWidth * 90 / 100;
        RelativeLayout.LayoutParams pulseParams = new RelativeLayout.LayoutParams(pulseSize, pulseSize);
        ringPulse.setLayoutParams(pulseParams);
        ringPulse.setBackgroundColor(0);
        pulseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.addView(ringPulse);

        // App Icon 1 + image
        appIcon1 = new PatternView(LauncherUi.appContext, iconSize, iconSize, patternColors, LauncherUi.themeSettings.textSize);
        // Tile params carry no position rules, so each tile sits at the top-left of loadingLayout
        // until it is moved.
        RelativeLayout.LayoutParams icon1Params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        appIcon1.setLayoutParams(icon1Params);
        appIcon1.setBackgroundColor(0);
        loadingLayout.addView(appIcon1);
        ImageView icon1Image = new ImageView(LauncherUi.appContext);
        int innerIconSize = (totalWidth * 90 / 100) / 10;
        RelativeLayout.LayoutParams innerIcon1Params = new RelativeLayout.LayoutParams(innerIconSize, innerIconSize);
        icon1Image.setLayoutParams(innerIcon1Params);
        innerIcon1Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Tile n shows element n-1 of apps only when the list holds more than n-1 entries;
        // otherwise it shows its own bundled drawable. A null or empty list therefore falls back
        // for every tile.
        if (apps != null && apps.size() > 0) {
            icon1Image.setImageDrawable(((AppEntry) apps.get(0)).icon);
        } else {
            icon1Image.setImageResource(R.drawable.phone);
        }
        appIcon1.addView(icon1Image);

        // App Icon 2 + image
        appIcon2 = new PatternView(LauncherUi.appContext, iconSize, iconSize, patternColors, LauncherUi.themeSettings.textSize);
        RelativeLayout.LayoutParams icon2Params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        appIcon2.setLayoutParams(icon2Params);
        appIcon2.setBackgroundColor(0);
        loadingLayout.addView(appIcon2);
        ImageView icon2Image = new ImageView(LauncherUi.appContext);
        RelativeLayout.LayoutParams innerIcon2Params = new RelativeLayout.LayoutParams(innerIconSize, innerIconSize);
        icon2Image.setLayoutParams(innerIcon2Params);
        innerIcon2Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (apps != null && apps.size() > 1) {
            icon2Image.setImageDrawable(((AppEntry) apps.get(1)).icon);
        } else {
            icon2Image.setImageResource(R.drawable.camera);
        }
        appIcon2.addView(icon2Image);

        // App Icon 3 + image
        appIcon3 = new PatternView(LauncherUi.appContext, iconSize, iconSize, patternColors, LauncherUi.themeSettings.textSize);
        RelativeLayout.LayoutParams icon3Params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        appIcon3.setLayoutParams(icon3Params);
        appIcon3.setBackgroundColor(0);
        loadingLayout.addView(appIcon3);
        ImageView icon3Image = new ImageView(LauncherUi.appContext);
        RelativeLayout.LayoutParams innerIcon3Params = new RelativeLayout.LayoutParams(innerIconSize, innerIconSize);
        icon3Image.setLayoutParams(innerIcon3Params);
        innerIcon3Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (apps != null && apps.size() > 2) {
            icon3Image.setImageDrawable(((AppEntry) apps.get(2)).icon);
        } else {
            icon3Image.setImageResource(R.drawable.com_android_chrome);
        }
        appIcon3.addView(icon3Image);

        // App Icon 4 + image
        appIcon4 = new PatternView(LauncherUi.appContext, iconSize, iconSize, patternColors, LauncherUi.themeSettings.textSize);
        RelativeLayout.LayoutParams icon4Params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        appIcon4.setLayoutParams(icon4Params);
        appIcon4.setBackgroundColor(0);
        loadingLayout.addView(appIcon4);
        ImageView icon4Image = new ImageView(LauncherUi.appContext);
        RelativeLayout.LayoutParams innerIcon4Params = new RelativeLayout.LayoutParams(innerIconSize, innerIconSize);
        innerIcon4Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon4Image.setLayoutParams(innerIcon4Params);
        if (apps != null && apps.size() > 3) {
            icon4Image.setImageDrawable(((AppEntry) apps.get(3)).icon);
        } else {
            icon4Image.setImageResource(R.drawable.com_whatsapp);
        }
        appIcon4.addView(icon4Image);

        // App Icon 5 + image
        appIcon5 = new PatternView(LauncherUi.appContext, iconSize, iconSize, patternColors, LauncherUi.themeSettings.textSize);
        RelativeLayout.LayoutParams icon5Params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        appIcon5.setLayoutParams(icon5Params);
        appIcon5.setBackgroundColor(0);
        loadingLayout.addView(appIcon5);
        ImageView icon5Image = new ImageView(LauncherUi.appContext);
        RelativeLayout.LayoutParams innerIcon5Params = new RelativeLayout.LayoutParams(innerIconSize, innerIconSize);
        innerIcon5Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon5Image.setLayoutParams(innerIcon5Params);
        if (apps != null && apps.size() > 4) {
            icon5Image.setImageDrawable(((AppEntry) apps.get(4)).icon);
        } else {
            icon5Image.setImageResource(R.drawable.com_facebook_katana);
        }
        appIcon5.addView(icon5Image);

        // App Icon 6 + image
        appIcon6 = new PatternView(LauncherUi.appContext, iconSize, iconSize, patternColors, LauncherUi.themeSettings.textSize);
        RelativeLayout.LayoutParams icon6Params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        appIcon6.setLayoutParams(icon6Params);
        appIcon6.setBackgroundColor(0);
        loadingLayout.addView(appIcon6);
        ImageView icon6Image = new ImageView(LauncherUi.appContext);
        RelativeLayout.LayoutParams innerIcon6Params = new RelativeLayout.LayoutParams(innerIconSize, innerIconSize);
        innerIcon6Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon6Image.setLayoutParams(innerIcon6Params);
        if (apps != null && apps.size() > 5) {
            icon6Image.setImageDrawable(((AppEntry) apps.get(5)).icon);
        } else {
            icon6Image.setImageResource(R.drawable.com_instagram_android);
        }
        appIcon6.addView(icon6Image);

        // Hide all icons initially
        appIcon1.setVisibility(View.GONE);
        appIcon2.setVisibility(View.GONE);
        appIcon3.setVisibility(View.GONE);
        appIcon4.setVisibility(View.GONE);
        appIcon5.setVisibility(View.GONE);
        appIcon6.setVisibility(View.GONE);

        return loadingLayout;
    }

    /**
     * Creates a ShortcutTileView sized a third of tabIndex by 7 percent of pageIndex (360 by 134
     * px for 1080 and 1920). It places the button bottom-center, raised by 8 percent of pageIndex,
     * registers it as a load listener on Launcher.widgetHolder, and hands this screen to its click
     * listener with code 4.
     */
    public final ShortcutTileView buildCleanButton() {
        cleanButton = new ShortcutTileView(LauncherUi.appContext,
                LauncherUi.themeSettings.tabIndex / 3,
                LauncherUi.themeSettings.pageIndex * 7 / 100,
                LauncherUi.themeSettings.themeColor,
                LauncherUi.themeSettings.typeface,
                1);
        // The layout params repeat the constructor's width and height as the view's size in its
        // parent.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(LauncherUi.themeSettings.tabIndex / 3, LauncherUi.themeSettings.pageIndex * 7 / 100);
        cleanButton.setLayoutParams(buttonParams);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cleanButton.setY(-LauncherUi.themeSettings.pageIndex * 8 / 100.0f);
        cleanButton.setBackgroundColor(0);
        Launcher.widgetHolder.addLoadListener(cleanButton);
        cleanButton.setOnClickListener(new ClickListener(this, 4));
        return cleanButton;
    }
}
