/*
 * Paints a stylized face on each draw: a palette background, two black curved ear outlines, then
 * three filled lens shapes that form a black eye shell, a white eye and an orange iris. Points are
 * percentages of viewWidth and viewHeight, and one Path and strokePaint are reset and reused for
 * every shape. The constructor assigns none of the fields, so colors, path, strokePaint,
 * strokeBase and the view size must be set before the first onDraw.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a face-like figure from quadratic curves on a palette background.
 */
public final class FaceArtView extends BaseView
{
	@Override
	public List<String[]> getPossibleColorList()
	{
		// Ten palettes; onDraw reads only index 1, the background, so each palette needs at least
		// two entries.
		List<String[]> result = new LinkedList<>();

		result.add( new String[]{
				"#ffffff",
				"#f0e924"
		} );

		result.add( new String[]{
				"#ffffff",
				"#041432",
				"#33ffffff"
		} );

		result.add( new String[]{
				"#ffffff",
				"#104C50",
				"#33ffffff"
		} );

		result.add( new String[]{
				"#ffffff",
				"#125437",
				"#33ffffff"
		} );

		result.add( new String[]{
				"#ffffff",
				"#0B320D",
				"#33ffffff"
		} );

		result.add( new String[]{
				"#ffffff",
				"#2E320B",
				"#33ffffff"
		} );

		result.add( new String[]{
				"#ffffff",
				"#3E1D0E",
				"#33ffffff"
		} );

		result.add( new String[]{
				"#ffffff",
				"#300A1A",
				"#33ffffff"
		} );

		result.add( new String[]{
				"#ffffff",
				"#2A0A30",
				"#33ffffff"
		} );

		result.add( new String[]{
				"#ffffff",
				"#46462E",
				"#33ffffff"
		} );

		return result;
	}

	public Paint strokePaint;
	public Paint accentPaint;
	public Paint detailPaint;
	public Paint auxiliaryPaint;
	public int strokeBase;
	public int viewWidth;
	public int viewHeight;
	public Path path;
	public String[] colors;

	public FaceArtView( Context context )
	{
		super( context );
	}

	@Override
	public final boolean isOpaque()
	{
		return true;
	}

	@Override
	public final void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );

		canvas.drawColor( Color.parseColor( colors[1] ) );

		// Color, width and style are set again at the start of each frame because the previous
		// frame left strokePaint filling with the iris color; with strokeBase 10 the outline is 15
		// px (30/2 in integer math).
		strokePaint.setColor( Color.parseColor( "#000000" ) );
		strokePaint.setStrokeWidth( strokeBase * 3 / 2 );
		strokePaint.setStyle( Paint.Style.STROKE );

		//draw the left ear
		final Path movePath = this.path;
		{
			movePath.reset();
			// Multiplying before dividing keeps integer precision: for viewWidth 1080, 10*1080/100
			// is 108, whereas dividing 10/100 first would give 0.
			movePath.moveTo( 10 * viewWidth/100, 35 * viewHeight /100 );
			movePath.quadTo( 22 * viewWidth /100, 30 * viewHeight /100,
					35 * viewWidth /100, 40 * viewHeight /100 );
			movePath.quadTo( 28 * viewWidth /100, 28 * viewHeight /100,
					15 * viewWidth /100, 30 * viewHeight /100 );

			movePath.moveTo( 15 * viewWidth /100, 25 * viewHeight /100 );
			movePath.quadTo( 20 * viewWidth /100, 18 * viewHeight /100,
					25 * viewWidth /100, 20 * viewHeight /100 );

			canvas.drawPath( movePath, strokePaint );
		}

		//draw the right ear
		movePath.reset();
		{
			// Mirrors the left ear: each x percentage p becomes 100-p while y stays the same.
			movePath.moveTo( 90 * viewWidth /100, 35 * viewHeight /100 );
			movePath.quadTo( 78 * viewWidth /100, 30 * viewHeight /100,
					65 * viewWidth /100, 40 * viewHeight /100 );
			movePath.quadTo( 72 * viewWidth /100, 28 * viewHeight /100,
					85 * viewWidth /100, 30 * viewHeight /100 );

			movePath.moveTo( 85 * viewWidth /100, 25 * viewHeight /100 );
			movePath.quadTo( 80 * viewWidth /100, 18 * viewHeight /100,
					75 * viewWidth /100, 20 * viewHeight /100 );

			canvas.drawPath( movePath, strokePaint );
		}

		// From here shapes are filled, so each closed pair of quad curves sharing end points
		// becomes a solid lens.
		strokePaint.setStyle( Paint.Style.FILL );

		//draw the eye shell
		movePath.reset();
		{
			// The lower curve bends toward the control point at 75% height and the upper one
			// toward 50%, giving a black lens below the 45% line that the eye and iris are then
			// painted over.
			movePath.moveTo( 10 * viewWidth /100, 45 * viewHeight /100 );
			movePath.quadTo( 50 * viewWidth /100, 75 * viewHeight /100,
					90 * viewWidth /100, 45 * viewHeight /100 );
			movePath.quadTo( 50 * viewWidth /100, 50 * viewHeight /100,
					10 * viewWidth /100, 45 * viewHeight /100 );
			movePath.close();

			canvas.drawPath( movePath, strokePaint );
		}

		strokePaint.setColor( Color.parseColor( "#FFFFFF" ) );

		//draw the eye as whole
		movePath.reset();
		{
			movePath.moveTo( 20 * viewWidth /100, 47 * viewHeight /100 );
			movePath.quadTo( 50 * viewWidth /100, 56 * viewHeight /100,
					80 * viewWidth /100, 47 * viewHeight /100 );
			movePath.quadTo( 50 * viewWidth /100, 49 * viewHeight /100,
					20 * viewWidth /100, 47 * viewHeight /100 );
			movePath.close();

			canvas.drawPath( movePath, strokePaint );
		}

		strokePaint.setColor( Color.parseColor( "#de5810" ) );

		//draw the eye color
		movePath.reset();
		{
			movePath.moveTo( 35 * viewWidth /100, 58 * viewHeight /100 );
			movePath.quadTo( 50 * viewWidth /100, 54 * viewHeight /100,
					65 * viewWidth /100, 58 * viewHeight /100 );
			movePath.quadTo( 50 * viewWidth /100, 65 * viewHeight /100,
					35 * viewWidth /100, 58 * viewHeight /100 );
			movePath.close();

			canvas.drawPath( movePath, strokePaint );
		}
	}
}
