package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import java.util.List;

import apps.AppItem;
import paint.PaintUtils;
import ring.CircleMenuView;
import util.SizeUtils;

/**
 * Every build method dereferences settings and container. Both must be assigned before any of them
 * is called, or it throws NullPointerException.
 */
public final class HomePage  extends common.BaseLayout
{
    public   final Context context;
    public   final Activity activity;
    public   final int     pageIndex;
    public   final common.ItemListener listener;

    public        common.LayoutSettings settings;
    public        RelativeLayout container;

    @Override
    public final boolean isSupported()
    {
        // These layout indices are not supported
        return switch (pageIndex)
        {
            // Any other index, including negative ones or ones above 26, counts as supported.
            case 2, 5, 6, 11, 16, 18, 19, 26 -> false;
            default -> true;
        };
    }

    public final void buildRingMenu(List<AppItem> quotes) {
        int parentWidth = this.settings.width;
        int parentHeight = this.settings.height;
        // The ring is a square whose side is 35% of the container height, independent of width. A
        // 2000 px tall container gives 700.
        int parentDimensions = (parentHeight * 35) / 100;

        // Define colors directly in Java
        String[] colors = {
                "f8cb6d", "f09545", "d3545a", "80203f",
                "83d7ac", "7fced8", "5ab1df", "21537e"
        };

        Typeface font = this.settings.typeface;

        /*Add Circular Layout*/
        CircleMenuView menu = new CircleMenuView(context);

        // Set properties
        menu.viewWidth = parentDimensions;
        menu.viewHeight = parentDimensions;
        menu.colors = colors;
        menu.typeface = font;

        // UNIT is parentDimensions / 60 in integer math, so a 700 px ring gives 11. Below 60 px it
        // becomes 0. That zeroes the text size, the label gap and every UNIT-based nudge of the
        // ring items.
        int UNIT = parentDimensions / 60;

        menu.unit = UNIT;

        // Paint for ring background
        menu.basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        menu.ringPaint = PaintUtils.styled(menu.basePaint, Paint.Style.FILL, 1);
        // This replaces whatever style was passed to styled, so the ring is always drawn with
        // FILL_AND_STROKE.
        menu.ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Text Paint for ring text
        menu.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        menu.textPaint.setTextSize(UNIT * 6);
        menu.textPaint.setColor(Color.WHITE);
        menu.textPaint.setTypeface(font);
        menu.textPaint.setTextAlign(Paint.Align.CENTER);

        // Path for text rendering
        menu.textPath = new Path();

        // With a 700 px side these give itemSize 140, radii 233 and 116, thickness 100, centre
        // 350, textOffset 99 and strokeWidth 14. Each value is truncated by integer division.
        menu.itemSize = parentDimensions / 5;
        menu.outerRadiusX = parentDimensions / 3;
        menu.innerRadiusX = parentDimensions / 6;
        menu.ringThickness = parentDimensions / 7;
        menu.centerX = parentDimensions / 2;
        menu.innerRadiusY = parentDimensions / 6;
        menu.centerY = parentDimensions / 2;
        menu.outerRadiusY = parentDimensions / 3;
        menu.textOffset = UNIT * 9;
        menu.strokeWidth = parentDimensions/50;
        menu.labelGap = UNIT;
        // The 5f divisor makes this float math: with a 700 px side and ringThickness 100 it is
        // 420.0 - 100 = 320.0.
        menu.textRadius = (parentDimensions * 3 / 5f) - menu.ringThickness;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(parentDimensions, parentDimensions);
        menu.setLayoutParams(lp);
        // The rule is added after setLayoutParams and still applies, because the view holds this
        // same params object.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        menu.setBackgroundColor(Color.TRANSPARENT);
        // This puts the ring's bottom edge settings.width / 7 above the container bottom, the same
        // size as UNIT_SIZE used for the two corner items. For a 1000 x 2000 container the top
        // lands at 2000 - 700 - 142.86 = 1157.14.
        menu.setY(parentHeight - parentDimensions - (parentWidth) / 7.0f);

        // Preview builds are never registered with Launcher.viewRegistry.
        if (!this.settings.preview) {
            Launcher.viewRegistry.register(menu);
        }

        this.container.addView(menu);

        // All ring items share this empty rules array, so they are placed only by the offsets
        // passed below.
        final int[]    noRules = {};

        // Items placed around the ring
        final common.ItemSpec  iconItem0 = makeItemSpecForRing((parentDimensions / 5), (parentDimensions / 5), (parentDimensions / 5) - (UNIT * 4) - UNIT / 5, 0, -1, noRules);
        // The ring takes quotes 2 to 9 and the corner items take quotes 0 and 1. The list
        // therefore needs at least 10 entries, or get throws IndexOutOfBoundsException. Variable
        // suffixes do not follow quote order; the index in each get call decides which app goes
        // where.
        menu.addView(common.ItemViewFactory.create(context, activity, quotes.get(2), iconItem0, -1, listener, settings.preview));

        final common.ItemSpec  iconItem1 = makeItemSpecForRing((parentDimensions / 5), (parentDimensions / 5), (parentDimensions / 5) * 3 + (UNIT * 3), 0, -1, noRules);
        menu.addView(common.ItemViewFactory.create(context, activity, quotes.get(3), iconItem1, -1, listener, settings.preview));

        final common.ItemSpec  iconItem2 = makeItemSpecForRing((parentDimensions / 5), (parentDimensions / 5), parentDimensions - (parentDimensions / 5) + (UNIT * 3) / 2, (parentDimensions / 5) - (UNIT * 4), -1, noRules);
        menu.addView(common.ItemViewFactory.create(context, activity, quotes.get(4), iconItem2, -1, listener, settings.preview));

        final common.ItemSpec  iconItem3 = makeItemSpecForRing((parentDimensions / 5), (parentDimensions / 5), parentDimensions - (parentDimensions / 5), (parentDimensions / 5) * 3 + (UNIT * 2), -1, noRules);
        menu.addView(common.ItemViewFactory.create(context, activity, quotes.get(5), iconItem3, -1, listener, settings.preview));

        final common.ItemSpec  iconItem8 = makeItemSpecForRing((parentDimensions / 5), (parentDimensions / 5), parentDimensions - (parentDimensions / 5) * 2 + (UNIT * 4), parentDimensions - (parentDimensions / 5) + (UNIT/2), -1, noRules);
        menu.addView(common.ItemViewFactory.create(context, activity, quotes.get(6), iconItem8, -1, listener, settings.preview));

        final common.ItemSpec  iconItem4 = makeItemSpecForRing((parentDimensions / 5), (parentDimensions / 5), (parentDimensions / 5) - ((UNIT * 5)/2), parentDimensions - parentDimensions / 5 , -1, noRules);
        menu.addView(common.ItemViewFactory.create(context, activity, quotes.get(7), iconItem4, -1, listener, settings.preview));

        // Java division truncates toward zero, so with UNIT 11 this gives -33 / 2 = -16, not -17.
        // The UNIT / 2, UNIT / 3 and UNIT / 5 nudges truncate the same way and vanish when UNIT is
        // small.
        final common.ItemSpec  iconItem5 = makeItemSpecForRing((parentDimensions / 5), (parentDimensions / 5), (-(UNIT * 3) / 2), parentDimensions - (parentDimensions / 5)*2+(UNIT * 5) - (UNIT/3), -1, noRules);
        menu.addView(common.ItemViewFactory.create(context, activity, quotes.get(8), iconItem5, -1, listener, settings.preview));

        final common.ItemSpec  iconItem9 = makeItemSpecForRing((parentDimensions / 5), (parentDimensions / 5), 0, (parentDimensions / 5) - ((UNIT * 3) / 2), -1, noRules);
        menu.addView(common.ItemViewFactory.create(context, activity, quotes.get(9), iconItem9, -1, listener, settings.preview));

        // The * 100 / 100 cancels, so UNIT_SIZE is settings.width / 7; a width of 1000 gives 142.
        final int UNIT_SIZE = settings.width / 7 * 100 / 100;

        //Left
        final int[] LEFT = { RelativeLayout.ALIGN_PARENT_BOTTOM };

        final common.ItemSpec   ringApp1Params = makeItemSpecForRing(
                UNIT_SIZE,
                UNIT_SIZE,
                settings.padding * 2,
                -settings.padding * 2,
                settings.textSize,
                LEFT
        );

        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(0), ringApp1Params, settings.textSize, listener, settings.preview));


        // ring App 2
        final int[] RIGHT = { RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT };

        final common.ItemSpec   ringApp2Params = makeItemSpecForRing(
                UNIT_SIZE,
                UNIT_SIZE,
                -settings.padding * 2,
                -settings.padding * 2,
                settings.textSize,
                RIGHT
        );

        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(1), ringApp2Params, settings.textSize, listener, settings.preview));
    }

    public final void addHorizontalRow(List<AppItem> quotes) {
        int parentWidth = this.settings.width;
        int parentHeight = this.settings.height;

        final int UNIT_WIDTH  = parentWidth / 7;
        // The scaling cancels, so UNIT_HEIGHT equals UNIT_WIDTH and items are square.
        final int UNIT_HEIGHT = (UNIT_WIDTH * 100) / 100;

        final int[] CENTER = { RelativeLayout.CENTER_IN_PARENT };

        // Offsets are signed percentages of the container, so the layout scales with screen size.
        // For 1000 x 2000, item 0 gets 180 and 160. This row uses quotes 0 to 7, so at least 8
        // entries are needed.
        common.ItemSpec iconItem0 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 18 / 100), CENTER, (parentHeight * 8 / 100));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(0), iconItem0, settings.textSize, listener, settings.preview));

        common.ItemSpec iconItem1 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 20 / 100), CENTER, (parentHeight * 20 / 100));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(1), iconItem1, settings.textSize, listener, settings.preview));

        common.ItemSpec iconItem2 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 24 / 100), CENTER, (parentHeight * 32 / 100));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(2), iconItem2, settings.textSize, listener, settings.preview));

        common.ItemSpec iconItem3 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 30 / 100), CENTER, (parentHeight * 43 / 100));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(3), iconItem3, settings.textSize, listener, settings.preview));

        // The last four take negated offsets. Their horizontal percents (18, 22, 26, 34) differ
        // from the first four (18, 20, 24, 30), while the vertical ones match.
        common.ItemSpec iconItem4 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 18 / 100), CENTER, -(parentHeight * 8 / 100));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(4), iconItem4, settings.textSize, listener, settings.preview));

        common.ItemSpec iconItem5 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 22 / 100), CENTER, -(parentHeight * 20 / 100));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(5), iconItem5, settings.textSize, listener, settings.preview));

        common.ItemSpec iconItem6 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 26 / 100), CENTER, -(parentHeight * 32 / 100));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(6), iconItem6, settings.textSize, listener, settings.preview));

        common.ItemSpec iconItem7 = makeItemSpec(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 34 / 100), CENTER, -(parentHeight * 43 / 100));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(7), iconItem7, settings.textSize, listener, settings.preview));
    }

    public final void addGridItems(List<AppItem> quotes) {
        int parentWidth = this.settings.width;
        int parentHeight = this.settings.height;

        // Column k (0 to 4) starts at SPACING * (k + 1) + TILE_WIDTH * k. SPACING is 5% of the
        // width, 50 px at 1000. Two rows of five use quotes 0 to 9, so the list needs at least 10
        // entries.
        final int SPACING     = (parentWidth * 5) / 100;
        final int TILE_WIDTH  = SizeUtils.fit(SPACING, 6,parentWidth, 5);
        // The scaling cancels, so tiles are square.
        final int TILE_HEIGHT = (TILE_WIDTH * 100) / 100;

        final int[] ALIGN_BOTTOM = { RelativeLayout.ALIGN_PARENT_BOTTOM };
        // Bottom margins are negative percentages of the height: -220 for row 1 and -420 for row 2
        // in a 2000 px container. The rows therefore sit 10% of the height apart.
        int MARGIN_BOTTOM = -(parentHeight * 11) / 100;

        // Row 1
        container.addView(common.ItemViewFactory.create(
                context, activity, quotes.get(0),
                makeGridItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.preview)
        );

        container.addView(common.ItemViewFactory.create(
                context, activity, quotes.get(1),
                makeGridItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING+TILE_WIDTH+SPACING, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.preview)
        );

        container.addView(common.ItemViewFactory.create(
                context, activity, quotes.get(2),
                makeGridItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*3+TILE_WIDTH*2, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.preview)
        );

        container.addView(common.ItemViewFactory.create(
                context, activity, quotes.get(3),
                makeGridItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*4+TILE_WIDTH*3, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.preview)
        );

        container.addView(common.ItemViewFactory.create(
                context, activity, quotes.get(4),
                makeGridItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*5+TILE_WIDTH*4, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.preview)
        );

        // Row 2
        MARGIN_BOTTOM = -((parentHeight * 21) / 100);

        // The int margin is passed by value, so reassigning MARGIN_BOTTOM above leaves row 1 at
        // -11%. Only row 2 gets -21%.
        container.addView(common.ItemViewFactory.create(
                context, activity, quotes.get(5),
                makeGridItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.preview)
        );

        container.addView(common.ItemViewFactory.create(
                context, activity, quotes.get(6),
                makeGridItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING+TILE_WIDTH+SPACING, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.preview)
        );

        container.addView(common.ItemViewFactory.create(
                context, activity, quotes.get(7),
                makeGridItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*3+TILE_WIDTH*2, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.preview)
        );

        container.addView(common.ItemViewFactory.create(
                context, activity, quotes.get(8),
                makeGridItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*4+TILE_WIDTH*3, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.preview)
        );

        container.addView(common.ItemViewFactory.create(
                context, activity, quotes.get(9),
                makeGridItemSpec((TILE_WIDTH), TILE_HEIGHT, SPACING*5+TILE_WIDTH*4, ALIGN_BOTTOM, MARGIN_BOTTOM),
                settings.textSize, listener, settings.preview)
        );
    }

    public final void addPairedItems(List<AppItem> quotes) {
        int parentWidth = this.settings.width;
        int parentHeight = this.settings.height;

        final int UNIT_WIDTH  = parentWidth / 7;
        final int UNIT_HEIGHT = (UNIT_WIDTH * 100) / 100;

        final int[] LEFT = { RelativeLayout.CENTER_VERTICAL };
        final int[] RIGHT = { RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT };

        // Each row adds UNIT_HEIGHT plus 2% of the height. For 1000 x 2000 the offsets are 200,
        // 382, 564 and 746. Quotes 0 to 3 fill the left column and 4 to 7 the right one, so at
        // least 8 entries are needed.
        final common.ItemSpec iconItem0 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 18 / 100), LEFT, (parentHeight * 10 / 100));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(0), iconItem0, settings.textSize, listener, settings.preview));

        final common.ItemSpec iconItem1 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 18 / 100), LEFT, (parentHeight * 12 / 100) + UNIT_HEIGHT);
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(1), iconItem1, settings.textSize, listener, settings.preview));

        final common.ItemSpec iconItem2 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 18 / 100), LEFT, (parentHeight * 14 / 100) + (2 * UNIT_HEIGHT));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(2), iconItem2, settings.textSize, listener, settings.preview));

        final common.ItemSpec iconItem3 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, (parentWidth * 18 / 100), LEFT, (parentHeight * 16 / 100) + (3 * UNIT_HEIGHT));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(3), iconItem3, settings.textSize, listener, settings.preview));

        // The right column uses the left column's vertical offsets with the horizontal offset
        // negated.
        final common.ItemSpec iconItem4 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 18 / 100), RIGHT, (parentHeight * 10 / 100));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(4), iconItem4, settings.textSize, listener, settings.preview));

        final common.ItemSpec iconItem5 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 18 / 100), RIGHT, (parentHeight * 12 / 100) + UNIT_HEIGHT);
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(5), iconItem5, settings.textSize, listener, settings.preview));

        final common.ItemSpec iconItem6 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 18 / 100), RIGHT, (parentHeight * 14 / 100) + (2 * UNIT_HEIGHT));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(6), iconItem6, settings.textSize, listener, settings.preview));

        final common.ItemSpec iconItem7 = makeItemSpecOffset(UNIT_WIDTH, UNIT_HEIGHT, -(parentWidth * 18 / 100), RIGHT, (parentHeight * 16 / 100) + (3 * UNIT_HEIGHT));
        container.addView(common.ItemViewFactory.create(context, activity, quotes.get(7), iconItem7, settings.textSize, listener, settings.preview));
    }

    /**
     * Items are sized at 90% with a fixed text size of 2, ignoring settings.textSize. marginEnd
     * goes to marginX and marginBottom to marginY.
     */
    public final common.ItemSpec makeTile(

        final int        width,
        final int        height,
        final int        marginEnd,
        final int        marginBottom,
        final int []     rules

    )
    {
        common.ItemSpec  params = new common.ItemSpec();

        params.width                   =width;
        params.height                  =height;

        //      general

        params.padding                 =settings.padding;
        params.widthPercent            =90;
        params.heightPercent           =90;
        params.iconPercent             =65;
        params.iconStyle               =settings.iconStyle;

        params.textColor               ="FFFFFF";

        params.typeface                =settings.typeface;
        params.textSize                =2;
        params.iconConfig              =settings.iconConfig;

        //      margins

        params.showBackground          =false;

            params.marginX             =marginEnd;
        params.marginY             =marginBottom;

        //      adhoc

        params.labelPercent            =65;

        //      positioning params

        params.rules                   =rules       ;
        params.showIcon               =true         ;
        params.showLabel             =true         ;

        return  params;
    }

    /**
     * Items are sized at 75% with a fixed text size of 2. origin sets only marginX; marginY is
     * always 0.
     */
    public final common.ItemSpec makeSmallParams(

        final int []     rules,
        final int        width,
        final int        height,
        final int        origin

    )
    {
        common.ItemSpec  params = new common.ItemSpec();

        params.width                   =width;
        params.height                  =height;

        //
        //  general

        params.padding                 =settings.padding;
        params.widthPercent            =75;
        params.heightPercent           =75;
        params.iconPercent             =65;
        params.iconStyle               =settings.iconStyle;

        params.textColor               ="FFFFFF";

        params.typeface                =settings.typeface;
        params.textSize                =2;
        params.iconConfig              =settings.iconConfig;

        //  margins

        params.showBackground          =false;

        params.marginX             =origin;
        params.marginY             =0;

        //  adhoc

        params.labelPercent            =65;

        //  positioning params

        params.rules                   =rules;
        params.showIcon                    =true;
        params.showLabel                 =true;

        return  params;
    }

    /**
     * marginTop is stored in marginX and marginStart in marginY. fontSize is used as given, not
     * taken from settings.
     */
    public final common.ItemSpec makeMenuParams(

        final int        width,
        final int        height,
        final int        marginTop,
        final int        marginStart,
        final int []     rules,
        final int        fontSize

    )
    {
        common.ItemSpec  params = new common.ItemSpec();

        params.width                   =width;
        params.height                  =height;

        //  general

        params.padding                 =settings.padding;
        params.widthPercent            =100;
        params.heightPercent           =100;
        params.iconPercent             =60;
        params.iconStyle               =settings.iconStyle;

        params.textColor               ="FFFFFF";

        params.typeface                =settings.typeface;
        params.textSize                =fontSize;
        params.iconConfig              =settings.iconConfig;

        //  margins

        params.showBackground          =false;

        params.marginX             =marginTop;
        params.marginY            =marginStart;

        //  adhoc

        params.labelPercent            =80;

        //  positioning params

        params.rules                   =rules;
        params.showLabel              =true ;
        params.showIcon              =true ;

        return  params;
    }

    /**
     * marginY is always 0, and the text size comes from settings.
     */
    public final common.ItemSpec makeParams(

        final int        width,
        final int        height,
        final int        marginStart,
        final int []     rules

    )
    {
        common.ItemSpec  params = new common.ItemSpec();

        params.width                   =width;
        params.height                  =height;

        //      general

        params.padding                 =settings.padding;
        params.widthPercent            =100;
        params.heightPercent           =100;
        params.iconPercent             =60;
        params.iconStyle               =settings.iconStyle;

        params.textColor               ="FFFFFF";

        params.typeface                =settings.typeface;
        params.textSize                =settings.textSize;
        params.iconConfig              =settings.iconConfig;

        //      margins

        params.showBackground          =false;

        params.marginX             =marginStart;
        params.marginY            =0;

        //      adhoc

        params.labelPercent            =80;

        //      positioning params

        params.rules                   =rules     ;
        params.showLabel              =true       ;
        params.showIcon              =true       ;

        return  params;
    }

    /**
     * Same shape as makeMenuParams, but with settings.textSize and the caller's iconConfig instead
     * of settings.iconConfig. marginTop goes to marginX and marginStart to marginY.
     */
    public final common.ItemSpec makeSizedParams(

        final int        width,
        final int        height,
        final int        marginTop,
        final int        marginStart,
        final int []     rules,
        final String     iconConfig

    )
    {
        common.ItemSpec  params = new common.ItemSpec();

        params.width                   =width;
        params.height                  =height;

        //      general

        params.padding                 =settings.padding;
        params.widthPercent            =100;
        params.heightPercent           =100;
        params.iconPercent             =60;
        params.iconStyle               =settings.iconStyle;

        params.textColor               ="FFFFFF";

        params.typeface                =settings.typeface;
        params.textSize                =settings.textSize;
        params.iconConfig              =iconConfig;

        //      margins

        params.showBackground          =false;

        params.marginX             =marginTop;
        params.marginY            =marginStart;

        //      adhoc

        params.labelPercent            =80;

        //      positioning params

        params.rules                   =rules     ;
        params.showLabel              =true       ;
        params.showIcon              =true       ;

        return  params;
    }

};
