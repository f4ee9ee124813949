/*
 * Draws a white rectangle and then a 3×3 grid of right-pointing arrow-shaped polygons, each filled
 * with a colour from the labels array. Every arrow uses the same outline: a bar whose end carries
 * notches and a tip, with x offsets taken as fractions of h1 and y offsets as fractions of w1.
 * Rows are stacked w1 apart, and columns start at 3·padding, padding+0.6·h1 and padding+1.2·h1.
 * Within each row the right arrow is drawn first and the left arrow last, so where arrows overlap
 * the left one is on top. The shared paint and path fields must be set before the first draw.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;
import app.future.LayoutHelpers;

final public class PatternView extends RelativeLayout {

	public Paint          paint;
	public Path           path;
	public String[]       labels;

	/**
	 * padding, width and height are all read in onDraw and must be set by other code before it
	 * runs; height affects only the white rectangle.
	 */
	public int            padding, width, height;

	public PatternView(Context context) {
		super(context);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final int    w   = width, h   = height;
		// Both sizes come from width with integer division, e.g. width 400 gives w1 132 and h1
		// 180; w1 is a row's height and h1 an arrow's length.
		final int    w1  = w*33/100, h1  = w*45/100;
		final Paint  p   = paint;

		p.setColor(Color.parseColor("#FFFFFF"));
		p.setStyle(Paint.Style.FILL);

		final Path pa = path;
		final int  q  = padding;
		final int  q3 = q*3;

		pa.reset();
		// The backing rectangle spans (3q, q) to (w−q, h−q), leaving a wider margin on the left.
		pa.moveTo  (q3, q);
		pa.lineTo  (w-q, q);
		pa.lineTo  (w-q, h-q);
		pa.lineTo  (q3, h-q);
		pa.close   ();

		canvas.drawPath(pa, p);

		final String[] cs = labels;

		// labels must hold at least nine entries, each readable by Color.parseColor once "#" is
		// prepended; rows use indices 3,2,1 then 4,5,6 then 7,8,0.
		LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), cs[3], p, pa);

		// Start of the right column, e.g. h1 180 gives 216.
		final float x1 = h1*120/100f;

		pa.moveTo(q+x1, q);

		final float y1 = w1;

		pa.lineTo  (q+x1, y1);
		// The outline steps through offsets of 0.75, 0.70, 0.80, 0.85 and 1.00 of h1; the tip lies
		// at x1+h1 and half the row height, and the notches sit at 0.3, 0.4, 0.6 and 0.7 of w1.
		pa.lineTo  (x1+h1*75/100f,  y1);
		pa.lineTo  (x1+h1*70/100f,  w1*60/100f);
		pa.lineTo  (x1+h1*80/100f,  w1*60/100f);
		pa.lineTo  (x1+h1*85/100f,  w1*70/100f);
		pa.lineTo  (x1+h1*100/100f, w1*50/100f);
		pa.lineTo  (x1+h1*85/100f,  w1*30/100f);
		pa.lineTo  (x1+h1*80/100f,  w1*40/100f);
		pa.lineTo  (x1+h1*70/100f,  w1*40/100f);
		pa.lineTo  (x1+h1*75/100f,  q);
		pa.close   ();

		canvas.drawPath(pa, p);

		LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), cs[2], p, pa);

		pa.moveTo  (q+h1*60/100f, q);
		// x2 from the helper replaces the 0.75·h1 body end for every middle-column arrow,
		// including in the lower rows.
		final float x2 = LayoutHelpers.lineToPeak(q, h1*60/100f, pa, y1, h1*60/100f, h1*75/100f);
		pa.lineTo  (x2, y1);
		pa.lineTo  (h1*60/100f+h1*70/100f,  w1*60/100f);
		pa.lineTo  (h1*60/100f+h1*80/100f,  w1*60/100f);
		pa.lineTo  (h1*60/100f+h1*85/100f,  w1*70/100f);
		pa.lineTo  (h1*60/100f+h1*100/100f, w1*50/100f);
		pa.lineTo  (h1*60/100f+h1*85/100f,  w1*30/100f);
		pa.lineTo  (h1*60/100f+h1*80/100f,  w1*40/100f);
		pa.lineTo  (h1*60/100f+h1*70/100f,  w1*40/100f);
		pa.lineTo  (x2, q);
		pa.close   ();

		canvas.drawPath(pa, p);

		// The left column is drawn last; its tip reaches h1, which is past the middle column's
		// start at q+0.6·h1, so it covers that overlap.
		p.setColor(Color.parseColor("#" + cs[1]));

		pa.reset   ();
		pa.moveTo  (q3, q);
		pa.lineTo  (q3, y1);
		pa.lineTo  (h1*75/100f, y1);
		pa.lineTo  (h1*70/100f, w1*60/100f);
		pa.lineTo  (h1*80/100f, w1*60/100f);
		pa.lineTo  (h1*85/100f, w1*70/100f);
		pa.lineTo  (h1*100/100f,w1*50/100f);
		pa.lineTo  (h1*85/100f, w1*30/100f);
		pa.lineTo  (h1*80/100f, w1*40/100f);
		pa.lineTo  (h1*70/100f, w1*40/100f);
		pa.lineTo  (h1*75/100f, q);
		pa.close   ();

		canvas.drawPath(pa, p);

		LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), cs[4], p, pa);

		// Second row: the same three outlines with every y shifted down by w1.
		pa.moveTo  (q+x1, q+w1);
		pa.lineTo  (q+x1, 2*w1);
		pa.lineTo  (x1+h1*75/100f,  2*w1);
		pa.lineTo  (x1+h1*70/100f,  w1+w1*60/100f);
		pa.lineTo  (x1+h1*80/100f,  w1+w1*60/100f);
		pa.lineTo  (x1+h1*85/100f,  w1+w1*70/100f);
		pa.lineTo  (x1+h1*100/100f, w1+w1*50/100f);
		pa.lineTo  (x1+h1*85/100f,  w1+w1*30/100f);
		pa.lineTo  (x1+h1*80/100f,  w1+w1*40/100f);
		pa.lineTo  (x1+h1*70/100f,  w1+w1*40/100f);
		pa.lineTo  (x1+h1*75/100f,  w1+q);
		pa.close   ();

		canvas.drawPath(pa, p);

		LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), cs[5], p, pa);

		pa.moveTo  (q+h1*60/100f, q+w1);
		pa.lineTo  (q+h1*60/100f, w1+w1);
		pa.lineTo  (x2, 2*w1);
		pa.lineTo  (h1*60/100f+h1*70/100f,  w1+w1*60/100f);
		pa.lineTo  (h1*60/100f+h1*80/100f,  w1+w1*60/100f);
		pa.lineTo  (h1*60/100f+h1*85/100f,  w1+w1*70/100f);
		pa.lineTo  (h1*60/100f+h1*100/100f, w1+w1*50/100f);
		pa.lineTo  (h1*60/100f+h1*85/100f,  w1+w1*30/100f);
		pa.lineTo  (h1*60/100f+h1*80/100f,  w1+w1*40/100f);
		pa.lineTo  (h1*60/100f+h1*70/100f,  w1+w1*40/100f);
		pa.lineTo  (x2, w1+q);
		pa.close   ();

		canvas.drawPath(pa, p);

		p.setColor(Color.parseColor("#" + cs[6]));

		pa.reset   ();
		pa.moveTo  (q3, q+w1);
		pa.lineTo  (q3, w1+w1);
		pa.lineTo  (h1*75/100f, w1+w1);
		pa.lineTo  (h1*70/100f, w1+w1*60/100f);
		pa.lineTo  (h1*80/100f, w1+w1*60/100f);
		pa.lineTo  (h1*85/100f, w1+w1*70/100f);
		pa.lineTo  (h1*100/100f,w1+w1*50/100f);
		pa.lineTo  (h1*85/100f, w1+w1*30/100f);
		pa.lineTo  (h1*80/100f, w1+w1*40/100f);
		pa.lineTo  (h1*70/100f, w1+w1*40/100f);
		pa.lineTo  (h1*75/100f, w1+q);
		pa.close   ();

		canvas.drawPath(pa, p);

		LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), cs[7], p, pa);

		// Third row: y shifted by 2·w1, and its bottom edge at 3·w1 is independent of height.
		pa.moveTo  (q+x1, q+w1+w1);
		pa.lineTo  (q+x1, 3*w1);
		pa.lineTo  (x1+h1*75/100f,  3*w1);
		pa.lineTo  (x1+h1*70/100f,  2*w1+w1*60/100f);
		pa.lineTo  (x1+h1*80/100f,  2*w1+w1*60/100f);
		pa.lineTo  (x1+h1*85/100f,  2*w1+w1*70/100f);
		pa.lineTo  (x1+h1*100/100f, 2*w1+w1*50/100f);
		pa.lineTo  (x1+h1*85/100f,  2*w1+w1*30/100f);
		pa.lineTo  (x1+h1*80/100f,  2*w1+w1*40/100f);
		pa.lineTo  (x1+h1*70/100f,  2*w1+w1*40/100f);
		pa.lineTo  (x1+h1*75/100f,  w1+w1+q);
		pa.close   ();

		canvas.drawPath(pa, p);

		LayoutHelpers.setBuiltColorAndReset(new StringBuilder("#"), cs[8], p, pa);

		pa.moveTo  (q+h1*60/100f, q+w1+w1);
		pa.lineTo  (h1*60/100f+q, w1+w1+w1);
		pa.lineTo  (x2, 3*w1);
		pa.lineTo  (h1*60/100f+h1*70/100f, 2*w1+w1*60/100f);
		pa.lineTo  (h1*60/100f+h1*80/100f, 2*w1+w1*60/100f);
		pa.lineTo  (h1*60/100f+h1*85/100f, 2*w1+w1*70/100f);
		pa.lineTo  (h1*60/100f+h1*100/100f,2*w1+w1*50/100f);
		pa.lineTo  (h1*60/100f+h1*85/100f,2*w1+w1*30/100f);
		pa.lineTo  (h1*60/100f+h1*80/100f,2*w1+w1*40/100f);
		pa.lineTo  (h1*60/100f+h1*70/100f,2*w1+w1*40/100f);
		pa.lineTo  (x2, w1+w1+q);
		pa.close   ();

		canvas.drawPath(pa, p);

		p.setColor(Color.parseColor("#" + cs[0]));

		pa.reset   ();
		pa.moveTo  (q3, w1+w1+q);
		pa.lineTo  (q3, 3*w1);
		pa.lineTo  (h1*75/100f,  3*w1);
		pa.lineTo  (h1*70/100f,  2*w1+w1*60/100f);
		pa.lineTo  (h1*80/100f,  2*w1+w1*60/100f);
		pa.lineTo  (h1*85/100f,  2*w1+w1*70/100f);
		pa.lineTo  (h1*100/100f, 2*w1+w1*50/100f);
		pa.lineTo  (h1*85/100f,  2*w1+w1*30/100f);
		pa.lineTo  (h1*80/100f,  2*w1+w1*40/100f);
		pa.lineTo  (h1*70/100f,  2*w1+w1*40/100f);
		pa.lineTo  (h1*75/100f,  w1+w1+q);
		pa.close   ();

		canvas.drawPath(pa, p);
	}
}
