/*
 * Renders a layered landscape on each draw: black fill, a line grid, a full-size vertical
 * gradient, 50 small circles, two radial glows, two rounded wave mounds, a dark wave band and ten
 * leaf shapes, then logs the frame time. The constructor only picks a 15-color palette by index
 * and allocates the shared Path and linePaint. All geometry is recomputed from the stored width
 * and height inside onDraw. drawWaveLine and drawLeaf both build into that one Path, so each
 * resets it before starting a shape.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.Log;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;

public final class GradientGridView extends BaseView
{
	/**
	 * Replaced several times per frame, each time with a new shader for the next filled layer.
	 */
	public Paint whFixPaint;
	/**
	 * Stamped at the start of onDraw and compared with the clock at the end for the debug log.
	 */
	public long lastFrameTime;
	public final String[] colors;
	public final Path path;
	public final Paint linePaint;
	public final int width, height;

	public GradientGridView( int width, int height, int colorID, Context context )
	{
		super(context);
		// An id outside the list falls back to palette 0; onDraw reads indexes 0 to 14, so every
		// palette must hold 15 colors.
		final List<String[]> possColors = this.getPossibleColorList();
		//noinspection ConstantConditions
		if(possColors == null || colorID < 0 ||
				colorID >= possColors.size())
		{
			colorID = 0;
		}

		this.colors = possColors.get( colorID );

		this.path = new Path();
		this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.width = width;
		this.height = height;
	}

	/**
	 * Fills a stem-and-blade outline measured in twentieths of leafSize with the given color; only
	 * the second path built here is drawn.
	 */
	public static void drawLeaf( Canvas canvas, float posX,
	                      float posY, float leafSize, Path path, Paint leafPaint, String color )
	{
		final float leafUnit = leafSize / 20;
		path.reset();
		path.moveTo( posX, posY );
		final float nextX = posX + leafSize;
		final float nextY = LayoutHelpers.lineToScaled( path, posX + leafSize, posY, leafSize, 2,  posY);
		path.lineTo( nextX, nextY );

		path.lineTo( posX, nextY );
		path.lineTo( posX, posY );

		// Resetting clears whatever the caller left on the shared paint, such as the band's corner
		// effect, so each leaf starts from default settings plus fill and anti-alias.
		leafPaint.reset();
		leafPaint.setAntiAlias( true );
		leafPaint.setStyle( Paint.Style.FILL );
		leafPaint.setColor( Color.parseColor( color ) );

		path.reset();

		// For leafSize 60 and posX 18, leafUnit is 3 and halfLeaf is 48, so the stem spans x 42 to
		// 54 and the lower edge lies at posY + 90 + 9.
		final float halfLeaf = ( ( leafSize / 2) + posX );
		final float bottomWeirdLeaf = halfLeaf - (2 * leafUnit) ;
		path.moveTo( bottomWeirdLeaf, nextY );
		path.moveTo( bottomWeirdLeaf, nextY );
		path.lineTo( halfLeaf + 2 * leafUnit, nextY );
		path.lineTo( halfLeaf + 2 * leafUnit, posY +
		                (3 * leafSize / 2) + 3 * leafUnit );
		path.lineTo( halfLeaf,
				LayoutHelpers.lineToPeak( halfLeaf,
						10 * leafUnit, path, posY + ( 3 * leafSize / 2 ) + ( 3 * leafUnit ), posY, (2 * leafUnit) ) );
		path.lineTo( halfLeaf - 10 * leafUnit, posY + ( 3 * leafSize / 2 ) + ( 3 * leafUnit ) );
		path.lineTo( bottomWeirdLeaf, posY + ( 3 * leafSize / 2 ) + ( 3 * leafUnit ) );
		path.lineTo( bottomWeirdLeaf, nextY );

		canvas.drawPath( path, leafPaint );
	}

	@Override
	public final boolean isOpaque()
	{
		return true;
	}

	/**
	 * Fills a band whose top edge passes through heights at evenly spaced x and whose bottom is
	 * fHeight. It starts at (fWidth, fHeight), runs left to -width/5 so the left edge begins off
	 * screen, climbs to heights[0], then steps right. The step is integer
	 * width/(heights.length-1), so heights needs at least two values: for width 1080 and 11
	 * heights the step is 108, the loop plots heights[1] to heights[9] at x 108 to 972, and the
	 * last value is handed to LayoutHelpers. Filling closes the shape back to the start.
	 */
	public final void drawWaveLine(float fWidth, float fHeight, float[] heights, Canvas canvas,
	                          Paint mPaint)
	{
		final Path mFace = this.path;
		final int width = this.width;
		float nX;
		float nHeight;
		{
			mFace.reset();
			mFace.moveTo( fWidth, fHeight );
			mFace.lineTo( -width / 5, fHeight );
			mFace.lineTo( -width / 5, heights[0] );
			mFace.lineTo( 0, heights[0] );
			nX = width/(heights.length-1);
			int iP = 1;
			while ( nX < width )
			{
				mFace.lineTo( nX, heights[iP] );
				nX += width/(heights.length-1);
				iP++;
			}
			nX = LayoutHelpers.lineToReturnQuotientPlus( mFace, width,
					heights[heights.length-1],
					width, 5, width );

			LayoutHelpers.lineToPair(mFace, nX, heights[heights.length-1], nX, fHeight);

			canvas.drawPath( mFace, mPaint );
		}
	}

	@Override
	public List<String[]> getPossibleColorList()
	{
		// Three 15-color palettes in the index order onDraw reads: 0 grid, 1 dark band and leaves,
		// 2 circles, 3-4 the first LinearGradient, 5-6 full-screen gradient, 7-8 and 9-10 the
		// glows, 11-12 back mound, 13-14 front mound.
		final List<String[]> result = new LinkedList<>();

		result.add( new String[]{
				"#33FFFFFF", "#181b24", "#FFFFFF",
				"#FF80d0c7", "#80000000", "#FF5b2441",
				"#FFd63759", "#FFef865d", "#00ef865d",
				"#FFf96943", "#FFc9303a", "#FF70c6b9",
				"#FF314966", "#FF3aa19c", "#FF324963"
		} );

		result.add( new String[]{
				"#33FFFFFF", "#22160A", "#FFFFFF",
				"#FF80d0c7", "#80000000", "#FFAFB25D",
				"#FF00FA13", "#FF3CA55C", "#FFB5AC49",
				"#FF6CFF00", "#FFFFF000", "#FF348F50",
				"#FF48A240", "#FF0A8910", "#FFEED316"
		} );

		result.add( new String[]{
				"#33FFFFFF", "#22160A", "#FFFFFF",
				"#FF80d0c7", "#80000000", "#FFCBAED6",
				"#FFB600FF", "#FF81CDC2", "#FFCF95D5",
				"#FF00F3FF", "#FFE800FF", "#FF49948B",
				"#FFAF77B5", "#FF6CDCCE", "#FFBA4CC5"
		} );

		return result;
	}

	@Override
	public final void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );

		lastFrameTime = System.currentTimeMillis();

		final int width_over_x3 = width /3;
		final int width_over_x2 = width /2;

		final float fWidth = width_over_x2;
		final float fHeight = height;

		canvas.drawColor( Color.BLACK );

		final int[] rectColors = new int[]{ Color.parseColor( this.colors[3] ),
		                                    Color.parseColor( this.colors[4] ) };
		final float[] p = new float[]{0 , 1};

		final LinearGradient gradient = new LinearGradient
				(fWidth, 0, fWidth, fHeight, rectColors, p, Shader.TileMode.CLAMP);

		whFixPaint = new Paint();
		whFixPaint.setDither( true );
		whFixPaint.setShader( gradient );
		whFixPaint.setStyle( Paint.Style.FILL );

		final int unit = width / 60;

		final Paint linePaint = this.linePaint;
		//first we draw the vertical lines
		//set colors
		LayoutHelpers.setColorAndStrokeWidth( this.colors[0], linePaint,
				3 );

		// The step is width/10 and <= includes the edge, so width 1080 gives 11 lines at x 0, 108,
		// ..., 1080; the horizontal loop does the same with the height.
		for(int i = 0;i<= width; i += width/10 )
		{
			canvas.drawLine( i, 0, i, fHeight, linePaint );
		}

		for(int i = 0;i<= height; i += height/10 )
		{
			canvas.drawLine( 0, i, width, i, linePaint);
		}

		final int[] rectColor = {Color.parseColor( this.colors[5] ),
		                         Color.parseColor( this.colors[6] )};
		// With stops 0.1 and 0.5, colors[5] stays solid over the top tenth and blends to colors[6]
		// by mid-height; CLAMP keeps colors[6] below that.
		final float[] p2 = new float[]{0.1f, 0.5f};
		final LinearGradient rectGradient = new LinearGradient(
				fWidth, 0, fWidth, fHeight,
				rectColor, p2, Shader.TileMode.CLAMP );

		whFixPaint = new Paint();
		whFixPaint.setDither( true );
		whFixPaint.setShader( rectGradient );
		whFixPaint.setStyle( Paint.Style.FILL );

		canvas.drawRect(0, 0, width, height, whFixPaint);

		linePaint.setStyle( Paint.Style.STROKE );
		linePaint.setColor( Color.parseColor( this.colors[2] ) );

		//draw the "stars"
		for ( int i = 0; i < 50; i++ )
		{
			canvas.drawCircle( LayoutHelpers.randomInt( width ),
					LayoutHelpers.randomInt( height / 2 ),
					2, linePaint );
		}

		final int[] radialColor = {Color.parseColor( this.colors[7] ),
		                           Color.parseColor( this.colors[8] )};
		final float[] radialP = new float[]{0.2f, 1};

		// Both glows share the vertical center height/2 + height/7. For 1080x1920 this one sits at
		// (630, 1234) with radius 1080, matching the drawn circle, solid colors[7] out to 216 px
		// (0.2) and fading to colors[8] at the rim.
		RadialGradient radialGradient = new RadialGradient(
				fWidth + ( width / 12 ), (height/2) + (height/7),
				width, radialColor, radialP, Shader.TileMode.CLAMP );

		whFixPaint = new Paint();
		whFixPaint.setDither( true );
		whFixPaint.setShader( radialGradient );
		whFixPaint.setStyle( Paint.Style.FILL );

		canvas.drawCircle( fWidth + ( width/12 ), (height/2) + (height/7),
				width, whFixPaint );

		final int[] radial2Colors = {Color.parseColor( this.colors[9] ),
		                             Color.parseColor( this.colors[10] )};
		final float[] radial2P = new float[]{0.6f, 1};

		// The smaller glow sits 45 px further right at width 1080 (width/8 against width/12), with
		// radius width/4 = 270 and colors[9] solid to 60% of it.
		radialGradient = new RadialGradient(
				fWidth + ( width /8 ), ( height / 2 ) + ( height / 7 ),
				width / 4, radial2Colors, radial2P, Shader.TileMode.CLAMP );

		whFixPaint = new Paint();
		whFixPaint.setDither( true );
		whFixPaint.setShader( radialGradient );
		whFixPaint.setStyle( Paint.Style.FILL );

		canvas.drawCircle( fWidth + ( width/8 ), (height/2) + (height/7),
				width/4, whFixPaint );

		//draw back mound
		final int height_over_x10 = height / 10;
		// Mound heights are multiples of width/35 above a baseline measured up from the bottom in
		// tenths of the height; for 1080x1920, unitWeird is 30 and the back baseline is 1920 -
		// 192*3.3 = 1286.4, so the first point is at 1121.4.
		final int unitWeird = width / 35;
		{
			final float weirdHeight = fHeight - height_over_x10 * 3.3f;
			final float[] waveList = new float[]{
					//MoundList
					weirdHeight - (5.5f * unitWeird),
					weirdHeight - (4.0f * unitWeird),
					weirdHeight - (6.0f * unitWeird),
					weirdHeight - (4.0f * unitWeird),
					weirdHeight - (7.0f * unitWeird),
					weirdHeight - (6.5f * unitWeird),
					weirdHeight - (3.5f * unitWeird),
					weirdHeight - (5.0f * unitWeird),
					weirdHeight - (4.0f * unitWeird),
					weirdHeight - (6.0f * unitWeird),
					weirdHeight - (4.5f * unitWeird)
			};

			final int[] rectColors1 = new int[]{
					Color.parseColor( this.colors[11] ),
					Color.parseColor( this.colors[12] )
			};
			final float[] availablePos1 = new float[]{
					0.0f, 0.2f
			};

			// The gradient starts three units above the baseline and reaches colors[12] a fifth of
			// the way down; a corner radius of 5*unit (90 px when unit is 18) rounds the wave's
			// vertices.
			final LinearGradient gradient1 = new LinearGradient(
					fWidth, weirdHeight - ( 3 * unitWeird), fWidth, fHeight,
					rectColors1, availablePos1, Shader.TileMode.CLAMP );

			whFixPaint = new Paint();
			whFixPaint.setDither( true );
			whFixPaint.setShader( gradient1 );
			whFixPaint.setStyle( Paint.Style.FILL );
			whFixPaint.setPathEffect( new CornerPathEffect( 5 * unit ) );

			final Paint mPaint = whFixPaint;

			drawWaveLine( fWidth, fHeight, waveList, canvas, mPaint);
		}

		//set height of layer
		{
			// Drawn after the back mound so it overlaps it; its baseline is lower, three tenths up
			// instead of 3.3, which is 1344 for height 1920.
			final float weirdHeight = fHeight - height_over_x10 * 3;
			final float[] waveList = {
					//MoundList
					weirdHeight - (3.5f * unitWeird),
					weirdHeight - (4.0f * unitWeird),
					weirdHeight - (2.0f * unitWeird),
					weirdHeight - (6.5f * unitWeird),
					weirdHeight - (4.5f * unitWeird),
					weirdHeight - (2.0f * unitWeird),
					weirdHeight - (6.0f * unitWeird),
					weirdHeight - (4.5f * unitWeird),
					weirdHeight - (4.5f * unitWeird),
					weirdHeight - (3.0f * unitWeird),
					weirdHeight - (5.5f * unitWeird)
			};

			final int[] rectColors0 = new int[]{
					Color.parseColor( this.colors[13] ),
					Color.parseColor( this.colors[14] )
			};
			final float[] avaiPos1 = new float[]{
					0, 0.3f
			};

			final LinearGradient gradient0 = new LinearGradient(
					fWidth, weirdHeight - ( 5.0f * unitWeird ), fWidth, fHeight,
					rectColors0, avaiPos1, Shader.TileMode.CLAMP );

			whFixPaint = new Paint();
			whFixPaint.setDither( true );
			whFixPaint.setShader( gradient0 );
			whFixPaint.setStyle( Paint.Style.FILL );
			whFixPaint.setPathEffect( new CornerPathEffect( 5*unit ) );

			final Paint mPaint = whFixPaint;

			drawWaveLine( fWidth, fHeight, waveList, canvas, mPaint);
		}

		//draw line behind
		{
			// The band reuses linePaint in FILL style with a smaller corner radius; its offsets
			// straddle the baseline, dipping up to 2.5 units below it.
			linePaint.setStyle( Paint.Style.FILL );
			linePaint.setStrokeWidth( 3 );
			linePaint.setColor( Color.parseColor( this.colors[1] ) );
			linePaint.setPathEffect( new CornerPathEffect( unit ) );

			final float weirdHeight = fHeight - height_over_x10 * 3;

			final float[] testGetX = {
					weirdHeight - ( unitWeird * 4 ),
					weirdHeight - ( unitWeird * 2.0f ),
					weirdHeight - ( unitWeird * 2.5f ),
					weirdHeight,
					weirdHeight + ( unitWeird * 2.0f ),
					weirdHeight + ( unitWeird * 2.5f ),
					weirdHeight + ( unitWeird * 2.3f ),
					weirdHeight + ( unitWeird * 2.5f ),
					weirdHeight - ( unitWeird * 1.0f ),
					weirdHeight - ( unitWeird * 1.5f ),
					weirdHeight - ( unitWeird * 4.5f )
			};

			drawWaveLine( fWidth, fHeight, testGetX, canvas, linePaint);
		}

		// Leaves come in pairs per tenth of the width, the second one 4 units further right and
		// one unit larger; for 1080x1920, binsSize is 60, unit is 18 and rYE is 1280.
		final int binsSize = width/18;
		final int rYE = height - height / 3;
		final int width_over_x10 = width / 10;
		drawLeaf( canvas, unit, rYE - ( unit*6 ), binsSize, path, linePaint, this.colors[1] );
		drawLeaf( canvas, 5 * unit, rYE - ( 7 * unit ), binsSize + unit, path, linePaint, this.colors[1] );
		drawLeaf( canvas, width_over_x10 + (3*unit), rYE - (5 * unit), binsSize, path, linePaint, this.colors[1] );
		drawLeaf( canvas, width_over_x10 + (7*unit), rYE - (5 * unit), binsSize + unit, path, linePaint, this.colors[1] );

		drawLeaf( canvas, (2 * width_over_x10) + (3*unit), rYE - (3 * unit), binsSize, path, linePaint, this.colors[1] );
		drawLeaf( canvas, (2 * width_over_x10) + (7*unit), rYE - 2 * unit, binsSize + unit, path, linePaint, this.colors[1] );

		drawLeaf( canvas, ( width_over_x10 * 4) + (3*unit), rYE + (2*unit), binsSize, path, linePaint, this.colors[1] );
		drawLeaf( canvas, ( width_over_x10 * 4) + (7*unit), rYE, binsSize + unit, path, linePaint, this.colors[1] );

		drawLeaf( canvas, ( width_over_x10 * 6) + (3*unit), rYE + (2*unit), binsSize, path, linePaint, this.colors[1] );
		drawLeaf( canvas, ( width_over_x10 * 6) + (7*unit), rYE - 2*unit, binsSize + unit, path, linePaint, this.colors[1] );

		drawLeaf( canvas, ( width_over_x10 * 8) + (3*unit), rYE - (4 * unit), binsSize, path, linePaint, this.colors[1] );
		drawLeaf( canvas, ( width_over_x10 * 8) + (7*unit), rYE - (7 * unit), binsSize + unit, path, linePaint, this.colors[1] );

		final StringBuilder builder = new StringBuilder();
		builder .append( GradientGridView.class.getSimpleName() ).append( "-" );
		// The debug message starts with the simple class name and adds what appendDifference makes
		// of the end time and lastFrameTime.
		Log.d( "wallpaperTime", LayoutHelpers.appendDifference( System.currentTimeMillis(), lastFrameTime, builder ) );
	}
}
