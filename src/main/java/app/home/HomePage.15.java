package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.List;

import app.chart.SegmentRingView;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.item.QuoteRecord;
import listeners.AdListener;
import listeners.ClickListener;
import ring.ProgressRing;
import util.MathUtils;

/**
 * Builds the home page views into container. Positions and sizes derive from settings.pageIndex,
 * tabIndex and itemCount, read each time a method runs, so settings and container must be set
 * before any layout method is called.
 */
public final class HomePage extends ThemeConfig {

    public final Context context;
    public PanelState settings;
    public RelativeLayout container;
    public final Activity activity;
    public final Prefs listener;

    /**
     * Left empty, so calling it has no effect on this page.
     */
    @Override
    public final void setupToolbar() {
    }

    @Override
    public final void setupDrawer() {
    }

    @Override
    public final void setupPager() {
    }

    @Override
    public final void setupMenu() {
    }

    /**
     * Places ten icons in two rows aligned to the parent bottom (rule 12 is
     * RelativeLayout.ALIGN_PARENT_BOTTOM). Reads entries 0 to 9, so the list needs at least ten
     * items, each a QuoteRecord, or the cast throws.
     */
    public final void layoutOuterRing(List list) {
        // Integer division: pageIndex 1000 gives gap 30, and any pageIndex below 34 gives gap 0.
        int gap = this.settings.pageIndex * 3 / 100;
        int cell = MathUtils.cellSize(gap, 6, this.settings.tabIndex, 5);

        int[] rules = new int[]{12};
        int i = -this.settings.itemCount;
        // Column k is placed at k * cell + (k + 1) * gap. For example, with gap 30 and cell 100,
        // column 3 is at 420.
        IconSettings iconSettingsA0 = makeItemSpecAt(cell, cell, gap, i, rules);

        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), iconSettingsA0, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA1 = makeItemSpecAt(cell, cell, (gap * 2) + cell, i, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), iconSettingsA1, this.settings.textSize, this.listener, this.settings.visible));

        IconSettings iconSettingsA2 = makeItemSpecAt(cell, cell, (cell * 4) + (gap * 5), i, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(2), iconSettingsA2, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA3 = makeItemSpecAt(cell, cell, (cell * 3) + (gap * 4), i, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(3), iconSettingsA3, this.settings.textSize, this.listener, this.settings.visible));
        // The second row's y offset is one cell plus three itemCount further than the first.
        // itemCount 10 and cell 100 give i = -10 and i2 = -140.
        int i2 = (i - cell) - (this.settings.itemCount * 3);

        IconSettings iconSettingsA4 = makeItemSpecAt(cell, cell, gap, i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(4), iconSettingsA4, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA5 = makeItemSpecAt(cell, cell, (gap * 2) + cell, i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(5), iconSettingsA5, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA6 = makeItemSpecAt(cell, cell, (cell * 2) + (gap * 3), i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(6), iconSettingsA6, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA7 = makeItemSpecAt(cell, cell, (cell * 3) + (gap * 4), i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(7), iconSettingsA7, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA8 = makeItemSpecAt(cell, cell, (cell * 4) + (gap * 5), i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(8), iconSettingsA8, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings iconSettingsA9 = makeItemSpecAt(cell, cell, (cell * 3) + (gap * 4), i2, rules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(9), iconSettingsA9, this.settings.textSize, this.listener, this.settings.visible));
    }

    /**
     * Places nine icons in two rows aligned to the parent bottom: four in the first row with
     * column 2 left empty, five in the second. Needs at least nine QuoteRecord entries.
     */
    public final void layoutNineRing(List list) {
        int gap = this.settings.pageIndex * 2 / 100;
        int cell = MathUtils.cellSize(gap, 6, this.settings.tabIndex, 5);

        int[] rules = new int[]{12};
        // Division truncates toward zero, so itemCount 7 gives -3.
        int i = (-this.settings.itemCount) / 2;

        // Each icon gets its own accent colour, written as six hex digits without '#'.
        IconSettings params = newColoredSpec(cell, cell, gap, i, rules, "fdca40");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), params, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params0 = newColoredSpec(cell, cell, (gap * 2) + cell, i, rules, "542e71");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), params0, this.settings.textSize, this.listener, this.settings.visible));

        IconSettings params1 = newColoredSpec(cell, cell, (cell * 3) + (gap * 4), i, rules, "fb3640");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(2), params1, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params2 = newColoredSpec(cell, cell, (cell * 4) + (gap * 5), i, rules, "a799b7");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(3), params2, this.settings.textSize, this.listener, this.settings.visible));
        // Here the row step uses 2 × itemCount, not 3 as in layoutOuterRing.
        int i2 = (i - cell) - (this.settings.itemCount * 2);

        IconSettings params3 = newColoredSpec(cell, cell, gap, i2, rules, "3a6351");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(4), params3, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params4 = newColoredSpec(cell, cell, (gap * 2) + cell, i2, rules, "8f384d");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(5), params4, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params5 = newColoredSpec(cell, cell, (cell * 2) + (gap * 3), i2, rules, "9ad3bc");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(6), params5, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params6 = newColoredSpec(cell, cell, (cell * 3) + (gap * 4), i2, rules, "d08752");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(7), params6, this.settings.textSize, this.listener, this.settings.visible));
        IconSettings params7 = newColoredSpec(cell, cell, (cell * 4) + (gap * 5), i2, rules, "96bb7c");
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(8), params7, this.settings.textSize, this.listener, this.settings.visible));
    }

    /**
     * Sets exactly the same fields and values as newSmallSpec.
     */
    public final IconSettings newSmallSpecCopy(int w, int h, int x, int y, int[] rules) {
        IconSettings s = new IconSettings();
        s.width = w;
        s.height = h;
        s.spacing = this.settings.itemCount;
        s.widthPercent = 90;
        s.heightPercent = 90;
        s.iconPercent = 65;
        s.maxLength = this.settings.maxLength;
        s.textColor = "FFFFFF";
        s.typeface = this.settings.typeface;
        s.textSize = 2;
        s.accentColor = this.settings.hintText;
        s.selected = false;
        s.offsetX = x;
        s.offsetY = y;
        s.labelPercent = 65;
        s.rules = rules;
        s.showIcon = true;
        s.showLabel = true;
        return s;
    }

    /**
     * Small spec: 90 % box, 65 % icon and label, fixed text size 2, accent taken from
     * settings.hintText.
     */
    public final IconSettings newSmallSpec(int w, int h, int x, int y, int[] rules) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = w;
        iconSettings.height = h;
        iconSettings.spacing = this.settings.itemCount;
        iconSettings.widthPercent = 90;
        iconSettings.heightPercent = 90;
        iconSettings.iconPercent = 65;
        iconSettings.maxLength = this.settings.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = this.settings.typeface;
        iconSettings.textSize = 2;
        iconSettings.accentColor = this.settings.hintText;
        iconSettings.selected = false;
        iconSettings.offsetX = x;
        iconSettings.offsetY = y;
        iconSettings.labelPercent = 65;
        iconSettings.rules = rules;
        iconSettings.showIcon = true;
        iconSettings.showLabel = true;
        return iconSettings;
    }

    /**
     * Full-size box with a 60 % icon and an 80 % label. The text size comes from the caller.
     */
    public final IconSettings newLargeSpec(int w, int h, int x, int y, int textSize, int[] rules) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = w;
        iconSettings.height = h;
        iconSettings.spacing = this.settings.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.maxLength = this.settings.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = this.settings.typeface;
        iconSettings.textSize = textSize;
        iconSettings.accentColor = this.settings.hintText;
        iconSettings.selected = false;
        iconSettings.offsetX = x;
        iconSettings.offsetY = y;
        iconSettings.labelPercent = 80;
        iconSettings.rules = rules;
        iconSettings.showLabel = true;
        iconSettings.showIcon = true;
        return iconSettings;
    }

    /**
     * Like newLargeSpec, but the text size comes from settings and the accent from recColor
     * instead of hintText.
     */
    public final IconSettings newColoredSpec(int w, int h, int x, int y, int[] rules, String recColor) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = w;
        iconSettings.height = h;
        iconSettings.spacing = this.settings.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.maxLength = this.settings.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = this.settings.typeface;
        iconSettings.textSize = this.settings.textSize;
        iconSettings.accentColor = recColor;
        iconSettings.selected = false;
        iconSettings.offsetX = x;
        iconSettings.offsetY = y;
        iconSettings.labelPercent = 80;
        iconSettings.rules = rules;
        iconSettings.showLabel = true;
        iconSettings.showIcon = true;
        return iconSettings;
    }

    public final void addTopItems(List list) {
        float count = 8;
        String[] colors = new String[]{"f8cb6d", "f09545", "d3545a", "80203f", "83d7ac", "7fced8", "5ab1df", "21537e"};
        int size = this.settings.pageIndex * 38 / 100;
        boolean visible = this.settings.visible;

        ProgressRing progressRing = new ProgressRing(this.context);
        progressRing.segmentCount = 8;
        progressRing.showBorder = false;
        progressRing.gapAngle = 2.5f;
        // Eight segments plus eight 2.5-degree gaps fill the circle: (360 - 20) / 8 = 42.5 degrees
        // per segment.
        progressRing.segmentAngle = (360.0f - count * 2.5f) / count;
        progressRing.startAngle = 0.0f;
        progressRing.colors = colors;
        progressRing.enabled = true;
        // Every ring dimension derives from size / 60 with integer division. With pageIndex 1000:
        // size 380, stroke 6, half 190, outer radius 184, inner radius 100, band width 42. Below
        // size 60 the stroke is 0, so the outer and inner radius coincide and the icons get size
        // 0.
        int stroke = size / 60;
        progressRing.strokeSize = stroke;
        int half = size / 2;
        progressRing.centerX = half;
        progressRing.centerY = half;
        int radius = half - stroke;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        progressRing.strokePaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        float strokeWidth = stroke;
        // The outline is drawn at half the stroke size.
        paint.setStrokeWidth(strokeWidth / 2.0f);
        TextPaint fillPaint = new TextPaint(1);
        progressRing.fillPaint = fillPaint;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setPathEffect(new CornerPathEffect(50.0f));
        TextPaint textPaint = new TextPaint(1);
        progressRing.textPaint = textPaint;
        // Label text is 1.5 × stroke, for example 9 pixels for stroke 6.
        textPaint.setTextSize(strokeWidth * 3.0f / 2.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        progressRing.path = new Path();
        float outerRadius = radius;
        progressRing.outerRadius = outerRadius;
        float innerRadius = outerRadius - stroke * 14;
        progressRing.middleRadius = MathUtils.midpoint(outerRadius, innerRadius, 2.0f, innerRadius);
        progressRing.bandWidth = stroke * 7;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        // Rules 12 and 14 align the ring to the parent bottom and centre it horizontally.
        layoutParams.addRule(12);
        layoutParams.addRule(14);
        progressRing.setLayoutParams(layoutParams);
        progressRing.setBackgroundColor(0);
        // setY runs before the ring is laid out, while its top is still 0, so the value becomes a
        // translation of the bottom-aligned position. With pageIndex 1000 the ring is shifted by
        // -70 pixels.
        progressRing.setY(-this.settings.pageIndex * 7 / 100.0f);
        this.container.addView(progressRing);
        // The ring is tracked only when settings.visible is false; the middle ring is never
        // tracked.
        if (!this.settings.visible) {
            Launcher.viewTracker.track(progressRing);
        }
        // Recomputed in float from size. strokeStep is not truncated like stroke, so iconRadius
        // can differ slightly from middleRadius: with size 380, stroke is 6 but strokeStep is
        // about 6.33.
        float sizeF = size;
        float center = sizeF / 2.0f;
        float strokeStep = sizeF / 60.0f;
        float ringRadius = center - strokeStep;
        float ringInner = ringRadius - strokeStep * 14.0f;
        float iconRadius = MathUtils.midpoint(ringRadius, ringInner, 2.0f, ringInner);
        float step = 45;
        int iconSize = stroke * 12;
        int[] noRules = new int[0];
        // Ring icons take list entries 2 to 9 and the corner tiles take 0 and 1. The list needs at
        // least ten entries, or get throws IndexOutOfBoundsException.
        int index = 2;
        // one icon per ring segment, placed on the middle of the band
        for (int n = 0; n < 8; n++) {
            // The first icon sits at 108 - 22.5 - 5.625 = 79.875 degrees, and each next one is 45
            // degrees lower, so the eight icons cover the full circle. The value is converted to
            // radians here.
            double angle = (108.0f - n * step - step / 2.0f - step / 8.0f) * Math.PI / 180.0;
            double orbit = iconRadius;
            double centerD = center;
            int x = (int) MathUtils.pointX(angle, orbit, centerD);
            int y = (int) MathUtils.pointY(angle, orbit, centerD);
            int halfIcon = iconSize / 2;
            // Half the icon size is subtracted so the icon's centre, not its corner, lands on the
            // computed point.
            IconSettings spec = makeTintedSpec(iconSize, iconSize, 95, x - halfIcon, y - halfIcon, 12, "000000", noRules);
            progressRing.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(index), spec, spec.textSize, this.listener, this.settings.visible));
            index++;
        }
        int tileWidth = this.settings.tabIndex / 7;
        // Multiplying by 100 / 100 leaves the height equal to the width, so the tiles are square.
        int tileHeight = tileWidth * 100 / 100;
        int[] bottomRules = new int[]{12};
        int margin = this.settings.itemCount;
        IconSettings leftSpec = makeTintedSpec(tileWidth, tileHeight, 100, margin * 2, -margin * 2, this.settings.textSize, this.settings.hintText, bottomRules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), leftSpec, leftSpec.textSize, this.listener, this.settings.visible));
        // Rules 12 and 11 pin this tile to the bottom-right corner. Its x offset is the left
        // tile's negated, and its y offset is the same.
        int[] rightRules = new int[]{12, 11};
        int offset = -this.settings.itemCount * 2;
        IconSettings rightSpec = makeTintedSpec(tileWidth, tileHeight, 100, offset, offset, this.settings.textSize, this.settings.hintText, rightRules);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), rightSpec, rightSpec.textSize, this.listener, this.settings.visible));
    }

    public final void addMiddleItems(List list) {
        float count = 6;
        int size = this.settings.pageIndex * 42 / 100;
        boolean visible = this.settings.visible;

        SegmentRingView segmentRingView = new SegmentRingView(this.context);
        segmentRingView.segmentCount = 6;
        segmentRingView.gapAngle = 2.5f;
        // Six segments plus six 2.5-degree gaps fill the circle: (360 - 15) / 6 = 57.5 degrees
        // each.
        segmentRingView.segmentAngle = (360.0f - count * 2.5f) / count;
        segmentRingView.startAngle = 0.0f;
        segmentRingView.enabled = true;
        // Same scaling as the top ring. With pageIndex 1000: size 420, stroke 7, radius 203, band
        // width 63, icon size 84.
        int stroke = size / 60;
        segmentRingView.strokeSize = stroke;
        int half = size / 2;
        segmentRingView.centerX = half;
        segmentRingView.centerY = half;
        segmentRingView.radius = half - stroke;
        segmentRingView.callback = new AdListener(16);
        Paint paint = new Paint(1);
        segmentRingView.strokePaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        float strokeWidth = stroke;
        paint.setStrokeWidth(strokeWidth / 2.0f);
        TextPaint textPaint = new TextPaint(1);
        segmentRingView.fillPaint = textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setPathEffect(new CornerPathEffect(50.0f));
        Paint labelPaint = new TextPaint(1);
        labelPaint.setTextSize(strokeWidth * 3.0f / 2.0f);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        segmentRingView.bandWidth = stroke * 9;
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(size, size);
        // Rule 13 centres the ring in the parent, and 14 adds horizontal centring.
        layoutParams2.addRule(13);
        layoutParams2.addRule(14);
        segmentRingView.setLayoutParams(layoutParams2);
        // This is set before addView, while the view's top is still 0, so pageIndex / 5 acts as a
        // translation from the centred position. For pageIndex 1000 that is 200 pixels.
        segmentRingView.setY(this.settings.pageIndex / 5.0f);
        segmentRingView.setBackgroundColor(0);
        this.container.addView(segmentRingView);
        float center = size / 2.0f;
        float step = 360.0f / count;
        int iconSize = stroke * 12;
        int[] noRules = new int[0];
        // Ring icons take entries 2 to 7 and the tiles take 0 and 1, so at least eight entries are
        // required.
        int index = 2;
        // one icon per ring segment
        for (int n = 0; n < 6; n++) {
            // The result does not depend on n, so all six icons share one orbit radius.
            int orbitRadius = MathUtils.scaledSum(stroke, 45, 2, stroke);
            // For n = 0 this gives 118 - 30 - 7.5 + 40 = 120.5 degrees, then 60 degrees less for
            // each next icon, so six icons cover the full circle.
            double angle = (118.0f - n * step - step / 2.0f - step / 8.0f + 40.0f) * Math.PI / 180.0;
            double orbit = orbitRadius;
            double centerD = center;
            int x = (int) MathUtils.pointX(angle, orbit, centerD);
            int y = (int) MathUtils.pointY(angle, orbit, centerD);
            int halfIcon = iconSize / 2;
            IconSettings spec = makeRingItemSpec(iconSize, iconSize, x - halfIcon, y - halfIcon, noRules, 1);
            segmentRingView.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(index), spec, spec.textSize, this.listener, this.settings.visible));
            index++;
        }
        int tileWidth = this.settings.tabIndex / 7;
        int tileHeight = tileWidth * 100 / 100;
        int[] iArr = new int[]{12};
        int margin = this.settings.itemCount;
        IconSettings iconSettingsNewSmallSpec = makeRingItemSpec(tileWidth, tileHeight, margin * 2, -margin * 3, iArr, 33);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(0), iconSettingsNewSmallSpec, iconSettingsNewSmallSpec.textSize, this.listener, this.settings.visible));
        int i8 = -this.settings.itemCount;
        // Mirrors the left tile: rules 12 and 11 pin it to the bottom right, the x offset is
        // negated, and the y offset stays -3 × itemCount.
        IconSettings iconSettingsNewSmallSpec2 = makeRingItemSpec(tileWidth, tileHeight, i8 * 2, i8 * 3, new int[]{12, 11}, 33);
        this.container.addView(LauncherUtils.createIconView(this.context, this.activity, (QuoteRecord) list.get(1), iconSettingsNewSmallSpec2, iconSettingsNewSmallSpec2.textSize, this.listener, this.settings.visible));
        ImageView imageView = new ImageView(this.context);
        // The centre image is a quarter of the ring's size, for example 105 pixels for size 420.
        int iconSide = size / 4;
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(iconSide, iconSide);
        layoutParams3.addRule(13);
        imageView.setLayoutParams(layoutParams3);
        imageView.setBackgroundColor(0);
        segmentRingView.addView(imageView);
        imageView.setImageResource(R.drawable.iosbliacksetting);
        imageView.setOnClickListener(new ClickListener(this, 15));
    }
}
