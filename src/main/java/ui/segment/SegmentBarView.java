/*
 * Fills seven side-by-side vertical color bands from the left edge, each running from the top down
 * to the bottom field. Band width comes from the height and width fields, not the measured size.
 * paint, path and those fields must be set before drawing.
 */
package ui.segment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import app.font.FontLoadListener;

public final class SegmentBarView extends RelativeLayout implements FontLoadListener {

  public int width, height, segmentWidth, bottom;
  public Path path;
  public Paint paint;

  @Override
  public final void onDraw(Canvas canvas) {

    super.onDraw(canvas);

    paint.setDither(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.parseColor("#ffffff"));
    paint.setStrokeWidth(width / 2f);

    String[] colors = new String[]{"#edc83a", "#ed7001", "#ec447d", "#25c9ed", "#9190e7", "#00D59A", "#b2ec84"};
    int calculatedHeight = height / (colors.length);
    // Example: height 700 and width 640 give bands of 100 + 20 = 120 px, spanning 840 px in all.
    // Bands past the view's right edge fall outside the canvas. segmentWidth is recomputed on
    // every draw.
    segmentWidth = (calculatedHeight) + (width / 32);
    // one filled vertical band per color, from the top down to "bottom"
    for (int i = 0; i < colors.length; i++) {
      paint.setColor(Color.parseColor(colors[i]));
      path.reset();
      // Each band is a closed rectangle from x = i*segmentWidth to (i+1)*segmentWidth. A bottom of
      // 0 gives a flat path that fills nothing.
      path.moveTo(i * segmentWidth, 0);
      path.lineTo((i + 1) * segmentWidth, 0);
      path.lineTo((i + 1) * segmentWidth, bottom);
      path.lineTo((i) * segmentWidth, bottom);
      path.lineTo((i) * segmentWidth, 0);
      canvas.drawPath(path, paint);
    }
  }

  public SegmentBarView(Context context) {
    super(context);
  }

  @Override
  public final void onFontLoaded(Typeface font) {

  }

  @Override
  public final void onFontFailed() {

  }
}
