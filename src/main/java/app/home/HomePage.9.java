package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.List;

import app.action.ClickListener;
import app.chart.LeafView;
import app.gauge.GaugeView;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.item.QuoteRecord;
import app.util.MathUtils;
import app.widget.QuadColorFrameView;

/**
 * One home page whose look is chosen by pageIndex. The getters return per-page values, and the
 * add* methods build layouts into container using settings.
 */
public final class HomePage extends ThemeConfig {
    public final Activity activity;
    public final Context context;
    public final int pageIndex;
    public RelativeLayout container;
    public final Prefs listener;
    public PanelState settings;

    @Override
    public final int getCardWidth() {
        // Width per page index. Indexes 20 and 23 have no case and fall to the default of 22.
        switch (this.pageIndex) {
            case 0:
                return 41;
            case 1:
                return 27;
            case 2:
                return 30;
            case 3:
                return 16;
            case 4:
                return 20;
            case 5:
                return 33;
            case 6:
                return 28;
            case 7:
                return 10;
            case 8:
                return 1;
            case 9:
                return 2;
            case 10:
                return 35;
            case 11:
                return 30;
            case 12:
                return 17;
            case 13:
                return 2;
            case 14:
                return 44;
            case 15:
                return 124;
            case 16:
                return 35;
            case 17:
                return 43;
            case 18:
                return 1;
            case 19:
                return 18;
            case 21:
                return 31;
            case 22:
                return 2;
            case 24:
                return 36;
            case 25:
                return 2;
            case 26:
                return 4;
            case 27:
                return 17;
            case 28:
                return 106;
            default:
                return 22;
        }
    }

    @Override
    public final String getThemeName() {
        // Colours are six hex digits with no '#'. Indexes 0, 15 and any index above 28 take the
        // default.
        switch (this.pageIndex) {
            case 1:
                return "83d7ac";
            case 2:
            case 3:
            case 4:
            case 7:
            case 11:
                return "d3545a";
            case 5:
                return "FF0000";
            case 6:
                return "f09545";
            case 8:
            case 9:
                return "01FDD7";
            case 10:
                return "bd6f0f";
            case 12:
                return "bdb408";
            case 13:
                return "325288";
            case 14:
                return "fc7a08";
            case 16:
                return "7fced8";
            case 17:
                return "8c8c8c";
            case 18:
                return "121a3b";
            case 19:
                return "b33030";
            case 20:
                return "372A46";
            case 21:
                return "16f2e4";
            case 22:
                return "e64c1e";
            case 23:
                return "f52249";
            case 24:
                return "7fced8";
            case 25:
                return "32a862";
            case 26:
                return "02475e";
            case 27:
            case 28:
                return "000000";
            default:
                return "83a95c";
        }
    }

    @Override
    public final int getColumnSpan() {
        // Indexes 10, 16, 24, 26, 27 and 28 map to 1 to 6, and any index without a case maps to 7.
        // The others run from 10 upward.
        switch (this.pageIndex) {
            case 0:
                return 10;
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 14;
            case 5:
            case 6:
                return 15;
            case 7:
                return 17;
            case 8:
                return 18;
            case 9:
                return 19;
            case 10:
                return 1;
            case 11:
                return 20;
            case 12:
                return 21;
            case 13:
                return 22;
            case 14:
                return 23;
            case 15:
                return 25;
            case 16:
                return 2;
            case 17:
                return 33;
            case 18:
                return 34;
            case 19:
                return 35;
            case 20:
                return 36;
            case 21:
                return 37;
            case 22:
                return 38;
            case 23:
                return 39;
            case 24:
                return 3;
            case 25:
                return 40;
            case 26:
                return 4;
            case 27:
                return 5;
            case 28:
                return 6;
            default:
                return 7;
        }
    }

    @Override
    public final int getTextSize() {
        // Every page returns -1.
        return -1;
    }

    @Override
    public final int getIconSize() {
        switch (this.pageIndex) {
            case 0:
                return 107;
            case 1:
                return 78;
            case 2:
                return 44;
            case 3:
                return 73;
            case 4:
                return 47;
            case 5:
                return 44;
            case 6:
                return 43;
            case 7:
                return 100;
            case 8:
                return 80;
            case 9:
                return 41;
            case 10:
                return 66;
            case 11:
                return 53;
            case 12:
                return 147;
            case 13:
                return 151;
            case 14:
                return 118;
            case 15:
                return 97;
            case 16:
                return 142;
            case 17:
                return 149;
            case 18:
                return 152;
            case 19:
                return 153;
            case 20:
                return 62;
            case 21:
                return 150;
            case 22:
                return 66;
            case 23:
            case 24:
                return 114;
            case 25:
                return 150;
            case 26:
                return 94;
            case 27:
                return 146;
            case 28:
                return 144;
            default:
                return 134;
        }
    }

    @Override
    public final boolean getCompactMode() {
        // The listed pages return false; every other index, including negative ones and those
        // above 28, returns true.
        switch (this.pageIndex) {
            case 2:
            case 5:
            case 6:
            case 11:
            case 16:
            case 18:
            case 19:
            case 26:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initDefaults() {
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void applyTheme() {
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void bindState(PanelState state) {
        // Every branch stores the same state, so the result does not depend on pageIndex. The add*
        // methods read settings and throw NullPointerException if called before this.
        switch (this.pageIndex) {
            case 0:
                this.settings = state;
                return;
            case 1:
                this.settings = state;
                return;
            case 2:
                this.settings = state;
                return;
            case 3:
                this.settings = state;
                return;
            case 4:
                this.settings = state;
                return;
            case 5:
                this.settings = state;
                return;
            case 6:
                this.settings = state;
                return;
            case 7:
                this.settings = state;
                return;
            case 8:
                this.settings = state;
                return;
            case 9:
                this.settings = state;
                return;
            case 10:
                this.settings = state;
                return;
            case 11:
                this.settings = state;
                return;
            case 12:
                this.settings = state;
                return;
            case 13:
                this.settings = state;
                return;
            case 14:
                this.settings = state;
                return;
            case 15:
                this.settings = state;
                return;
            case 16:
                this.settings = state;
                return;
            case 17:
                this.settings = state;
                return;
            case 18:
                this.settings = state;
                return;
            case 19:
                this.settings = state;
                return;
            case 20:
                this.settings = state;
                return;
            case 21:
                this.settings = state;
                return;
            case 22:
                this.settings = state;
                return;
            case 23:
                this.settings = state;
                return;
            case 24:
                this.settings = state;
                return;
            case 25:
                this.settings = state;
                return;
            case 26:
                this.settings = state;
                return;
            case 27:
                this.settings = state;
                return;
            case 28:
                this.settings = state;
                return;
            default:
                this.settings = state;
                return;
        }
    }

    /**
     * Two rows of three square tiles, aligned to the bottom of the container.
     */
    public final void addTileGrid(List<QuoteRecord> symbols) {
        PanelState state = this.settings;
        int width = state.width;
        // The horizontal gap is 4% of width; for example, width 1080 gives 43.
        int gap = width * 4 / 100;
        // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM. The rule arrays here also use 11
        // (ALIGN_PARENT_RIGHT), 13 (CENTER_IN_PARENT) and 14 (CENTER_HORIZONTAL).
        int[] rules = {12};
        int tileWidth = MathUtils.itemSize(gap, 5, width, 5);
        // Multiplying by 100/100 keeps height equal to width, so the tiles are square. The same
        // pattern recurs below.
        int tileHeight = tileWidth * 100 / 100;
        int margin = state.margin;
        // The first row's y is -2% of height; the second row's y is derived from it below.
        int mainHeight = -state.height * 2 / 100;
        int firstX = gap + margin;
        IconSettings params = createLargeTileParams(tileWidth, tileHeight, firstX, mainHeight, state.tileType, rules);
        // Symbols 0 to 2 fill the first row and 3 to 5 the second, so the list needs at least six
        // entries.
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(0), params, params.tileType, this.listener, this.settings.isPreview));
        int secondX = MathUtils.scaledAdd(margin, 3, 2, gap * 2 + tileWidth);
        IconSettings params2 = createLargeTileParams(tileWidth, tileHeight, secondX, mainHeight, this.settings.tileType, rules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(1), params2, params2.tileType, this.listener, this.settings.isPreview));
        // Third column: 2*margin + 2*tileWidth + 3*gap. Both rows reuse firstX, secondX and
        // thirdX, so the columns line up.
        int thirdX = margin * 2 + (tileWidth * 2 + gap * 3);
        IconSettings params3 = createLargeTileParams(tileWidth, tileHeight, thirdX, mainHeight, this.settings.tileType, rules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(2), params3, params3.tileType, this.listener, this.settings.isPreview));
        PanelState rowState = this.settings;
        int su = (int) MathUtils.percentOffset(rowState.height, 0.5F, 100.0F, mainHeight - tileHeight);
        IconSettings params4 = createLargeTileParams(tileWidth, tileHeight, firstX, su, rowState.tileType, rules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(3), params4, params4.tileType, this.listener, this.settings.isPreview));
        IconSettings params5 = createLargeTileParams(tileWidth, tileHeight, secondX, su, this.settings.tileType, rules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(4), params5, params5.tileType, this.listener, this.settings.isPreview));
        IconSettings params6 = createLargeTileParams(tileWidth, tileHeight, thirdX, su, this.settings.tileType, rules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(5), params6, params6.tileType, this.listener, this.settings.isPreview));
    }

    /**
     * A row of five tiles, plus an eight-segment gauge with one icon per segment.
     */
    public final void addGaugeRing(List<QuoteRecord> symbols) {
        int width = this.settings.width;
        int gap = width * 5 / 100;
        int symIdx = 5;
        int tileWidth = MathUtils.itemSize(gap, 6, width, 5);
        int tileHeight = tileWidth * 100 / 100;
        int[] rules = {12};
        IconSettings params = makeRowParams(tileWidth, tileHeight, gap, rules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(0), params, params.tileType, this.listener, this.settings.isPreview));
        IconSettings params2 = makeRowParams(tileWidth, tileHeight, gap * 2 + tileWidth, rules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(1), params2, params2.tileType, this.listener, this.settings.isPreview));
        IconSettings params3 = makeRowParams(tileWidth, tileHeight, tileWidth * 2 + gap * 3, rules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(2), params3, params3.tileType, this.listener, this.settings.isPreview));
        IconSettings params4 = makeRowParams(tileWidth, tileHeight, tileWidth * 3 + gap * 4, rules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(3), params4, params4.tileType, this.listener, this.settings.isPreview));
        IconSettings params5 = makeRowParams(tileWidth, tileHeight, tileWidth * 4 + gap * 5, rules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(4), params5, params5.tileType, this.listener, this.settings.isPreview));
        PanelState state = this.settings;
        // Read as #AARRGGBB, the last four entries have alpha 00 and so are fully transparent. The
        // first four are six-digit and opaque.
        String[] colors = new String[]{"#f8cb6d", "#f09545", "#d3545a", "#80203f", "#0083d7ac", "#007fced8", "#005ab1df", "#0021537e"};
        int centerSize = state.height * 38 / 100;

        GaugeView gauge = new GaugeView(this.context);
        gauge.segmentCount = 8;
        gauge.showLabels = false;
        gauge.gapAngle = 2.5F;
        gauge.sweepAngle = 87.5F;
        gauge.startAngle = 0.0F;
        gauge.colors = colors;
        gauge.showSegments = true;
        // The geometry unit is 1/60 of the gauge size, truncated. For example, height 2000 gives
        // centerSize 760, unit 12, half 380, outer radius 368 and inner radius 368 - 192 = 176.
        int unit = centerSize / 60;
        gauge.unit = unit;
        int half = centerSize / 2;
        gauge.centerX = half;
        gauge.centerY = half;
        int padding = half - unit;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the TextPaints below use it too.
        Paint paint = new Paint(1);
        gauge.paint = paint;
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(20.0F));
        Paint textPainnt = new TextPaint(1);
        textPainnt.setStyle(Paint.Style.FILL);
        textPainnt.setColor(Color.parseColor("#000000"));
        TextPaint labelPaint = new TextPaint(1);
        gauge.textPaint = labelPaint;
        labelPaint.setTextSize(unit * 3.0F / 2.0F);
        // -1 is 0xFFFFFFFF, opaque white. Label text size is 1.5 units.
        labelPaint.setColor(-1);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        gauge.path = new Path();
        RectF oval = new RectF();
        RectF arcoval = new RectF();
        float outer = padding;
        gauge.outerRadius = outer;
        float inner = outer - unit * 16;
        gauge.innerRadius = inner;
        float center = half;
        float ovalStart = center - outer;
        float ovalEnd = outer + center;
        oval.set(ovalStart, ovalStart, ovalEnd, ovalEnd);
        float arcStart = center - inner;
        float arcEnd = center + inner;
        arcoval.set(arcStart, arcStart, arcEnd, arcEnd);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(centerSize, centerSize);
        layoutParams.addRule(12);
        layoutParams.addRule(14);
        gauge.setLayoutParams(layoutParams);
        gauge.setBackgroundColor(0);
        // A negative Y raises the gauge above the bottom edge by 13% of height.
        gauge.setY(-this.settings.height * 13 / 100.0F);
        this.container.addView(gauge);

        // Preview pages never register; only live pages add the gauge to Launcher.viewRegistry.
        if (!this.settings.isPreview) {
            Launcher.viewRegistry.register(gauge);
        }
        // These radii repeat the gauge geometry in float. They can differ slightly from
        // gauge.outerRadius and innerRadius, which use the truncated int unit (centerSize 760
        // gives 12.67 here against 12).
        float sizeF = centerSize;
        float centerX = sizeF / 2.0F;
        float ringWidth = sizeF / 60.0F;
        float outerR = centerX - ringWidth;
        float innerR = outerR - ringWidth * 16.0F;
        float iconR = MathUtils.midpoint(outerR, innerR, 2.0F, innerR);
        float slice = 45;
        int iconSize = unit * 12;
        int[] emptyRules = new int[0];
        // Icons are placed on the middle of the ring, one per segment
        for (int si = 0; si < 8; si++) {
            // Angle in degrees, then converted to radians: 90 - 45*si - 22.5, plus a 1.125° nudge
            // (slice / 40). For si = 0 that is 68.625°, and each next segment steps 45° further
            // round.
            double rad = (slice / 40.0F + (90.0F - si * slice - slice / 2.0F)) * 3.141592653589793 / 180.0;
            double radius = iconR;
            double origin = centerX;
            int px = (int) MathUtils.pointX(rad, radius, origin);
            int py = (int) MathUtils.pointY(rad, radius, origin);
            // Shifting by half of iconSize centres a tile of that size on the computed ring point.
            int halfIcon = iconSize / 2;
            int ix = px - halfIcon;
            int iy = py - halfIcon;
            IconSettings tileCfg = new IconSettings();
            tileCfg.width = iconSize;
            tileCfg.height = iconSize;
            PanelState tileCfgA = this.settings;
            tileCfg.margin = tileCfgA.margin;
            tileCfg.widthPercent = 95;
            tileCfg.heightPercent = 95;
            tileCfg.iconPercent = 70;
            tileCfg.labelStyle = tileCfgA.labelStyle;
            tileCfg.textColor = "FFFFFF";
            tileCfg.iconStyle = tileCfgA.iconStyle;
            tileCfg.tileType = 1;
            tileCfg.backgroundColor = "647687";
            tileCfg.showLabel = false;
            tileCfg.x = ix;
            tileCfg.y = iy;
            tileCfg.opacity = 80;
            tileCfg.rules = emptyRules;
            tileCfg.showBackground = true;
            tileCfg.showIcon = true;
            // symIdx starts at 5, so the ring uses symbols 5 to 12. With the row of five above,
            // the list must hold at least 13 entries, or get() throws IndexOutOfBoundsException.
            gauge.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(symIdx), tileCfg, tileCfg.tileType, this.listener, this.settings.isPreview));
            symIdx++;
        }
    }

    /**
     * A four-colour frame holding four tiles, plus two bottom corner tiles.
     */
    public final void addSegmentedRing(List<QuoteRecord> symbols) {
        int size = (this.settings.height * 25) / 100;
        String[] colors = new String[]{"#f8cb6d", "#f09545", "#d3545a", "#80203f"};
        float sizeF = size;
        QuadColorFrameView cqcfView = new QuadColorFrameView(this.context, sizeF, sizeF, colors);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(12);
        params.addRule(14);
        cqcfView.setLayoutParams(params);
        // The "#00" prefix keeps the theme hue but makes the background fully transparent. This
        // needs backgroundColor to be exactly six hex digits; any other length gives a string
        // Color.parseColor rejects with IllegalArgumentException.
        cqcfView.setBackgroundColor(Color.parseColor("#00" + this.settings.backgroundColor));
        cqcfView.setY(-this.settings.height * 10 / 100.0F);
        // The same preview rule applies here. This frame is registered before it is added to the
        // container.
        if (!this.settings.isPreview) {
            Launcher.viewRegistry.register(cqcfView);
        }
        this.container.addView(cqcfView);
        int unit = size / 60;
        int size2 = unit * 20;
        int[] centerRules = {13};
        // offset is unit * 14.4, truncated. For example, height 2000 gives size 500, unit 8, tile
        // size 160 and offset 115.
        int offset = unit * 1440 / 100;
        int negOffset = -offset;
        // Each tile is centred in the frame (rule 13, CENTER_IN_PARENT) and then shifted by one of
        // the four sign combinations of offset, giving one tile per quadrant. Symbols 2 to 5 go
        // here and 0 and 1 to the corners, so six entries are required.
        IconSettings params2 = createTileParams(size2, size2, 95, negOffset, negOffset, 12, "000000", centerRules);
        cqcfView.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(2), params2, params2.tileType, this.listener, this.settings.isPreview));
        IconSettings params3 = createTileParams(size2, size2, 95, negOffset, offset, 12, "000000", centerRules);
        cqcfView.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(3), params3, params3.tileType, this.listener, this.settings.isPreview));
        IconSettings params4 = createTileParams(size2, size2, 95, offset, offset, 12, "000000", centerRules);
        cqcfView.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(4), params4, params4.tileType, this.listener, this.settings.isPreview));
        IconSettings params5 = createTileParams(size2, size2, 95, offset, negOffset, 12, "000000", centerRules);
        cqcfView.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(5), params5, params5.tileType, this.listener, this.settings.isPreview));
        PanelState state = this.settings;
        int cornerSize = state.width / 7;
        int cornerHeight = cornerSize * 100 / 100;
        int[] bottomRules = {12};
        int margin = state.margin;
        // Corner tiles are width/7 and square. This one sits bottom-left, inset by 2*margin.
        IconSettings params6 = createTileParams(cornerSize, cornerHeight, 100, margin * 2, -margin * 2, state.tileType, "d3545a", bottomRules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(0), params6, params6.tileType, this.listener, this.settings.isPreview));
        int[] bottomRightRules = {12, 11};
        PanelState cornerState = this.settings;
        int cornerOffset = -cornerState.margin * 2;
        // ALIGN_PARENT_RIGHT with two negative offsets insets this tile from the right and bottom
        // edges by the same 2*margin.
        IconSettings params7 = createTileParams(cornerSize, cornerHeight, 100, cornerOffset, cornerOffset, cornerState.tileType, "d3545a", bottomRightRules);
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(1), params7, params7.tileType, this.listener, this.settings.isPreview));
    }

    /**
     * One bottom row of four coloured boxes, each placed at y = -margin.
     */
    public final void addBarRow(List<QuoteRecord> symbols) {
        PanelState state = this.settings;
        // Here the gap is 2% of height; the other layouts take it from width.
        int gap = (state.height * 2) / 100;
        int boxSize = MathUtils.itemSize(gap, 6, state.width, 5);
        int[] rules = {12};
        int top = -state.margin;
        IconSettings params = makeSizedParams(boxSize, boxSize, gap, top, rules, "fdca40");
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(0), params, params.tileType, this.listener, this.settings.isPreview));
        IconSettings params2 = makeSizedParams(boxSize, boxSize, gap * 2 + boxSize, top, rules, "542e71");
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(1), params2, params2.tileType, this.listener, this.settings.isPreview));
        // x follows gap*(i+1) + boxSize*i for i = 0, 1, 3 and 4. Slot 2 (boxSize*2 + gap*3) gets
        // no tile, which leaves a space between the second and third boxes.
        IconSettings params3 = makeSizedParams(boxSize, boxSize, boxSize * 3 + gap * 4, top, rules, "fb3640");
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(2), params3, params3.tileType, this.listener, this.settings.isPreview));
        IconSettings params4 = makeSizedParams(boxSize, boxSize, boxSize * 4 + gap * 5, top, rules, "3a6351");
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(3), params4, params4.tileType, this.listener, this.settings.isPreview));
    }

    /**
     * A dial with a settings icon at its centre, eight icons around its ring and two bottom corner
     * tiles.
     */
    public final void addDialWithSettings(List<QuoteRecord> symbols) {
        float segments = 8;
        PanelState state = this.settings;
        // Unlike the gauge colours, these have no '#' prefix and no alpha byte.
        String[] colors = new String[]{"f8cb6d", "f09545", "d3545a", "80203f", "83d7ac", "7fced8", "5ab1df", "21537e"};
        int centerSize = (state.height * 38) / 100;

        LeafView dial = new LeafView(this.context);
        dial.segmentCount = 8;
        dial.gapAngle = 2.5F;
        // 8 segments with a 2.5° gap each give a sweep of (360 - 20) / 8 = 42.5°. Sweep plus gap
        // is 45°, so the segments cover exactly 360°.
        dial.sweepAngle = (360.0F - segments * 2.5F) / segments;
        dial.startAngle = 0.0F;
        dial.colors = colors;
        dial.showSegments = true;
        int unit = centerSize / 60;
        dial.unit = unit;
        int half = centerSize / 2;
        dial.centerX = half;
        dial.centerY = half;
        int ringR = half - unit;
        Paint paint = new Paint(1);
        dial.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        float unitF = unit;
        paint.setStrokeWidth(unitF / 4.0F);
        paint.setPathEffect(new CornerPathEffect(50.0F));
        dial.path = new Path();
        // For height 2000: centerSize 760, unit 12, ringR 368, minR 200, outerLength 156,
        // innerLength 96, outerWidth 66, innerWidth 30, stroke width 3.
        float minR = ringR - unit * 14;
        dial.ringRadius = MathUtils.midpoint(ringR, minR, 2.0F, minR);
        dial.outerLength = unit * 13;
        dial.innerLength = unit * 8;
        float halfUnit = unitF / 2.0F;
        dial.outerWidth = unit * 5 + halfUnit;
        dial.innerWidth = unit * 3 - halfUnit;
        dial.tipAngle = 28.0F;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(centerSize, centerSize);
        params.addRule(12);
        params.addRule(14);
        dial.setLayoutParams(params);
        dial.setBackgroundColor(0);
        dial.setY(-this.settings.height * 7 / 100.0F);
        this.container.addView(dial);

        PanelState centerState = this.settings;
        int boxSize = centerState.width / 5;
        int margin = centerState.margin;
        // The centre box is width/5 plus margin. The settings icon inside it is width/6 with
        // 1.5*margin padding.
        int centerViewSize = boxSize + margin;
        int centerIconPadding = margin * 3 / 2;
        RelativeLayout centerView = new RelativeLayout(this.context);
        MathUtils.applyLayout(centerViewSize, centerViewSize, centerView, 13, 0);
        dial.addView(centerView);
        int centerIconSize = this.settings.width / 6;
        ImageView centerImageView = new ImageView(this.context);
        RelativeLayout.LayoutParams centerIconParams = new RelativeLayout.LayoutParams(centerIconSize, centerIconSize);
        centerIconParams.addRule(13);
        centerImageView.setLayoutParams(centerIconParams);
        centerImageView.setImageResource(R.drawable.settings);
        centerImageView.setPadding(centerIconPadding, centerIconPadding, centerIconPadding, centerIconPadding);
        centerView.addView(centerImageView);
        centerImageView.setOnClickListener(new ClickListener(this, 13));
        float sizeF = centerSize;
        float centerX = sizeF / 2.0F;
        float ringWidth = sizeF / 60.0F;
        float outerR = centerX - ringWidth;
        // The inner radius here is 18 ring widths in, not the 14 units used for dial.ringRadius
        // above, so the icons are placed on a different circle from that radius.
        float innerR = outerR - (18.0F * ringWidth);
        float iconR = MathUtils.midpoint(outerR, innerR, 2.0F, innerR);
        float slice = 360.0F / segments;
        int iconSize = unit * 12;
        int[] emptyRules = new int[0];
        int ringColorIdx = 0;
        for (int si = 0; si < 8; si++) {
            // Angle in degrees, then converted to radians: 96 - 45*si - 45 - 5.625. Segment 0
            // therefore sits at 45.375°, and each next one steps 45° further round.
            double rad = (96.0F - si * slice - slice - slice / 8.0F) * 3.141592653589793 / 180.0;
            double radius = iconR;
            double origin = centerX;
            int px = (int) MathUtils.pointX(rad, radius, origin);
            int py = (int) MathUtils.pointY(rad, radius, origin);
            // 11.4 units, truncated; unit 12 gives 136.
            int iconDiameter = unit * 1140 / 100;
            int halfIcon = iconSize / 2;
            int ix = px - halfIcon;
            int iy = py - halfIcon;
            IconSettings tileCfg = new IconSettings();
            tileCfg.width = iconDiameter;
            tileCfg.height = iconDiameter;
            PanelState tileState = this.settings;
            tileCfg.margin = tileState.margin;
            tileCfg.widthPercent = 100;
            tileCfg.heightPercent = 100;
            tileCfg.iconPercent = 60;
            tileCfg.labelStyle = tileState.labelStyle;
            tileCfg.textColor = "FFFFFF";
            tileCfg.iconStyle = tileState.iconStyle;
            tileCfg.tileType = 101;
            tileCfg.backgroundColor = tileState.tileColor;
            tileCfg.showLabel = false;
            tileCfg.x = ix;
            tileCfg.y = iy;
            tileCfg.opacity = 80;
            tileCfg.rules = emptyRules;
            tileCfg.showBackground = true;
            tileCfg.showIcon = true;
            // ringColorIdx indexes symbols, so the ring uses symbols 0 to 7 and the list needs at
            // least eight entries. The two corner tiles below use symbols 0 and 1 again.
            dial.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(ringColorIdx), tileCfg, 101, this.listener, this.settings.isPreview));
            ringColorIdx++;
        }
        // Casts bind before the arithmetic: ringWidth is truncated and then doubled, and iconR is
        // truncated and then halved with integer division.
        int cornerSize = (int) ringWidth * 2 + (int) iconR / 2;
        int cornerHeight = cornerSize * 100 / 100;
        int[] bottomRules = {12};
        int cornerMargin = this.settings.margin;
        IconSettings tileCfg2 = createIconParams(cornerSize, cornerHeight, cornerMargin * 2, -cornerMargin * 2, bottomRules);
        PanelState leftState = this.settings;
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(0), tileCfg2, leftState.tileType, this.listener, leftState.isPreview));
        int[] bottomRightRules = {12, 11};
        int cornerOffset = -this.settings.margin * 2;
        IconSettings tileCfg3 = createIconParams(cornerSize, cornerHeight, cornerOffset, cornerOffset, bottomRightRules);
        PanelState rightState = this.settings;
        this.container.addView(LauncherUtils.createTile(this.context, this.activity, symbols.get(1), tileCfg3, rightState.tileType, this.listener, rightState.isPreview));
    }
}
