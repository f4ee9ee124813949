package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import app.gesture.BasePage;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.item.QuoteRecord;
import app.ui.icon.ArcPathIcon;
import app.ui.icon.ArcRingPathIcon;
import app.ui.icon.DualArcPathIcon;
import app.ui.icon.RingIcon;
import app.util.MathUtils;
import app.view.TextCircleView;

import java.util.List;

// Lays out the home screen: builds tile parameters and adds the app, grid, colour and widget
// tiles to the container.
public final class HomePage extends BasePage {
    public final Context context;
    public final Activity activity;
    public final Prefs listener;
    public final int pageIndex;
    /**
     * Not final, yet every helper and add method dereferences these. Both must be set before any
     * of them runs, or a NullPointerException follows.
     */
    public RelativeLayout container;
    public PanelState settings;

    // ── Helpers ───────────────────────────────────────────────────────────────

    public final IconSettings createSmallTileParams(int width, int height, int x, int y) {
        // RelativeLayout.ALIGN_PARENT_BOTTOM
        int alignBottomRule = 12;
        IconSettings cfg = new IconSettings();
        cfg.width = width;
        cfg.height = height;
        // getClass() here only dereferences listener, so a null listener throws
        // NullPointerException before any field is copied. Each tile-params helper opens with the
        // same check.
        listener.getClass();
        cfg.verticalOffset = settings.verticalOffset;
        cfg.iconWidthPercent = 97;
        cfg.iconHeightPercent = 97;
        cfg.innerPercent = 70;
        cfg.textStyle = settings.textStyle;
        cfg.textColor = "FFFFFF";
        cfg.typeface = settings.typeface;
        cfg.textSize = 12;
        cfg.tileColor = settings.primaryColor;
        boolean isEdit = settings.editMode;
        cfg.highlight = false;
        cfg.x = x;
        cfg.y = y;
        cfg.outerPercent = 80;
        int[] layoutRules = new int[1];
        layoutRules[0] = alignBottomRule;
        cfg.layoutRules = layoutRules;
        cfg.showLabel = true;
        cfg.showIcon = true;
        return cfg;
    }

    /**
     * Like the small tile, but icon percent, text size, colour and rules come from the caller.
     * iconSize sets both the width and height percent.
     */
    public final IconSettings createTileParams(int width, int height, int iconSize, int x, int y,
                                               int fontSize, String color, int[] layoutRules) {
        IconSettings cfg = new IconSettings();
        cfg.width = width;
        cfg.height = height;
        listener.getClass();
        cfg.verticalOffset = settings.verticalOffset;
        cfg.iconWidthPercent = iconSize;
        cfg.iconHeightPercent = iconSize;
        cfg.innerPercent = 70;
        cfg.textStyle = settings.textStyle;
        cfg.textColor = "FFFFFF";
        cfg.typeface = settings.typeface;
        cfg.textSize = fontSize;
        cfg.tileColor = color;
        cfg.highlight = false;
        cfg.x = x;
        cfg.y = y;
        cfg.outerPercent = 80;
        cfg.layoutRules = layoutRules;
        cfg.showLabel = true;
        cfg.showIcon = true;
        return cfg;
    }

    /**
     * Large tile with an 85% icon, inner 60 and the secondary colour.
     */
    public final IconSettings createLargeTileParams(int width, int height, int x, int y,
                                                    int fontSize, int[] layoutRules) {
        IconSettings cfg = new IconSettings();
        cfg.width = width;
        cfg.height = height;
        listener.getClass();
        cfg.verticalOffset = settings.verticalOffset;
        cfg.iconWidthPercent = 85;
        cfg.iconHeightPercent = 85;
        cfg.innerPercent = 60;
        cfg.textStyle = settings.textStyle;
        cfg.textColor = "FFFFFF";
        cfg.typeface = settings.typeface;
        cfg.textSize = fontSize;
        cfg.tileColor = settings.secondaryColor;
        cfg.highlight = false;
        cfg.x = x;
        cfg.y = y;
        cfg.outerPercent = 80;
        cfg.layoutRules = layoutRules;
        cfg.showLabel = true;
        cfg.showIcon = true;
        return cfg;
    }

    /**
     * Used for the tiles placed inside arc views: full-size icon, outer 70, and no layout rules,
     * unlike the other helpers.
     */
    public final IconSettings createLabelTileParams(int width, int height, int x, int y, String labelColor) {
        IconSettings cfg = new IconSettings();
        cfg.width = width;
        cfg.height = height;
        listener.getClass();
        cfg.verticalOffset = settings.verticalOffset;
        cfg.iconWidthPercent = 100;
        cfg.iconHeightPercent = 100;
        cfg.innerPercent = 70;
        cfg.textStyle = settings.textStyle;
        cfg.textColor = "FFFFFF";
        cfg.typeface = settings.typeface;
        cfg.textSize = 12;
        cfg.tileColor = labelColor;
        cfg.highlight = false;
        cfg.x = x;
        cfg.y = y;
        cfg.outerPercent = 70;
        cfg.layoutRules = null;
        cfg.showLabel = true;
        cfg.showIcon = true;
        return cfg;
    }

    // ── App Tiles page ────────────────────────────────────────────────────────

    public final void addAppTiles(List<QuoteRecord> apps) {
        // Indices 0 to 9 are read unconditionally, so apps needs at least 10 items. For width
        // 1080, margin is 86 (86.4 truncated). With tileSize 200, tileHeight is 240 and the
        // columns are at 86, 372, 658 and 944.
        int margin = settings.width * 8 / 100;
        int count = 5;
        int tileSize = MathUtils.cellSize(margin, count, settings.width, 4);
        int tileHeight = tileSize * 120 / 100;
        int yTop = -settings.verticalOffset;
        int x1 = margin;
        int x2 = margin * 2 + tileSize;
        int x3 = margin * 3 + tileSize * 2;
        int x4 = margin * 4 + tileSize * 3;
        // Rows step by one tile height with no gap: y, y − 240, y − 480 for tileHeight 240.
        int yRow2 = yTop - tileHeight;
        int yRow3 = yTop - tileHeight * 2;

        // Row 1
        for (int i = 0; i < 4; i++) {
            int x = i == 0 ? x1 : i == 1 ? x2 : i == 2 ? x3 : x4;
            IconSettings cfg = createSmallTileParams(tileSize, tileHeight, x, yTop);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.textSize, listener, settings.editMode);
            container.addView(tile);
        }
        // Row 2
        for (int i = 4; i < 8; i++) {
            int x = i == 4 ? x1 : i == 5 ? x2 : i == 6 ? x3 : x4;
            IconSettings cfg = createSmallTileParams(tileSize, tileHeight, x, yRow2);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.textSize, listener, settings.editMode);
            container.addView(tile);
        }
        // Row 3
        for (int i = 8; i < 10; i++) {
            // Row 3 fills only the outer columns, leaving the middle two empty.
            int x = i == 8 ? x1 : x4;
            IconSettings cfg = createSmallTileParams(tileSize, tileHeight, x, yRow3);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.textSize, listener, settings.editMode);
            container.addView(tile);
        }
    }

    // ── Grid Tiles page ───────────────────────────────────────────────────────

    public final void addGridTiles(List<QuoteRecord> apps) {
        // Indices 0 to 10 are read unconditionally, so apps needs at least 11 items. The value
        // from getThemeName is used as a tile colour.
        String themeColor = getThemeName();
        int background = settings.width * 10 / 100;
        int label = MathUtils.cellSize(background, 5, settings.width, 4);
        int height = label * 120 / 100;
        int yStart = -settings.height / 100;
        int x1 = background;
        int x2 = background * 2 + label;
        int x3 = label * 2 + background * 3;
        int x4 = label * 3 + background * 4;
        // RelativeLayout.ALIGN_PARENT_BOTTOM
        int alignBottomRule = 12;
        int[] layoutRules = {alignBottomRule};

        // Row 1
        for (int i = 0; i < 3; i++) {
            int x = i == 0 ? x1 : i == 1 ? x2 : x3;
            // Colours form a checkerboard across rows. The parity test flips between rows because
            // each row's first index changes parity (0, 3, 7). Row 1 runs grey, theme, grey; row 2
            // starts with theme; row 3 with grey.
            String color = i % 2 == 0 ? "444444" : themeColor;
            IconSettings cfg = createCustomConfig(label, height, x, yStart, layoutRules, color);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.textSize, listener, settings.editMode);
            container.addView(tile);
        }

        // "Apps" label tile in the last slot of row 1
        int labelX = x4 - height / 8;
        // The label is nudged left by height/8 and down by height/6 from the fourth column, which
        // is 30 and 40 for height 240.
        int labelY = yStart + height / 6;
        String labelTextColor = getThemeName();
        int labelWidth = height * 125 / 100;
        Context labelCtx = context;
        TextCircleView textCircleView = new TextCircleView(labelCtx);
        textCircleView.appContext = labelCtx;
        textCircleView.typeface = settings.typeface;
        // labelWidth is height·1.25, so both are zero only when height is zero, and then the
        // drawing fields stay unset. For height 240: labelWidth 300, stroke 6, radius 120 − 18 =
        // 102, centre (120, 125), text size 60.
        if (height != 0 || labelWidth != 0) {
            // The view is height wide and labelWidth tall, matching the layout params below.
            textCircleView.viewWidth = height;
            textCircleView.viewHeight = labelWidth;
            textCircleView.strokeWidth = height / 35;
            textCircleView.color = labelTextColor;
            textCircleView.paint = new Paint(1);
            textCircleView.textPaint = new Paint(1);
            textCircleView.path = new Path();
            textCircleView.centerX = height / 2;
            textCircleView.centerY = labelWidth / 3 + labelWidth / 12;
            textCircleView.radius = height / 2 - textCircleView.strokeWidth * 3;
            textCircleView.paint = new Paint(1);
            textCircleView.label = context.getResources().getString(R.string.apps);
            textCircleView.textPaint = new Paint(1);
            textCircleView.textPaint.setTextAlign(Paint.Align.CENTER);
            textCircleView.textPaint.setTextSize(labelWidth / 5.0f);
            // -1 is opaque white as an ARGB int.
            textCircleView.textPaint.setColor(-1);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(height, labelWidth);
        textCircleView.setLayoutParams(lp);
        textCircleView.setX((float) labelX);
        textCircleView.setY((float) labelY);
        // The rule is added to the params object the view already holds, so it still applies when
        // the view is laid out after addView.
        lp.addRule(12);
        textCircleView.setBackgroundColor(0);
        // In edit mode the label is neither registered nor given a click listener.
        if (!settings.editMode) Launcher.viewRegistry.register(textCircleView);
        container.addView(textCircleView);
        if (!settings.editMode) {
            textCircleView.setOnClickListener(new PagerTabListener(this, 1));
        }

        // Row 2
        int yRow2 = yStart - height - settings.height / 100;
        for (int i = 3; i < 7; i++) {
            int x = i == 3 ? x1 : i == 4 ? x2 : i == 5 ? x3 : x4;
            String color = i % 2 != 0 ? themeColor : "444444";
            IconSettings cfg = createCustomConfig(label, height, x, yRow2, layoutRules, color);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.textSize, listener, settings.editMode);
            container.addView(tile);
        }

        // Row 3
        int yRow3 = yRow2 - height - settings.height / 100;
        for (int i = 7; i < 11; i++) {
            int x = i == 7 ? x1 : i == 8 ? x2 : i == 9 ? x3 : x4;
            String color = i % 2 == 0 ? themeColor : "444444";
            IconSettings cfg = createCustomConfig(label, height, x, yRow3, layoutRules, color);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.textSize, listener, settings.editMode);
            container.addView(tile);
        }
    }

    // ── Color Tiles page ──────────────────────────────────────────────────────

    public final void addColorTiles(List<QuoteRecord> apps) {
        // Indices 0 to 8 are read, so apps needs at least 9 items. The margin comes from height
        // while cells are sized against width, and tiles are square (label by label).
        int background = settings.height * 2 / 100;
        int label = MathUtils.cellSize(background, 6, settings.width, 5);
        // RelativeLayout.ALIGN_PARENT_BOTTOM
        int alignBottomRule = 12;
        int[] layoutRules = {alignBottomRule};
        int yRow1 = -settings.verticalOffset / 2;
        int yRow2 = yRow1 - label - settings.verticalOffset;
        int x1 = background;
        int x2 = background * 2 + label;
        int x3 = background * 3 + label * 2;
        int x4 = background * 4 + label * 3;
        int x6 = background * 5 + label * 4;

        // Row 1
        for (int i = 0; i < 4; i++) {
            // Row 1 skips the third column (x3), while row 2 fills all five.
            int x = i == 0 ? x1 : i == 1 ? x2 : i == 2 ? x4 : x6;
            String color = i == 0 ? "fdca40" : i == 1 ? "542e71" : i == 2 ? "fb3640" : "3a6351";
            IconSettings cfg = createNamedIconParams(label, label, x, yRow1, layoutRules, color);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.textSize, listener, settings.editMode);
            container.addView(tile);
        }

        // Row 2
        for (int i = 4; i < 9; i++) {
            int x = i == 4 ? x1 : i == 5 ? x2 : i == 6 ? x3 : i == 7 ? x4 : x6;
            String color = i == 4 ? "a799b7" : i == 5 ? "8f384d" : i == 6 ? "9ad3bc" : i == 7 ? "d08752" : "96bb7c";
            IconSettings cfg = createNamedIconParams(label, label, x, yRow2, layoutRules, color);
            View tile = LauncherUtils.createIconView(context, activity, apps.get(i), cfg, cfg.textSize, listener, settings.editMode);
            container.addView(tile);
        }
    }

    // ── Widget Tiles page ─────────────────────────────────────────────────────

    public final void addWidgetTiles(List<QuoteRecord> apps) {
        // ── Ring icon ──────────────────────────────────────────────────────
        int ringW = settings.width / 4;
        // ringH equals the middle arc row's Y (3/4·height − width/8), for example 1305 on
        // 1080×1920.
        int ringH = settings.height * 3 / 4 - settings.width / 8;
        int ringSize = settings.width * 4 / 15;
        Context ctx = context;
        RingIcon ringIcon = new RingIcon(ctx);
        // Sizes and paint are set only when ringSize or ringW is non-zero. For w = 1080: ringW
        // 270, ringSize 288, baseSize 864, stroke 17, arc width 144, spacing 61, halfHeight 135.
        if (ringSize != 0 || ringW != 0) {
            ringIcon.color = "d3545a";
            ringIcon.baseSize = ringSize * 3;
            ringIcon.strokeWidth = ringIcon.baseSize / 50;
            ringIcon.arcWidth = ringIcon.baseSize / 6;
            ringIcon.halfHeight = ringW * 2 / 4;
            ringIcon.spacing = ringIcon.baseSize / 14;
            ringIcon.paint = new Paint(1);
            ringIcon.bounds = new RectF();
        }
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(settings.width * 4 / 15, ringW);
        ringIcon.setLayoutParams(lp1);
        // The left edge 4/15·w + w/10 plus half the 4/15·w width puts the ring's centre at w/2.
        // For w = 1080 it spans 396 to 684.
        ringIcon.setX(settings.width * 4 / 15.0f + settings.width / 10.0f);
        ringIcon.setY((float) ringH);
        ringIcon.setBackgroundColor(0);
        container.addView(ringIcon);
        if (!settings.editMode) Launcher.viewRegistry.register(ringIcon);

        // ── Left arc (top row) with icon ───────────────────────────────────
        int leftArcY = settings.height * 3 / 4 - settings.width / 4;
        Context leftArcCtx = context;
        int leftArcW = settings.width * 4 / 10;
        int leftArcH = settings.width / 4;
        ArcPathIcon leftArc = new ArcPathIcon(leftArcW, leftArcH, leftArcCtx, settings.typeface, "f8cb6d");
        RelativeLayout.LayoutParams lpLeftArc = new RelativeLayout.LayoutParams(settings.width * 4 / 10, settings.width / 4);
        leftArc.setLayoutParams(lpLeftArc);
        leftArc.setX(settings.width / 10.0f);
        leftArc.setY((float) leftArcY);
        leftArc.setBackgroundColor(0);
        if (!settings.editMode) Launcher.viewRegistry.register(leftArc);
        // The tile is half the arc height, placed at (H/3, H/13) inside the arc. For H = 270 that
        // is a 135 square at (90, 20).
        IconSettings leftTileCfg = createLabelTileParams(leftArcH / 2, leftArcH / 2, leftArcH / 3, leftArcH / 13, "f8cb6d");
        View leftTile = LauncherUtils.createIconView(context, activity, apps.get(2), leftTileCfg, leftTileCfg.textSize, listener, settings.editMode);
        leftArc.addView(leftTile);
        container.addView(leftArc);

        // ── Right arc (top row, mirrored) ──────────────────────────────────
        int mirrorArcY = settings.height * 3 / 4 - settings.width / 4;
        Context mirrorCtx = context;
        int mirrorW = settings.width * 4 / 10;
        int mirrorH = settings.width / 4;
        ArcRingPathIcon mirrorArc = new ArcRingPathIcon(mirrorW, mirrorH, mirrorCtx, settings.typeface, "9046b3");
        RelativeLayout.LayoutParams lpMirror = new RelativeLayout.LayoutParams(settings.width * 4 / 10, settings.width / 4);
        mirrorArc.setLayoutParams(lpMirror);
        // Right arcs start at 0.4w + 0.1w = w/2, where the left arcs (x = w/10, width 0.4w) end,
        // so each row's pair meets at the screen centre.
        mirrorArc.setX(settings.width * 4 / 10.0f + settings.width / 10.0f);
        mirrorArc.setY((float) mirrorArcY);
        mirrorArc.setBackgroundColor(0);
        mirrorArc.setRotation(180.0f);
        if (!settings.editMode) Launcher.viewRegistry.register(mirrorArc);
        // Counter-rotated holder keeps the tile upright inside the rotated arc
        RelativeLayout mirrorContent = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpMirrorContent = new RelativeLayout.LayoutParams(settings.width * 4 / 10, settings.width / 4);
        mirrorContent.setLayoutParams(lpMirrorContent);
        mirrorContent.setBackgroundColor(0);
        // The holder has the arc's exact size, so both rotate about the same centre and the net
        // rotation is zero. The tile keeps the unrotated frame of the arc's bounds, and only the
        // arc drawing is flipped. Changing either size would shift the tile.
        mirrorContent.setRotation(-180.0f);
        mirrorArc.addView(mirrorContent);
        View mirrorTile = LauncherUtils.createIconView(
                context, activity, apps.get(5),
                createLabelTileParams(mirrorH / 2, mirrorH / 2, mirrorH * 75 / 100, mirrorH * 8 / 100, "9046b3"),
                12, listener, settings.editMode);
        mirrorContent.addView(mirrorTile);
        container.addView(mirrorArc);

        // ── Left arc (middle row) ──────────────────────────────────────────
        int midLeftY = settings.height * 3 / 4 - settings.width / 4 + settings.width / 8;
        Context midLeftCtx = context;
        int midLeftW = settings.width * 4 / 10;
        int midLeftH = settings.width / 4;
        DualArcPathIcon midLeftArc = new DualArcPathIcon(midLeftW, midLeftH, midLeftCtx, settings.typeface, "f09545");
        RelativeLayout.LayoutParams lpMidLeft = new RelativeLayout.LayoutParams(settings.width * 4 / 10, settings.width / 4);
        midLeftArc.setLayoutParams(lpMidLeft);
        midLeftArc.setX(settings.width / 10.0f);
        midLeftArc.setY((float) midLeftY);
        midLeftArc.setBackgroundColor(0);
        if (!settings.editMode) Launcher.viewRegistry.register(midLeftArc);
        IconSettings midLeftTileCfg = createLabelTileParams(midLeftH / 2, midLeftH / 2, midLeftH / 3, midLeftH / 4, "f09545");
        View midLeftTile = LauncherUtils.createIconView(context, activity, apps.get(3), midLeftTileCfg, midLeftTileCfg.textSize, listener, settings.editMode);
        midLeftArc.addView(midLeftTile);
        container.addView(midLeftArc);

        // ── Right arc (middle row, mirrored) ───────────────────────────────
        int midRightY = settings.height * 3 / 4 - settings.width / 4 + settings.width / 8;
        Context midRightCtx = context;
        int midRightW = settings.width * 4 / 10;
        int midRightH = settings.width / 4;
        DualArcPathIcon midRightArc = new DualArcPathIcon(midRightW, midRightH, midRightCtx, settings.typeface, "83d7ac");
        RelativeLayout.LayoutParams lpMidRight = new RelativeLayout.LayoutParams(settings.width * 4 / 10, settings.width / 4);
        midRightArc.setLayoutParams(lpMidRight);
        midRightArc.setX(settings.width * 4 / 10.0f + settings.width / 10.0f);
        midRightArc.setY((float) midRightY);
        midRightArc.setBackgroundColor(0);
        midRightArc.setRotation(180.0f);
        if (!settings.editMode) Launcher.viewRegistry.register(midRightArc);
        RelativeLayout midRightContent = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpMidRightContent = new RelativeLayout.LayoutParams(settings.width * 4 / 10, settings.width / 4);
        midRightContent.setLayoutParams(lpMidRightContent);
        midRightContent.setBackgroundColor(0);
        // Same counter-rotation as the top-right holder, and its size must match the arc's.
        midRightContent.setRotation(-180.0f);
        midRightArc.addView(midRightContent);
        View midRightTile = LauncherUtils.createIconView(context, activity, apps.get(6),
                createLabelTileParams(midRightH / 2, midRightH / 2, midRightH * 75 / 100, midRightH / 4, "83d7ac"),
                12, listener, settings.editMode);
        midRightContent.addView(midRightTile);
        container.addView(midRightArc);

        // ── Left arc (bottom row) ──────────────────────────────────────────
        int botLeftY = settings.height * 3 / 4;
        Context botLeftCtx = context;
        int botLeftW = settings.width * 4 / 10;
        int botLeftH = settings.width / 4;
        ArcRingPathIcon botLeftArc = new ArcRingPathIcon(botLeftW, botLeftH, botLeftCtx, settings.typeface, "21537e");
        RelativeLayout.LayoutParams lpBotLeft = new RelativeLayout.LayoutParams(settings.width * 4 / 10, settings.width / 4);
        botLeftArc.setLayoutParams(lpBotLeft);
        botLeftArc.setX(settings.width / 10.0f);
        botLeftArc.setY((float) botLeftY);
        botLeftArc.setBackgroundColor(0);
        if (!settings.editMode) Launcher.viewRegistry.register(botLeftArc);
        IconSettings botLeftTileCfg = createLabelTileParams(botLeftH / 2, botLeftH / 2, botLeftH / 3, botLeftH * 42 / 100, "21537e");
        View botLeftTile = LauncherUtils.createIconView(context, activity, apps.get(4), botLeftTileCfg, botLeftTileCfg.textSize, listener, settings.editMode);
        botLeftArc.addView(botLeftTile);
        container.addView(botLeftArc);

        // ── Right arc (bottom row, mirrored) ───────────────────────────────
        int botRightY = settings.height * 3 / 4;
        Context botRightCtx = context;
        int botRightW = settings.width * 4 / 10;
        int botRightH = settings.width / 4;
        ArcPathIcon botRightArc = new ArcPathIcon(botRightW, botRightH, botRightCtx, settings.typeface, "7fced8");
        RelativeLayout.LayoutParams lpBotRight = new RelativeLayout.LayoutParams(settings.width * 4 / 10, settings.width / 4);
        botRightArc.setLayoutParams(lpBotRight);
        botRightArc.setX(settings.width * 4 / 10.0f + settings.width / 10.0f);
        botRightArc.setY((float) botRightY);
        botRightArc.setBackgroundColor(0);
        botRightArc.setRotation(180.0f);
        if (!settings.editMode) Launcher.viewRegistry.register(botRightArc);
        RelativeLayout botRightContent = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpBotRightContent = new RelativeLayout.LayoutParams(settings.width * 4 / 10, settings.width / 4);
        botRightContent.setLayoutParams(lpBotRightContent);
        botRightContent.setBackgroundColor(0);
        // Same counter-rotation as the top-right holder, and its size must match the arc's.
        botRightContent.setRotation(-180.0f);
        botRightArc.addView(botRightContent);
        View botRightTile = LauncherUtils.createIconView(context, activity, apps.get(7),
                createLabelTileParams(botRightH / 2, botRightH / 2, botRightH * 75 / 100, botRightH * 42 / 100, "7fced8"),
                12, listener, settings.editMode);
        botRightContent.addView(botRightTile);
        container.addView(botRightArc);

        // ── Alert tiles ────────────────────────────────────────────────────
        int alertTileSize = settings.width * 5 / 100;
        int alertTileW = MathUtils.cellSize(alertTileSize, 6, settings.width, 5);
        int alertTileH = alertTileW * 100 / 100;
        // RelativeLayout.ALIGN_PARENT_BOTTOM
        int alertRule = 12;
        int[] alertRules = {alertRule};

        IconSettings alertCfg1 = createAlertConfig(alertTileW, alertTileH, alertTileSize / 4, alertRules);
        View alertTile1 = LauncherUtils.createIconView(context, activity, apps.get(0), alertCfg1, alertCfg1.textSize, listener, settings.editMode);
        container.addView(alertTile1);

        IconSettings alertCfg2 = createAlertConfig(alertTileW, alertTileH, alertTileSize / 2 + (alertTileW * 4 + alertTileSize * 5), alertRules);
        View alertTile2 = LauncherUtils.createIconView(context, activity, apps.get(1), alertCfg2, alertCfg2.textSize, listener, settings.editMode);
        container.addView(alertTile2);
    }
}
