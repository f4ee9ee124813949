/*
 * Paints a stylised figure built from paths scaled to the view's width and height: a blurred base
 * strip, four coloured bars, two ears, two legs, a gradient body with a bottom strip, a glass
 * panel and an open frame. The constructor derives the layout anchors, paints, blur and gradients
 * once. onDraw then reuses one Path and two Paints, changing their shader, mask, path effect,
 * colour and style between shapes. Both font callbacks are empty.
 */
package app.infographic;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

public final class InfographicView extends RelativeLayout implements FontLoadListener {
	
	public int width, height, padding;
	public int offsetX, top, baseline, centerX;
	public int halfSpan, segment;
	public Path path;
	public Paint fillPaint, shadowPaint;
	public CornerPathEffect cornerEffect;
	public BlurMaskFilter blurFilter;
	public LinearGradient highlightGradient, shadeGradient;
	
	// hex colors without the leading '#'
	public final String[] palette = {"d1d9d9", "393e46", "35d0ba", "ffcd3c", "ff9234", "d92027"};
	
    public InfographicView(Context context, int width, int height) {
		super(context);
		// The early return happens only when both sizes are zero. It leaves every paint, path and
		// gradient unset, and onDraw relies on them.
		if ((width == 0) && (height == 0)) {
			return;
		}
		
		this.width = width;
		this.height = height;
		
		
		// Padding uses integer division: a width of 400 gives 10. With a height of 600, top is 210
		// and baseline is 210 + 300 = 510, which is 85% of the height.
		padding = width/40;
		top = 35*height/100;
		baseline = top+(50*height/100);
		centerX = 50*width/100;
		
		offsetX = 0;
		// For a width of 400, segment is 140 (the width of each bar) and halfSpan is 152 (half the
		// body's inner width around centerX).
		segment = 35*width/100;
		halfSpan = 38*width/100;
		blurFilter = new BlurMaskFilter(8, Blur.NORMAL);
		// The corner radius is width/20, so 20 px for a width of 400. Both paints share this one
		// effect.
		cornerEffect = new CornerPathEffect(width/20f);
		
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setDither(true);
		fillPaint.setStyle(Style.FILL);
		// The stroke width only takes effect for the final outline, which is drawn in STROKE
		// style.
		fillPaint.setStrokeWidth(padding/4f);
		fillPaint.setStrokeCap(Paint.Cap.ROUND);
		fillPaint.setColor(Color.parseColor("#"+palette[0]));
		fillPaint.setPathEffect(cornerEffect);
		
		path = new Path();
		
		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowPaint.setColor(Color.WHITE);
		shadowPaint.setStrokeCap(Paint.Cap.ROUND);
		shadowPaint.setStyle(Style.FILL);
		shadowPaint.setStrokeWidth(2*padding/3f);
		// This later call replaces the white set above, so the shadow is black. Blurred with
		// radius 8, it leaves a soft halo when drawn before the same path's fill.
		shadowPaint.setColor(Color.BLACK);
		shadowPaint.setMaskFilter(blurFilter);
		shadowPaint.setPathEffect(cornerEffect);
		
		// Vertical fade for the body, from the first palette colour at top down to grey 40% of the
		// height lower. CLAMP holds the end colours beyond that range.
		highlightGradient = new LinearGradient(centerX, top, centerX, top+(40*height/100f), 
											   new int[] { Color.parseColor("#"+palette[0]), Color.parseColor("#6a7280")}, 
											   new float[] { 0, 1}, Shader.TileMode.CLAMP);
		
		// The gradient runs upward from height-2*padding to height/2, and its second colour is
		// reached halfway along. With a height of 600 and padding 10, that goes from y 580 to 440.
		// The base strip lies at or below the start point, so it is filled with the clamped
		// translucent first colour.
		shadeGradient = new LinearGradient(width/2f, height-(2*padding), width/2f, height/2f,
											new int[] { Color.parseColor("#4D000000"), Color.parseColor("#80EEEEEE")},
										new float[] {0,0.5f}, Shader.TileMode.CLAMP);
		
	}
	
	@Override
	public void onFontLoaded(Typeface loadedFont) {
	}
	
	@Override
	public void onFontFailed() {
	}
	
	
    // on Draw override method
    @Override
	public void onDraw(Canvas canvas) {
		// Shapes are painted back to front, so later ones cover earlier ones. Each section sets
		// the shared paint state it needs, because the previous section leaves changes behind.
		super.onDraw(canvas);
		
		
		// Draw base
		
		// Gradient color
		fillPaint.setStyle(Style.FILL);
		// The shader overrides the paint colour, and the blur softens the strip's edges.
		fillPaint.setShader(shadeGradient);
		fillPaint.setMaskFilter(blurFilter);
		
		path.reset();
		path.moveTo(2*padding,height-(2*padding));
		path.lineTo(width-(2*padding),height-(2*padding));
		path.lineTo(width-(2*padding),height);
		path.lineTo(2*padding,height);
		path.close();
		canvas.drawPath(path,fillPaint);
		
		// Clearing the shader and blur keeps the following shapes solid and sharp. Removing the
		// path effects gives the bars square corners.
		fillPaint.setShader(null);
		fillPaint.setMaskFilter(null);
		fillPaint.setStyle(Style.FILL);
		
		fillPaint.setPathEffect(null);
		shadowPaint.setPathEffect(null);
		
		// Draw bars
		fillPaint.setColor(Color.parseColor("#"+palette[4]));
		// 1st
		offsetX=centerX-(halfSpan/5);
		// For a width of 400, offsetX is 200 - 152/5 = 170. This first bar is only the thin band
		// from 30% to 32% of the height below top, while the other bars rise from 30% up to their
		// own heights.
		path.reset();
		path.moveTo(offsetX,32*height/100f+top);
		path.lineTo(offsetX+segment, 32*height/100f+top);
		path.lineTo(offsetX+segment, 30*height/100f+top);
		path.lineTo(offsetX, 30*height/100f+top);
		path.close();
		canvas.drawPath(path, shadowPaint);
		canvas.drawPath(path, fillPaint);
		
		
		fillPaint.setColor(Color.parseColor("#"+palette[3]));
		// With a width of 400, this gives 200 - (152 - 129) = 177.
		offsetX=centerX-(halfSpan-(85*halfSpan/100));
		path.reset();
		path.moveTo(offsetX,24*height/100f+top);
		path.lineTo(offsetX+segment, 24*height/100f+top);
		path.lineTo(offsetX+segment, 30*height/100f+top);
		path.lineTo(offsetX, 30*height/100f+top);
		path.close();
		canvas.drawPath(path, shadowPaint);
		canvas.drawPath(path, fillPaint);
		
		fillPaint.setColor(Color.parseColor("#"+palette[2]));
		// This offset does not depend on halfSpan. With a width of 400, it is 200 - (400 - 196) =
		// -4, which starts left of the view.
		offsetX=centerX-(width-(49*width/100));
		path.reset();
		path.moveTo(offsetX,14*height/100f+top);
		path.lineTo(offsetX+segment, 14*height/100f+top);
		path.lineTo(offsetX+segment, 30*height/100f+top);
		path.lineTo(offsetX, 30*height/100f+top);
		path.close();
		canvas.drawPath(path, shadowPaint);
		canvas.drawPath(path, fillPaint);
		
		fillPaint.setColor(Color.parseColor("#"+palette[5]));
		// With a width of 400 and padding 10, this gives 200 + 50 + 5 = 255.
		offsetX=centerX+(halfSpan/3)+(padding/2);
		path.reset();
		path.moveTo(offsetX,11*height/100f+top);
		path.lineTo(offsetX+segment, 11*height/100f+top);
		path.lineTo(offsetX+segment, 30*height/100f+top);
		path.lineTo(offsetX, 30*height/100f+top);
		path.close();
		canvas.drawPath(path, shadowPaint);
		canvas.drawPath(path, fillPaint);
		
		
		// The corner rounding is restored for the ears, legs and body.
		shadowPaint.setPathEffect(cornerEffect);
		fillPaint.setPathEffect(cornerEffect);
		fillPaint.setColor(Color.parseColor("#"+palette[1]));
		
		// Draw left ears
		path.reset();
		// The ten points are never closed explicitly. FILL style closes the contour implicitly,
		// and the ears get no shadow pass. The right ear mirrors this one by flipping the sign of
		// each x offset.
		path.moveTo(centerX-halfSpan, 20*height/100f+top);
		path.lineTo(centerX-halfSpan- 6*width/100f, 20*height/100f+top);
		path.lineTo(centerX-halfSpan- 6*width/100f, 15*height/100f+top);
		path.lineTo(centerX-halfSpan- 9*width/100f, 15*height/100f+top);
		path.lineTo(centerX-halfSpan- 9*width/100f, 8*height/100f+top);
		path.lineTo(centerX-halfSpan- 1*width/100f, 8*height/100f+top);
		path.lineTo(centerX-halfSpan- 1*width/100f, 15*height/100f+top);
		path.lineTo(centerX-halfSpan- 4*width/100f, 15*height/100f+top);
		path.lineTo(centerX-halfSpan- 4*width/100f, 20*height/100f+top);
		path.lineTo(centerX-halfSpan, 18*height/100f+top);
		canvas.drawPath(path, fillPaint);
		
		path.reset();
		path.moveTo(centerX+halfSpan, 20*height/100f+top);
		path.lineTo(centerX+halfSpan+ 6*width/100f, 20*height/100f+top);
		path.lineTo(centerX+halfSpan+ 6*width/100f, 15*height/100f+top);
		path.lineTo(centerX+halfSpan+ 9*width/100f, 15*height/100f+top);
		path.lineTo(centerX+halfSpan+ 9*width/100f, 8*height/100f+top);
		path.lineTo(centerX+halfSpan+ 1*width/100f, 8*height/100f+top);
		path.lineTo(centerX+halfSpan+ 1*width/100f, 15*height/100f+top);
		path.lineTo(centerX+halfSpan+ 4*width/100f, 15*height/100f+top);
		path.lineTo(centerX+halfSpan+ 4*width/100f, 20*height/100f+top);
		path.lineTo(centerX+halfSpan, 18*height/100f+top);
		canvas.drawPath(path, fillPaint);
		
		// Draw Legs
		path.reset();
		// Each leg fills the area between 3% and 15% of the height below baseline, from 2*padding
		// inside the body edge to halfSpan/2 from the centre. The 5*padding start point lies on
		// the top edge.
		path.moveTo(centerX-halfSpan+ (5*padding), baseline+(3*height/100f));
		path.lineTo(centerX-halfSpan+ (2*padding), baseline+(3*height/100f));
		path.lineTo(centerX-halfSpan+ (2*padding), baseline+(15*height/100f));
		path.lineTo(centerX-(halfSpan/2f), baseline+(15*height/100f));
		path.lineTo(centerX-(halfSpan/2f), baseline+(3*height/100f));
		path.lineTo(centerX-halfSpan+ (2*padding), baseline+(3*height/100f));
		path.close();
		canvas.drawPath(path, shadowPaint);
		canvas.drawPath(path, fillPaint);
		
		path.reset();
		path.moveTo(centerX+halfSpan- (5*padding), baseline+(3*height/100f));
		path.lineTo(centerX+halfSpan- (2*padding), baseline+(3*height/100f));
		path.lineTo(centerX+halfSpan- (2*padding), baseline+(15*height/100f));
		path.lineTo(centerX+(halfSpan/2f), baseline+(15*height/100f));
		path.lineTo(centerX+(halfSpan/2f), baseline+(3*height/100f));
		path.lineTo(centerX+halfSpan- (2*padding), baseline+(3*height/100f));
		path.close();
		canvas.drawPath(path, shadowPaint);
		canvas.drawPath(path, fillPaint);
		
		
		// Draw body
		offsetX=padding;
		fillPaint.setStyle(Style.FILL);
		path.reset();
		// The body outline runs from the inner block at top, through curved shoulders, out to the
		// padding-inset sides. It goes down to baseline, then tapers to 5% and 95% of the width 5%
		// of the height lower.
		path.moveTo(centerX-halfSpan, 25*height/100f+top);
		path.lineTo(centerX-halfSpan, top);
		path.lineTo(centerX+halfSpan, top);
		path.lineTo(centerX+halfSpan, 25*height/100f+top);
		path.lineTo(centerX+halfSpan, 25*height/100f+top);
		path.lineTo(centerX+halfSpan+ 2.5f*width/100f, 23*height/100f+top);
		path.quadTo(centerX+halfSpan+ 4*width/100f, 21*height/100f+top, 
					centerX+halfSpan+ 7.5f*width/100f, 23*height/100f+top);
		path.lineTo(width-offsetX, 25*height/100f+top);
		path.lineTo(width-offsetX, baseline);
		path.lineTo(width-offsetX, baseline);
		path.lineTo(95*width/100f, baseline+(5*height/100f));
		path.lineTo(5*width/100f, baseline+(5*height/100f));
		path.lineTo(offsetX, baseline);
		path.lineTo(offsetX, baseline);
		path.lineTo(offsetX, 25*height/100f+top);
		path.lineTo(4*width/100f, 23*height/100f+top);
		path.quadTo(6*width/100f, 21*height/100f+top, 
					10*width/100f, 23*height/100f+top);
		path.lineTo(centerX-halfSpan, 25*height/100f+top);
		path.lineTo(centerX-halfSpan, 25*height/100f+top);
		
		path.close();
		canvas.drawPath(path, shadowPaint);
		
		// The gradient shader overrides the second palette colour set for the ears and legs.
		fillPaint.setShader(highlightGradient);
		canvas.drawPath(path, fillPaint);
		
		
		fillPaint.setColor(Color.parseColor("#"+palette[0]));
		fillPaint.setShader(null);
		
		// Body bottom strip
		path.reset();
		// This repeats the body's bottom taper as a solid strip in the first palette colour.
		path.moveTo(width-offsetX, baseline);
		path.lineTo(width-offsetX, baseline);
		path.lineTo(95*width/100f, baseline+(5*height/100f));
		path.lineTo(5*width/100f, baseline+(5*height/100f));
		path.lineTo(offsetX, baseline);
		path.lineTo(offsetX, baseline);
		path.close();
		canvas.drawPath(path, shadowPaint);
		canvas.drawPath(path, fillPaint);
		
		
		// Glass portion
		path.reset();
		// The glass spans 75% of halfSpan on each side of centre, from 7% to 22% of the height
		// below top. With a width of 400, that is x 86 to 314.
		path.moveTo(centerX-halfSpan*75/100f, 7*height/100f+top);
		path.lineTo(centerX+halfSpan*75/100f, 7*height/100f+top);
		path.lineTo(centerX+halfSpan*75/100f, 22*height/100f+top);
		path.lineTo(centerX-halfSpan*75/100f, 22*height/100f+top);
		path.close();
		canvas.drawPath(path, shadowPaint);
		canvas.drawPath(path, fillPaint);
		
		// glass shadow line
		path.reset();
		// This half-percent-high band is drawn only with the blurred shadow paint, so it shows as
		// a dark soft line.
		path.moveTo(centerX-halfSpan*72/100f, 7.5f*height/100f+top);
		path.lineTo(centerX+halfSpan*72/100f, 7.5f*height/100f+top);
		path.lineTo(centerX+halfSpan*72/100f, 8*height/100f+top);
		path.lineTo(centerX-halfSpan*72/100f, 8*height/100f+top);
		path.close();
		canvas.drawPath(path, shadowPaint);
		
		fillPaint.setColor(Color.parseColor("#"+palette[0]));
		// The three-segment open path is drawn as an outline with the padding/4 stroke and the
		// rounded corners. It runs from baseline to 20% of the height below it; with a height of
		// 600, that is y 510 to 630, past the view's height.
		fillPaint.setStyle(Style.STROKE);
		
		path.reset();
		path.moveTo(centerX-halfSpan*65/100f, baseline);
		path.lineTo(centerX-halfSpan*65/100f, baseline+(20*height/100f));
		path.lineTo(centerX+halfSpan*65/100f, baseline+(20*height/100f));
		path.lineTo(centerX+halfSpan*65/100f, baseline);
		canvas.drawPath(path, fillPaint);
		
	}
	
    
}
