package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.action.ClickListener;
import app.chart.PatternView;
import app.chart.RadialView;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.item.QuoteRecord;
import app.state.LauncherState;
import app.util.MathUtils;
import com.alvaria.infographic.launcher.R;

import java.util.List;

/**
 * Page layouts built from lists of QuoteRecord. Every add method reads settings and adds to
 * container. Both are public and non-final, so they must be assigned before any call, or a
 * NullPointerException follows. The methods only add children, so calling one twice adds a second
 * set of views.
 */
public final class HomePage extends ThemeConfig {
    public PanelState settings;
    public RelativeLayout container;
    public final int pageIndex;
    public final Context context;
    public final Activity activity;
    public final Prefs listener;

    public final void addRingIcons(List items) {
        PanelState state = settings;
        int width = state.tabIndex;
        // The ring is 65% of tabIndex: 1080 gives 702, with strokeWidth 11. Items 0 to 4 are read,
        // so the list needs five entries. Each must be a QuoteRecord, or the cast throws
        // ClassCastException.
        int ringSize = width * 65 / 100;
        int height = state.pageIndex;
        String[] colors = {"f8cb6d", "f09545", "d3545a", "80203f", "83d7ac", "7fced8", "5ab1df", "21537e", "f09545"};

        PatternView pattern = new PatternView(context);
        pattern.viewWidth = ringSize;
        pattern.viewHeight = ringSize;
        pattern.colors = colors;
        pattern.strokeWidth = ringSize / 60;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pattern.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(20.0f));
        pattern.path = new Path();
        pattern.setLayoutParams(new RelativeLayout.LayoutParams(ringSize, ringSize));
        pattern.setBackgroundColor(Color.TRANSPARENT);
        // Shifted left by itemCount pixels, so the left edge of the pattern sits past the
        // container's left edge.
        pattern.setX(-settings.itemCount);
        // With pageIndex 1920 and ring 702, the top lands at 960 - 234 = 726, placing the ring
        // slightly above centre.
        pattern.setY(height / 2.0f - ringSize / 3.0f);
        container.addView(pattern);

        // Three icons stacked inside the pattern
        int innerSize = width / 8;
        int[] noRules = new int[0];
        int innerLeft = innerSize / 2;
        // These offsets are relative to the pattern. With ring 702 and innerSize 135: top 54,
        // middle 351 - 67 = 284, bottom 702 - 189 = 513.
        IconSettings topParams = createRingIconParams(innerSize, innerSize, innerLeft, innerSize * 40 / 100, -1, noRules);
        pattern.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(2), topParams, -1, listener, settings.visible));
        IconSettings middleParams = createRingIconParams(innerSize, innerSize, innerLeft, ringSize / 2 - innerLeft, -1, noRules);
        pattern.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(3), middleParams, -1, listener, settings.visible));
        IconSettings bottomParams = createRingIconParams(innerSize, innerSize, innerLeft, ringSize - innerSize * 140 / 100, -1, noRules);
        pattern.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(4), bottomParams, -1, listener, settings.visible));

        // Corner icons at the bottom left and bottom right
        PanelState cornerState = settings;
        // Integer division truncates first, so tabIndex 1080 gives 1080 / 7 = 154, and the * 100 /
        // 100 keeps that value.
        int cornerSize = cornerState.tabIndex / 7 * 100 / 100;
        int[] bottomLeft = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int margin = cornerState.itemCount;
        // The left corner icon is offset +2·itemCount across and -2·itemCount vertically. The
        // right one below uses -2·itemCount for both, mirroring it against ALIGN_PARENT_RIGHT.
        IconSettings leftParams = createRingIconParams(cornerSize, cornerSize, margin * 2, -margin * 2, cornerState.textSize, bottomLeft);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(0), leftParams, settings.textSize, listener, settings.visible));
        int[] bottomRight = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT};
        int cornerOffset = -settings.itemCount * 2;
        IconSettings rightParams = createRingIconParams(cornerSize, cornerSize, cornerOffset, cornerOffset, settings.textSize, bottomRight);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(1), rightParams, settings.textSize, listener, settings.visible));
    }

    /**
     * Builds icon settings at full width and height with a 60% icon and a white label. Hint text
     * comes from settings; offsets and rules come from the caller.
     */
    public final IconSettings createIconParams(int width, int height, int offsetX, int offsetY, int[] rules) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = width;
        iconSettings.height = height;
        PanelState state = settings;
        iconSettings.itemCount = state.itemCount;
        iconSettings.widthPercent = 100;
        iconSettings.heightPercent = 100;
        iconSettings.iconPercent = 60;
        iconSettings.maxLength = state.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = state.typeface;
        iconSettings.textSize = state.textSize;
        iconSettings.hintText = state.hintText;
        iconSettings.highlighted = false;
        iconSettings.offsetX = offsetX;
        iconSettings.offsetY = offsetY;
        iconSettings.labelPercent = 80;
        iconSettings.rules = rules;
        iconSettings.showLabel = true;
        iconSettings.showIcon = true;
        return iconSettings;
    }

    @Override
    public final String getTitle() {
        // Returns a six-digit hex colour with no leading '#'. Only 12 gives 282c2e; 0, 15, 27 and
        // any index outside 1 to 28 fall to "000000".
        switch (pageIndex) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return "FFFFFF";
            case 12:
                return "282c2e";
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 28:
                return "FFFFFF";
            default:
                return "000000";
        }
    }

    public final void addBottomRowIcons(List items) {
        View background = new RelativeLayout(context);
        int rowWidth = settings.tabIndex;
        // Transparent strip one fifth of tabIndex tall, pinned to the bottom. It is added before
        // the icons, so it is drawn beneath them.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rowWidth, rowWidth / 5);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        background.setLayoutParams(params);
        background.setBackgroundColor(Color.TRANSPARENT);
        container.addView(background);

        int[] bottomRule = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        PanelState state = settings;
        int width = state.tabIndex;
        int xStep = width / 7;
        int expandOffset = width * 2 / 6;
        int[] bottomCenter = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL};
        int[] bottomRight = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT};
        // With tabIndex 1080: xStep 154, expandOffset 360, heightStep 60. Items 0 to 9 are read,
        // so the list needs ten entries.
        int heightStep = expandOffset / 6;

        // Row 1: bottom icons
        IconSettings params0 = createBottomIconParams(xStep, xStep, heightStep, 0, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(0), params0, 2, listener, settings.visible));
        // The second column sits at tabIndex/4 - itemCount/2, which is 270 - itemCount/2 for 1080.
        // The fourth column mirrors it from the right edge with itemCount/2 - 270.
        IconSettings params1 = createBottomIconParams(xStep, xStep, settings.tabIndex / 4 - settings.itemCount / 2, 0, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(1), params1, 2, listener, settings.visible));
        IconSettings params2 = createBottomIconParams(xStep, xStep, 0, 0, bottomCenter);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(2), params2, 2, listener, settings.visible));
        int leftQuarter = -settings.tabIndex / 4;
        IconSettings params3 = createBottomIconParams(xStep, xStep, settings.itemCount / 2 + leftQuarter, 0, bottomRight);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(3), params3, 2, listener, settings.visible));
        // The fifth column ends heightStep before the right edge: 1080 - 60 - 154 = 866, plus
        // itemCount/2.
        int rightOffset = settings.tabIndex - heightStep - xStep;
        IconSettings params4 = createBottomIconParams(xStep, xStep, settings.itemCount / 2 + rightOffset, 0, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(4), params4, 2, listener, settings.visible));

        // Row 2: icons further up
        int middleYOff = -settings.tabIndex / 6 + settings.itemCount;
        IconSettings params5 = createBottomIconParams(xStep, xStep, heightStep, middleYOff, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(5), params5, 2, listener, settings.visible));
        IconSettings params6 = createBottomIconParams(xStep, xStep, settings.tabIndex / 4 - settings.itemCount / 2, middleYOff, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(6), params6, 2, listener, settings.visible));
        IconSettings params7 = createBottomIconParams(xStep, xStep, 0, middleYOff, bottomCenter);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(7), params7, 2, listener, settings.visible));
        int middleLeftQuarter = -settings.tabIndex / 4;
        IconSettings params8 = createBottomIconParams(xStep, xStep, settings.itemCount / 2 + middleLeftQuarter, middleYOff, bottomRight);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(8), params8, 2, listener, settings.visible));
        int middleRightOffset = settings.tabIndex - heightStep - xStep;
        IconSettings params9 = createBottomIconParams(xStep, xStep, settings.itemCount / 2 + middleRightOffset, middleYOff, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(9), params9, 2, listener, settings.visible));
    }

    /**
     * Same as createIconParams, except width and height are 90% and hintText comes from the
     * caller.
     */
    public final IconSettings createNamedIconParams(int width, int height, int offsetX, int offsetY, int[] rules, String hintText) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = width;
        iconSettings.height = height;
        PanelState state = settings;
        iconSettings.itemCount = state.itemCount;
        iconSettings.widthPercent = 90;
        iconSettings.heightPercent = 90;
        iconSettings.iconPercent = 60;
        iconSettings.maxLength = state.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = state.typeface;
        iconSettings.textSize = state.textSize;
        iconSettings.hintText = hintText;
        iconSettings.highlighted = false;
        iconSettings.offsetX = offsetX;
        iconSettings.offsetY = offsetY;
        iconSettings.labelPercent = 80;
        iconSettings.rules = rules;
        iconSettings.showLabel = true;
        iconSettings.showIcon = true;
        return iconSettings;
    }

    @Override
    public final void resetState() {
        // Every theme only reads the shared launcher state here
        switch (pageIndex) {
            // Beyond initialising LauncherUtils on its first access, the reads have no effect. The
            // local is dropped, and every case, default included, behaves the same.
            case 0:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 1:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 2:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 3:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 4:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 5:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 6:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 7:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 8:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 9:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 10:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 11:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 12:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 13:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 14:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 15:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 16:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 17:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 18:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 19:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 20:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 21:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 22:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 23:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 24:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 25:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 26:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 27:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            case 28:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
            default:
                {
                    LauncherState state = LauncherUtils.sharedState;
                    return;
                }
        }
    }

    public final void addSettingsRing(List items) {
        // Sized from pageIndex, while the other sizes here come from tabIndex. For example,
        // pageIndex 1920 gives 672, strokeWidth 11 and radius 336 - 11 = 325.
        int ringSize = settings.pageIndex * 35 / 100;
        String[] colors = {"FFFFFF", "f7432f", "57f035", "f5f520", "2df7ea", "afcc0c", "c224f2"};
        RadialView ring = new RadialView(context);
        ring.labels = colors;
        int strokeWidth = ringSize / 60;
        ring.strokeWidth = strokeWidth;
        int halfSize = ringSize / 2;
        ring.centerX = halfSize;
        ring.centerY = halfSize;
        ring.radius = halfSize - strokeWidth;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(20.0f));
        ring.path = new Path();
        ring.bounds = new RectF();
        ring.setLayoutParams(new RelativeLayout.LayoutParams(ringSize, ringSize));
        ring.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        ringParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ringParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ring.setLayoutParams(ringParams);
        ring.setBackgroundColor(Color.TRANSPARENT);
        // Raises the ring by 7% of pageIndex. The product is an int before the float division, so
        // 1920 gives -134.4.
        ring.setY(-settings.pageIndex * 7 / 100.0f);
        container.addView(ring);

        // Place six icons on a circle inside the ring
        float size = ringSize;
        float baseRadius = size / 2.0f;
        float stroke = size / 60.0f;
        float outerBound = baseRadius - stroke;
        float innerBound = outerBound - 18.0f * stroke;
        // The icon circle lies one third of the way from innerBound to outerBound, plus one
        // stroke. With ringSize 672: stroke 11.2, outerBound 324.8, innerBound 123.2, ringRadius
        // 67.2 + 123.2 + 11.2 = 201.6.
        float ringRadius = (outerBound - innerBound) / 3.0f + innerBound + stroke;
        float sweep = 360.0f / 6;
        // Uses the integer strokeWidth, not the float stroke above. ringSize 672 gives 11 · 12 =
        // 132.
        int itemSize = strokeWidth * 12;
        int[] noRules = new int[0];
        // Items 2 to 7 go around the ring and items 0 and 1 to the corners. The list needs at
        // least eight entries, or get throws IndexOutOfBoundsException.
        int itemIndex = 2;
        for (int slot = 0; slot < 6; slot++) {
            // Angle in radians is 57.5 - 60·slot degrees (125 - 60 - 7.5 for slot 0). The six
            // icons therefore sit 60 degrees apart, from 57.5 down to -242.5, and close the full
            // circle.
            double rad = (125.0f - slot * sweep - sweep - sweep / 8.0f) * 3.141592653589793 / 180.0;
            double radius = ringRadius;
            double center = baseRadius;
            int targetX = (int) MathUtils.pointX(rad, radius, center);
            int targetY = (int) MathUtils.pointY(rad, radius, center);
            int halfItem = itemSize / 2;
            // Half the item size is subtracted from both coordinates so the computed point falls
            // at the icon's centre.
            IconSettings itemParams = createRadialIconParams(itemSize, itemSize, targetX - halfItem, targetY - halfItem, -1, noRules);
            ring.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(itemIndex), itemParams, -1, listener, settings.visible));
            itemIndex++;
        }

        PanelState state = settings;
        int cornerSize = state.tabIndex / 7 * 100 / 100;
        int[] bottomLeft = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int margin = state.itemCount;
        IconSettings leftParams = createRadialIconParams(cornerSize, cornerSize, margin * 2, -margin * 2, state.textSize, bottomLeft);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(0), leftParams, 4, listener, settings.visible));
        int[] bottomRight = {RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT};
        int cornerOffset = -settings.itemCount * 2;
        IconSettings rightParams = createRadialIconParams(cornerSize, cornerSize, cornerOffset, cornerOffset, settings.textSize, bottomRight);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(1), rightParams, 4, listener, settings.visible));

        PanelState layoutState = settings;
        // With tabIndex 1080, the button box is 216 + itemCount and the icon inside is 180, padded
        // by 1.5·itemCount on each side.
        int buttonSize = layoutState.tabIndex / 5 + layoutState.itemCount;
        int padding = layoutState.itemCount * 3 / 2;
        RelativeLayout settingsLayout = new RelativeLayout(context);
        MathUtils.applyLayout(buttonSize, buttonSize, settingsLayout, RelativeLayout.CENTER_IN_PARENT, 0);
        // Added to the ring rather than to container, so the settings button moves with the ring's
        // vertical offset.
        ring.addView(settingsLayout);
        int iconSize = settings.tabIndex / 6;
        ImageView settingsIcon = new ImageView(context);
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        settingsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        settingsIcon.setLayoutParams(settingsParams);
        settingsIcon.setImageResource(R.drawable.settings);
        settingsIcon.setPadding(padding, padding, padding, padding);
        settingsLayout.addView(settingsIcon);
        settingsIcon.setOnClickListener(new ClickListener(this, 23));
    }

    /**
     * Text size is fixed at 2 whatever settings.textSize holds. Icon and label both take 65%.
     */
    public final IconSettings createSmallIconParams(int width, int height, int offsetX, int offsetY, int[] rules) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = width;
        iconSettings.height = height;
        PanelState state = settings;
        iconSettings.itemCount = state.itemCount;
        iconSettings.widthPercent = 90;
        iconSettings.heightPercent = 90;
        iconSettings.iconPercent = 65;
        iconSettings.maxLength = state.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = state.typeface;
        iconSettings.textSize = 2;
        iconSettings.hintText = state.hintText;
        iconSettings.highlighted = false;
        iconSettings.offsetX = offsetX;
        iconSettings.offsetY = offsetY;
        iconSettings.labelPercent = 65;
        iconSettings.rules = rules;
        iconSettings.showIcon = true;
        iconSettings.showLabel = true;
        return iconSettings;
    }

    @Override
    public final void setupTabs() {
    }

    public final void addTopRowIcons(List items) {
        int[] bottomRule = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        PanelState state = settings;
        int width = state.tabIndex;
        int bottomSize = width / 5;
        // tabIndex 1080 gives bottomSize 216 and xOff 360 / 6 = 60. Both rows use
        // ALIGN_PARENT_BOTTOM. Items 0 to 7 are read, so eight entries are needed.
        int xOff = width * 2 / 6 / 6;

        IconSettings params0 = createRowIconParams(bottomSize, bottomSize, xOff, 0, state.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(0), params0, settings.textSize, listener, settings.visible));
        int quarter = settings.tabIndex / 4;
        // Columns sit at xOff, 2·itemCount + tabIndex/4, tabIndex/2 + itemCount and tabIndex -
        // xOff - bottomSize + itemCount/2. For 1080, the last is 804 + itemCount/2.
        IconSettings params1 = createRowIconParams(bottomSize, bottomSize, settings.itemCount * 2 + quarter, 0, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(1), params1, settings.textSize, listener, settings.visible));
        IconSettings params2 = createRowIconParams(bottomSize, bottomSize, settings.tabIndex / 2 + settings.itemCount, 0, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(2), params2, settings.textSize, listener, settings.visible));
        int rightOffset = settings.tabIndex - xOff - bottomSize;
        IconSettings params3 = createRowIconParams(bottomSize, bottomSize, settings.itemCount / 2 + rightOffset, 0, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(3), params3, settings.textSize, listener, settings.visible));

        // Second row, one icon height further up
        int yOff = -settings.itemCount / 4 - bottomSize;
        // yOff is -itemCount/4 - bottomSize, with integer division on the first term. Row 2
        // therefore sits one icon height plus a quarter of itemCount above row 1.
        IconSettings params4 = createRowIconParams(bottomSize, bottomSize, xOff, yOff, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(4), params4, settings.textSize, listener, settings.visible));
        int upperQuarter = settings.tabIndex / 4;
        IconSettings params5 = createRowIconParams(bottomSize, bottomSize, settings.itemCount * 2 + upperQuarter, yOff, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(5), params5, settings.textSize, listener, settings.visible));
        IconSettings params6 = createRowIconParams(bottomSize, bottomSize, settings.tabIndex / 2 + settings.itemCount, yOff, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(6), params6, settings.textSize, listener, settings.visible));
        int upperRightOffset = settings.tabIndex - xOff - bottomSize;
        IconSettings params7 = createRowIconParams(bottomSize, bottomSize, settings.itemCount / 2 + upperRightOffset, yOff, settings.textSize, bottomRule);
        container.addView(LauncherUtils.createIconView(context, activity, (QuoteRecord) items.get(7), params7, settings.textSize, listener, settings.visible));
    }

    /**
     * The iconPercent argument sets widthPercent and heightPercent. The iconPercent field itself
     * is always 70.
     */
    public final IconSettings createTypedIconParams(int width, int height, int iconPercent, int offsetX, int offsetY, int textSize, String hintText, int[] rules) {
        IconSettings iconSettings = new IconSettings();
        iconSettings.width = width;
        iconSettings.height = height;
        PanelState state = settings;
        iconSettings.itemCount = state.itemCount;
        iconSettings.widthPercent = iconPercent;
        iconSettings.heightPercent = iconPercent;
        iconSettings.iconPercent = 70;
        iconSettings.maxLength = state.maxLength;
        iconSettings.textColor = "FFFFFF";
        iconSettings.typeface = state.typeface;
        iconSettings.textSize = textSize;
        iconSettings.hintText = hintText;
        iconSettings.highlighted = false;
        iconSettings.offsetX = offsetX;
        iconSettings.offsetY = offsetY;
        iconSettings.labelPercent = 80;
        iconSettings.rules = rules;
        iconSettings.showLabel = true;
        iconSettings.showIcon = true;
        return iconSettings;
    }

    @Override
    public final void setupSearch() {
    }
}
