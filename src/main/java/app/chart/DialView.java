/*
 * Paints a symmetric set of eight coloured blocks and then eight numeric labels onto this layout's
 * own canvas, using geometry held in public int and float fields that other code must fill in
 * first. Each colour group builds its outline in the shared segmentPath and fills it with the
 * shared fillPaint. Most groups have one shape with a rounded corner plus two rectangular bands in
 * lower-alpha versions of the same label colour. The third, fourth, seventh and eighth groups are
 * 180-degree rotations of the first, second, fifth and sixth, with every x becoming width−x and
 * every y becoming height−y. onFontLoaded stores a typeface and triggers a redraw so that the
 * labels pick it up.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;
import app.font.FontLoadListener;
import app.future.LayoutHelpers;

/**
 * A RelativeLayout that does all of its own painting in onDraw and listens for a font so that it
 * can redraw its labels.
 */
final public class DialView extends RelativeLayout implements FontLoadListener {

	/**
	 * onDraw recolours and reuses fillPaint for every shape, so its colour on exit is whatever the
	 * last group set; onDraw touches strokePaint only through the colour helper call at the top.
	 */
	public Paint            fillPaint, strokePaint;
	public TextPaint        labelPaint;
	public Typeface         typeface;
	/**
	 * onDraw reads entries 0 to 7, so at least eight are needed. Each entry is parsed with a "#",
	 * "#B3" or "#66" prefix by Color.parseColor, which throws IllegalArgumentException on text it
	 * cannot read, so entries must be bare hex RGB digits.
	 */
	public String[]         labels;
	public Path             segmentPath;

	/**
	 * Pixel sizes read on every draw and never computed here; unit acts as a multiplier (u*5, u*8,
	 * u*10, u*14) for many x positions.
	 */
	public int width, height, innerRight, rightEdge, innerGap, columnGap,
				midTop, midBottom, lowerGap, lowerBand, topMargin, bottomMargin,
				labelOffset, unit;
	/**
	 * Controls the heights of the stacked side bands: the full shape starts 2/3·sweep above the
	 * band base and each band is sweep/3 tall.
	 */
	public float sweep;

	public DialView(Context context) {
		super(context);
		// RelativeLayout is a ViewGroup, which by default skips onDraw; clearing this flag is what
		// makes the drawing below run.
		setWillNotDraw(false);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final String[]   cs = labels;
		final String     c0 = cs[0];
		final Paint      fp = fillPaint;
		final Paint      sp = strokePaint;
		final Path       pa = segmentPath;

		LayoutHelpers.setBuiltColor(new StringBuilder().append('#'),       cs[0], fp);
		LayoutHelpers.setPrefixedColor("#",                             c0,    sp);

		// x0 = u is the left edge of the first group and also the vertical shift added to the side
		// bands further down.
		final int       u  = unit;
		final float x0 = u;
		final float y0 = topMargin+labelOffset;

		pa.moveTo   (x0, y0);

		final int       c  = columnGap;
		final float x1 = u + c;
		final float y1 = bottomMargin;

		pa.lineTo   (x1, y0);
		pa.lineTo   (x1, y1);
		final float x2 = u*5;
		final float y2 = y1;

		pa.lineTo   (x2, y2);
		// Depth of every rounded corner, e.g. height 300 gives 20 px; the curved end sits this far
		// beyond the straight edge.
		final float curve = height/15f;
		final float y3 = curve+y2;

		// The control point (x0, y2) turns the bottom edge into the left edge, ending curve below
		// y1, so the shape's lower-left corner is rounded rather than square.
		pa.quadTo   (x0, y2, x0, y3);
		pa.lineTo   (x0, y0);

		// The curved shape is drawn, then fillPaint is re-coloured from the "#B3" builder plus
		// cs[0] for the middle band; the next moveTo assumes pa holds no old outline.
		LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, pa, fp, "#B3"), c0, fp, pa);

		pa.moveTo   (x1, y0);
		final float x3 = u+innerRight;

		pa.lineTo   (x3, y0);
		pa.lineTo   (x3, y1);
		pa.lineTo   (x1, y1);
		pa.lineTo   (x1, y0);

		// The middle band uses the "#66" prefix, a smaller alpha than "#B3", so the rectangles
		// fade left to right from x1 to x4.
		LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, pa, fp, "#66"), c0, fp, pa);

		pa.moveTo   (x3, y0);
		final float x4 = rightEdge;

		pa.lineTo   (x4, y0);
		pa.lineTo   (x4, y1);
		pa.lineTo   (x3, y1);
		pa.lineTo   (x3, y0);
		StringBuilder sb = LayoutHelpers.drawPathAndBuild(canvas, pa, fp, "#");
		// The second group's curved shape (drawn at 114) is painted in the colour parsed here from
		// the returned builder plus cs[1].
		fp.setColor(Color.parseColor(sb.append(cs[1]).toString()));

		pa.reset();

		// The second group lies lower, between midTop and lowerBand, with its x positions built
		// from innerGap instead of u.
		final float x5 = u*10;
		final float y4 = midTop;

		pa.moveTo   (x5, y4);

		final float x6 = c + innerGap;
		final float y5 = lowerBand;

		pa.lineTo   (x6, y4);
		pa.lineTo   (x6, y5);

		final float x7 = u*14;
		final float y6 = y5;

		pa.lineTo   (x7, y6);

		final float x8 = u+innerGap;
		final float y7 = curve + y5;

		// Same corner rounding as the first group: the control point at (x8, lowerBand) ends curve
		// below lowerBand at x5.
		pa.quadTo   (x8, y5, x5, y7);
		pa.lineTo   (x5, y4);

		LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, pa, fp, "#B3"), cs[1], fp, pa);

		pa.moveTo   (x6, y4);
		final float x9 = innerGap + innerRight;

		pa.lineTo   (x9, y4);
		pa.lineTo   (x9, y5);
		pa.lineTo   (x6, y5);
		pa.lineTo   (x6, y4);

		LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, pa, fp, "#66"), cs[1], fp, pa);

		pa.moveTo   (x9, y4);
		final float x10 = u*8+rightEdge;

		pa.lineTo   (x10, y4);
		pa.lineTo   (x10, y5);
		pa.lineTo   (x9, y5);
		pa.lineTo   (x9, y4);

		// The last band is drawn in the fillPaint colour left by the helper call above, and the
		// explicit reset below clears pa before the next group.
		canvas.drawPath(pa, fp);

		pa.reset();

		LayoutHelpers.setBuiltColor(new StringBuilder().append('#'), cs[2], fp);

		// Third group: a point mirror of the first, e.g. x0 = u becomes width−u and y0 =
		// topMargin+labelOffset becomes height−topMargin−labelOffset.
		final float x11 = width   -u;
		final float y8  = height  -topMargin  -labelOffset;

		pa.moveTo(x11,          y8);

		final float x12    = width-c-u;
		final float y9 = height-bottomMargin;

		pa.lineTo   (x12, y8);
		pa.lineTo   (x12, y9);

		final float x13 = width-u*5;
		final float y10 = y9;

		pa.lineTo   (x13, y10);

		// The mirrored corner curves upward, so curve is subtracted here instead of added.
		final float y11 = y9-height/15f;

		pa.quadTo   (x11, y10,   x11,   y11);
		pa.lineTo   (x11, y8);

		LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, pa, fp, "#B3"), cs[2], fp, pa);

		pa.moveTo   (x12, y8);
		final float x14 = width-innerRight  -u;

		pa.lineTo   (x14, y8);
		pa.lineTo   (x14, y9);
		pa.lineTo   (x12, y9);
		pa.lineTo   (x12, y8);

		LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, pa, fp, "#66"), cs[2], fp, pa);

		pa.moveTo   (x14, y8);
		final float x15 = width-rightEdge;

		pa.lineTo   (x15, y8);
		pa.lineTo   (x15, y9);
		pa.lineTo   (x14, y9);
		pa.lineTo   (x14, y8);
		sb = LayoutHelpers.drawPathAndBuild(canvas, pa, fp, "#");
		fp.setColor(Color.parseColor(sb.append(cs[3]).toString()));

		pa.reset();

		// Fourth group mirrors the second through the centre: x16 = width−x5 and y12 =
		// height−midTop.
		final float x16 = width-x5;
		final float y12 = height-midTop;

		pa.moveTo   (x16, y12);

		final float x17 = width-c-innerGap;

		pa.lineTo   (x17, y12);

		final float y13 = height-lowerBand;

		pa.lineTo   (x17, y13);

		final float x18 = width-x7;
		final float y14 = y13;

		pa.lineTo   (x18, y14);

		final float x19 = x11-innerGap;
		final float y15 = y13-curve;

		pa.quadTo   (x19,   y13,   x16,   y15);
		pa.lineTo   (x16, y12);

		// Painted in the colour parsed at 181 from cs[3]; the reset and the "#B3" helper call that
		// follow prepare the next band.
		canvas.drawPath(pa, fp);

		pa.reset();

		LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#B3"), cs[3], fp, pa);

		pa.moveTo   (x17, y12);

		final float x20 = width-innerRight-innerGap;

		pa.lineTo   (x20, y12);
		pa.lineTo   (x20, y13);
		pa.lineTo   (x17, y13);
		pa.lineTo   (x17, y12);

		LayoutHelpers.setBuiltColorAndReset(LayoutHelpers.drawPathAndBuild(canvas, pa, fp, "#66"), cs[3], fp, pa);

		pa.moveTo   (x20, y12);

		final float x21 = width-rightEdge-u*8;

		pa.lineTo   (x21, y12);
		pa.lineTo   (x21, y13);
		pa.lineTo   (x20, y13);
		pa.lineTo   (x20, y12);

		canvas.drawPath(pa, fp);

		pa.reset();
		// Fifth group: a vertical stack at the right edge whose heights come from sweep instead of
		// the margin fields.
		fp.setColor(Color.parseColor('#'+cs[4]));

		final float x22 = width-c+u;
		// Example: height 500, sweep 90, u 10 gives y16 300, y17 60, sweepThird 30, so the solid
		// shape starts at y 250, the "#B3" band spans 250–280 and the "#66" band spans 280–310.
		final float y16 = height*3/5f;
		final float y17 = sweep*2/3;
		final float sweepThird = sweep/3;

		pa.moveTo   (x22, y16-y17+x0);

		final float x23    = x11+u;
		final float y18 = y16-y17+x0;

		pa.lineTo   (x23, y18);

		final float y19 = midBottom;

		pa.lineTo   (x23, y19+curve);

		final float x24 = width-u*6;
		final float y20  = y19;

		// Rounds the lower corner: from the outer edge x23 it curves to midBottom, ending at
		// width−6u.
		pa.quadTo   (x23, y20, x24, y20);
		pa.lineTo   (x22, y19);
		pa.lineTo   (x22, y18);

		canvas.drawPath(pa, fp);

		pa.reset();
		fp.setColor(Color.parseColor("#B3"+cs[4]));
		pa.moveTo   (x22, y16-sweepThird+x0);
		pa.lineTo   (x23, y16-sweepThird+x0);
		pa.lineTo   (x23, y16-y17+x0);
		pa.lineTo   (x22, y16-y17+x0);
		pa.lineTo   (x22, y16-sweepThird+x0);

		canvas.drawPath(pa, fp);

		pa.reset();
		fp.setColor(Color.parseColor("#66"+cs[4]));
		pa.moveTo   (x22, y16+x0);
		pa.lineTo   (x23, y16+x0);
		pa.lineTo   (x23, y16-sweepThird+x0);
		pa.lineTo   (x22, y16-sweepThird+x0);
		pa.lineTo   (x22,  y16+x0);

		canvas.drawPath(pa, fp);

		pa.reset();
		pa.reset();
		// Sixth group: a column between x12 and width−innerRight whose solid curved part runs down
		// to lowerBand, with its two bands stacked above y21.
		LayoutHelpers.setBuiltColor(new StringBuilder("#"), cs[5], fp);

		final float x25 = width-innerRight;
		final float y21 = y4+u;

		pa.moveTo(x25, y21);
		pa.lineTo   (x12, y21);
		pa.lineTo   (x12, y7);

		final float y22    = y5;
		final float x26 = width-c-u*5;

		// The control point (x12, y5) curves from the column's left edge at y7 (curve below
		// lowerBand) back up onto lowerBand.
		pa.quadTo   (x12, y5, x26, y22);
		pa.lineTo   (x25, y5);
		pa.lineTo   (x25, y21);

		canvas.drawPath(pa, fp);

		pa.reset();

		fp.setColor(Color.parseColor("#B3"+cs[5]));

		final float y23 = topMargin+u;

		pa.moveTo   (x25, y23);
		pa.lineTo   (x12, y23);
		pa.lineTo   (x12, y21);
		pa.lineTo   (x25, y21);
		pa.lineTo   (x25, y23);

		canvas.drawPath(pa, fp);

		pa.reset();

		LayoutHelpers.setBuiltColor(new StringBuilder("#66"), cs[5], fp);

		// The "#66" band runs from lowerGap+u up to topMargin+u, directly above the "#B3" band.
		final float y24 = lowerGap+u;

		pa.moveTo   (x25, y24);
		pa.lineTo   (x12, y24);
		pa.lineTo   (x12, y23);
		pa.lineTo   (x25, y23);
		pa.lineTo   (x25, y24);

		canvas.drawPath(pa, fp);

		pa.reset();
		fp.setColor(Color.parseColor('#'+cs[6]));

		// Seventh group mirrors the fifth onto the left edge: x27 = c−u mirrors x22 = width−c+u,
		// and below = height−y16 flips the band base, so y25 equals height−y18.
		final float x27 = c-u;
		final float below = height-y16;
		final float y25 = y17+below-x0;

		pa.moveTo   (x27, y25);
		pa.lineTo   (0, y25);
		pa.lineTo   (0, height-midBottom-curve);

		final float y26  = height-midBottom;
		final float x28 = u*6;

		pa.quadTo   (0, y26, x28, y26);
		pa.lineTo   (x27, height-midBottom);
		pa.lineTo   (x27, y25);

		canvas.drawPath(pa, fp);

		pa.reset();
		fp.setColor(Color.parseColor("#B3"+cs[6]));
		pa.moveTo(x27, sweepThird+below-x0);
		pa.lineTo(0,       sweepThird+below-x0);
		pa.lineTo(0,       y25);
		pa.lineTo(x27, y25);
		pa.lineTo(x27, sweepThird+below-x0);

		canvas.drawPath(pa, fp);

		pa.reset();
		fp.setColor(Color.parseColor("#66"+cs[6]));
		pa.moveTo(x27, below-x0);
		pa.lineTo(0,       below-x0);
		pa.lineTo(0,       sweepThird+below-x0);
		pa.lineTo(x27, sweepThird+below-x0);
		pa.lineTo(x27, below-x0);

		canvas.drawPath(pa, fp);

		pa.reset();
		pa.reset();
		LayoutHelpers.setBuiltColor(new StringBuilder("#"), cs[7], fp);

		// Eighth group mirrors the sixth: x29 = innerRight mirrors x25 = width−innerRight, and y27
		// = height−midTop−u mirrors y21.
		final float x29    = innerRight;
		final float y27 = y12-u;

		pa.moveTo(x29, y27);
		pa.lineTo   (x1, y27);
		pa.lineTo   (x1, y15);

		final float y28 = height-lowerBand;
		final float x30 = c +u*5;

		pa.quadTo   (x1, y28, x30, y28);
		pa.lineTo   (x29, y28);
		pa.lineTo   (x29, y27);

		canvas.drawPath(pa, fp);

		pa.reset();
		fp.setColor(Color.parseColor("#B3"+cs[7]));

		final float y29 = height-topMargin-u;

		pa.moveTo   (x29, y29);
		pa.lineTo   (x1, y29);
		pa.lineTo   (x1, y27);
		pa.lineTo   (x29, y27);
		pa.lineTo   (x29, y29);

		canvas.drawPath(pa, fp);

		pa.reset();
		fp.setColor(Color.parseColor("#66"+cs[7]));

		final float y30 = height-lowerGap-u;

		pa.moveTo   (x29, y30);
		pa.lineTo   (x1, y30);
		pa.lineTo   (x1, y29);
		pa.lineTo   (x29, y29);
		pa.lineTo   (x29, y30);

		canvas.drawPath(pa, fp);

		TextPaint tx = labelPaint;
		// typeface stays null until onFontLoaded runs; Paint.setTypeface accepts null and then
		// draws in the default typeface.
		tx.setTypeface(typeface);
		pa.reset();
		// Each label is laid along a two-point horizontal path, so its baseline sits at that y,
		// starting from the moveTo point and running in the path's direction.
		pa.moveTo   (x9, height/8f);
		pa.lineTo   (x4+innerGap, height/8f);
		canvas.drawTextOnPath("01", pa, 0, 0, tx);
		pa.reset();
		pa.moveTo   (x25, lowerGap-lowerBand);
		pa.lineTo   (width-c,  lowerGap-lowerBand);
		canvas.drawTextOnPath("02", pa, 0, 0, tx);
		pa.reset();
		pa.moveTo   (x22, lowerGap+height/12f);
		pa.lineTo   (width,       lowerGap+height/12f);
		canvas.drawTextOnPath("03", pa, 0, 0, tx);
		pa.reset();
		pa.moveTo   (x3 , y2+height/9f);
		pa.lineTo   (x4, y2+height/9f);
		canvas.drawTextOnPath("08", pa, 0, 0, tx);
		pa.reset();
		pa.moveTo(width-rightEdge-innerGap, height-height/20f);
		pa.lineTo(x20,    height-height/20f);
		canvas.drawTextOnPath("05", pa, 0, 0, tx);
		pa.reset();
		pa.moveTo   (x15   ,   height-bottomMargin-height/30f);
		pa.lineTo   (x14,   height-bottomMargin-height/30f);
		canvas.drawTextOnPath("04", pa, 0, 0, tx);
		pa.reset();
		pa.reset();
		pa.moveTo(c,      height-lowerGap+height/10f);
		pa.lineTo(x29,height-lowerGap+height/10f);
		canvas.drawTextOnPath("06", pa, 0, 0, tx);
		pa.reset();
		pa.moveTo(0,       height-lowerGap);
		pa.lineTo(c,       height-lowerGap);
		// A negative hOffset starts "07" u/2 before the path's start point.
		canvas.drawTextOnPath("07", pa, -u/2f, 0, tx);
	}

	@Override
	public final void onFontLoaded(Typeface tf) {
		typeface = tf;
		invalidate();
	}

	@Override
	public final void onFontFailed() { }
}
