/*
 * Draws a ring of filled quadrilateral segments around (centerX, centerY), each spanning 60
 * degrees between an outer radius equal to radius and an inner radius of 40% of it. Each segment
 * is filled with its labels colour, outlined in white at strokeWidth, and marked with a knob at
 * its mid-angle. The corner points and angle are written into public fields on every pass, so
 * after drawing they hold the last segment's values.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import app.future.LayoutHelpers;

final public class RadialView extends RelativeLayout   {

	public Paint          paint;

	public RectF          bounds;

	public Path           path;

	public String[]       labels;
	/**
	 * radius, centerX, centerY and strokeWidth must be set before drawing; outerRadius and
	 * innerRadius are overwritten on every draw.
	 */
	public int            strokeWidth, radius, centerX, centerY, outerRadius, innerRadius;
	public double         angle;
	public float          outerX1, outerY1, outerX2, outerY2, innerX2,
						   innerY2, innerX1, innerY1, knobX, knobY;

	public RadialView(Context context) {
		super(context);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final Paint p = paint;
		p.setStyle(Paint.Style.STROKE);

		final int   r = radius;
		// Integer arithmetic, so outerRadius equals r.
		final int   s = outerRadius = r*100/100;

		final RectF b    = bounds;
		final int   x = centerX, y = centerY;

		b.set(x-s, y-s, x+s, s+y);

		// For example, radius 250 gives an inner radius of 100.
		final int s1     = innerRadius = r*40/100;

		b.set(x-s1, y-s1, x+s1, s1+y);

		// Runs up to 360 inclusive, so seven segments are drawn and labels needs seven entries.
		for(int a0 = 0, c = 0; a0 <= 360; a0 += 60, c += 1)	{

			// Degrees to radians, e.g. 60 becomes π/3.
			final double r0 = a0*Math.PI/180;

			angle = r0;

			outerX1 = (float)LayoutHelpers.sinPoint(r0, outerRadius, centerX);
			outerY1 = (float)LayoutHelpers.cosPoint(r0, outerRadius, centerY);

			final double a1     = (a0+60)*Math.PI/180;

			angle = a1;

			outerX2 = (float)LayoutHelpers.sinPoint(a1, outerRadius, centerX);
			outerY2 = (float)LayoutHelpers.cosPoint(a1, outerRadius, centerY);

			angle = a1;

			innerX2 = (float)LayoutHelpers.sinPoint(a1, innerRadius, centerX);
			innerY2 = (float)LayoutHelpers.cosPoint(a1, innerRadius, centerY);

			angle = r0;
			innerX1 = (float)LayoutHelpers.sinPoint(r0, innerRadius, centerX);
			innerY1 = (float)LayoutHelpers.cosPoint(r0, innerRadius, centerY);

			LayoutHelpers.setBuiltColor(new StringBuilder().append((char)35), labels[c], p);
			p.setStyle(Paint.Style.FILL);
			final Path p0 = path;
			p0.reset   ();
			// The outer and inner edges are straight chords between the two angle points, not
			// arcs.
			p0.moveTo(outerX1, outerY1);
			p0.lineTo(outerX2, outerY2);
			p0.lineTo(innerX2, innerY2);
			p0.lineTo(innerX1,  innerY1);
			p0.close   ();
			canvas.drawPath(p0, p);

			final int sw = strokeWidth;
			p.setStrokeWidth(sw);
			// Paints a white outline over the filled segment's edges at strokeWidth; the width is
			// set again on each pass because the knob below widens it.
			p.setColor(Color.parseColor("#FFFFFF"));
			p.setStyle(Paint.Style.STROKE);
			canvas.drawPath(p0, p);
			p.setColor(Color.parseColor("#" + labels[c]));
			p.setStrokeWidth(3 * sw / 2f);

			final double a2 = (a0+30)*Math.PI/180;

			angle = a2;
			// The knob sits at the segment's mid-angle on 90% of the outer radius (integer
			// arithmetic).
			knobX = (float)LayoutHelpers.sinPoint(a2, outerRadius*90/100, centerX);
			knobY = (float)LayoutHelpers.cosPoint(a2, outerRadius*90/100, centerY);
			// A ring of radius 3·sw stroked at 1.5·sw in the segment colour, then a filled dot of
			// radius sw at the same centre.
			canvas.drawCircle(knobX, knobY, 3*sw, p);
			p.setStyle(Paint.Style.FILL);
			canvas.drawCircle(knobX, knobY, sw, p);
		}
	}
}
