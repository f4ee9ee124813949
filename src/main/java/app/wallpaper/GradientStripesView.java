/*
 * Paints four equal vertical bands in one palette colour, each fading toward black near its right
 * edge through a horizontal gradient. Thin black lines at the band borders are drawn before the
 * bands. The constructor picks the colour, builds four LinearGradients that differ only by a
 * quarter-width shift, and allocates the paints and a reusable Path. onDraw fills the whole area
 * and draws the lines. Then, for each band, it sets one gradient on gradientPaint and calls
 * drawSlant, which fills the band with whatever shader is set at that moment.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class GradientStripesView extends BaseView {

	public final String[] colors;
	public final int width;
	public final int height;
	public final Paint gradientPaint;
	public final Path clipPath;
	public final LinearGradient gradient1, gradient2, gradient3, gradient4;
	public final RectF bounds;
	public final Paint strokePaint;
	public final int centerX;

	public GradientStripesView(Context context, int width, int height, int colorNameIndex) {
		super(context);
		// Palette selection
		final List<String[]> palettes = getPossibleColorList();
		// This view has no boxColor option. Any index outside 0..size-1 falls back to the first
		// entry, "#f1faee".
		if ((palettes != null) && (colorNameIndex >= 0) && (colorNameIndex < palettes.size())) {
			colors = palettes.get(colorNameIndex);
		} else {
			colors = palettes.get(0);
		}
		// Basic values
		this.width = width;
		this.height = height;
		// width / 60, for example 18 for width 1080. The line width set below is half of that, 9.
		final int halfUnit = width / 60;
		// Gradient geometry
		centerX = width / 4;
		final int fifthWidth = width / 5;
		final int startX = centerX + fifthWidth;
		final int centerY = height / 2;
		// Runs from x = startX, translucent black at position 0, to x = 0. It reaches the palette
		// colour halfway and clamps to it beyond that. With width 1080, startX is 486 and full
		// colour begins at 243, so the band 0..270 blends toward black only over its last 27
		// pixels.
		gradient1 = new LinearGradient(
			startX, centerY,
			0, centerY,
			new int[]{Color.parseColor("#4D000000"), Color.parseColor(colors[0])},
			new float[]{0, .5f},
			Shader.TileMode.CLAMP);
		// The same shape shifted right by a quarter width: it runs from 756 to 270 for width 1080,
		// so the band 270..540 fades over the same last 27 pixels.
		gradient2 = new LinearGradient(
			width / 2 + fifthWidth, centerY,
			centerX, centerY,
			new int[]{Color.parseColor("#4D000000"), Color.parseColor(colors[0])},
			new float[]{0, .5f},
			Shader.TileMode.CLAMP);
		gradient3 = new LinearGradient(
			width * 3 / 4 + fifthWidth, centerY,
			width / 2, centerY,
			new int[]{Color.parseColor("#4D000000"), Color.parseColor(colors[0])},
			new float[]{0, .5f},
			Shader.TileMode.CLAMP);
		gradient4 = new LinearGradient(
			fifthWidth + width, centerY,
			width * 3 / 4, centerY,
			new int[]{Color.parseColor("#4D000000"), Color.parseColor(colors[0])},
			new float[]{0, .5f},
			Shader.TileMode.CLAMP);
		// Paint setup
		gradientPaint = new Paint();
		gradientPaint.setDither(true);
		gradientPaint.setStyle(Paint.Style.FILL);
		// Background setup
		bounds = new RectF();
		bounds.set(0, 0, width, height);
		// Other paints
		clipPath = new Path();
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStrokeWidth(halfUnit / 2);
	}

	@Override
	public final boolean isOpaque() {
		return true;
	}

	public final void drawSlant(Canvas canvas, float left, float slant) {
		// clipPath is reused on every call, so reset discards the previous band's outline. The
		// path is filled, not used as a clip.
		clipPath.reset();
		// Top and bottom share the same x positions, so the shape is an upright rectangle from
		// left - slant to left over the full height, and slant is its width.
		clipPath.moveTo(left - slant, 0);
		clipPath.lineTo(left, 0);
		clipPath.lineTo(left, height);
		clipPath.lineTo(left - slant, height);
		clipPath.close();
		// Uses gradientPaint's current shader, so the caller must set it before each call.
		canvas.drawPath(clipPath, gradientPaint);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		final LinkedList<String[]> colorList = new LinkedList<String[]>();
		colorList.add(new String[]{"#f1faee"});
		colorList.add(new String[]{"#8cb369"});
		colorList.add(new String[]{"#f4e285"});
		colorList.add(new String[]{"#403d39"});
		colorList.add(new String[]{"#f4a259"});
		colorList.add(new String[]{"#5b8e7d"});
		colorList.add(new String[]{"#bc4b51"});
		colorList.add(new String[]{"#a8dadc"});
		colorList.add(new String[]{"#eae2b7"});
		colorList.add(new String[]{"#e63946"});
		colorList.add(new String[]{"#e5989b"});
		colorList.add(new String[]{"#caffbf"});
		colorList.add(new String[]{"#370617"});
		colorList.add(new String[]{"#bc6c25"});
		return colorList;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Default draw
		super.onDraw(canvas);
		// Fill
		strokePaint.setStyle(Paint.Style.FILL);
		// strokePaint serves both the fill and the lines, so its colour and style are set again
		// before each use.
		strokePaint.setColor(Color.parseColor(colors[0]));
		canvas.drawRect(bounds, strokePaint);
		// Black lines
		strokePaint.setColor(Color.BLACK);
		strokePaint.setStyle(Paint.Style.STROKE);
		// Lines at a quarter, a half and three quarters of the width. They are drawn before the
		// bands, so the bands are painted over them.
		canvas.drawLine(centerX, 0, centerX, height, strokePaint);
		canvas.drawLine(width / 2, 0, width / 2, height, strokePaint);
		canvas.drawLine(width * 3 / 4, 0, width * 3 / 4, height, strokePaint);
		// Gradients and right part of slants
		gradientPaint.setShader(gradient1);
		// Each call fills the quarter-width band that ends at its second argument: 0..width/4,
		// then width/4..width/2, and so on. slant stays at centerX, which is width / 4.
		drawSlant(canvas, centerX, centerX);
		gradientPaint.setShader(gradient2);
		drawSlant(canvas, width / 2, centerX);
		gradientPaint.setShader(gradient3);
		drawSlant(canvas, width * 3 / 4, centerX);
		gradientPaint.setShader(gradient4);
		drawSlant(canvas, width, centerX);
	}
}
