package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.chart.LoaderView;
import app.chart.WaveView;
import app.folder.ClickListener;
import app.folder.AdListener;
import app.font.FontLoadListener;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.ThemeConfig;
import app.item.QuoteRecord;
import app.util.MathUtils;
import ui.segment.SegmentBarView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.List;

/**
 * Builds icon layouts for one home page into container, sizing everything from the screen
 * dimensions in settings. The overrides with empty bodies do nothing for this page.
 */
public final class HomePage extends ThemeConfig {
    /**
     * Passed to every icon view created here.
     */
    public final FontLoadListener listener;

    /**
     * Selects the footer text and the isLandscape result.
     */
    public final int pageIndex;

    public final Context context;

    /**
     * Read on every call, so a replaced PanelState applies to the next build.
     */
    public PanelState settings;

    public final Activity activity;

    /**
     * Every add and build method adds views to this layout, so it must be set before they run; a
     * null container throws.
     */
    public RelativeLayout container;

    public final void addBottomItems(List list) {
        Context context = this.context;
        // The ring view is a square whose side is 42% of screen height. For a height of 2000: i2 =
        // 840, i3 = 14, i4 = 420, and the radius i5 = 406.
        int i2 = (this.settings.screenHeight * 42) / 100;
        boolean z = this.settings.visible;
        LoaderView loaderView = new LoaderView(context);
        loaderView.viewSize = i2;
        loaderView.startAngle = 0.0f;
        int i3 = i2 / 60;
        loaderView.strokeUnit = i3;
        int i4 = i2 / 2;
        loaderView.centerX = i4;
        // Pulling the radius in by one stroke unit keeps the half-unit stroke inside the view's
        // bounds.
        int i5 = i4 - i3;
        loaderView.radius = i5;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        loaderView.strokePaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        float f1 = i3;
        float f2 = f1 / 2.0f;
        paint.setStrokeWidth(f2);
        loaderView.cornerEffect = new CornerPathEffect(f1);
        TextPaint textPaint = new TextPaint(1);
        loaderView.textPaint = textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(f2);
        // -1 is opaque white as an ARGB int.
        textPaint.setColor(-1);
        Paint paint2 = new Paint(1);
        loaderView.fillPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        // This corner radius is a fixed 50 px and does not scale with the view.
        paint2.setPathEffect(new CornerPathEffect(50.0f));
        Paint paint3 = new TextPaint(1);
        paint3.setTextSize(f1 * 3.0f / 2.0f);
        paint3.setColor(-1);
        paint3.setTextAlign(Paint.Align.CENTER);
        loaderView.innerRadius = i3 * 9;
        loaderView.callback = new AdListener(16);
        RectF rectF = loaderView.arcRect = new RectF();
        // centerY sits a third of the radius above the bottom: 840 - 406 / 3 = 705, using integer
        // division.
        int i6 = i2 - (i5 / 3);
        loaderView.centerY = i6;
        float f4 = (i5 / 3.0f) + f1;
        loaderView.innerRadius = f4;
        float f5 = i4;
        // This is a square of side 2 * f4 around (centerX, centerY); for i2 = 840, f4 = 406 / 3 +
        // 14, about 149.3.
        rectF.set(f5 - f4, i6 - f4, f5 + f4, i6 + f4);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i2, i2);
        // Rule 12 is ALIGN_PARENT_BOTTOM and rule 14 is CENTER_HORIZONTAL.
        layoutParams.addRule(12);
        layoutParams.addRule(14);
        loaderView.setLayoutParams(layoutParams);
        // Colour 0 is fully transparent.
        loaderView.setBackgroundColor(0);
        this.container.addView(loaderView);
        // Only views built while settings.visible is false are registered with the tracker.
        if (!this.settings.visible) {
            Launcher.viewTracker.track(loaderView);
        }
        // These floats repeat the integer geometry above without truncation. f10 matches centerY
        // and f11 matches innerRadius, so the icons share the arc's centre. For i2 = 840, f10 is
        // about 704.7 against centerY 705.
        float f6 = i2;
        float f7 = f6 / 2.0f;
        float f8 = f6 / 60.0f;
        float f9 = (f7 - f8) / 3.0f;
        float f10 = f6 - f9;
        float f11 = f9 + f8;
        int i7 = i3 * 12;
        int[] emptyRules = new int[0];
        int i8 = 0;
        // Six icons placed on an arc around the lower centre of the ring
        while (i8 < 6) {
            // Angles run 4°, -43°, -90°, -137°, -184° and -231°, 47° apart. Screen y grows
            // downward, so negative angles rise: the sequence starts just below the right of the
            // arc centre, climbs over the top at -90° and comes down the left side.
            double d2 = 4.0f - (i8 * 47);
            double cos = Math.cos(Math.toRadians(d2));
            double d3 = 2.0f * f11;
            // The radius is 2 * f11 around (f7, f10). For i2 = 840 that is about 298.7 px around
            // (420, 704.7). Subtracting i7 / 2 turns the point into the icon's top-left corner, so
            // the icon is centred on it.
            int sin = (int) (((Math.sin(Math.toRadians(d2)) * d3) + f10) - (i7 / 2));
            int i9 = (int) (((cos * d3) + f7) - (i7 / 2));
            IconSettings iconSettings = new IconSettings();
            iconSettings.width = i7;
            iconSettings.height = i7;
            PanelState panelState = this.settings;
            iconSettings.spacing = panelState.spacing;
            iconSettings.iconAlpha = 100;
            iconSettings.labelAlpha = 100;
            iconSettings.labelSizePercent = 60;
            iconSettings.accentColor = panelState.accentColor;
            iconSettings.textColor = "FFFFFF";
            iconSettings.labelStyle = panelState.labelStyle;
            iconSettings.iconTint = -1;
            iconSettings.font = panelState.font;
            iconSettings.showLabel = false;
            iconSettings.x = i9;
            iconSettings.y = sin;
            iconSettings.iconSizePercent = 80;
            iconSettings.layoutRules = emptyRules;
            iconSettings.longClickable = true;
            iconSettings.clickable = true;
            // list must hold at least six entries, each a QuoteRecord; otherwise get or the cast
            // throws.
            loaderView.addView(LauncherUtils.createIconView(context, this.activity, (QuoteRecord) list.get(i8), iconSettings, iconSettings.iconTint, this.listener, this.settings.visible));
            i8++;
        }
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i2 / 4, i2 / 4);
        layoutParams2.addRule(14);
        imageView.setLayoutParams(layoutParams2);
        imageView.setBackgroundColor(0);
        loaderView.addView(imageView);
        // The image is f6 / 4 tall, so putting its top at f10 - f6 / 8 centres it on the arc
        // centre. For i2 = 840 the top is at about 599.7 and the centre at 704.7. Rule 14 centres
        // it horizontally.
        imageView.setY(f10 - (f6 / 8.0f));
        imageView.setImageResource(R.drawable.iosbliacksetting);
        imageView.setOnClickListener(new ClickListener(this, 16));
    }

    /**
     * Builds an icon spec with the common defaults: alpha 100, label size 60%, icon size 80%, text
     * colour "FFFFFF", no label, clickable and long-clickable. Arguments are width, height, x,
     * rules, y, and tint and font come from settings. The rules array is stored as given, not
     * copied.
     */
    public final IconSettings makeItemSpec(int i2, int i3, int i4, int[] iArr, int i5) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.spacing = panelState.spacing;
        iconSettings.iconAlpha = 100;
        iconSettings.labelAlpha = 100;
        iconSettings.labelSizePercent = 60;
        iconSettings.accentColor = panelState.accentColor;
        iconSettings.textColor = "FFFFFF";
        iconSettings.labelStyle = panelState.labelStyle;
        iconSettings.iconTint = panelState.iconTint;
        iconSettings.font = panelState.font;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.iconSizePercent = 80;
        iconSettings.layoutRules = iArr;
        iconSettings.longClickable = true;
        iconSettings.clickable = true;
        return iconSettings;
    }

    @Override
    public final void setupFab() {
    }

    public final void addColorItems(List list) {
        float f1 = 6;
        int i2 = (this.settings.screenHeight * 42) / 100;
        Context context = this.context;
        WaveView waveView = new WaveView(context);
        waveView.segmentCount = 6;
        waveView.gapAngle = 2.5f;
        // Six segments and six 2.5° gaps fill the circle: (360 - 15) / 6 = 57.5° per segment.
        waveView.segmentAngle = (360.0f - f1 * 2.5f) / f1;
        waveView.startAngle = 0.0f;
        int i3 = i2 / 60;
        waveView.strokeUnit = i3;
        int i4 = i2 / 2;
        waveView.centerX = i4;
        int i5 = i4 - i3;
        waveView.radius = i5;
        waveView.currentAngle = 0.0d;
        waveView.targetAngle = 0.0d;
        waveView.angleStep = 0.0d;
        Paint paint = new Paint(1);
        waveView.strokePaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        float f2 = i3;
        paint.setStrokeWidth(f2 / 2.0f);
        waveView.arcPath = new Path();
        waveView.innerRadius = i3 * 9;
        waveView.callback = new AdListener(16);
        RectF rectF = new RectF();
        // The geometry is the same as in addBottomItems, except the ring is centred vertically
        // too: centerY equals centerX, at i2 / 2.
        waveView.centerY = i4;
        float f3 = (i5 / 3.0f) + f2;
        waveView.innerRadius = f3;
        float f4 = i4;
        rectF.set(f4 - f3, f4 - f3, f4 + f3, f4 + f3);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i2, i2);
        layoutParams.addRule(12);
        layoutParams.addRule(14);
        waveView.setLayoutParams(layoutParams);
        waveView.setBackgroundColor(0);
        // The same rule applies here, but registration happens before addView.
        if (!this.settings.visible) {
            Launcher.viewTracker.track(waveView);
        }
        this.container.addView(waveView);
        float f5 = i2;
        float f6 = f5 / 2.0f;
        float f7 = f5 / 60.0f;
        float f8 = f6 - f7;
        // f9 lies 14 units inside f8; for i2 = 840, f8 = 406 and f9 = 210.
        float f9 = f8 - (14.0f * f7);
        float f10 = MathUtils.scaledDifference(f8, f9, 2.0f, f9);
        float step = 360.0f / f1;
        int i7 = i3 * 12;
        int[] emptyRules = new int[0];
        int i9 = 0;
        // Six icons placed around the ring, one per segment
        while (i9 < 6) {
            float iconRadius = MathUtils.scaledSum(f7, 5.0f, 2.0f, f10);
            // This reduces to 150.5° - i9 * 60°, giving 150.5°, 90.5°, 30.5°, -29.5°, -89.5° and
            // -149.5° before conversion to radians. The 60° step is 360 / 6.
            double d2 = (118.0f - i9 * step - step / 2.0f - step / 8.0f + 40.0f + 30.0f) * 3.141592653589793d / 180.0d;
            int px = (int) MathUtils.polarX(d2, iconRadius, f6);
            int py = (int) MathUtils.polarY(d2, iconRadius, f6);
            int half = i7 / 2;
            IconSettings iconSettings = new IconSettings();
            iconSettings.width = i7;
            iconSettings.height = i7;
            PanelState panelState = this.settings;
            iconSettings.spacing = panelState.spacing;
            iconSettings.iconAlpha = 100;
            iconSettings.labelAlpha = 100;
            iconSettings.labelSizePercent = 60;
            iconSettings.accentColor = panelState.accentColor;
            iconSettings.textColor = "FFFFFF";
            iconSettings.labelStyle = panelState.labelStyle;
            iconSettings.iconTint = 1;
            iconSettings.font = panelState.font;
            iconSettings.showLabel = false;
            // Shifting by half the icon size makes (px, py) the icon's centre rather than its
            // corner.
            iconSettings.x = px - half;
            iconSettings.y = py - half;
            iconSettings.iconSizePercent = 80;
            iconSettings.layoutRules = emptyRules;
            iconSettings.longClickable = true;
            iconSettings.clickable = true;
            // list must hold at least six QuoteRecord entries.
            waveView.addView(LauncherUtils.createIconView(context, this.activity, (QuoteRecord) list.get(i9), iconSettings, iconSettings.iconTint, this.listener, this.settings.visible));
            i9++;
        }
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i2 / 4, i2 / 4);
        // Rule 13 centres the image in its parent both ways.
        layoutParams2.addRule(13);
        imageView.setLayoutParams(layoutParams2);
        imageView.setBackgroundColor(0);
        imageView.setImageResource(R.drawable.iosbliacksetting);
        imageView.setOnClickListener(new ClickListener(this, 17));
    }

    /**
     * Same defaults as makeItemSpec, but the argument order is width, height, x, y, rules.
     */
    public final IconSettings makeItemSpecAt(int i2, int i3, int i4, int i5, int[] iArr) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.spacing = panelState.spacing;
        iconSettings.iconAlpha = 100;
        iconSettings.labelAlpha = 100;
        iconSettings.labelSizePercent = 60;
        iconSettings.accentColor = panelState.accentColor;
        iconSettings.textColor = "FFFFFF";
        iconSettings.labelStyle = panelState.labelStyle;
        iconSettings.iconTint = panelState.iconTint;
        iconSettings.font = panelState.font;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.iconSizePercent = 80;
        iconSettings.layoutRules = iArr;
        iconSettings.longClickable = true;
        iconSettings.clickable = true;
        return iconSettings;
    }

    @Override
    public final String getSubtitle() {
        // This equals the package of the imported Launcher and R classes.
        return "com.alvaria.infographic.launcher";
    }

    public final void addSegmentBarItems(List list) {
        PanelState panelState = this.settings;
        int i2 = panelState.screenWidth;
        int i3 = panelState.screenHeight / 10;
        Context context = this.context;
        SegmentBarView segmentBarView = new SegmentBarView(context);
        // The bar's fields are set only when a dimension is non-zero. If both are zero, paint and
        // path stay unassigned.
        if (i2 != 0 || i3 != 0) {
            segmentBarView.barWidth = i2;
            segmentBarView.barHeight = i3;
            // The bar is split into 21 units of width; for w = 1080 each is 51 px.
            segmentBarView.segmentWidth = i2 / 21;
            segmentBarView.offset = 0;
            segmentBarView.paint = new Paint(1);
            segmentBarView.path = new Path();
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.settings.screenWidth, this.settings.screenHeight / 10);
        segmentBarView.setLayoutParams(layoutParams);
        // Rule 15 centres vertically and rule 12 aligns to the parent's bottom.
        layoutParams.addRule(15);
        layoutParams.addRule(12);
        segmentBarView.setBackgroundColor(0);
        if (!this.settings.visible) {
            Launcher.viewTracker.track(segmentBarView);
        }
        this.container.addView(segmentBarView);
        // Seven icons spread evenly along the bar, one per seventh of its width
        int[] iArr = {15};
        int i4 = this.settings.screenWidth;
        int i5 = i4 / 8;
        int i6 = i4 / 14;
        int halfItem = i5 / 2;
        IconSettings linearSpec = createLinearItemSpec(iArr, i5, i5, i6 - halfItem);
        // list must hold at least seven QuoteRecord entries.
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), linearSpec, linearSpec.iconTint, this.listener, this.settings.visible));
        int i7 = this.settings.screenWidth;
        // Icon k starts at k * w / 7 + w / 14 - halfItem, which is the middle of the k-th seventh
        // minus half an icon. For w = 1080, icons are 135 wide and halfItem is 67, so the first
        // icon is at 10 and the second at 164. Each term is truncated separately by integer
        // division.
        IconSettings linearSpec2 = createLinearItemSpec(iArr, i5, i5, (i7 / 7) + (i7 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), linearSpec2, linearSpec2.iconTint, this.listener, this.settings.visible));
        int i8 = this.settings.screenWidth;
        // The remaining five positions pass numerators 2 to 6 over 7 to MathUtils.fractionOffset,
        // with the same base offset.
        IconSettings linearSpec3 = createLinearItemSpec(iArr, i5, i5, MathUtils.fractionOffset(i8, 2, 7, i8 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(2), linearSpec3, linearSpec3.iconTint, this.listener, this.settings.visible));
        int i9 = this.settings.screenWidth;
        IconSettings linearSpec4 = createLinearItemSpec(iArr, i5, i5, MathUtils.fractionOffset(i9, 3, 7, i9 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(3), linearSpec4, linearSpec4.iconTint, this.listener, this.settings.visible));
        int i10 = this.settings.screenWidth;
        IconSettings linearSpec5 = createLinearItemSpec(iArr, i5, i5, MathUtils.fractionOffset(i10, 4, 7, i10 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(4), linearSpec5, linearSpec5.iconTint, this.listener, this.settings.visible));
        int i11 = this.settings.screenWidth;
        IconSettings linearSpec6 = createLinearItemSpec(iArr, i5, i5, MathUtils.fractionOffset(i11, 5, 7, i11 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(5), linearSpec6, linearSpec6.iconTint, this.listener, this.settings.visible));
        int i12 = this.settings.screenWidth;
        IconSettings linearSpec7 = createLinearItemSpec(iArr, i5, i5, MathUtils.fractionOffset(i12, 6, 7, i12 / 14 - halfItem));
        segmentBarView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(6), linearSpec7, linearSpec7.iconTint, this.listener, this.settings.visible));
    }

    /**
     * Like makeItemSpecAt, but the tint is the fifth argument instead of coming from settings, and
     * rules come last.
     */
    public final IconSettings makeItemSpecIndexed(int i2, int i3, int i4, int i5, int i6, int[] iArr) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.spacing = panelState.spacing;
        iconSettings.iconAlpha = 100;
        iconSettings.labelAlpha = 100;
        iconSettings.labelSizePercent = 60;
        iconSettings.accentColor = panelState.accentColor;
        iconSettings.textColor = "FFFFFF";
        iconSettings.labelStyle = panelState.labelStyle;
        iconSettings.iconTint = i6;
        iconSettings.font = panelState.font;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.iconSizePercent = 80;
        iconSettings.layoutRules = iArr;
        iconSettings.longClickable = true;
        iconSettings.clickable = true;
        return iconSettings;
    }

    @Override
    public final String getFooterText() {
        // Only index 11 returns a fixed string. Every other value, including any outside 0 to 28,
        // returns getThemeName().
        switch (this.pageIndex) {
            case 0:
                return getThemeName();
            case 1:
                return getThemeName();
            case 2:
                return getThemeName();
            case 3:
                return getThemeName();
            case 4:
                return getThemeName();
            case 5:
                return getThemeName();
            case 6:
                return getThemeName();
            case 7:
                return getThemeName();
            case 8:
                return getThemeName();
            case 9:
                return getThemeName();
            case 10:
                return getThemeName();
            case 11:
                return "d3545a";
            case 12:
                return getThemeName();
            case 13:
                return getThemeName();
            case 14:
                return getThemeName();
            case 15:
                return getThemeName();
            case 16:
                return getThemeName();
            case 17:
                return getThemeName();
            case 18:
                return getThemeName();
            case 19:
                return getThemeName();
            case 20:
                return getThemeName();
            case 21:
                return getThemeName();
            case 22:
                return getThemeName();
            case 23:
                return getThemeName();
            case 24:
                return getThemeName();
            case 25:
                return getThemeName();
            case 26:
                return getThemeName();
            case 27:
                return getThemeName();
            case 28:
                return getThemeName();
            default:
                return getThemeName();
        }
    }

    public final void buildFourItemRow(List list) {
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        int rowWidth = this.settings.screenWidth;
        // The row spans the screen width and is a fifth of it in height; rule 12 pins it to the
        // bottom of container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rowWidth, rowWidth / 5);
        layoutParams.addRule(12);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(0);
        this.container.addView(relativeLayout);
        int[] iArr = {15};
        int i2 = this.settings.screenWidth;
        int i3 = i2 / 5;
        // For w = 1080 this margin is 360 / 6 = 60 and icons are w / 5 = 216 square. The four x
        // positions become 60, 270 + 2 * spacing, 540 + spacing and 804 + spacing / 2.
        int i5 = ((i2 * 2) / 6) / 6;
        IconSettings makeSmallParams = makeSmallParams(iArr, i3, i3, i5);
        // list must hold at least four QuoteRecord entries.
        relativeLayout.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), makeSmallParams, makeSmallParams.iconTint, this.listener, this.settings.visible));
        PanelState panelState2 = this.settings;
        int quarter = panelState2.screenWidth / 4;
        IconSettings makeSmallParams2 = makeSmallParams(iArr, i3, i3, (panelState2.spacing * 2) + quarter);
        relativeLayout.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), makeSmallParams2, makeSmallParams2.iconTint, this.listener, this.settings.visible));
        PanelState panelState3 = this.settings;
        IconSettings makeSmallParams3 = makeSmallParams(iArr, i3, i3, (panelState3.screenWidth / 2) + panelState3.spacing);
        relativeLayout.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(2), makeSmallParams3, makeSmallParams3.iconTint, this.listener, this.settings.visible));
        PanelState panelState4 = this.settings;
        // This mirrors the first icon: before the spacing / 2 shift, its right edge ends i5 from
        // the row's right edge.
        int rightEdge = panelState4.screenWidth - i5 - i3;
        IconSettings makeSmallParams4 = makeSmallParams(iArr, i3, i3, (panelState4.spacing / 2) + rightEdge);
        relativeLayout.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(3), makeSmallParams4, makeSmallParams4.iconTint, this.listener, this.settings.visible));
    }

    /**
     * Identical to makeItemSpec, including the argument order.
     */
    public final IconSettings makeItemSpecForRing(int i2, int i3, int i4, int[] iArr, int i5) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.spacing = panelState.spacing;
        iconSettings.iconAlpha = 100;
        iconSettings.labelAlpha = 100;
        iconSettings.labelSizePercent = 60;
        iconSettings.accentColor = panelState.accentColor;
        iconSettings.textColor = "FFFFFF";
        iconSettings.labelStyle = panelState.labelStyle;
        iconSettings.iconTint = panelState.iconTint;
        iconSettings.font = panelState.font;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.iconSizePercent = 80;
        iconSettings.layoutRules = iArr;
        iconSettings.longClickable = true;
        iconSettings.clickable = true;
        return iconSettings;
    }

    @Override
    public final void setupCards() {
    }

    /**
     * Arguments are rules, width, height, x. y is always 0, tint is always 1, and the font is
     * settings.secondaryFont instead of settings.font.
     */
    public final IconSettings createLinearItemSpec(int[] iArr, int i2, int i3, int i4) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.spacing = panelState.spacing;
        iconSettings.iconAlpha = 100;
        iconSettings.labelAlpha = 100;
        iconSettings.labelSizePercent = 60;
        iconSettings.accentColor = panelState.accentColor;
        iconSettings.textColor = "FFFFFF";
        iconSettings.labelStyle = panelState.labelStyle;
        iconSettings.iconTint = 1;
        iconSettings.font = panelState.secondaryFont;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = 0;
        iconSettings.iconSizePercent = 80;
        iconSettings.layoutRules = iArr;
        iconSettings.longClickable = true;
        iconSettings.clickable = true;
        return iconSettings;
    }

    /**
     * Identical to makeItemSpec, including the argument order.
     */
    public final IconSettings makeItemSpecOffset(int i2, int i3, int i4, int[] iArr, int i5) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.spacing = panelState.spacing;
        iconSettings.iconAlpha = 100;
        iconSettings.labelAlpha = 100;
        iconSettings.labelSizePercent = 60;
        iconSettings.accentColor = panelState.accentColor;
        iconSettings.textColor = "FFFFFF";
        iconSettings.labelStyle = panelState.labelStyle;
        iconSettings.iconTint = panelState.iconTint;
        iconSettings.font = panelState.font;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.iconSizePercent = 80;
        iconSettings.layoutRules = iArr;
        iconSettings.longClickable = true;
        iconSettings.clickable = true;
        return iconSettings;
    }

    @Override
    public final void setupList() {
    }

    /**
     * Identical to makeItemSpec; only the order of the two click flags differs.
     */
    public final IconSettings makeItemSpecFixed(int i2, int i3, int i4, int[] iArr, int i5) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = i2;
        iconSettings.height = i3;
        PanelState panelState = this.settings;
        iconSettings.spacing = panelState.spacing;
        iconSettings.iconAlpha = 100;
        iconSettings.labelAlpha = 100;
        iconSettings.labelSizePercent = 60;
        iconSettings.accentColor = panelState.accentColor;
        iconSettings.textColor = "FFFFFF";
        iconSettings.labelStyle = panelState.labelStyle;
        iconSettings.iconTint = panelState.iconTint;
        iconSettings.font = panelState.font;
        iconSettings.showLabel = false;
        iconSettings.x = i4;
        iconSettings.y = i5;
        iconSettings.iconSizePercent = 80;
        iconSettings.layoutRules = iArr;
        iconSettings.clickable = true;
        iconSettings.longClickable = true;
        return iconSettings;
    }

    @Override
    public final void setupGrid() {
    }

    @Override
    public final void setupIcons() {
    }

    @Override
    public final boolean isLandscape() {
        // The listed indices return false. Any other value returns true, including negative values
        // and values above 28.
        switch (this.pageIndex) {
            case 2:
            case 5:
            case 6:
            case 9:
            case 11:
            case 13:
            case 16:
            case 18:
            case 19:
            case 20:
            case 22:
            case 23:
            case 25:
            case 26:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void finishSetup() {
    }

    @Override
    public final void clearCache() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void setupBottomBar() {
    }
}
