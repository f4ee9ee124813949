/*
 * Builds the widgets and app-icon layout of one launcher home page, with the layout chosen by an
 * integer mode fixed at construction. A PanelState must be bound through bindState before anything
 * else runs, because decorate, the add methods and the create helpers all read sizes, colours and
 * flags from it. decorate builds a root RelativeLayout, places clock, calendar, weather, status
 * and other widgets on it, and stores each one in a slot of the shared Launcher.widgetHolder. In
 * every mode except 3 it then lays out icons from LauncherState.appList, or starts a background
 * task when that list is null or empty. The create helpers turn a size, position and alignment
 * into an IconSettings, and LauncherUtils.createIconView turns that into a view; the remaining
 * overrides return per-mode constants or do nothing.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.arcview.ArcLabelView;

import app.battery.TypefaceRefreshable;

import app.clock.Refreshable;


import app.future.LayoutHelpers;

import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;

import app.indicator.DotIndicatorView;

import app.item.QuoteRecord;

import app.launcher.tasks.LauncherAsyncTask.CircleIconsTag;
import app.launcher.tasks.LauncherAsyncTask.TextIconsTag;
import app.launcher.tasks.LauncherAsyncTask.WheelIconsTag;
import app.launcher.tasks.LauncherAsyncTask;


import app.logo.InfographicView;


import app.memory.widget.InfographicItem;


import app.search.SearchBoxView;


import app.tiles.NetworkStatusCallbacks;

import ram.widget.TypefaceListener;

import app.util.AndroidUtils;


import app.weather.widget.WeatherWidget;

import app.widget2.MapsTileView;


import app.widget4.WidgetFactory;

import infographic.drawing.BorderPathView;

import launcher.preview.ColorBarsView;
import launcher.preview.ColorDotsView;
import launcher.preview.TextPathView;

import java.util.List;

/**
 * Fills in the ThemeConfig hooks. Every setup, refresh and lifecycle hook except bindState has an
 * empty body, so this page's views come only from decorate and the add methods it calls.
 */
public final class InfographicPage
        extends ThemeConfig {
	/**
	 * Host activity, handed to LauncherUtils.createIconView, AndroidUtils.createTemplateView and
	 * each WidgetFactory call that takes one.
	 */
	public final Activity activity;
	/**
	 * Context used to construct every view built here.
	 */
	public final Context context;
	/**
	 * Passed unchanged to each icon view and to WidgetFactory.createWidget.
	 */
	public final Prefs callback;
	/**
	 * Layout id. Values 0 to 6 each have their own case in decorate and in the getters, and any
	 * other value takes the default branch.
	 */
	public final int mode;
	/**
	 * Null until bindState runs. Throughout the code, tabIndex is used as the page width,
	 * pageIndex as the page height and itemCount as the small spacing unit.
	 */
	public PanelState config;
	/**
	 * Set by decorate to the page's top view. The add methods attach icons to it, so it must be
	 * assigned before they run.
	 */
	public RelativeLayout root;

	/**
	 * Stores the arguments, then calls readThemeValues. mode is assigned first, so any overridden
	 * getter reached from that call switches on the given id. config is still null here, so
	 * nothing that reads it may run before bindState.
	 */
	public InfographicPage(int id, Activity host, Context ctx, Prefs cb) {
		this.mode = id;
		this.context = ctx;
		this.activity = host;
		this.callback = cb;
		readThemeValues();
	}

	/**
	 * Places six square accent-style icons in two rows of a five-column grid. Row one uses columns
	 * 0, 1, 3 and 4 for apps 0 to 3; row two uses columns 0 and 4 for apps 4 and 8. The list needs
	 * at least nine entries, or apps.get(8) throws IndexOutOfBoundsException.
	 */
	public final void addCompactIcons(List<QuoteRecord> apps) {
		// The gap is 2 % of the page height, for example 2000 * 2 / 100 = 40 px; integer division
		// truncates.
		int padding = this.config.pageIndex * 2 / 100;
		// The square icon side comes from LayoutHelpers.remainderShare with the gap, 6, the page
		// width and 5. addRingIcons uses the same inputs, so both layouts share the same cells.
		int iconSize = LayoutHelpers.remainderShare(padding, 6, this.config.tabIndex, 5);
		int[] rules = new int[]{12};
		// rules holds 12, which is RelativeLayout.ALIGN_PARENT_BOTTOM; y is the negated itemCount.
		int y = -this.config.itemCount;
		// Column k starts at x = gap * (k + 1) + size * k. With a gap of 40 and size s, columns 0,
		// 1, 3 and 4 start at 40, 80 + s, 160 + 3s and 200 + 4s.
		IconSettings s1 = this.createAccentStyle(iconSize, iconSize, padding, y, rules, "fdca40");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(0), s1, s1.style, this.callback, this.config.visible));
		IconSettings s2 = this.createAccentStyle(iconSize, iconSize, padding * 2 + iconSize, y, rules, "542e71");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(1), s2, s2.style, this.callback, this.config.visible));
		IconSettings s3 = this.createAccentStyle(iconSize, iconSize, iconSize * 3 + padding * 4, y, rules, "fb3640");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(2), s3, s3.style, this.callback, this.config.visible));
		// xLast is column 4, reused for the right-hand icon of row two.
		int xLast = iconSize * 4 + padding * 5;
		IconSettings s4 = this.createAccentStyle(iconSize, iconSize, xLast, y, rules, "3a6351");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(3), s4, s4.style, this.callback, this.config.visible));
		// Row two sits one icon height plus two itemCount units beyond row one. With itemCount 30
		// and size 150, y goes from -30 to -30 - 150 - 60 = -240.
		int y2 = y - iconSize - this.config.itemCount * 2;
		IconSettings s5 = this.createAccentStyle(iconSize, iconSize, padding, y2, rules, "a799b7");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(4), s5, s5.style, this.callback, this.config.visible));
		// App 8 is used here, so apps 5 to 7 do not appear in this layout.
		IconSettings s8 = this.createAccentStyle(iconSize, iconSize, xLast, y2, rules, "96bb7c");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(8), s8, s8.style, this.callback, this.config.visible));
	}

	/**
	 * Lays out ten small icons in two rows of five: apps 0 to 4 at y 0, and apps 5 to 9 raised by
	 * one fifth of the page width. The list needs at least ten entries. A transparent,
	 * bottom-anchored holder one fifth of the width tall is added to root first, but the icons go
	 * on root, not into that holder.
	 */
	public final void addCircleIcons(List<QuoteRecord> apps) {
		View dockInner = new RelativeLayout(this.context);
		int width = this.config.tabIndex;
		// For a 1080 px page width the holder is 1080 x 216.
		RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(width, width / 5);
		dp.addRule(12);
		dockInner.setLayoutParams(dp);
		// 0 is a fully transparent colour.
		dockInner.setBackgroundColor(0);
		this.root.addView(dockInner);
		int[] rules1 = new int[]{12};
		int fullWidth = this.config.tabIndex;
		// The icon side is one seventh of the width (1080 / 7 = 154). offset = (1080 * 2 / 6) / 6
		// = 360 / 6 = 60 is the left inset of the first column.
		int iconSize = fullWidth / 7;
		int rowW = fullWidth * 2 / 6;
		// The extra rule values 14 and 11 are RelativeLayout CENTER_HORIZONTAL and
		// ALIGN_PARENT_RIGHT. The middle column uses x 0 and the fourth column a negative x, which
		// fits those anchors.
		int[] rules2 = new int[]{12, 14};
		int[] rules3 = new int[]{12, 11};
		int offset = rowW / 6;
		IconSettings s1 = this.createSmallStyle(iconSize, iconSize, offset, 0, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(0), s1, s1.style, this.callback, this.config.visible));
		// The second column sits at a quarter of the width less half an itemCount: 270 - 15 = 255
		// for width 1080 and itemCount 30.
		IconSettings s2 = this.createSmallStyle(iconSize, iconSize, this.config.tabIndex / 4 - this.config.itemCount / 2, 0, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(1), s2, s2.style, this.callback, this.config.visible));
		IconSettings s3 = this.createSmallStyle(iconSize, iconSize, 0, 0, rules2);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(2), s3, s3.style, this.callback, this.config.visible));
		// The fourth column is -270 + 15 = -255 for the same numbers, a mirror of the second.
		int leftShift = -this.config.tabIndex / 4;
		IconSettings s4 = this.createSmallStyle(iconSize, iconSize, this.config.itemCount / 2 + leftShift, 0, rules3);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(3), s4, s4.style, this.callback, this.config.visible));
		// The fifth column is 1080 - 60 - 154 = 866, plus half an itemCount.
		int rightX = this.config.tabIndex - offset - iconSize;
		IconSettings s5 = this.createSmallStyle(iconSize, iconSize, this.config.itemCount / 2 + rightX, 0, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(4), s5, s5.style, this.callback, this.config.visible));
		// Row two is raised by one fifth of the width, the same as the holder height: -216 for
		// 1080.
		int rowY = -this.config.tabIndex / 5;
		IconSettings s6 = this.createSmallStyle(iconSize, iconSize, offset, rowY, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(5), s6, s6.style, this.callback, this.config.visible));
		IconSettings s7 = this.createSmallStyle(iconSize, iconSize, this.config.tabIndex / 4 - this.config.itemCount / 2, rowY, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(6), s7, s7.style, this.callback, this.config.visible));
		IconSettings s8 = this.createSmallStyle(iconSize, iconSize, 0, rowY, rules2);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(7), s8, s8.style, this.callback, this.config.visible));
		int leftShift2 = -this.config.tabIndex / 4;
		IconSettings s9 = this.createSmallStyle(iconSize, iconSize, this.config.itemCount / 2 + leftShift2, rowY, rules3);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(8), s9, s9.style, this.callback, this.config.visible));
		int rightX2 = this.config.tabIndex - offset - iconSize;
		IconSettings s10 = this.createSmallStyle(iconSize, iconSize, this.config.itemCount / 2 + rightX2, rowY, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(9), s10, s10.style, this.callback, this.config.visible));
	}

	/**
	 * Puts apps 0 to 3 in a horizontal strip inside a centred bottom holder, then apps 4 to 11 in
	 * two rows of four directly on root. The list needs at least twelve entries. The strip icons
	 * get style -1 and the root rows style 127.
	 */
	public final void addStripIcons(List<QuoteRecord> apps) {
		// The strip is 94 % of the width and its gaps are 7 % of that: 1080 gives 1015 and 71.
		int stripWidth = this.config.tabIndex * 94 / 100;
		int gap = stripWidth * 7 / 100;
		// Icons in the strip carry rule 15, CENTER_VERTICAL, and y 0 inside the holder.
		int[] layoutRules = new int[]{15};
		int itemSize = LayoutHelpers.remainderShare(gap, 5, stripWidth, 4);
		// Height equals the item size, so the cells are square.
		int itemHeight = itemSize * 100 / 100;
		// dockInner is the parent of the first four icons, so their x values are measured inside
		// the 94 % strip, not the page.
		RelativeLayout dockInner = new RelativeLayout(this.context);
		// The holder height is 10 % of the page height: 200 for 2000.
		RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(stripWidth, this.config.pageIndex * 10 / 100);
		dockInner.setLayoutParams(dp);
		// These rules are added after setLayoutParams and still take effect, because the same
		// params object is read at the next layout pass.
		dp.addRule(12);
		dp.addRule(14);
		// Alpha 00 makes this background fully transparent.
		dockInner.setBackgroundColor(Color.parseColor("#00FF0000"));
		this.root.addView(dockInner);
		IconSettings s1 = this.createMediumStyle(itemSize, itemHeight, gap, 0, -1, layoutRules);
		dockInner.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(0), s1, s1.style, this.callback, this.config.visible));
		IconSettings s2 = this.createMediumStyle(itemSize, itemHeight, gap * 2 + itemSize, 0, -1, layoutRules);
		dockInner.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(1), s2, s2.style, this.callback, this.config.visible));
		IconSettings s3 = this.createMediumStyle(itemSize, itemHeight, itemSize * 2 + gap * 3, 0, -1, layoutRules);
		dockInner.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(2), s3, s3.style, this.callback, this.config.visible));
		IconSettings s4 = this.createMediumStyle(itemSize, itemHeight, itemSize * 3 + gap * 4, 0, -1, layoutRules);
		dockInner.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(3), s4, s4.style, this.callback, this.config.visible));
		int[] rules1 = new int[]{12};
		int fullWidth = this.config.tabIndex;
		// The root rows use the full width rather than the strip width: the gap is 1080 * 7 / 100
		// = 75.
		int gap2 = fullWidth * 7 / 100;
		int size2 = LayoutHelpers.remainderShare(gap2, 5, fullWidth, 4);
		int height2 = size2 * 100 / 100;
		// The rows sit 11 % and 21 % of the page height below zero: -220 and -420 for 2000,
		// leaving 10 % between them.
		int y2 = -this.config.pageIndex * 11 / 100;
		IconSettings s5 = this.createMediumStyle(size2, height2, gap2, y2, 127, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(4), s5, s5.style, this.callback, this.config.visible));
		// col2 to col4 follow x = gap * (k + 1) + size * k and are reused by the second row.
		int col2 = gap2 * 2 + size2;
		IconSettings s6 = this.createMediumStyle(size2, height2, col2, y2, 127, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(5), s6, s6.style, this.callback, this.config.visible));
		int col3 = size2 * 2 + gap2 * 3;
		IconSettings s7 = this.createMediumStyle(size2, height2, col3, y2, 127, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(6), s7, s7.style, this.callback, this.config.visible));
		int col4 = size2 * 3 + gap2 * 4;
		IconSettings s8 = this.createMediumStyle(size2, height2, col4, y2, 127, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(7), s8, s8.style, this.callback, this.config.visible));
		int y3 = -this.config.pageIndex * 21 / 100;
		IconSettings s9 = this.createMediumStyle(size2, height2, gap2, y3, 127, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(8), s9, s9.style, this.callback, this.config.visible));
		IconSettings s10 = this.createMediumStyle(size2, height2, col2, y3, 127, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(9), s10, s10.style, this.callback, this.config.visible));
		IconSettings s11 = this.createMediumStyle(size2, height2, col3, y3, 127, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(10), s11, s11.style, this.callback, this.config.visible));
		IconSettings s12 = this.createMediumStyle(size2, height2, col4, y3, 127, rules1);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(11), s12, s12.style, this.callback, this.config.visible));
	}

	/**
	 * Draws an ArcLabelView ring at the bottom centre and places apps 2 to 9 around it, one every
	 * 45 degrees. Apps 0 and 1 become taller tiles in the bottom-left and bottom-right corners.
	 * The list needs at least ten entries.
	 */
	public final void addWheelIcons(List<QuoteRecord> apps) {
		float distance = 8;
		boolean animate = this.config.visible;
		// The ring diameter is 38 % of the page height: 760 for 2000.
		int diameter = this.config.pageIndex * 38 / 100;
		String[] palette = new String[]{"#f8cb6d", "#f09545", "#d3545a", "#80203f", "#83d7ac", "#7fced8", "#5ab1df", "#21537e"};
		// With distance 8, the fourth argument is (360 - 20) / 8 = 42.5.
		ArcLabelView ring = new ArcLabelView(this.context, diameter, diameter, (360.0f - 2.5f * distance) / distance, palette, animate);
		RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(diameter, diameter);
		ringParams.addRule(12);
		ringParams.addRule(14);
		ring.setLayoutParams(ringParams);
		ring.setBackgroundColor(0);
		// setY runs before layout, while the view's top is still 0, so it acts as a translation.
		// Here it moves the ring up by 7 % of the height: -140 for 2000.
		ring.setY(-this.config.pageIndex * 7 / 100.0f);
		if (!this.config.visible) {
			Launcher.widgetHolder.addLoadListener(ring);
		}
		this.root.addView(ring);
		float size = diameter;
		float cx = size / 2.0f;
		// For diameter 760: cx is 380, gap3 = 760 / 60 = 12.67, outer is 367.33 and innerRadius =
		// 367.33 - 177.33 = 190.
		float gap3 = size / 60.0f;
		float outer = cx - gap3;
		float innerRadius = outer - 14.0f * gap3;
		// zn is the radius used for the icon centres. It comes from LayoutHelpers.divideDifference between
		// the outer and inner radius, then is pulled in by a further gap3 / 8.
		float zn = LayoutHelpers.divideDifference(outer, innerRadius, 2.0f, innerRadius) - gap3 / 8.0f;
		// Integer division comes first: 760 / 60 = 12, times 12 gives an icon side of 144, below
		// the 152 that 12 * gap3 would give.
		int iconD = diameter / 60 * 12;
		int[] noRules = new int[0];
		// Ring icons start at app 2 because apps 0 and 1 become the corner tiles below.
		int refIndex = 2;
		for (int j = 0; j < 8; j++) {
			// Angles start at 87 - 22.5 - 5.625 = 58.875 degrees and drop 45 per step, down to
			// -256.125 at j = 7. Each is converted to radians.
			double theta = (87.0f - 45.0f * j - 22.5f - 5.625f) * 3.141592653589793 / 180.0;
			double radius = zn;
			double center = cx;
			int ox = (int) LayoutHelpers.cosPoint(theta, radius, center);
			int oy = (int) LayoutHelpers.sinPoint(theta, radius, center);
			// Subtracting half the side centres each icon on the point computed from theta, zn and
			// cx. noRules gives these icons no alignment rule values.
			int half = iconD / 2;
			// Ring icons use percent 100 and style 12; the corner tiles below use 90 and
			// config.textSize.
			IconSettings s = this.createRingStyle(iconD, iconD, 100, ox - half, oy - half, 12, "000000", noRules);
			ring.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(refIndex), s, s.style, this.callback, this.config.visible));
			refIndex++;
		}
		// A corner tile is one seventh of the width plus gap3, truncated. For width 1080 that is
		// 154 + 12 = 166 wide and 166 * 142 / 100 = 235 tall.
		int tileW = this.config.tabIndex / 7 + (int) gap3;
		int tileH = tileW * 142 / 100;
		int[] leftRules = new int[]{12};
		int unit = this.config.itemCount;
		// The left tile sits at x = 2 * itemCount and y = -2 * itemCount, with rule 12 only.
		IconSettings s1 = this.createRingStyle(tileW, tileH, 90, unit * 2, -unit * 2, this.config.textSize, this.config.fontColor, leftRules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(0), s1, s1.style, this.callback, this.config.visible));
		// The right tile adds 11, ALIGN_PARENT_RIGHT, and uses a negative x, mirroring the left
		// tile's 2 * itemCount inset.
		int[] rightRules = new int[]{12, 11};
		int offset = -this.config.itemCount * 2;
		IconSettings s2 = this.createRingStyle(tileW, tileH, 90, offset, offset, this.config.textSize, this.config.fontColor, rightRules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(1), s2, s2.style, this.callback, this.config.visible));
	}

	/**
	 * Fills all five columns of two bottom rows with apps 0 to 8 using createSquareStyle, each
	 * with its own colour string. It then adds a TextPathView label with a click listener. The
	 * list needs at least nine entries. Cell size and spacing match addCompactIcons.
	 */
	public final void addRingIcons(List<QuoteRecord> apps) {
		int padding = this.config.pageIndex * 2 / 100;
		int iconSize = LayoutHelpers.remainderShare(padding, 6, this.config.tabIndex, 5);
		int[] rules = new int[]{12};
		int y = -this.config.itemCount;
		IconSettings s = this.createSquareStyle(iconSize, iconSize, padding, y, rules, "fdca40");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(0), s, s.style, this.callback, this.config.visible));
		int xA = padding * 2 + iconSize;
		IconSettings sY1 = this.createSquareStyle(iconSize, iconSize, xA, y, rules, "542e71");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(1), sY1, sY1.style, this.callback, this.config.visible));
		// The named x positions are columns 1, 3 and 4. Column 2 is computed inline for row two as
		// 2 * size + 3 * gap.
		int xB = iconSize * 3 + padding * 4;
		IconSettings sY3 = this.createSquareStyle(iconSize, iconSize, xB, y, rules, "fb3640");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(2), sY3, sY3.style, this.callback, this.config.visible));
		int xC = iconSize * 4 + padding * 5;
		IconSettings sY5 = this.createSquareStyle(iconSize, iconSize, xC, y, rules, "3a6351");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(3), sY5, sY5.style, this.callback, this.config.visible));
		int y2 = y - iconSize - this.config.itemCount * 2;
		IconSettings row2s1 = this.createSquareStyle(iconSize, iconSize, padding, y2, rules, "a799b7");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(4), row2s1, row2s1.style, this.callback, this.config.visible));
		IconSettings row2s2 = this.createSquareStyle(iconSize, iconSize, xA, y2, rules, "8f384d");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(5), row2s2, row2s2.style, this.callback, this.config.visible));
		IconSettings row2s3 = this.createSquareStyle(iconSize, iconSize, iconSize * 2 + padding * 3, y2, rules, "9ad3bc");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(6), row2s3, row2s3.style, this.callback, this.config.visible));
		IconSettings row2s4 = this.createSquareStyle(iconSize, iconSize, xB, y2, rules, "d08752");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(7), row2s4, row2s4.style, this.callback, this.config.visible));
		IconSettings row2s5 = this.createSquareStyle(iconSize, iconSize, xC, y2, rules, "96bb7c");
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(8), row2s5, row2s5.style, this.callback, this.config.visible));
		// The label is one fifth of the width by half that, 216 x 108 for 1080. TextPathView also
		// receives 5 * itemCount.
		int txtW = this.config.tabIndex / 5;
		int txtH = txtW / 2;
		TextPathView lbl = new TextPathView(txtW, txtH, this.config.itemCount * 5, this.context, this.config.typeface);
		RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(txtW, txtH);
		// Rule 13 is CENTER_IN_PARENT and rule 12 is ALIGN_PARENT_BOTTOM.
		txtParams.addRule(13);
		txtParams.addRule(12);
		lbl.setLayoutParams(txtParams);
		lbl.setBackgroundColor(0);
		lbl.setY(-this.config.itemCount * 3);
		// The label is registered with Launcher.widgetHolder only when config.visible is false.
		if (!this.config.visible) {
			Launcher.widgetHolder.addLoadListener(lbl);
		}
		this.root.addView(lbl);
		// ClickListener receives this page and 20; decorate's mode 5 label passes 21 instead.
		lbl.setOnClickListener(new ClickListener(this, 20));
	}

	/**
	 * Places apps 0 to 4 in a bottom row of five, and apps 5 to 8 in a second row of four shifted
	 * right by 9 % of the width. The list needs at least nine entries. The first row uses style
	 * 126 and the second 127.
	 */
	public final void addGridIcons(List<QuoteRecord> apps) {
		int width = this.config.tabIndex;
		// The margin is 5 % of the width: 54 for 1080.
		int margin = width * 5 / 100;
		int[] rules = new int[]{12};
		int iconSize = LayoutHelpers.remainderShare(margin, 6, width, 5);
		int iconHeight = iconSize * 100 / 100;
		int baseYNeg = -this.config.itemCount;
		int icon1X = margin;
		// Each x is the previous x plus one icon and one margin, the same as margin * (k + 1) +
		// size * k.
		int icon2X = icon1X + iconSize + margin;
		int icon3X = icon2X + iconSize + margin;
		int icon4X = icon3X + iconSize + margin;
		int icon5X = icon4X + iconSize + margin;
		IconSettings s = this.createRowStyle(iconSize, iconHeight, icon1X, baseYNeg, 126, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(0), s, s.style, this.callback, this.config.visible));
		IconSettings sA = this.createRowStyle(iconSize, iconHeight, icon2X, baseYNeg, 126, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(1), sA, sA.style, this.callback, this.config.visible));
		IconSettings sB = this.createRowStyle(iconSize, iconHeight, icon3X, baseYNeg, 126, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(2), sB, sB.style, this.callback, this.config.visible));
		IconSettings sC = this.createRowStyle(iconSize, iconHeight, icon4X, baseYNeg, 126, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(3), sC, sC.style, this.callback, this.config.visible));
		IconSettings sD = this.createRowStyle(iconSize, iconHeight, icon5X, baseYNeg, 126, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(4), sD, sD.style, this.callback, this.config.visible));
		// The second row sits 12 % of the page height below zero (-240 for 2000). Its icons are
		// shifted 1080 * 9 / 100 = 97 px right of the first row's columns.
		int rowBottom = -this.config.pageIndex * 12 / 100;
		int xOffset = this.config.tabIndex * 9 / 100;
		IconSettings sE = this.createRowStyle(iconSize, iconHeight, xOffset + icon1X, rowBottom, 127, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(5), sE, sE.style, this.callback, this.config.visible));
		IconSettings sF = this.createRowStyle(iconSize, iconHeight, xOffset + icon2X, rowBottom, 127, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(6), sF, sF.style, this.callback, this.config.visible));
		IconSettings sG = this.createRowStyle(iconSize, iconHeight, xOffset + icon3X, rowBottom, 127, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(7), sG, sG.style, this.callback, this.config.visible));
		IconSettings sH = this.createRowStyle(iconSize, iconHeight, xOffset + icon4X, rowBottom, 127, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(8), sH, sH.style, this.callback, this.config.visible));
	}

	/**
	 * Places apps 0 to 4 in one row of five using createPlainStyle, which fixes y at 0. The list
	 * needs at least five entries.
	 */
	public final void addRowIcons(List<QuoteRecord> apps) {
		int width = this.config.tabIndex;
		int margin = width * 5 / 100;
		int iconSize = LayoutHelpers.remainderShare(margin, 6, width, 5);
		int iconHeight = iconSize * 100 / 100;
		int[] rules = new int[]{12};
		// gapN is margin * N, so icon k sits at margin * (k + 1) + size * k: 54, 108 + s, 162 + 2s
		// and so on for width 1080.
		int gap1 = margin;
		int gap2 = margin * 2;
		int gap3 = margin * 3;
		int gap4 = margin * 4;
		int gap5 = margin * 5;
		IconSettings s = this.createPlainStyle(iconSize, iconHeight, gap1, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(0), s, s.style, this.callback, this.config.visible));
		IconSettings sA = this.createPlainStyle(iconSize, iconHeight, gap2 + iconSize, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(1), sA, sA.style, this.callback, this.config.visible));
		IconSettings sB = this.createPlainStyle(iconSize, iconHeight, gap3 + iconSize * 2, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(2), sB, sB.style, this.callback, this.config.visible));
		IconSettings sC = this.createPlainStyle(iconSize, iconHeight, gap4 + iconSize * 3, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(3), sC, sC.style, this.callback, this.config.visible));
		IconSettings sD = this.createPlainStyle(iconSize, iconHeight, gap5 + iconSize * 4, rules);
		this.root.addView(LauncherUtils.createIconView(this.context, this.activity, apps.get(4), sD, sD.style, this.callback, this.config.visible));
	}

	/**
	 * Stores the panel state that every layout method reads. Call it before decorate, any add
	 * method or any create method; otherwise they throw NullPointerException on the null config.
	 */
	@Override
	public final void bindState(PanelState st) {
		this.config = st;
	}

	/**
	 * Left empty, like every setup and lifecycle hook down to setupBackground and refreshViews.
	 */
	@Override
	public final void applyTheme() {
	}

	@Override
	public final void setupLayout() {
	}

	@Override
	public final void initViews() {
	}

	@Override
	public final void setupHeader() {
	}

	@Override
	public final void setupCards() {
	}

	@Override
	public final void setupFooter() {
	}

	@Override
	public final void setupTabs() {
	}

	@Override
	public final void setupList() {
	}

	@Override
	public final void setupGrid() {
	}

	@Override
	public final void setupIcons() {
	}

	@Override
	public final void setupBottomBar() {
	}

	@Override
	public final void setupSearch() {
	}

	@Override
	public final void setupFab() {
	}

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

	@Override
	public final void loadData() {
	}

	@Override
	public final void finishSetup() {
	}

	@Override
	public final void setupListeners() {
	}

	@Override
	public final void setupBackground() {
	}

	@Override
	public final void refreshViews() {
	}

	/**
	 * Returns 25 plus the mode for modes 0 to 6, and 32 for any other mode. In each branch of
	 * decorate, most WidgetFactory calls take this same number as their first argument, for
	 * example 27 in mode 2.
	 */
	@Override
	public final int getColumnSpan() {
		switch (this.mode) {
			case 0: {
				return 25;
			}
			case 1: {
				return 26;
			}
			case 2: {
				return 27;
			}
			case 3: {
				return 28;
			}
			case 4: {
				return 29;
			}
			case 5: {
				return 30;
			}
			case 6: {
				return 31;
			}
		}
		return 32;
	}

	/**
	 * Returns a per-mode constant, with 148 for any other mode. Modes 1 and 2 share 107. Mode 3's
	 * value, 154, is also the template id decorate hard-codes for that mode.
	 */
	@Override
	public final int getIconSize() {
		switch (this.mode) {
			case 0: {
				return 125;
			}
			case 1: {
				return 107;
			}
			case 2: {
				return 107;
			}
			case 3: {
				return 154;
			}
			case 4: {
				return 140;
			}
			case 5: {
				return 104;
			}
			case 6: {
				return 44;
			}
		}
		return 148;
	}

	/**
	 * Returns 5 for modes 1 and 2, and -1 for every other mode.
	 */
	@Override
	public final int getTextSize() {
		switch (this.mode) {
			case 1: {
				return 5;
			}
			case 2: {
				return 5;
			}
		}
		return -1;
	}

	/**
	 * Returns a per-mode constant, with 20 for any other mode; mode 2 returns 1.
	 */
	@Override
	public final int getCardWidth() {
		switch (this.mode) {
			case 0: {
				return 125;
			}
			case 1: {
				return 127;
			}
			case 2: {
				return 1;
			}
			case 3: {
				return 128;
			}
			case 4: {
				return 45;
			}
			case 5: {
				return 42;
			}
			case 6: {
				return 35;
			}
		}
		return 20;
	}

	/**
	 * Returns 000000 for modes 0 and 5 and FFFFFF for all other modes, with no leading #.
	 */
	@Override
	public final String getTitle() {
		switch (this.mode) {
			case 0: {
				return "000000";
			}
			case 5: {
				return "000000";
			}
		}
		return "FFFFFF";
	}

	/**
	 * Every branch, default included, returns getThemeColor(), so the mode has no effect on this
	 * result.
	 */
	@Override
	public final String getFooterText() {
		switch (this.mode) {
			case 0: {
				return this.getThemeColor();
			}
			case 1: {
				return this.getThemeColor();
			}
			case 2: {
				return this.getThemeColor();
			}
			case 3: {
				return this.getThemeColor();
			}
			case 4: {
				return this.getThemeColor();
			}
			case 5: {
				return this.getThemeColor();
			}
			case 6: {
				return this.getThemeColor();
			}
		}
		return this.getThemeColor();
	}

	/**
	 * Returns six-digit colour strings without a leading #. Modes 0 and 5 share one value, as do
	 * modes 1 and 2. Mode 4's settings button prepends # itself, while the default branch of
	 * decorate passes the bare string to createCalendarWidget.
	 */
	@Override
	public final String getThemeColor() {
		switch (this.mode) {
			case 0: {
				return "83a95c";
			}
			case 1: {
				return "687980";
			}
			case 2: {
				return "687980";
			}
			case 3: {
				return "E91E63";
			}
			case 4: {
				return "da481d";
			}
			case 5: {
				return "83a95c";
			}
			case 6: {
				return "d3545a";
			}
		}
		return "05445E";
	}

	/**
	 * Mode 2 returns the four-letter text null, not a null reference, so every mode yields a
	 * non-null String.
	 */
	@Override
	public final String getSubtitle() {
		switch (this.mode) {
			case 2: {
				return "null";
			}
			case 3: {
				return "SYSTEM";
			}
		}
		return "com.alvaria.infographic.launcher";
	}

	/**
	 * Returns true for modes 0, 2, 5 and 6; isLandscape returns true for exactly the same modes.
	 */
	@Override
	public final boolean isAnimated() {
		switch (this.mode) {
			case 0: {
				return true;
			}
			case 2: {
				return true;
			}
			case 5: {
				return true;
			}
			case 6: {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean isLandscape() {
		switch (this.mode) {
			case 0: {
				return true;
			}
			case 2: {
				return true;
			}
			case 5: {
				return true;
			}
			case 6: {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void resetState() {
		// Only reads the shared theme settings; nothing else is reset here.
		switch (this.mode) {
			case 0: {
				LauncherState settings = LauncherUtils.sharedState;
				break;
			}
			case 1: {
				LauncherState settings = LauncherUtils.sharedState;
				break;
			}
			case 2: {
				LauncherState settings = LauncherUtils.sharedState;
				break;
			}
			case 3: {
				LauncherState settings = LauncherUtils.sharedState;
				break;
			}
			case 4: {
				LauncherState settings = LauncherUtils.sharedState;
				break;
			}
			case 5: {
				LauncherState settings = LauncherUtils.sharedState;
				break;
			}
			case 6: {
				LauncherState settings = LauncherUtils.sharedState;
				break;
			}
			// The default case also only reads the shared state, so every id, known or not,
			// behaves the same.
			default: {
				LauncherState settings = LauncherUtils.sharedState;
			}
		}
	}

	/**
	 * Returns true for modes 0, 2, 4, 5 and 6, the same set getCompactMode uses.
	 */
	@Override
	public final boolean isFullscreen() {
		switch (this.mode) {
			case 0: {
				return true;
			}
			case 2: {
				return true;
			}
			case 4: {
				return true;
			}
			case 5: {
				return true;
			}
			case 6: {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void clearCache() {
	}

	@Override
	public final void onResume() {
	}

	/**
	 * Uses the same mode set as isFullscreen.
	 */
	@Override
	public final boolean getCompactMode() {
		switch (this.mode) {
			case 0: {
				return true;
			}
			case 2: {
				return true;
			}
			case 4: {
				return true;
			}
			case 5: {
				return true;
			}
			case 6: {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds icon settings with a 90 % frame, a 65 % icon, a fixed style of 45 and a fixed theme
	 * colour string, ignoring config.themeColor. Only addCircleIcons uses it. clickable ends up
	 * true, so the icon is both clickable and long-clickable.
	 */
	public final IconSettings createSmallStyle(int w, int h, int anchorX, int anchorY, int[] alignment) {
		IconSettings s = new IconSettings();
		s.size = w;
		s.height = h;
		s.margin = this.config.itemCount;
		s.widthPercent = 90;
		s.heightPercent = 90;
		s.iconPercent = 65;
		s.fontSize = this.config.maxLength;
		s.textColor = "FFFFFF";
		s.typeface = this.config.typeface;
		s.style = 45;
		s.themeColor = "da481d";
		s.clickable = false;
		s.x = anchorX;
		s.y = anchorY;
		s.folderIconPercent = 65;
		s.rules = alignment;
		s.clickable = true;
		s.longClickable = true;
		return s;
	}

	/**
	 * Takes the style from the caller and the theme colour from config. It differs from
	 * createRowStyle only in its 85 % width, height and icon percentages.
	 */
	public final IconSettings createMediumStyle(int w, int h, int anchorX, int anchorY, int style, int[] alignment) {
		IconSettings s = new IconSettings();
		s.size = w;
		s.height = h;
		s.margin = this.config.itemCount;
		s.widthPercent = 85;
		s.heightPercent = 85;
		s.iconPercent = 85;
		s.fontSize = this.config.maxLength;
		s.textColor = "FFFFFF";
		s.typeface = this.config.typeface;
		s.style = style;
		s.themeColor = this.config.themeColor;
		s.x = anchorX;
		s.y = anchorY;
		s.folderIconPercent = 70;
		s.rules = alignment;
		s.clickable = true;
		s.longClickable = true;
		return s;
	}

	/**
	 * Used by addGridIcons with style 126 or 127: a 90 % frame, a 65 % icon and a 70 % folder
	 * icon.
	 */
	public final IconSettings createRowStyle(int w, int h, int anchorX, int anchorY, int style, int[] alignment) {
		IconSettings s = new IconSettings();
		s.size = w;
		s.height = h;
		s.margin = this.config.itemCount;
		s.widthPercent = 90;
		s.heightPercent = 90;
		s.iconPercent = 65;
		s.fontSize = this.config.maxLength;
		s.textColor = "FFFFFF";
		s.typeface = this.config.typeface;
		s.style = style;
		s.themeColor = this.config.themeColor;
		s.x = anchorX;
		s.y = anchorY;
		s.folderIconPercent = 70;
		s.rules = alignment;
		s.clickable = true;
		s.longClickable = true;
		return s;
	}

	/**
	 * The argument named textColor is stored in themeColor, while the label text colour stays
	 * FFFFFF. addWheelIcons passes 000000 for the ring icons and config.fontColor for the corner
	 * tiles.
	 */
	public final IconSettings createRingStyle(int w, int h, int percent, int anchorX, int anchorY, int style, String textColor, int[] alignment) {
		IconSettings s = new IconSettings();
		s.size = w;
		s.height = h;
		s.margin = this.config.itemCount;
		s.widthPercent = percent;
		s.heightPercent = percent;
		s.iconPercent = 70;
		s.fontSize = this.config.maxLength;
		s.textColor = "FFFFFF";
		s.typeface = this.config.typeface;
		s.style = style;
		s.themeColor = textColor;
		s.clickable = true;
		s.x = anchorX;
		s.y = anchorY;
		s.folderIconPercent = 80;
		s.rules = alignment;
		s.clickable = true;
		s.longClickable = true;
		return s;
	}

	/**
	 * Sets every field exactly as createAccentStyle does. The style comes from config.textSize and
	 * showLabel is false, so in addRingIcons the colour string is the only per-icon difference
	 * besides position.
	 */
	public final IconSettings createSquareStyle(int w, int h, int anchorX, int anchorY, int[] alignment, String textColor) {
		IconSettings s = new IconSettings();
		s.size = w;
		s.height = h;
		s.margin = this.config.itemCount;
		s.widthPercent = 100;
		s.heightPercent = 100;
		s.iconPercent = 60;
		s.fontSize = this.config.maxLength;
		s.textColor = "FFFFFF";
		s.typeface = this.config.typeface;
		s.style = this.config.textSize;
		s.themeColor = textColor;
		s.showLabel = false;
		s.x = anchorX;
		s.y = anchorY;
		s.folderIconPercent = 80;
		s.rules = alignment;
		s.clickable = true;
		s.longClickable = true;
		return s;
	}

	/**
	 * Used by addCompactIcons; it produces the same field values as createSquareStyle.
	 */
	public final IconSettings createAccentStyle(int w, int h, int anchorX, int anchorY, int[] alignment, String textColor) {
		IconSettings s = new IconSettings();
		s.size = w;
		s.height = h;
		s.margin = this.config.itemCount;
		s.widthPercent = 100;
		s.heightPercent = 100;
		s.iconPercent = 60;
		s.fontSize = this.config.maxLength;
		s.textColor = "FFFFFF";
		s.typeface = this.config.typeface;
		s.style = this.config.textSize;
		s.themeColor = textColor;
		s.showLabel = false;
		s.x = anchorX;
		s.y = anchorY;
		s.folderIconPercent = 80;
		s.rules = alignment;
		s.clickable = true;
		s.longClickable = true;
		return s;
	}

	/**
	 * y is always 0 and the theme colour comes from config.fontColor, so addRowIcons can vary only
	 * x.
	 */
	public final IconSettings createPlainStyle(int w, int h, int anchorX, int[] alignment) {
		IconSettings s = new IconSettings();
		s.size = w;
		s.height = h;
		s.margin = this.config.itemCount;
		s.widthPercent = 100;
		s.heightPercent = 100;
		s.iconPercent = 60;
		s.fontSize = this.config.maxLength;
		s.textColor = "FFFFFF";
		s.typeface = this.config.typeface;
		s.style = this.config.textSize;
		s.themeColor = this.config.fontColor;
		s.clickable = false;
		s.x = anchorX;
		s.y = 0;
		s.folderIconPercent = 80;
		s.rules = alignment;
		s.clickable = true;
		s.longClickable = true;
		return s;
	}

	/**
	 * Builds and returns this page's root for the current mode; config must be bound first. Each
	 * branch starts the same way. When config.visible is true, root is the view from
	 * AndroidUtils.createTemplateView, sized to the page, with inner added when non-null.
	 * Otherwise root is a plain RelativeLayout as wide as the page and -1 (MATCH_PARENT) tall, and
	 * inner is not used. The branch then adds widgets, fills Launcher.widgetHolder slots, adds
	 * icons or starts a loader, and adds a settings button only when config.visible is false.
	 */
	@Override
	public final RelativeLayout decorate(RelativeLayout inner) {
		switch (this.mode) {
			case 0: {
				if (this.config.visible) {
					// config.delay, config.duration and the theme colour are passed through
					// unchanged, and the size matches the LayoutParams set next.
					this.root = AndroidUtils.createTemplateView(this.config.delay, this.context, this.config.tabIndex, this.config.pageIndex, this.config.themeColor, this.activity, this.config.duration);
					RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex);
					this.root.setLayoutParams(dp);
					this.root.setBackgroundColor(0);
					if (inner != null) {
						this.root.addView(inner);
					}
				} else {
					this.root = new RelativeLayout(this.context);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, -1));
				}
				int w = this.config.tabIndex;
				int h = this.config.pageIndex;
				// Mode 0: a ColorBarsView half the page tall, centred by rule 13 and lifted 3 % of
				// the height, holds four stacked widget rows. For 1080 x 2000: secH is 1000, each
				// row is 972 x 160, the first row is at y 150 and each next row is 184 lower (115
				// % of the row height), so rows start at 150, 334, 518 and 702.
				int secH = h * 50 / 100;
				ColorBarsView perspectiveLayout = new ColorBarsView(this.context, w, secH);
				RelativeLayout.LayoutParams perspectiveParams = new RelativeLayout.LayoutParams(w, secH);
				perspectiveLayout.setLayoutParams(perspectiveParams);
				perspectiveParams.addRule(13);
				perspectiveLayout.setY(-h * 3 / 100.0f);
				perspectiveLayout.setBackgroundColor(0);
				if (!this.config.visible) {
					Launcher.widgetHolder.addLoadListener(perspectiveLayout);
				}
				this.root.addView(perspectiveLayout);
				int rowH = secH * 16 / 100;
				int rowW = w * 90 / 100;
				int rowTop = secH * 15 / 100;
				// 25 matches getColumnSpan() for mode 0, as do the other factory calls in this
				// branch except the calendar, which uses 30.
				View tempView = WidgetFactory.createColorWidget(25, rowW, rowH, this.activity, this.context, this.config.typeface, "ffcc29", this.config.visible);
				RelativeLayout.LayoutParams tempSectionParams = new RelativeLayout.LayoutParams(rowW, rowH);
				tempView.setLayoutParams(tempSectionParams);
				tempSectionParams.addRule(14);
				tempView.setX(0.0f);
				tempView.setY(rowTop);
				tempView.setBackgroundColor(0);
				// The cast throws ClassCastException unless the factory returns a
				// TypefaceRefreshable for id 25. The shared Launcher.widgetHolder fields are
				// overwritten on every decorate call, preview or not, so the last page built owns
				// them. Only the registerView and registerWeatherWidget calls are skipped in
				// preview.
				Launcher.widgetHolder.listener = (TypefaceRefreshable) tempView;
				perspectiveLayout.addView(tempView);
				int rowStep = rowH * 115 / 100;
				View statusSectionLayout = WidgetFactory.createConnectivityWidget(25, rowW, rowH, this.context, this.config.typeface, "000000", this.config.visible);
				RelativeLayout.LayoutParams distributionSectionParams = new RelativeLayout.LayoutParams(rowW, rowH);
				statusSectionLayout.setLayoutParams(distributionSectionParams);
				distributionSectionParams.addRule(14);
				statusSectionLayout.setX(0.0f);
				statusSectionLayout.setY(rowTop + rowStep);
				statusSectionLayout.setBackgroundColor(0);
				// The connectivity widget must implement NetworkStatusCallbacks, or this cast
				// throws ClassCastException.
				Launcher.widgetHolder.theme = (NetworkStatusCallbacks) statusSectionLayout;
				perspectiveLayout.addView(statusSectionLayout);
				View weatherSection = WidgetFactory.createWidget(25, this.context, this.activity, rowW, rowH, "1772ba", this.config.typeface, this.config.visible, this.callback);
				RelativeLayout.LayoutParams weatherSectionParams = new RelativeLayout.LayoutParams(rowW, rowH);
				weatherSection.setLayoutParams(weatherSectionParams);
				weatherSectionParams.addRule(14);
				weatherSection.setX(0.0f);
				weatherSection.setY(rowStep * 2 + rowTop);
				weatherSection.setBackgroundColor(0);
				// The weather row goes through addCallback only when config.visible is false.
				if (!this.config.visible) {
					Launcher.widgetHolder.addCallback((WeatherWidget) weatherSection);
				}
				perspectiveLayout.addView(weatherSection);
				View healthSectionLayout = WidgetFactory.createStatusWidget(25, rowW, rowH, this.context, this.config.typeface, "1772ba", this.config.visible);
				RelativeLayout.LayoutParams batterySectionParams = new RelativeLayout.LayoutParams(rowW, rowH);
				healthSectionLayout.setLayoutParams(batterySectionParams);
				batterySectionParams.addRule(14);
				healthSectionLayout.setX(0.0f);
				healthSectionLayout.setY(rowStep * 3 + rowTop);
				healthSectionLayout.setBackgroundColor(0);
				Launcher.widgetHolder.renderer = (InfographicItem) healthSectionLayout;
				perspectiveLayout.addView(healthSectionLayout);
				// A square ColorDotsView, 20 % of the page height (400 for 2000), sits at the
				// right edge by rule 11. It is moved 3 * itemCount left and down, and it hosts the
				// clock.
				int offH = h * 20 / 100;
				int unit = this.config.itemCount;
				int xOff1 = -unit * 3;
				int yOff1 = unit * 3;
				ColorDotsView mainSecond = new ColorDotsView(this.context);
				// The fields are set only when offH is non-zero; otherwise ColorDotsView keeps
				// whatever its constructor set. For 400: stroke 6, centre 200, dot radius 66 and
				// dot offset 133.
				if (offH != 0 || offH != 0) {
					mainSecond.width = offH;
					mainSecond.height = offH;
					mainSecond.strokeWidth = offH / 60;
					mainSecond.centerY = mainSecond.centerX = offH / 2;
					mainSecond.dotRadius = offH / 6;
					mainSecond.dotOffset = offH / 3;
					// A 12 px NORMAL blur.
					mainSecond.blurFilter = new BlurMaskFilter(12.0f, BlurMaskFilter.Blur.NORMAL);
					mainSecond.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				}
				RelativeLayout.LayoutParams secondDp = new RelativeLayout.LayoutParams(offH, offH);
				mainSecond.setLayoutParams(secondDp);
				mainSecond.setBackgroundColor(0);
				secondDp.addRule(11);
				mainSecond.setX(xOff1);
				mainSecond.setY(yOff1);
				if (!this.config.visible) {
					Launcher.widgetHolder.addLoadListener(mainSecond);
				}
				RelativeLayout clockSectionLayout = WidgetFactory.createClockWidget(25, offH, offH, this.activity, this.context, this.config.typeface, "000000", this.config.visible);
				// The clock is the same size as its ColorDotsView holder.
				LayoutHelpers.setLayoutSizeRuleAndBackground(offH, offH, clockSectionLayout, 13, 0);
				mainSecond.addView(clockSectionLayout);
				Launcher.widgetHolder.adapter = (Refreshable) clockSectionLayout;
				this.root.addView(mainSecond);
				// The calendar is 40 % by 8 % of the page, placed 8 % and 10 % from the top-left:
				// 432 x 160 at (86, 200) for 1080 x 2000.
				int sW = w * 40 / 100;
				int sH = h * 8 / 100;
				int sX = w * 8 / 100;
				int sY = h * 10 / 100;
				RelativeLayout calendarSectionLayout = WidgetFactory.createCalendarWidget(30, sW, sH, this.activity, this.context, this.config.typeface, "000000", this.config.visible);
				LayoutHelpers.applyLayoutParams(sW, sH, calendarSectionLayout, 0);
				calendarSectionLayout.setX(sX);
				calendarSectionLayout.setY(sY);
				Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarSectionLayout;
				this.root.addView(calendarSectionLayout);
				// The indicator is half the width and 2 * itemCount tall, bottom-centred by rules
				// 12 and 14.
				int indicatorW = this.config.tabIndex / 2;
				int indicatorH = this.config.itemCount * 2;
				View indicator = new DotIndicatorView(this.context, indicatorW, indicatorH, "000000");
				RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(indicatorW, indicatorH);
				indicatorParams.addRule(12);
				indicatorParams.addRule(14);
				indicatorParams.setMargins(0, 0, 0, 0);
				indicator.setLayoutParams(indicatorParams);
				indicator.setBackgroundColor(Color.parseColor("#00000000"));
				this.root.addView(indicator);
				// When LauncherState.appList is null or empty, LauncherAsyncTask starts on the
				// thread-pool executor with this page instead of adding icons now. A non-empty
				// list must hold at least nine apps for addRingIcons.
				List<QuoteRecord> apps = LauncherState.appList;
				if (apps != null && apps.size() != 0) {
					this.addRingIcons(LauncherState.appList);
				} else {
					// The one-argument constructor is used here. Other modes pick other overloads
					// by passing 0 or a null cast to Object, CircleIconsTag, TextIconsTag or
					// WheelIconsTag; only the static type of that argument matters.
					new LauncherAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				}
				if (!this.config.visible) {
					RelativeLayout relativeLayout_Settings = new RelativeLayout(this.context);
					// The settings holder, and the
					// animated button it gets, are only built outside preview.
					LayoutHelpers.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, relativeLayout_Settings);
					this.root.addView(relativeLayout_Settings);
					// The button is one sixth by one eighth of the width, at x 0 and y at 2 % of
					// the height: 180 x 135 at y 40 for 1080 x 2000.
					int fullWidth = this.config.tabIndex;
					int buttonWidth = fullWidth / 6;
					int buttonHeight = fullWidth / 8;
					int cutPos = this.config.pageIndex * 2 / 100;
					LauncherUtils.showAnimatedSettingsButton(relativeLayout_Settings, this.context, buttonWidth, buttonHeight, 0, cutPos, "#387c6d", 0);
				}
				return this.root;
			}
			// Mode 1: weather across the top, a tall clock and a calendar on the left, a map tile
			// and a colour widget on the right, and grid icons. Each factory call uses 26,
			// getColumnSpan() for this mode.
			case 1: {
				if (this.config.visible) {
					this.root = AndroidUtils.createTemplateView(this.config.delay, this.context, this.config.tabIndex, this.config.pageIndex, this.config.themeColor, this.activity, this.config.duration);
					RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex);
					this.root.setLayoutParams(dp);
					this.root.setBackgroundColor(0);
					if (inner != null) {
						this.root.addView(inner);
					}
				} else {
					this.root = new RelativeLayout(this.context);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, -1));
				}
				// Weather is 80 % wide and 17 % tall, centred horizontally by rule 14 and moved 3
				// % down: 864 x 340 at y 60.
				int weatherH = this.config.pageIndex * 17 / 100;
				int weatherW = this.config.tabIndex * 80 / 100;
				RelativeLayout weatherLayout = WidgetFactory.createWidget(26, this.context, this.activity, weatherW, weatherH, this.config.themeColor, this.config.typeface, this.config.visible, this.callback);
				RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(weatherW, weatherH);
				weatherLayout.setLayoutParams(weatherParams);
				weatherParams.addRule(14);
				LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.config.themeColor, weatherLayout);
				weatherLayout.setY(this.config.pageIndex * 3 / 100.0f);
				if (!this.config.visible) {
					Launcher.widgetHolder.addCallback((WeatherWidget) weatherLayout);
				}
				this.root.addView(weatherLayout);
				// The clock is 30 % by 30 % of the page and vertically centred by rule 15, then
				// moved 15 % right and 5 % up: 324 x 600 shifted by (162, -100).
				int clockW = this.config.tabIndex * 30 / 100;
				int clockH = this.config.pageIndex * 30 / 100;
				RelativeLayout clockLayout = WidgetFactory.createClockWidget(26, clockW, clockH, this.activity, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				RelativeLayout.LayoutParams clockParams = LayoutHelpers.applyLayoutParams(clockW, clockH, clockLayout, 0);
				clockLayout.setBackgroundColor(Color.parseColor("#00FF0000"));
				clockLayout.setX(this.config.tabIndex * 15 / 100.0f);
				clockLayout.setY(-this.config.pageIndex * 5 / 100.0f);
				clockParams.addRule(15);
				Launcher.widgetHolder.adapter = (Refreshable) clockLayout;
				this.root.addView(clockLayout);
				// sideW and sideH, 30 % by 8 %, size both the calendar on the left and the map
				// tile on the right, whose x offsets of plus and minus 15 % of the width mirror
				// each other.
				int sideW = this.config.tabIndex * 30 / 100;
				int sideH = this.config.pageIndex * 8 / 100;
				RelativeLayout calendarLayout = WidgetFactory.createCalendarWidget(26, sideW, sideH, this.activity, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				LayoutHelpers.setLayoutSizeWithRule(sideW, sideH, calendarLayout, 15);
				calendarLayout.setY(this.config.pageIndex * 16 / 100.0f);
				calendarLayout.setX(this.config.tabIndex * 15 / 100.0f);
				calendarLayout.setBackgroundColor(0);
				calendarLayout.setBackgroundColor(Color.parseColor("#0000FF00"));
				Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarLayout;
				this.root.addView(calendarLayout);
				MapsTileView mapSecond = new MapsTileView(this.context, sideW, sideH, this.activity, this.config.typeface, this.config.visible);
				RelativeLayout.LayoutParams secondItemDp3 = new RelativeLayout.LayoutParams(sideW, sideH);
				mapSecond.setLayoutParams(secondItemDp3);
				secondItemDp3.addRule(15);
				secondItemDp3.addRule(11);
				mapSecond.setY(this.config.pageIndex * 17 / 100.0f);
				mapSecond.setX(-this.config.tabIndex * 15 / 100.0f);
				mapSecond.setBackgroundColor(0);
				if (!this.config.visible) {
					Launcher.widgetHolder.addLoadListener(mapSecond);
				}
				this.root.addView(mapSecond);
				// The colour widget shares the side column's width but is 25 % of the height: 324
				// x 500, moved 4 % up on the right.
				int colorH = this.config.pageIndex * 25 / 100;
				View colorView = WidgetFactory.createColorWidget(26, sideW, colorH, this.activity, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(sideW, this.config.pageIndex * 25 / 100);
				colorView.setLayoutParams(colorParams);
				colorParams.addRule(15);
				colorParams.addRule(11);
				colorView.setBackgroundColor(Color.parseColor("#00FF0000"));
				colorView.setX(-this.config.tabIndex * 15 / 100.0f);
				colorView.setY(-this.config.pageIndex * 4 / 100.0f);
				Launcher.widgetHolder.listener = (TypefaceRefreshable) colorView;
				this.root.addView(colorView);
				int indicatorW = this.config.tabIndex / 2;
				int indicatorH = this.config.itemCount * 2;
				View visualSection = new DotIndicatorView(this.context, indicatorW, indicatorH, "FFFFFF");
				RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(indicatorW, indicatorH);
				indicatorParams.addRule(12);
				indicatorParams.addRule(14);
				indicatorParams.setMargins(0, 0, 0, 0);
				visualSection.setY(-this.config.itemCount * 3);
				visualSection.setX(this.config.tabIndex * 15 / 100.0f);
				visualSection.setLayoutParams(indicatorParams);
				visualSection.setBackgroundColor(Color.parseColor("#00000000"));
				// addGridIcons needs at least nine apps; when the list is null or empty, the task
				// starts through the (this, 0) overload.
				List<QuoteRecord> apps = LauncherState.appList;
				if (apps != null && apps.size() != 0) {
					this.addGridIcons(LauncherState.appList);
				} else {
					new LauncherAsyncTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				}
				if (!this.config.visible) {
					RelativeLayout visualHiddenSection = new RelativeLayout(this.context);
					LayoutHelpers.setLayoutSize(-2, -2, visualHiddenSection);
					this.root.addView(visualHiddenSection);
					int fullWidth = this.config.tabIndex;
					int buttonWidth = fullWidth / 6;
					int buttonHeight = fullWidth / 8;
					// The button y is 22 % of the height: 440 for 2000.
					int buttonY = this.config.pageIndex * 22 / 100;
					LauncherUtils.showAnimatedSettingsButton(visualHiddenSection, this.context, buttonWidth, buttonHeight, 0, buttonY, "#1f1f1f", 0);
				}
				return this.root;
			}
			// Mode 2: four equal square tiles in a 2 x 2 block, with weather and clock on top and
			// colour and connectivity below, then strip icons. All factory calls use 27.
			case 2: {
				if (this.config.visible) {
					this.root = AndroidUtils.createTemplateView(this.config.delay, this.context, this.config.tabIndex, this.config.pageIndex, this.config.themeColor, this.activity, this.config.duration);
					RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex);
					this.root.setLayoutParams(dp);
					this.root.setBackgroundColor(0);
					if (inner != null) {
						this.root.addView(inner);
					}
				} else {
					this.root = new RelativeLayout(this.context);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, -1));
				}
				// Each tile is 44 % of the width (475 for 1080) and inset 4 % from its side. Left
				// tiles sit at x 43; right tiles carry rule 11 with x -43.
				int weatherSize = this.config.tabIndex * 44 / 100;
				RelativeLayout weatherLayout = WidgetFactory.createWidget(27, this.context, this.activity, weatherSize, weatherSize, this.config.themeColor, this.config.typeface, this.config.visible, this.callback);
				weatherLayout.setLayoutParams(new RelativeLayout.LayoutParams(weatherSize, weatherSize));
				LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.config.themeColor, weatherLayout);
				weatherLayout.setY(this.config.pageIndex * 3 / 100.0f);
				weatherLayout.setX(this.config.tabIndex * 4 / 100.0f);
				if (!this.config.visible) {
					Launcher.widgetHolder.addCallback((WeatherWidget) weatherLayout);
				}
				this.root.addView(weatherLayout);
				int tileSize = this.config.tabIndex * 44 / 100;
				RelativeLayout clockLayout = WidgetFactory.createClockWidget(27, tileSize, tileSize, this.activity, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				RelativeLayout.LayoutParams clockParams = LayoutHelpers.applyLayoutParams(tileSize, tileSize, clockLayout, 0);
				clockLayout.setBackgroundColor(Color.parseColor("#00FF0000"));
				clockLayout.setY(this.config.pageIndex * 3 / 100.0f);
				clockLayout.setX(-this.config.tabIndex * 4 / 100.0f);
				clockParams.addRule(11);
				Launcher.widgetHolder.adapter = (Refreshable) clockLayout;
				this.root.addView(clockLayout);
				View colorView = WidgetFactory.createColorWidget(27, tileSize, tileSize, this.activity, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(tileSize, tileSize);
				colorView.setLayoutParams(colorParams);
				colorParams.addRule(11);
				colorView.setBackgroundColor(Color.parseColor("#00FF0000"));
				colorView.setX(-this.config.tabIndex * 4 / 100.0f);
				float tileOffset = tileSize;
				// The lower tiles start one tile plus 10 % of the width down: 108 + 475 = 583 for
				// width 1080. The top tiles sit at 3 % of the height, 60 for 2000.
				colorView.setY(this.config.tabIndex * 10 / 100.0f + tileOffset);
				Launcher.widgetHolder.listener = (TypefaceRefreshable) colorView;
				this.root.addView(colorView);
				RelativeLayout networkLayout = WidgetFactory.createConnectivityWidget(27, tileSize, tileSize, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				LayoutHelpers.setLayoutSize(tileSize, tileSize, networkLayout);
				networkLayout.setX(this.config.tabIndex * 4 / 100.0f);
				networkLayout.setY(this.config.tabIndex * 10 / 100.0f + tileOffset);
				networkLayout.setBackgroundColor(0);
				Launcher.widgetHolder.theme = (NetworkStatusCallbacks) networkLayout;
				this.root.addView(networkLayout);
				int indicatorW = this.config.tabIndex / 2;
				int indicatorH = this.config.itemCount * 2;
				View indicator = new DotIndicatorView(this.context, indicatorW, indicatorH, "FFFFFF");
				RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(indicatorW, indicatorH);
				indicatorParams.addRule(12);
				indicatorParams.addRule(14);
				indicatorParams.setMargins(0, 0, 0, 0);
				indicator.setY(-this.config.itemCount * 3);
				indicator.setX(this.config.tabIndex * 15 / 100.0f);
				indicator.setLayoutParams(indicatorParams);
				indicator.setBackgroundColor(Color.parseColor("#00000000"));
				List<QuoteRecord> apps = LauncherState.appList;
				// addStripIcons reads apps 0 to 11, so the list must hold at least twelve.
				if (apps != null && apps.size() != 0) {
					this.addStripIcons(LauncherState.appList);
				} else {
					new LauncherAsyncTask(this, (Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				}
				if (!this.config.visible) {
					RelativeLayout settingsLayout = new RelativeLayout(this.context);
					LayoutHelpers.setLayoutSize(-2, -2, settingsLayout);
					this.root.addView(settingsLayout);
					int fullWidth = this.config.tabIndex;
					int buttonWidth = fullWidth / 6;
					int buttonHeight = fullWidth / 8;
					// The button is at x = width - button width (900 for 1080) and y at 57 % of
					// the height (1140 for 2000). Its last argument is 180, which modes 4 and 6
					// also pass, while modes 0, 1, 3, 5 and the default pass 0.
					int buttonY = this.config.pageIndex * 57 / 100;
					LauncherUtils.showAnimatedSettingsButton(settingsLayout, this.context, buttonWidth, buttonHeight, fullWidth - buttonWidth, buttonY, "#1f1f1f", 180);
				}
				return this.root;
			}
			// Mode 3: calendar, clock and weather widgets around the centre and a full-width
			// search box, with no app icons and no loader task. Factory calls use 28.
			case 3: {
				if (this.config.visible) {
					this.root = AndroidUtils.createTemplateView(this.config.delay, this.context, this.config.tabIndex, this.config.pageIndex, this.config.themeColor, this.activity, this.config.duration);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex));
					this.root.setBackgroundColor(0);
					if (inner != null) {
						this.root.addView(inner);
					}
				} else {
					this.root = new RelativeLayout(this.context);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, -1));
				}
				// This page always ends up on the fixed template 154.
				this.root = AndroidUtils.createTemplateView(154, this.context, this.config.tabIndex, this.config.pageIndex, this.config.themeColor, this.activity, this.config.duration);
				// The template id 154 matches getIconSize() for mode 3.
				this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex));
				this.root.setBackgroundColor(0);
				// The calendar is 30 % by 12 % of the page, vertically centred and 20 % of the
				// width from the left: 324 x 240 at x 216, raised by 1 % of the height (20 for
				// 2000).
				int calW = this.config.tabIndex * 30 / 100;
				int calH = this.config.pageIndex * 12 / 100;
				View perspectiveLayout2 = WidgetFactory.createCalendarWidget(28, calW, calH, this.activity, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				RelativeLayout.LayoutParams perspectiveParams2 = new RelativeLayout.LayoutParams(this.config.tabIndex * 30 / 100, this.config.pageIndex * 12 / 100);
				perspectiveLayout2.setLayoutParams(perspectiveParams2);
				perspectiveParams2.addRule(15);
				perspectiveLayout2.setX(this.config.tabIndex * 20 / 100.0f);
				perspectiveLayout2.setY(-this.config.pageIndex / 100.0f);
				perspectiveLayout2.setBackgroundColor(0);
				perspectiveLayout2.setBackgroundColor(Color.parseColor("#00000000"));
				Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) perspectiveLayout2;
				this.root.addView(perspectiveLayout2);
				// The clock is 40 % by 10 %, centred by rule 13, then moved 15 % left and 8 %
				// down: 432 x 200 shifted by (-162, 160).
				int width3 = this.config.tabIndex * 40 / 100;
				int height3 = this.config.pageIndex * 10 / 100;
				View curvedSectionLayout = WidgetFactory.createClockWidget(28, width3, height3, this.activity, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				RelativeLayout.LayoutParams curvedSectionParams = new RelativeLayout.LayoutParams(width3, height3);
				curvedSectionLayout.setLayoutParams(curvedSectionParams);
				curvedSectionLayout.setY(this.config.pageIndex * 8 / 100.0f);
				curvedSectionLayout.setX(-this.config.tabIndex * 15 / 100.0f);
				curvedSectionLayout.setBackgroundColor(0);
				curvedSectionLayout.setBackgroundColor(Color.parseColor("#00000000"));
				curvedSectionParams.addRule(13);
				Launcher.widgetHolder.adapter = (Refreshable) curvedSectionLayout;
				this.root.addView(curvedSectionLayout);
				// Weather is 30 % by 26 % and centred, then shifted 21 % right and 3 % down: 324 x
				// 520 moved by (226.8, 60).
				int ff = this.config.tabIndex * 30 / 100;
				int hh = this.config.pageIndex * 26 / 100;
				RelativeLayout cs = WidgetFactory.createWidget(28, this.context, this.activity, ff, hh, "000000", this.config.typeface, this.config.visible, this.callback);
				LayoutHelpers.setLayoutSizeWithRule(ff, hh, cs, 13);
				cs.setY(this.config.pageIndex * 3 / 100.0f);
				cs.setX(this.config.tabIndex * 21 / 100.0f);
				cs.setBackgroundColor(Color.parseColor("#00ff0000"));
				if (!this.config.visible) {
					Launcher.widgetHolder.addCallback((WeatherWidget) cs);
				}
				this.root.addView(cs);
				// The search box spans the full width at 12 % of the height, centred, and moves
				// down by 19 % of the height (380 for 2000).
				SearchBoxView searchBox = new SearchBoxView(this.context, this.config.tabIndex, this.config.pageIndex * 12 / 100, this.activity, this.config.typeface, this.config.visible);
				RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex * 12 / 100);
				searchBox.setLayoutParams(searchParams);
				searchParams.addRule(15);
				searchParams.addRule(14);
				searchBox.setY(this.config.pageIndex * 19 / 100.0f);
				searchBox.setBackgroundColor(0);
				if (!this.config.visible) {
					Launcher.widgetHolder.addLoadListener(searchBox);
				}
				this.root.addView(searchBox);
				if (!this.config.visible) {
					RelativeLayout btnLayout = new RelativeLayout(this.context);
					LayoutHelpers.setLayoutSize(-2, -2, btnLayout);
					this.root.addView(btnLayout);
					// The button is width / 5 wide and width / 8 tall, 216 x 135. Its y is height
					// / 25 + height / 4 = 80 + 500 = 580 for 2000. Its colour string is #99
					// followed by config.themeColor.
					int bw = this.config.tabIndex;
					int bh = bw / 5;
					int ba = bw / 8;
					int bb = this.config.pageIndex;
					int bd = bb / 4;
					int bx = bb / 25 + bd;
					LauncherUtils.showAnimatedSettingsButton(btnLayout, this.context, bh, ba, 0, bx, "#99" + this.config.themeColor, 0);
				}
				return this.root;
			}
			// Mode 4: a BorderPathView the size of the page holds seven widgets, then circle
			// icons. Five widget colours come from columnLayout; factory calls use 29.
			case 4: {
				if (this.config.visible) {
					this.root = AndroidUtils.createTemplateView(this.config.delay, this.context, this.config.tabIndex, this.config.pageIndex, this.config.themeColor, this.activity, this.config.duration);
					RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex);
					this.root.setLayoutParams(dp);
					this.root.setBackgroundColor(0);
					if (inner != null) {
						this.root.addView(inner);
					}
				} else {
					this.root = new RelativeLayout(this.context);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, -1));
				}
				// Indices 3, 1, 2, 4 and 0 go to the colour, status, digital, connectivity and
				// weather widgets. The clock uses config.themeColor and the calendar its own
				// string.
				String[] columnLayout = new String[]{"1389d3", "7aae01", "ff6e01", "b61b5f", "a752a5"};
				int frameW = this.config.tabIndex;
				int frameH = this.config.pageIndex;
				BorderPathView frameLayout = new BorderPathView(this.context);
				// The frame fields are filled only when the page has a size. For a 1080 px wide
				// page, lineWidth = 1080 / 45 = 24.
				if (frameW != 0 || frameH != 0) {
					frameLayout.w = frameW;
					frameLayout.h = frameH;
					frameLayout.strokeUnit = frameW / 45;
					frameLayout.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					frameLayout.path = new Path();
				}
				frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex));
				frameLayout.setBackgroundColor(0);
				int frameHeight = this.config.pageIndex;
				// The frame moves up by a fifth plus a fortieth of the height: 400 + 50 = 450 for
				// 2000.
				frameLayout.setY(-frameHeight / 5.0f - frameHeight / 40.0f);
				if (!this.config.visible) {
					Launcher.widgetHolder.addLoadListener(frameLayout);
				}
				this.root.addView(frameLayout);
				int clipW = this.config.tabIndex * 35 / 100;
				int clipH = this.config.pageIndex * 12 / 100;
				RelativeLayout clipSectionLayout = WidgetFactory.createColorWidget(29, clipW, clipH, this.activity, this.context, this.config.typeface, columnLayout[3], this.config.visible);
				RelativeLayout.LayoutParams clipSectionParams = LayoutHelpers.applyLayoutParams(clipW, clipH, clipSectionLayout, 0);
				float fullWidthF = this.config.tabIndex;
				// x is a third of the width less a seventieth: 360 - 15.4 = 344.6 for 1080.
				clipSectionLayout.setX(fullWidthF / 3.0f - fullWidthF / 70.0f);
				Launcher.widgetHolder.listener = (TypefaceRefreshable) clipSectionLayout;
				frameLayout.addView(clipSectionLayout);
				// Rules are added after addView and still apply, because RelativeLayout reads the
				// same params object at the next layout pass. The widgets below follow the same
				// order.
				clipSectionParams.addRule(13);
				// Each widget in the frame carries rules 13 and 12 with a negative y. The colour
				// widget sits at -50 % of the height, status at -54 %, digital at -45 %, clock at
				// -30 %, calendar at -25 %, and connectivity and weather at -10 %.
				clipSectionLayout.setY(-this.config.pageIndex * 50 / 100.0f);
				clipSectionParams.addRule(12);
				int modeW = this.config.tabIndex * 44 / 100;
				int modeH = this.config.pageIndex * 15 / 100;
				View modeSectionLayout = WidgetFactory.createStatusWidget(29, modeW, modeH, this.context, this.config.typeface, columnLayout[1], this.config.visible);
				RelativeLayout.LayoutParams modeSectionParams = new RelativeLayout.LayoutParams(modeW, modeH);
				modeSectionLayout.setLayoutParams(modeSectionParams);
				Launcher.widgetHolder.renderer = (InfographicItem) modeSectionLayout;
				frameLayout.addView(modeSectionLayout);
				modeSectionParams.addRule(13);
				modeSectionLayout.setBackgroundColor(0);
				modeSectionLayout.setY(-this.config.pageIndex * 54 / 100.0f);
				modeSectionParams.addRule(12);
				int distW = this.config.tabIndex * 35 / 100;
				int distH = this.config.pageIndex * 12 / 100;
				RelativeLayout distributionSectionLayout = WidgetFactory.createDigitalWidget(29, distW, distH, this.context, this.config.typeface, columnLayout[2], this.config.visible);
				RelativeLayout.LayoutParams distributionSectionParams = LayoutHelpers.applyLayoutParams(distW, distH, distributionSectionLayout, 0);
				// The digital widget fills widgetHolder.config and must implement TypefaceListener
				// for this cast to succeed.
				Launcher.widgetHolder.config = (TypefaceListener) distributionSectionLayout;
				frameLayout.addView(distributionSectionLayout);
				// The digital widget moves left by a quarter of the width plus 3 * itemCount: 270
				// + 90 = 360 for 1080 and itemCount 30.
				distributionSectionLayout.setX(-this.config.tabIndex / 4.0f - this.config.itemCount * 3);
				distributionSectionParams.addRule(13);
				distributionSectionParams.addRule(12);
				distributionSectionLayout.setY(-this.config.pageIndex * 45 / 100.0f);
				int weekW = this.config.tabIndex * 40 / 100;
				int weekH = this.config.pageIndex * 13 / 100;
				View weekSectionLayout = WidgetFactory.createConnectivityWidget(29, weekW, weekH, this.context, this.config.typeface, columnLayout[4], this.config.visible);
				RelativeLayout.LayoutParams weekSectionParams = new RelativeLayout.LayoutParams(weekW, weekH);
				weekSectionLayout.setLayoutParams(weekSectionParams);
				weekSectionLayout.setBackgroundColor(0);
				weekSectionParams.addRule(13);
				weekSectionLayout.setBackgroundColor(0);
				// Connectivity and the calendar carry rule 11, ALIGN_PARENT_RIGHT; weather and the
				// clock carry 9, ALIGN_PARENT_LEFT. Weather reuses the connectivity size, 40 % by
				// 13 %.
				weekSectionParams.addRule(11);
				Launcher.widgetHolder.theme = (NetworkStatusCallbacks) weekSectionLayout;
				frameLayout.addView(weekSectionLayout);
				weekSectionParams.addRule(12);
				weekSectionLayout.setY(-this.config.pageIndex * 10 / 100.0f);
				weekSectionParams.addRule(12);
				RelativeLayout weatherSectionLayout = WidgetFactory.createWidget(29, this.context, this.activity, weekW, weekH, columnLayout[0], this.config.typeface, this.config.visible, this.callback);
				RelativeLayout.LayoutParams weatherSectionParams = LayoutHelpers.applyLayoutParams(weekW, weekH, weatherSectionLayout, 0);
				if (!this.config.visible) {
					Launcher.widgetHolder.addCallback((WeatherWidget) weatherSectionLayout);
				}
				weatherSectionParams.addRule(13);
				weatherSectionParams.addRule(9);
				weatherSectionLayout.setBackgroundColor(0);
				frameLayout.addView(weatherSectionLayout);
				weatherSectionLayout.setY(-this.config.pageIndex * 10 / 100.0f);
				weatherSectionParams.addRule(12);
				int batteryW = this.config.tabIndex * 35 / 100;
				int batteryH = this.config.pageIndex * 12 / 100;
				View batterySectionLayout = WidgetFactory.createClockWidget(29, batteryW, batteryH, this.activity, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				RelativeLayout.LayoutParams batterySectionParams = new RelativeLayout.LayoutParams(batteryW, batteryH);
				batterySectionLayout.setLayoutParams(batterySectionParams);
				batterySectionLayout.setBackgroundColor(0);
				batterySectionParams.addRule(13);
				batterySectionParams.addRule(9);
				Launcher.widgetHolder.adapter = (Refreshable) batterySectionLayout;
				frameLayout.addView(batterySectionLayout);
				batterySectionLayout.setY(-this.config.pageIndex * 30 / 100.0f);
				batterySectionParams.addRule(12);
				int sysW = this.config.tabIndex * 35 / 100;
				int sysH = this.config.pageIndex * 12 / 100;
				View sysSectionLayout = WidgetFactory.createCalendarWidget(29, sysW, sysH, this.activity, this.context, this.config.typeface, "ed7001", this.config.visible);
				RelativeLayout.LayoutParams sysSectionParams = new RelativeLayout.LayoutParams(sysW, sysH);
				sysSectionLayout.setLayoutParams(sysSectionParams);
				sysSectionLayout.setBackgroundColor(0);
				sysSectionLayout.setBackgroundColor(0);
				sysSectionParams.addRule(13);
				sysSectionParams.addRule(11);
				Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) sysSectionLayout;
				frameLayout.addView(sysSectionLayout);
				sysSectionLayout.setY(-this.config.pageIndex * 25 / 100.0f);
				sysSectionParams.addRule(12);
				List<QuoteRecord> apps = LauncherState.appList;
				// addCircleIcons reads apps 0 to 9, so at least ten are needed.
				if (apps != null && apps.size() != 0) {
					this.addCircleIcons(LauncherState.appList);
				} else {
					new LauncherAsyncTask(this, (CircleIconsTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				}
				if (!this.config.visible) {
					RelativeLayout lsContainer = new RelativeLayout(this.context);
					LayoutHelpers.setLayoutSize(-2, -2, lsContainer);
					this.root.addView(lsContainer);
					int fullWidth = this.config.tabIndex;
					// The button is a fifth by a tenth of the width at the right edge: 216 x 108
					// at x 864, with y = height / 100 = 20 for 2000.
					int buttonWidth = fullWidth / 5;
					int buttonHeight = fullWidth / 10;
					int buttonY = this.config.pageIndex / 100;
					// The button colour is "#" plus this mode's getThemeColor() value.
					LauncherUtils.showAnimatedSettingsButton(lsContainer, this.context, buttonWidth, buttonHeight, fullWidth - buttonWidth, buttonY, "#".concat(this.getThemeColor()), 180);
				}
				return this.root;
			}
			// Mode 5: an InfographicView panel holds five widgets stacked around its centre, with
			// a clickable label and compact icons below. The panel is 80 % of the height tall and
			// 60 % of that wide.
			case 5: {
				if (this.config.visible) {
					this.root = AndroidUtils.createTemplateView(this.config.delay, this.context, this.config.tabIndex, this.config.pageIndex, this.config.themeColor, this.activity, this.config.duration);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex));
					this.root.setBackgroundColor(0);
					if (inner != null) {
						this.root.addView(inner);
					}
				} else {
					this.root = new RelativeLayout(this.context);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, -1));
				}
				int fullWidth = this.config.tabIndex;
				// For height 2000 the panel is 960 x 1600, lowered by 5 % of its own height (80).
				int panelH = this.config.pageIndex * 80 / 100;
				int panelW = panelH * 60 / 100;
				InfographicView transparentSection = new InfographicView(this.context, panelW, panelH);
				RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelW, panelH);
				transparentSection.setLayoutParams(panelParams);
				panelParams.addRule(14);
				transparentSection.setY(panelH * 5 / 100.0f);
				transparentSection.setBackgroundColor(0);
				if (!this.config.visible) {
					Launcher.widgetHolder.addLoadListener(transparentSection);
				}
				this.root.addView(transparentSection);
				// Rows are 70 % of the panel wide and 14 % tall (672 x 224). Weather,
				// connectivity, colour and clock carry rule 13 and are offset by a share of the
				// panel height: clock -608, calendar -448, connectivity -160, weather 112 and
				// colour 384.
				int rowW = panelW * 70 / 100;
				int rowH = panelH * 14 / 100;
				int weatherY = panelH * 7 / 100;
				// createWidget gets 300 here, while the other factory calls in this branch use 30
				// and the clock uses 10.
				View weatherView = WidgetFactory.createWidget(300, this.context, this.activity, rowW, rowH, "1772ba", this.config.typeface, this.config.visible, this.callback);
				RelativeLayout.LayoutParams s7 = new RelativeLayout.LayoutParams(rowW, rowH);
				weatherView.setLayoutParams(s7);
				s7.addRule(13);
				weatherView.setX(0.0f);
				weatherView.setY(weatherY);
				weatherView.setBackgroundColor(0);
				if (!this.config.visible) {
					Launcher.widgetHolder.addCallback((WeatherWidget) weatherView);
				}
				transparentSection.addView(weatherView);
				int networkW = panelW * 90 / 100;
				int negativeH = -panelH;
				int networkY = negativeH * 10 / 100;
				View dist2 = WidgetFactory.createConnectivityWidget(30, networkW, rowH, this.context, this.config.typeface, "000000", this.config.visible);
				RelativeLayout.LayoutParams d4 = new RelativeLayout.LayoutParams(networkW, rowH);
				dist2.setLayoutParams(d4);
				d4.addRule(13);
				dist2.setX(0.0f);
				dist2.setY(networkY);
				dist2.setBackgroundColor(0);
				Launcher.widgetHolder.theme = (NetworkStatusCallbacks) dist2;
				transparentSection.addView(dist2);
				int colorW = panelW * 55 / 100;
				int colorY = panelH * 24 / 100;
				View dist3 = WidgetFactory.createColorWidget(30, colorW, rowH, this.activity, this.context, this.config.typeface, "ffcc29", this.config.visible);
				RelativeLayout.LayoutParams d5 = new RelativeLayout.LayoutParams(colorW, rowH);
				dist3.setLayoutParams(d5);
				d5.addRule(13);
				dist3.setX(0.0f);
				dist3.setY(colorY);
				dist3.setBackgroundColor(0);
				Launcher.widgetHolder.listener = (TypefaceRefreshable) dist3;
				transparentSection.addView(dist3);
				int clockY = negativeH * 38 / 100;
				View distrib4 = WidgetFactory.createClockWidget(10, rowW, rowH, this.activity, this.context, this.config.typeface, "000000", this.config.visible);
				RelativeLayout.LayoutParams d6 = new RelativeLayout.LayoutParams(rowW, rowH);
				distrib4.setLayoutParams(d6);
				d6.addRule(13);
				distrib4.setX(0.0f);
				distrib4.setY(clockY);
				distrib4.setBackgroundColor(0);
				Launcher.widgetHolder.adapter = (Refreshable) distrib4;
				transparentSection.addView(distrib4);
				// The calendar is shorter than the other rows: 12 % of the panel, 192 px.
				int calH = panelH * 12 / 100;
				int calY = negativeH * 28 / 100;
				RelativeLayout calendarLayout = WidgetFactory.createCalendarWidget(30, rowW, calH, this.activity, this.context, this.config.typeface, "000000", this.config.visible);
				LayoutHelpers.setLayoutSizeRuleAndBackground(rowW, calH, calendarLayout, 13, 0);
				calendarLayout.setX(0.0f);
				calendarLayout.setY(calY);
				Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarLayout;
				transparentSection.addView(calendarLayout);
				// The label is a fifth of the page width by half that, bottom-centred and lifted 4
				// * itemCount. Its listener gets 21, where addRingIcons uses 20.
				int labelW = fullWidth / 5;
				int labelH = labelW / 2;
				TextPathView textSection2 = new TextPathView(labelW, labelH, this.config.itemCount * 5, this.context, this.config.typeface);
				RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(labelW, labelH);
				labelParams.addRule(13);
				labelParams.addRule(12);
				textSection2.setLayoutParams(labelParams);
				textSection2.setBackgroundColor(0);
				textSection2.setY(-this.config.itemCount * 4);
				if (!this.config.visible) {
					Launcher.widgetHolder.addLoadListener(textSection2);
				}
				this.root.addView(textSection2);
				textSection2.setOnClickListener(new ClickListener(this, 21));
				int indicatorW = this.config.tabIndex / 2;
				int indicatorH = this.config.itemCount * 2;
				View m9 = new DotIndicatorView(this.context, indicatorW, indicatorH, "000000");
				RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(indicatorW, indicatorH);
				indicatorParams.addRule(12);
				indicatorParams.addRule(14);
				indicatorParams.setMargins(0, 0, 0, 0);
				m9.setLayoutParams(indicatorParams);
				m9.setBackgroundColor(Color.parseColor("#00000000"));
				this.root.addView(m9);
				// addCompactIcons reads up to index 8, so at least nine apps are needed. When the
				// list is null or empty, the TextIconsTag overload of the task starts instead.
				List<QuoteRecord> apps = LauncherState.appList;
				if (apps != null && apps.size() != 0) {
					this.addCompactIcons(LauncherState.appList);
				} else {
					new LauncherAsyncTask(this, (TextIconsTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				}
				if (!this.config.visible) {
					RelativeLayout settingsLayout = new RelativeLayout(this.context);
					LayoutHelpers.setLayoutSize(-2, -2, settingsLayout);
					this.root.addView(settingsLayout);
					int buttonBase = this.config.tabIndex;
					int buttonWidth = buttonBase / 6;
					int buttonHeight = buttonBase / 8;
					// The button y is 6 % of the height: 120 for 2000.
					int buttonY = this.config.pageIndex * 6 / 100;
					LauncherUtils.showAnimatedSettingsButton(settingsLayout, this.context, buttonWidth, buttonHeight, 0, buttonY, "#387c6d", 0);
				}
				return this.root;
			}
			// Mode 6: a clock at the top centre, connectivity on the left and a colour widget on
			// the right around mid-height, then the icon wheel. Factory calls use 31.
			case 6: {
				if (this.config.visible) {
					this.root = AndroidUtils.createTemplateView(this.config.delay, this.context, this.config.tabIndex, this.config.pageIndex, this.config.themeColor, this.activity, this.config.duration);
					RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex);
					this.root.setLayoutParams(dp);
					this.root.setBackgroundColor(0);
					if (inner != null) {
						this.root.addView(inner);
					}
				} else {
					this.root = new RelativeLayout(this.context);
					this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, -1));
				}
				// The clock is 52 % of the width by a seventh of the height, 561 x 285 for 1080 x
				// 2000, moved 5 % down.
				int clockW = this.config.tabIndex * 52 / 100;
				int clockH = this.config.pageIndex / 7;
				RelativeLayout clockLayout = WidgetFactory.createClockWidget(31, clockW, clockH, this.activity, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				LayoutHelpers.setLayoutSizeWithRule(clockW, clockH, clockLayout, 14);
				clockLayout.setY(this.config.pageIndex * 5 / 100.0f);
				LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.config.themeColor, clockLayout);
				Launcher.widgetHolder.adapter = (Refreshable) clockLayout;
				this.root.addView(clockLayout);
				// Connectivity is a square 15 % of the height (300), vertically centred, moved 15
				// % up and 8 % in from the left.
				int networkSize = this.config.pageIndex * 15 / 100;
				RelativeLayout networkLayout = WidgetFactory.createConnectivityWidget(31, networkSize, networkSize, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				LayoutHelpers.setLayoutSizeRuleAndBackground(networkSize, networkSize, networkLayout, 15, 0);
				networkLayout.setY(-this.config.pageIndex * 15 / 100.0f);
				networkLayout.setX(this.config.tabIndex * 8 / 100.0f);
				Launcher.widgetHolder.theme = (NetworkStatusCallbacks) networkLayout;
				this.root.addView(networkLayout);
				// The colour widget is a third of the width less 2 * itemCount (300 for 1080 and
				// 30) by 22 % of the height, mirrored on the right edge.
				int colorW = this.config.tabIndex / 3 - this.config.itemCount * 2;
				int colorH = this.config.pageIndex * 22 / 100;
				RelativeLayout colorLayout = WidgetFactory.createColorWidget(31, colorW, colorH, this.activity, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
				RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(colorW, colorH);
				colorLayout.setLayoutParams(colorParams);
				colorParams.addRule(11);
				colorParams.addRule(15);
				LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.config.themeColor, colorLayout);
				colorLayout.setY(-this.config.pageIndex * 15 / 100.0f);
				colorLayout.setX(-this.config.tabIndex * 8 / 100.0f);
				Launcher.widgetHolder.listener = (TypefaceRefreshable) colorLayout;
				this.root.addView(colorLayout);
				int indicatorW = this.config.tabIndex / 2;
				int indicatorH = this.config.itemCount * 2;
				View m53 = new DotIndicatorView(this.context, indicatorW, indicatorH, "FFFFFF");
				RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(indicatorW, indicatorH);
				indicatorParams.addRule(12);
				indicatorParams.addRule(14);
				// Unlike the indicators in modes 0, 1, 2 and 5, this one keeps a bottom margin of
				// itemCount and is lifted by 2 % of the height.
				indicatorParams.setMargins(0, 0, 0, this.config.itemCount);
				m53.setLayoutParams(indicatorParams);
				m53.setBackgroundColor(Color.parseColor("#00000000"));
				m53.setY(-this.config.pageIndex * 2 / 100.0f);
				this.root.addView(m53);
				List<QuoteRecord> apps = LauncherState.appList;
				// addWheelIcons reads apps 0 to 9, so at least ten are needed.
				if (apps != null && apps.size() != 0) {
					this.addWheelIcons(LauncherState.appList);
				} else {
					new LauncherAsyncTask(this, (WheelIconsTag) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				}
				if (!this.config.visible) {
					RelativeLayout settingsLayout = new RelativeLayout(this.context);
					// Only in this mode does the settings holder carry ALIGN_PARENT_RIGHT. The
					// button is width / 6 by width / 10 at y 50 % of the height: 180 x 108 at
					// 1000.
					LayoutHelpers.setLayoutSizeWithRule(-2, -2, settingsLayout, RelativeLayout.ALIGN_PARENT_RIGHT);
					this.root.addView(settingsLayout);
					int fullWidth = this.config.tabIndex;
					int buttonWidth = fullWidth / 6;
					int buttonHeight = fullWidth / 10;
					int buttonY = this.config.pageIndex * 50 / 100;
					LauncherUtils.showAnimatedSettingsButton(settingsLayout, this.context, buttonWidth, buttonHeight, 0, buttonY, "#" + this.config.themeColor, 180);
				}
				return this.root;
			}
		}
		// Any mode other than 0 to 6 uses this layout: a clock at the top-left, status on the
		// right, three weather widgets, a calendar and row icons. Four of its six factory calls
		// pass 32.
		if (this.config.visible) {
			this.root = AndroidUtils.createTemplateView(this.config.delay, this.context, this.config.tabIndex, this.config.pageIndex, this.config.themeColor, this.activity, this.config.duration);
			RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(this.config.tabIndex, this.config.pageIndex);
			this.root.setLayoutParams(dp);
			this.root.setBackgroundColor(0);
			if (inner != null) {
				this.root.addView(inner);
			}
		} else {
			this.root = new RelativeLayout(this.context);
			this.root.setLayoutParams(new RelativeLayout.LayoutParams(this.config.tabIndex, -1));
		}
		int width = this.config.tabIndex;
		int height = this.config.pageIndex;
		// The clock is a sixth of the height wide and 150 % of that tall: 333 x 499 for 2000,
		// placed at (32.4, 40).
		int clockW = height / 6;
		int clockH = clockW * 150 / 100;
		RelativeLayout clockLayout = WidgetFactory.createClockWidget(32, clockW, clockH, this.activity, this.context, this.config.typeface, "ffffff", this.config.visible);
		LayoutHelpers.setLayoutSize(clockW, clockH, clockLayout);
		clockLayout.setX(this.config.tabIndex * 3 / 100.0f);
		clockLayout.setY(this.config.pageIndex * 2 / 100.0f);
		LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.config.themeColor, clockLayout);
		Launcher.widgetHolder.adapter = (Refreshable) clockLayout;
		this.root.addView(clockLayout);
		int statusW = this.config.tabIndex / 3 - this.config.itemCount * 2;
		int statusH = this.config.pageIndex * 22 / 100;
		RelativeLayout statusLayout = WidgetFactory.createStatusWidget(32, statusW, statusH, this.context, this.config.typeface, this.config.themeColor, this.config.visible);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(statusW, statusH);
		statusLayout.setLayoutParams(layoutParams);
		layoutParams.addRule(11);
		layoutParams.addRule(15);
		// The status widget moves left from the right edge by a quarter of the width less half its
		// own width, which puts its centre at three quarters of the width. With statusW 300, x =
		// -(270 - 150) = -120, and the centre lands at 810.
		statusLayout.setX(-(width / 4.0f - statusW / 2.0f));
		statusLayout.setY(-this.config.pageIndex * 3 / 100.0f);
		LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.config.themeColor, statusLayout);
		Launcher.widgetHolder.renderer = (InfographicItem) statusLayout;
		this.root.addView(statusLayout);
		// Two weather widgets share a height of 35 % (700) and a y offset of 15 % (300) from the
		// vertically centred position. One is a fifth wide (216) at x = 540 - 216 = 324, ending at
		// the midline; the other is a third wide (360) at x 0.
		int weatherH = height * 35 / 100;
		int smallW = width / 5;
		int smallX = width / 2 - smallW;
		int weatherY = height * 15 / 100;
		View e11 = WidgetFactory.createWidget(31, this.context, this.activity, smallW, weatherH, this.config.themeColor, this.config.typeface, this.config.visible, this.callback);
		RelativeLayout.LayoutParams e14 = new RelativeLayout.LayoutParams(smallW, weatherH);
		e11.setLayoutParams(e14);
		e14.addRule(15);
		e11.setBackgroundColor(Color.parseColor("#00FF00FF"));
		e11.setX(smallX);
		float weatherTop = weatherY;
		e11.setY(weatherTop);
		if (!this.config.visible) {
			Launcher.widgetHolder.addCallback((WeatherWidget) e11);
		}
		this.root.addView(e11);
		int wideW = width / 3;
		View e25 = WidgetFactory.createWidget(32, this.context, this.activity, wideW, weatherH, this.config.themeColor, this.config.typeface, this.config.visible, this.callback);
		RelativeLayout.LayoutParams e26 = new RelativeLayout.LayoutParams(wideW, weatherH);
		e25.setLayoutParams(e26);
		e26.addRule(15);
		e25.setBackgroundColor(Color.parseColor("#0000ff00"));
		e25.setX(0.0f);
		e25.setY(weatherTop);
		if (!this.config.visible) {
			Launcher.widgetHolder.addCallback((WeatherWidget) e25);
		}
		this.root.addView(e25);
		int calW = this.config.tabIndex * 3 / 7;
		int calH = this.config.pageIndex * 8 / 100;
		// The calendar colour comes from getThemeColor(), which returns 05445E here, since every
		// mode reaching this branch falls to that getter's default.
		String calColor = this.getThemeColor();
		RelativeLayout calendarLayout = WidgetFactory.createCalendarWidget(32, calW, calH, this.activity, this.context, this.config.typeface, calColor, this.config.visible);
		RelativeLayout.LayoutParams e41 = new RelativeLayout.LayoutParams(calW, calH);
		calendarLayout.setLayoutParams(e41);
		e41.addRule(11);
		e41.addRule(15);
		calendarLayout.setY(this.config.pageIndex * 32 / 100.0f);
		calendarLayout.setX(-this.config.itemCount);
		LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.config.themeColor, calendarLayout);
		Launcher.widgetHolder.dataSource = (app.widget3.Refreshable) calendarLayout;
		this.root.addView(calendarLayout);
		// The last weather widget is 3/7 of the width wide (462) but half that tall (231),
		// although createWidget is given 462 for both sides.
		int e31 = this.config.tabIndex * 3 / 7;
		RelativeLayout e48 = WidgetFactory.createWidget(30, this.context, this.activity, e31, e31, this.config.themeColor, this.config.typeface, this.config.visible, this.callback);
		int halfHeight = e31 / 2;
		RelativeLayout.LayoutParams e50 = new RelativeLayout.LayoutParams(e31, halfHeight);
		e48.setLayoutParams(e50);
		e50.addRule(11);
		e50.addRule(15);
		LayoutHelpers.appendBackgroundColor(new StringBuilder("#00"), this.config.themeColor, e48);
		e48.setX(-this.config.itemCount);
		e48.setY(this.config.pageIndex * 20 / 100.0f);
		if (!this.config.visible) {
			Launcher.widgetHolder.addCallback((WeatherWidget) e48);
		}
		this.root.addView(e48);
		int indicatorW = this.config.tabIndex / 2;
		int indicatorH = this.config.itemCount * 2;
		View indicator = new DotIndicatorView(this.context, indicatorW, indicatorH, "FFFFFF");
		RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(indicatorW, indicatorH);
		indicatorParams.addRule(12);
		indicatorParams.addRule(14);
		indicatorParams.setMargins(0, 0, 0, this.config.itemCount);
		indicator.setLayoutParams(indicatorParams);
		indicator.setBackgroundColor(Color.parseColor("#00000000"));
		indicator.setY(-this.config.pageIndex * 12 / 100.0f);
		this.root.addView(indicator);
		List<QuoteRecord> e58 = LauncherState.appList;
		// addRowIcons needs only five apps. When the list is null or empty, DataLoadTask starts
		// instead of LauncherAsyncTask.
		if (e58 != null && e58.size() != 0) {
			this.addRowIcons(LauncherState.appList);
		} else {
			new DataLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
		}
		if (!this.config.visible) {
			RelativeLayout settingsLayout = new RelativeLayout(this.context);
			LayoutHelpers.setLayoutSize(-2, -2, settingsLayout);
			this.root.addView(settingsLayout);
			int fullWidth = this.config.tabIndex;
			int buttonWidth = fullWidth / 6;
			int buttonHeight = fullWidth / 10;
			// The button y is 35 % of the height: 700 for 2000.
			int buttonY = this.config.pageIndex * 35 / 100;
			LauncherUtils.showAnimatedSettingsButton(settingsLayout, this.context, buttonWidth, buttonHeight, 0, buttonY, "#" + this.config.themeColor, 0);
		}
		return this.root;
	}
}
