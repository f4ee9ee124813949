/*
 * Draws one text label, centred horizontally along a straight line at 70% of the view's height,
 * with its size scaled to the view's width. The width, height, path, paint and context fields must
 * be assigned before the first draw, because the constructor sets none of them and onDraw uses
 * them directly.
 */
package app.infographic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

import com.alvaria.infographic.launcher.R;

public final class AppsLabelView extends RelativeLayout implements FontLoadListener {
	
	public int width, height;
	public Path path;
	public Paint paint;
	public String label;
	public Context context;
	
	// typeface
	public Typeface typeface;
	
    public AppsLabelView(Context context) {
		super(context);
    }
    
    /**
     * Keeps the delivered typeface for the next onDraw and requests that redraw.
     */
    @Override
	public void onFontLoaded(Typeface loadedFont) {
		typeface = loadedFont;
		invalidate();
	}
	
	// reloads the label text from resources
	@Override
	public void onFontFailed() {
		// When the font cannot load, the label text is replaced with the apps string resource.
		label = context.getResources().getString(R.string.apps);
		invalidate();
	}
	
    // on Draw override method
    @Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2);
		paint.setStyle(Style.FILL);
		paint.setTypeface(typeface);
		paint.setTextAlign(Align.CENTER);
		// Text size is 25% of the width: a width of 200 gives 50 px.
		paint.setTextSize(25*width/100f);
		path.reset();
		// The baseline sits at 70% of the height, for example y = 70 when the height is 100.
		// Because the text is centre-aligned on a line from 0 to width, it is centred at width/2.
		path.moveTo(0,7*height/10f);
		path.lineTo(width, 7*height/10f);
		canvas.drawTextOnPath(label, path, 0, 0, paint);
		
	}
    
}
