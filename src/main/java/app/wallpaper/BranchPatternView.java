/*
 * Builds a fixed web of straight strokes once, in the constructor, scaled to the width and height
 * passed in, and paints it over a black fill on each draw. The stroke color is either a
 * caller-given hex value prefixed with the 0x26 alpha or one of the built-in single-color palettes
 * chosen by index. An index outside the list falls back to the first palette. The path and both
 * paints are final and reused, and the path is never rebuilt afterwards, so a later size change
 * does not rescale the figure.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import app.future.LayoutHelpers;

public final class BranchPatternView extends BaseView
{
	@Override
	public List<String[]> getPossibleColorList()
	{
		// Twenty single-color palettes, each ARGB hex with alpha 0x26, so strokes are faint and
		// overlapping strokes build up intensity; the list order decides which colorID maps to
		// which color.
		List<String[]> result = new LinkedList<>();
		result.add( new String[]{
				"#2600FFFF"
		} );

		result.add( new String[]{
				"#26FF0000"
		} );

		result.add( new String[]{
				"#26FFCD02"
		} );

		result.add( new String[]{
				"#260BD318"
		} );

		result.add( new String[]{
				"#2687CEFA"
		} );

		result.add( new String[]{
				"#26b3ffb3"
		} );

		result.add( new String[]{
				"#26C86EDF"
		} );

		result.add( new String[]{
				"#26808000"
		} );

		result.add( new String[]{
				"#26F0A30A"
		} );

		result.add( new String[]{
				"#26A04000"
		} );

		result.add( new String[]{
				"#26CCCCCC"
		} );

		result.add( new String[]{
				"#2676608A"
		} );

		result.add( new String[]{
				"#2687794E"
		} );

		result.add( new String[]{
				"#26D80073"
		} );

		result.add( new String[]{
				"#266D8764"
		} );

		result.add( new String[]{
				"#26825A2C"
		} );

		result.add( new String[]{
				"#264d79ff"
		} );

		result.add( new String[]{
				"#26ff6600"
		} );

		result.add( new String[]{
				"#266A00FF"
		} );

		result.add( new String[]{
				"#261BA1E2"
		} );

		return result;
	}
	public final String[] colors;
	public final Path path;
	public final Paint thinPaint;
	public final Paint thickPaint;

	public BranchPatternView( int width, int height, int colorID,
	                          Context context, String desiredColor )
	{
		super( context );

		System.currentTimeMillis();

		// The caller's color parses only when desiredColor is six RGB hex digits, since "#26"
		// already supplies the alpha byte and Color.parseColor below rejects other lengths.
		if ( colorID == -1 && desiredColor != null )
		{
			this.colors = new String[]{
					LayoutHelpers.concat( "#26", desiredColor )
			};
		}
		else
		{
			final List<String[]> possColors =
					this.getPossibleColorList();
			//noinspection ConstantConditions
			if ( possColors == null || colorID < 0 ||
					colorID >= possColors.size() )
			{
				colorID = 0;
			}

			this.colors = possColors.get( colorID );
		}

		// All geometry is integer pixels derived from the width: for width 1080, dist is 30,
		// distX2 is 60 (thick stroke and offsets), distX4 is 120 and distX5 is 15 (thin stroke).
		final int dist = width/35;
		final int distX2 = dist * 2;
		final int distX4 = dist * 4;
		final int distX5 = dist /2;
		final int width_over_x2 = width/2;
		final int width_over_x3 = width/3;
		final int width_over_x4 = width/4;
		final int width_over_x5 = width/5;
		final int width_over_x7 = width/7;
		final int width_over_x15 = width/15;
		final int height_over_x2 = height/2;
		final int height_over_x3 = height/3;
		final int height_over_x4 = height/4;
		final int height_over_x5 = height/5;

		//create the whole path but reuse it
		this.path = new Path();

		this.thinPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
		this.thinPaint.setColor( Color.parseColor( this.colors[0] ) );
		this.thinPaint.setStyle( Paint.Style.STROKE );
		this.thinPaint.setStrokeWidth( distX5 );

		this.thickPaint = new Paint();
		this.thickPaint.setStyle( Paint.Style.STROKE );
		this.thickPaint.setColor( Color.parseColor( this.colors[0] ) );
		this.thickPaint.setStrokeWidth( distX2 );


		final Path path = this.path;
		{
			// Each moveTo starts a new open branch at a node already on the figure, such as
			// (width/7, height/4) or (width/2, height/2), so the segments read as one connected
			// network; only the last contour is closed.
			path.reset();

			path.moveTo( 0, height_over_x2 );
			path.lineTo( width_over_x7,
					height_over_x4 );
			path.lineTo( width_over_x15, 0 );

			path.moveTo( width_over_x7,
					height_over_x4 );
			path.lineTo( 0, height_over_x5 );

			path.moveTo( width_over_x7,
					height_over_x4 );
			path.lineTo( width_over_x2,
					height_over_x2 );
			path.lineTo( width_over_x3, 0 );

			path.moveTo( width_over_x2,
					height_over_x2 );
			path.lineTo( width_over_x3 + distX2, 0 );

			path.moveTo( width_over_x2,
					height_over_x2 );
			path.lineTo( width - distX2, 0 );

			path.moveTo( width_over_x2,
					height_over_x2 );
			path.lineTo( width - distX2,
					height_over_x3 );
			path.lineTo( width, height_over_x3 - distX2 );

			path.moveTo( width - distX2,
					height_over_x3 );
			path.lineTo( width - distX2,
					height_over_x3 + distX4 );

			path.moveTo( width - distX2,
					height_over_x3 );
			path.lineTo( width_over_x7,
					height_over_x4 );

			path.moveTo( width - distX2,
					height_over_x3 + distX4 );
			path.lineTo( width_over_x3,
					height_over_x4 + dist );
			path.lineTo( width_over_x2,
					height_over_x2 );

			path.moveTo( width - distX2,
					height_over_x3 + distX4 );
			path.lineTo( width_over_x2 - distX2,
					height_over_x2 );
			path.lineTo( 0, height - height_over_x3 );

			path.moveTo( width_over_x2 -
							distX2 , height_over_x2 );
			path.lineTo( 0,
					height - height_over_x4 );

			path.moveTo( width_over_x2 -
							distX2 , height_over_x2 );
			path.lineTo( width_over_x5,
					height );
			path.lineTo( width - width_over_x4,
					height - height_over_x4 );
			path.lineTo( width_over_x2 -
					distX2, height_over_x2 );
			path.lineTo( width_over_x7,
					height_over_x4 );
			path.lineTo( 0, height_over_x2 );
			path.lineTo( width - width_over_x4,
					height - height_over_x4 );
			path.lineTo( width, height_over_x2 );

			path.moveTo( width - width_over_x4,
					height - height_over_x4 );
			path.lineTo( width, height );

			path.moveTo( width, height_over_x2 );
			path.lineTo( width - distX2, height_over_x2 - distX2 );

			path.moveTo( 0, height_over_x2 );
			path.lineTo( width_over_x7,
					height_over_x4 );

			path.close();
		}
	}

	/**
	 * Returning true matches onDraw covering the whole canvas with opaque black before the
	 * translucent strokes.
	 */
	@Override
	public final boolean isOpaque()
	{
		return true;
	}

	@Override
	public final void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );

		canvas.drawColor( Color.BLACK );
		final Path path = this.path;
		final Paint thinPaint = this.thinPaint;

		// The same path is stroked thin, thick, then thin again; with a translucent color the core
		// gets three layers and the rest of the thick band only one, so the center line comes out
		// denser than its halo.
		canvas.drawPath( path, thinPaint );
		canvas.drawPath( path, this.thickPaint );
		canvas.drawPath( path, thinPaint );
	}
}
