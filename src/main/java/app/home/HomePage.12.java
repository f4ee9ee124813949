package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.clock.Refreshable;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.item.QuoteRecord;
import app.ui.dial.DialView;
import app.util.MathUtils;
import app.widget4.WidgetFactory;

import com.alvaria.infographic.launcher.Launcher;

import java.util.List;

/**
 * Builds the home page's icon layouts into container from a list of QuoteRecord entries. Each add
 * method reads fixed indexes from the list and adds new views on every call, so calling one twice
 * adds the views twice.
 */
public final class HomePage extends ThemeConfig {
    public PanelState settings;
    public RelativeLayout container;
    public final int pageIndex;
    public final Context context;
    public final Activity activity;
    public final Prefs listener;

    public final void addRotatedRow(List list) {
        PanelState state = settings;
        // The row spans the full width and 12% of the height, e.g. 1080 by 240 on a 1080x2000
        // screen.
        int rowWidth = state.width * 100 / 100;
        int rowHeight = state.height * 12 / 100;
        RelativeLayout layout = new RelativeLayout(context);
        MathUtils.applyLayoutParams(rowWidth, rowHeight, layout, 12, 0);
        // The 180-degree rotation applies to this row layout only. The icons below are added to
        // container.
        layout.setRotation(180.0F);
        container.addView(layout);
        PanelState state1 = settings;
        int width = state1.width;
        int gap = width * 4 / 100;
        int[] rules = {12};
        int spacing = (width - gap * 6) / 5;
        int iconSize = state1.height * 8 / 100;
        int iconHeight = iconSize * 100 / 100;
        // The same negative vertical offset, half of itemCount, is used for all four icons in the
        // row.
        int offsetY = -state1.itemCount / 2;
        IconSettings spec = makeItemSpecFixed(iconSize, iconHeight, gap, rules, offsetY);
        ViewGroup group = container;
        Context context0 = context;
        Activity activity0 = activity;
        // The list must hold at least four records, or get throws IndexOutOfBoundsException.
        QuoteRecord record = (QuoteRecord) list.get(0);
        PanelState state3 = settings;
        group.addView(LauncherUtils.createIconView(context0, activity0, record, spec, state3.textSize, listener, state3.visible));
        int doubleGap = gap * 2;
        IconSettings spec1 = makeItemSpecFixed(iconSize, iconHeight, doubleGap + iconSize, rules, offsetY);
        ViewGroup group1 = container;
        Context context1 = context;
        Activity activity1 = activity;
        QuoteRecord record1 = (QuoteRecord) list.get(1);
        PanelState state4 = settings;
        group1.addView(LauncherUtils.createIconView(context1, activity1, record1, spec1, state4.textSize, listener, state4.visible));
        // The third and fourth icons mirror the second and first about the row's centre. For width
        // 1080 and height 2000: gap 43, icon 160, x offsets 43, 246, 674, 877. Each pair sums with
        // one icon width to 1080.
        IconSettings spec3 = makeItemSpecFixed(iconSize, iconHeight, settings.width - (iconSize * 2 + doubleGap), rules, offsetY);
        ViewGroup group2 = container;
        Context context2 = context;
        Activity activity2 = activity;
        QuoteRecord record3 = (QuoteRecord) list.get(2);
        PanelState state5 = settings;
        group2.addView(LauncherUtils.createIconView(context2, activity2, record3, spec3, state5.textSize, listener, state5.visible));
        IconSettings spec4 = makeItemSpecFixed(iconSize, iconHeight, settings.width - (gap + iconSize), rules, offsetY);
        ViewGroup group3 = container;
        Context context3 = context;
        Activity activity3 = activity;
        QuoteRecord record4 = (QuoteRecord) list.get(3);
        PanelState state6 = settings;
        group3.addView(LauncherUtils.createIconView(context3, activity3, record4, spec4, state6.textSize, listener, state6.visible));
    }

    /**
     * Icon spec on the accent color with a caller-chosen text size. The label is hidden, and the
     * spec is animated and clickable.
     */
    public final IconSettings makeItemSpec(int width, int height, int offsetX, int offsetY, int textSize, int[] rules) {
        IconSettings spec = new IconSettings();
        spec.width = width;
        spec.height = height;
        PanelState state = settings;
        spec.itemCount = state.itemCount;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.iconPercent = 60;
        spec.maxLength = state.maxLength;
        spec.foregroundColor = "FFFFFF";
        spec.typeface = state.typeface;
        spec.textSize = textSize;
        spec.backgroundColor = state.accentColor;
        spec.labelVisible = false;
        spec.offsetX = offsetX;
        spec.offsetY = offsetY;
        spec.textPercent = 80;
        spec.rules = rules;
        spec.animated = true;
        spec.clickable = true;
        return spec;
    }

    /**
     * Empty override: this page adds nothing at this hook.
     */
    @Override
    public final void setupHeader() {}

    public final void addBottomGrid(List list) {
        View backdrop = new RelativeLayout(context);
        int width;
        // The bottom-aligned backdrop is full width and a fifth of the width high. Its color 0 is
        // fully transparent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width = settings.width, width / 5);
        params.addRule(12);
        backdrop.setLayoutParams(params);
        backdrop.setBackgroundColor(0);
        container.addView(backdrop);
        int[] rules = {12};
        PanelState state = settings;
        int screenWidth = state.width;
        // Grid sizes for width 1080: iconSize 154, blockWidth 360, sideMargin 60.
        int iconSize = screenWidth / 7;
        int halfPadding = state.itemCount / 2;
        int blockWidth = screenWidth * 2 / 6;
        int[] centerRules = {12, 14};
        int[] rightRules = {12, 11};
        int sideMargin = blockWidth / 6;
        IconSettings spec = makeGridSpec(iconSize, iconSize, sideMargin, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(0), spec, 2, listener, settings.visible));
        PanelState state1 = settings;
        // The second column sits at a quarter of the width minus half of itemCount, 270 -
        // itemCount/2 for width 1080.
        IconSettings spec1 = makeGridSpec(iconSize, iconSize, state1.width / 4 - state1.itemCount / 2, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(1), spec1, 2, listener, settings.visible));
        int textSize = settings.textSize;
        IconSettings spec3 = makeGridSpec(iconSize, iconSize, 0, 0, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(2), spec3, 2, listener, settings.visible));
        PanelState state3 = settings;
        int quarterOffset = -state3.width / 4;
        // The fourth column pairs the right-alignment rule with a negative quarter-width offset,
        // the counterpart of the second column.
        IconSettings spec4 = makeGridSpec(iconSize, iconSize, state3.itemCount / 2 + quarterOffset, 0, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(3), spec4, 2, listener, settings.visible));
        PanelState state4 = settings;
        // The fifth column starts sideMargin plus one icon in from the right edge, mirroring the
        // first column. For width 1080 this is 866, plus itemCount/2.
        int rightOffset = state4.width - sideMargin - iconSize;
        IconSettings spec5 = makeGridSpec(iconSize, iconSize, state4.itemCount / 2 + rightOffset, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(4), spec5, 2, listener, settings.visible));
        PanelState state5 = settings;
        // The second row is shifted up by a sixth of the width, less itemCount, e.g. -180 +
        // itemCount for width 1080. In Java, (-w)/6 equals -(w/6) because int division truncates
        // toward zero.
        int rowOffset = -state5.width / 6 + state5.itemCount;
        // Items 5 to 9 repeat the first row's five column positions at rowOffset. The list needs
        // at least ten records.
        IconSettings spec6 = makeGridSpec(iconSize, iconSize, sideMargin, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(5), spec6, 2, listener, settings.visible));
        PanelState state6 = settings;
        IconSettings spec7 = makeGridSpec(iconSize, iconSize, state6.width / 4 - state6.itemCount / 2, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(6), spec7, 2, listener, settings.visible));
        int textSize1 = settings.textSize;
        IconSettings spec8 = makeGridSpec(iconSize, iconSize, 0, rowOffset, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(7), spec8, 2, listener, settings.visible));
        PanelState state7 = settings;
        int quarterOffset1 = -state7.width / 4;
        IconSettings spec9 = makeGridSpec(iconSize, iconSize, state7.itemCount / 2 + quarterOffset1, rowOffset, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(8), spec9, 2, listener, settings.visible));
        PanelState state8 = settings;
        int rightOffset1 = state8.width - sideMargin - iconSize;
        IconSettings spec10 = makeGridSpec(iconSize, iconSize, state8.itemCount / 2 + rightOffset1, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(9), spec10, 2, listener, settings.visible));
    }

    /**
     * Dial icons use a fixed text size of 12, a 000000 background and a 70% icon share. Callers
     * cannot change these.
     */
    public final IconSettings makeDialItemSpec(int width, int height, int offsetX, int offsetY, int[] rules) {
        IconSettings spec = new IconSettings();
        spec.width = width;
        spec.height = height;
        PanelState state = settings;
        spec.itemCount = state.itemCount;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.iconPercent = 70;
        spec.maxLength = state.maxLength;
        spec.foregroundColor = "FFFFFF";
        spec.typeface = state.typeface;
        spec.textSize = 12;
        spec.backgroundColor = "000000";
        spec.labelVisible = false;
        spec.offsetX = offsetX;
        spec.offsetY = offsetY;
        spec.textPercent = 80;
        spec.rules = rules;
        spec.animated = true;
        spec.clickable = true;
        return spec;
    }

    @Override
    public final void setupFooter() {}

    /**
     * Same two-row, ten-icon geometry as addBottomGrid. Only the spec builder differs.
     */
    public final void addAlternateGrid(List list) {
        View backdrop = new RelativeLayout(context);
        int width;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width = settings.width, width / 5);
        params.addRule(12);
        backdrop.setLayoutParams(params);
        backdrop.setBackgroundColor(0);
        container.addView(backdrop);
        int[] rules = {12};
        PanelState state = settings;
        int screenWidth = state.width;
        int iconSize = screenWidth / 7;
        int halfPadding = state.itemCount / 2;
        int blockWidth = screenWidth * 2 / 6;
        int[] centerRules = {12, 14};
        int[] rightRules = {12, 11};
        int sideMargin = blockWidth / 6;
        IconSettings spec = makeAltGridSpec(iconSize, iconSize, sideMargin, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(0), spec, 2, listener, settings.visible));
        PanelState state1 = settings;
        IconSettings spec1 = makeAltGridSpec(iconSize, iconSize, state1.width / 4 - state1.itemCount / 2, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(1), spec1, 2, listener, settings.visible));
        int textSize = settings.textSize;
        IconSettings spec3 = makeAltGridSpec(iconSize, iconSize, 0, 0, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(2), spec3, 2, listener, settings.visible));
        PanelState state3 = settings;
        int quarterOffset = -state3.width / 4;
        IconSettings spec4 = makeAltGridSpec(iconSize, iconSize, state3.itemCount / 2 + quarterOffset, 0, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(3), spec4, 2, listener, settings.visible));
        PanelState state4 = settings;
        int rightOffset = state4.width - sideMargin - iconSize;
        IconSettings spec5 = makeAltGridSpec(iconSize, iconSize, state4.itemCount / 2 + rightOffset, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(4), spec5, 2, listener, settings.visible));
        PanelState state5 = settings;
        int rowOffset = -state5.width / 6 + state5.itemCount;
        IconSettings spec6 = makeAltGridSpec(iconSize, iconSize, sideMargin, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(5), spec6, 2, listener, settings.visible));
        PanelState state6 = settings;
        IconSettings spec7 = makeAltGridSpec(iconSize, iconSize, state6.width / 4 - state6.itemCount / 2, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(6), spec7, 2, listener, settings.visible));
        int textSize1 = settings.textSize;
        IconSettings spec8 = makeAltGridSpec(iconSize, iconSize, 0, rowOffset, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(7), spec8, 2, listener, settings.visible));
        PanelState state7 = settings;
        int quarterOffset1 = -state7.width / 4;
        IconSettings spec9 = makeAltGridSpec(iconSize, iconSize, state7.itemCount / 2 + quarterOffset1, rowOffset, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(8), spec9, 2, listener, settings.visible));
        PanelState state8 = settings;
        int rightOffset1 = state8.width - sideMargin - iconSize;
        IconSettings spec10 = makeAltGridSpec(iconSize, iconSize, state8.itemCount / 2 + rightOffset1, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(9), spec10, 2, listener, settings.visible));
    }

    /**
     * Unlike the other builders, the foreground is settings.primaryColor and the background is
     * supplied by the caller.
     */
    public final IconSettings makeColoredItemSpec(int width, int height, int offsetX, int offsetY, int[] rules, String backgroundColor) {
        IconSettings spec = new IconSettings();
        spec.width = width;
        spec.height = height;
        PanelState state = settings;
        spec.itemCount = state.itemCount;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.iconPercent = 70;
        spec.maxLength = state.maxLength;
        spec.foregroundColor = state.primaryColor;
        spec.typeface = state.typeface;
        spec.textSize = state.textSize;
        spec.backgroundColor = backgroundColor;
        spec.labelVisible = false;
        spec.offsetX = offsetX;
        spec.offsetY = offsetY;
        spec.textPercent = 80;
        spec.rules = rules;
        spec.animated = true;
        spec.clickable = true;
        return spec;
    }

    @Override
    public final boolean isAnimated() {
        // Only the listed page indexes report false. Any other index, including ones added later,
        // is animated.
        switch (pageIndex) {
            case 2:
            case 5:
            case 6:
            case 11:
            case 16:
            case 18:
            case 19:
            case 23:
            case 25:
            case 26:
                return false;
            default:
                return true;
        }
    }

    public final void addCircularChart(List list) {
        float segments = 8;
        // Eight segments share the circle with a 2.5-degree gap after each: (360 - 20) / 8 = 42.5
        // degrees per segment. Segment plus gap is 45 degrees, which matches step below. The
        // colors array must keep one entry per segment.
        float sweep = (360.0F - 2.5F * segments) / segments;
        PanelState state = settings;
        boolean visible = state.visible;
        int dialSize = state.height * 38 / 100;
        String[] colors = {"f8cb6d", "f09545", "d3545a", "80203f", "83d7ac", "7fced8", "5ab1df", "21537e"};
        DialView lowerDial = new DialView(context, dialSize, dialSize, sweep, colors, 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dialSize, dialSize);
        params.addRule(12);
        params.addRule(14);
        lowerDial.setLayoutParams(params);
        // The alpha byte is forced to 00, so the dial's background is fully transparent whatever
        // the RGB. settings.backgroundColor must be exactly six hex digits, or Color.parseColor
        // throws IllegalArgumentException.
        lowerDial.setBackgroundColor(Color.parseColor("#00" + settings.backgroundColor));
        // The clock is a third of the dial wide and half that high, e.g. 253 by 126 for dialSize
        // 760.
        int clockWidth = dialSize / 3;
        // Positions the lower dial with setY while it is still not laid out. With dialSize 760 the
        // value is 253 - 16 = 237. dialSize / 45 is integer division, so it truncates 16.9 to 16.
        lowerDial.setY(clockWidth - dialSize / 45);
        container.addView(lowerDial);
        if (!settings.visible) {
            // Dials are registered with Launcher.viewTracker only when settings.visible is false.
            Launcher.viewTracker.track(lowerDial);
        }
        float size = dialSize;
        float center = size / 2.0F;
        float unit = size / 60.0F;
        // With size 760: center 380, unit about 12.67, outerRadius about 367.33, innerRadius about
        // 164.67. The ring is 16 units thick.
        float outerRadius = center - unit;
        float innerRadius = outerRadius - unit * 16.0F;
        float iconRadius = MathUtils.midValue(outerRadius, innerRadius, 2.0F, innerRadius);
        float step = 45;
        // The division runs before the multiplication, so the result is truncated. For dialSize
        // 760 this gives 760 / 60 = 12, times 12 = 144, not 152.
        int iconSize = dialSize / 60 * 12;
        int[] noRules = new int[0];
        int index = 0;
        // four icons spread over the lower half-circle
        for (int slot = 0; slot < 4; slot++) {
            // The angle starts at the centre of each 45-degree wedge and adds step/40 = 1.125
            // degrees. Slots 0 to 3 give 248.625, 203.625, 158.625 and 113.625 degrees, converted
            // to radians.
            double angle = (step / 40.0F + (270.0F - slot * step - step / 2.0F)) * 3.141592653589793 / 180.0;
            double radius = iconRadius;
            double origin = center;
            int x = (int) MathUtils.pointX(angle, radius, origin);
            int y = (int) MathUtils.pointY(angle, radius, origin);
            // Subtracting half the icon size centres each icon on its computed point, not its
            // top-left corner.
            int half = iconSize / 2;
            IconSettings spec = makeDialItemSpec(iconSize, iconSize, x - half, y - half, noRules);
            // The lower dial consumes list items 0 to 3, so the list needs at least eight entries
            // overall.
            lowerDial.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(index), spec, spec.textSize, listener, settings.visible));
            index++;
        }
        DialView upperDial = new DialView(context, dialSize, dialSize, sweep, colors, 1);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(dialSize, dialSize);
        params1.addRule(14);
        upperDial.setLayoutParams(params1);
        upperDial.setBackgroundColor(Color.parseColor("#00" + settings.backgroundColor));
        // Float counterpart of the lower dial's shift, in the opposite direction. For size 760 it
        // is -(253.33 - 16.89) = -236.44.
        upperDial.setY(-(size / 3.0F - size / 45.0F));
        container.addView(upperDial);
        if (!settings.visible) {
            Launcher.viewTracker.track(upperDial);
        }
        // The upper dial continues from item 4, so the two dials never show the same record.
        int upperIndex = 4;
        // four icons spread over the upper half-circle
        for (int slot = 0; slot < 4; slot++) {
            // Same spacing as the lower loop, starting from 90 degrees: 68.625, 23.625, -21.375
            // and -66.375 degrees.
            double angle = (step / 40.0F + (90.0F - slot * step - step / 2.0F)) * 3.141592653589793 / 180.0;
            double radius = iconRadius;
            double origin = center;
            int x = (int) MathUtils.pointX(angle, radius, origin);
            int y = (int) MathUtils.pointY(angle, radius, origin);
            int half = iconSize / 2;
            IconSettings spec = makeDialItemSpec(iconSize, iconSize, x - half, y - half, noRules);
            upperDial.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(upperIndex), spec, spec.textSize, listener, settings.visible));
            upperIndex++;
        }
        Context widgetContext = context;
        Activity widgetActivity = activity;
        int clockHeight = clockWidth / 2;
        String style = getClockStyle();
        PanelState state1 = settings;
        View clock = WidgetFactory.createClockView(13, clockWidth, clockHeight, widgetActivity, widgetContext, state1.typeface, style, state1.visible);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
        // The clock is centred inside the upper dial, so it moves with that dial's offset.
        params2.addRule(13);
        clock.setLayoutParams(params2);
        clock.setBackgroundColor(Color.parseColor("#00" + settings.backgroundColor));
        upperDial.addView(clock);
        if (!settings.visible) {
            // The clock view is cast to Refreshable. This throws ClassCastException if
            // createClockView returns a view that does not implement it.
            Launcher.viewTracker.clockView = (Refreshable) clock;
        }
    }

    /**
     * The vertical offset is always 0, and the text size and background color are fixed.
     */
    public final IconSettings makeAccentItemSpec(int width, int height, int offsetX, int[] rules) {
        IconSettings spec = new IconSettings();
        spec.width = width;
        spec.height = height;
        PanelState state = settings;
        spec.itemCount = state.itemCount;
        spec.widthPercent = 100;
        spec.heightPercent = 100;
        spec.iconPercent = 60;
        spec.maxLength = state.maxLength;
        spec.foregroundColor = "FFFFFF";
        spec.typeface = state.typeface;
        spec.textSize = 30;
        spec.backgroundColor = "d3545a";
        spec.labelVisible = false;
        spec.offsetX = offsetX;
        spec.offsetY = 0;
        spec.textPercent = 80;
        spec.rules = rules;
        spec.animated = true;
        spec.clickable = true;
        return spec;
    }

    @Override
    public final void setupLayout() {}

    /**
     * Same geometry as addBottomGrid, but without the transparent backdrop.
     */
    public final void addCompactGrid(List list) {
        int[] rules = {12};
        PanelState state = settings;
        int screenWidth = state.width;
        int iconSize = screenWidth / 7;
        int halfPadding = state.itemCount / 2;
        int blockWidth = screenWidth * 2 / 6;
        int[] centerRules = {12, 14};
        int[] rightRules = {12, 11};
        int sideMargin = blockWidth / 6;
        IconSettings spec = makeCompactGridSpec(iconSize, iconSize, sideMargin, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(0), spec, 2, listener, settings.visible));
        PanelState state1 = settings;
        IconSettings spec1 = makeCompactGridSpec(iconSize, iconSize, state1.width / 4 - state1.itemCount / 2, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(1), spec1, 2, listener, settings.visible));
        int textSize = settings.textSize;
        IconSettings spec3 = makeCompactGridSpec(iconSize, iconSize, 0, 0, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(2), spec3, 2, listener, settings.visible));
        PanelState state3 = settings;
        int quarterOffset = -state3.width / 4;
        IconSettings spec4 = makeCompactGridSpec(iconSize, iconSize, state3.itemCount / 2 + quarterOffset, 0, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(3), spec4, 2, listener, settings.visible));
        PanelState state4 = settings;
        int rightOffset = state4.width - sideMargin - iconSize;
        IconSettings spec5 = makeCompactGridSpec(iconSize, iconSize, state4.itemCount / 2 + rightOffset, 0, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(4), spec5, 2, listener, settings.visible));
        PanelState state5 = settings;
        int rowOffset = -state5.width / 6 + state5.itemCount;
        IconSettings spec6 = makeCompactGridSpec(iconSize, iconSize, sideMargin, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(5), spec6, 2, listener, settings.visible));
        PanelState state6 = settings;
        IconSettings spec7 = makeCompactGridSpec(iconSize, iconSize, state6.width / 4 - state6.itemCount / 2, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(6), spec7, 2, listener, settings.visible));
        int textSize1 = settings.textSize;
        IconSettings spec8 = makeCompactGridSpec(iconSize, iconSize, 0, rowOffset, centerRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(7), spec8, 2, listener, settings.visible));
        PanelState state7 = settings;
        int quarterOffset1 = -state7.width / 4;
        IconSettings spec9 = makeCompactGridSpec(iconSize, iconSize, state7.itemCount / 2 + quarterOffset1, rowOffset, rightRules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(8), spec9, 2, listener, settings.visible));
        PanelState state8 = settings;
        int rightOffset1 = state8.width - sideMargin - iconSize;
        IconSettings spec10 = makeCompactGridSpec(iconSize, iconSize, state8.itemCount / 2 + rightOffset1, rowOffset, rules);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) list.get(9), spec10, 2, listener, settings.visible));
    }

    /**
     * The only builder that sizes the item at 80% of width and height instead of 100%.
     */
    public final IconSettings makeSmallItemSpec(int width, int height, int offsetX, int offsetY, int textSize, int[] rules) {
        IconSettings spec = new IconSettings();
        spec.width = width;
        spec.height = height;
        PanelState state = settings;
        spec.itemCount = state.itemCount;
        spec.widthPercent = 80;
        spec.heightPercent = 80;
        spec.iconPercent = 60;
        spec.maxLength = state.maxLength;
        spec.foregroundColor = "FFFFFF";
        spec.typeface = state.typeface;
        spec.textSize = textSize;
        spec.backgroundColor = state.accentColor;
        spec.labelVisible = false;
        spec.offsetX = offsetX;
        spec.offsetY = offsetY;
        spec.textPercent = 80;
        spec.rules = rules;
        spec.animated = true;
        spec.clickable = true;
        return spec;
    }
}
