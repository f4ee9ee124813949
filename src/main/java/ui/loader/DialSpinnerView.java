/*
 * Draws a dial-like loader from concentric rings, a blurred center dot and three passes of radial
 * spokes. Everything is sized from the width and height fields and tinted from the hex color
 * field. One Paint is reconfigured step by step, so each path effect and mask filter is cleared
 * once its layer is done, and the call order decides which layer covers which. color must be six
 * hex digits without '#', because it is parsed both as "#"+color and as "#80"+color. paint, rectF,
 * path, both dash effects and both blur filters must be set before drawing.
 */
package ui.loader;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import app.future.LayoutHelpers;

public final class DialSpinnerView extends RelativeLayout {

  public int width, height;
  public Paint paint;
  public RectF rectF;
  public Path path;
  public String color;
  public DashPathEffect effect1, effect2;
  public BlurMaskFilter blurMaskFilter1, blurMaskFilter2;

  public DialSpinnerView(Context context) {
    super(context);
  }

  @Override
  public final void onDraw(Canvas canvas) {

    super.onDraw(canvas);


    // Example: width 600 and height 800 give stroke 20 and radius min(300, 400) - 20 = 280 for the
    // outer ring.
    int stroke = width / 30;

    int centerX = width / 2;
    int centerY = height / 2;
    int radius = width < height ? (width / 2) - stroke : (height / 2) - stroke;

    LayoutHelpers.setBuiltColor(new StringBuilder("#"), color, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(stroke / 4);
    rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    // Draws the outer ring at radius 280 with a 5 px line (stroke / 4).
    canvas.drawArc(rectF, 0, 360, false, paint);

    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor("#" + color));
    paint.setStrokeWidth(stroke * 2);
    paint.setPathEffect(effect1);

    // With the example, this dashed ring has radius 280 - 200 = 80. The solid ring below has
    // radius 100, and the faint dashed ring has 280 - 220 - 10 = 50.
    int modderA = radius - (stroke * 7) - (stroke * 3);
    rectF.set(centerX - modderA, centerY - modderA, centerX + modderA, centerY + modderA);
    canvas.drawArc(rectF, 0, 360, false, paint);

    // Cleared so that the next ring is solid instead of reusing the dashes from effect1.
    paint.setPathEffect(null);

    int modder = radius - (stroke * 7) - (stroke * 2);

    paint.setStrokeWidth(5);
    rectF.set(centerX - modder, centerY - modder, centerX + modder, centerY + modder);
    canvas.drawArc(rectF, 0, 360, false, paint);

    // The 80 alpha prefix makes this ring about half opaque. It only parses when color has exactly
    // six digits.
    paint.setColor(Color.parseColor("#80" + color));
    paint.setStrokeWidth(5);
    paint.setPathEffect(effect2);
    int modder1 = radius - (stroke * 7) - (stroke * 4) - (stroke / 2);

    rectF.set(centerX - modder1, centerY - modder1, centerX + modder1, centerY + modder1);
    canvas.drawArc(rectF, 0, 360, false, paint);

    paint.setPathEffect(null);

    // blurred center dot
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setColor(Color.parseColor("#" + color));
    paint.setMaskFilter(blurMaskFilter1);
    // The dot radius is 2.5 strokes, which is 50 px in the example.
    canvas.drawCircle(centerX, centerY, (stroke * 2) + (stroke / 2), paint);

    // thin spokes every 20 degrees between the ring at "modder" and the outer edge
    paint.setPathEffect(null);
    paint.setMaskFilter(null);

    paint.setColor(Color.parseColor("#" + color));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(stroke / 4);
    // Draws eighteen spokes. Each end point comes from LayoutHelpers.sinPoint and cosPoint with
    // the same angle, once at radius and once at modder.
    for (int i = 20; i <= 360; i += 20) {
      path.reset();

      double angle = i * Math.PI / 180;

      float x1 = (float) LayoutHelpers.sinPoint(angle, radius, centerX);
      float y1 = (float) LayoutHelpers.cosPoint(angle, radius, centerY);
      float x2 = (float) LayoutHelpers.sinPoint(angle, modder, centerX);
      float y2 = (float) LayoutHelpers.cosPoint(angle, modder, centerY);

      path.moveTo(x2, y2);
      path.lineTo(x1, y1);
      canvas.drawPath(path, paint);

    }

    // wide blurred spokes, offset by 10 degrees
    paint.setStrokeWidth(stroke * 2);

    paint.setColor(Color.parseColor("#80" + color));
    paint.setMaskFilter(blurMaskFilter2);
    // i runs 30, 50, ... 370, so these 18 spokes fall halfway between the thin ones, and 370 lands
    // at 10 degrees. blurMaskFilter2 stays on the paint for the whole loop.
    for (int i = 30; i <= 380; i += 20) {


      path.reset();

      double angle = (i) * Math.PI / 180;

      float x1 = (float) LayoutHelpers.sinPoint(angle, radius, centerX);
      float y1 = (float) LayoutHelpers.cosPoint(angle, radius, centerY);
      float x2 = (float) LayoutHelpers.sinPoint(angle, modder, centerX);
      float y2 = (float) LayoutHelpers.cosPoint(angle, modder, centerY);

      path.moveTo(x2, y2);
      path.lineTo(x1, y1);
      canvas.drawPath(path, paint);
    }

    // bright core drawn over the blurred spokes
    paint.setStrokeWidth((stroke * 2) / 3);
    // The mask filter is cleared so the white core stays sharp, which also leaves the paint
    // without a mask or path effect after the draw. The core is 40 / 3 = 13 px wide in the
    // example. It uses the same 18 angles, so each core sits on a blurred spoke.
    paint.setMaskFilter(null);
    paint.setColor(Color.parseColor("#D9FFFFFF"));
    paint.setStyle(Paint.Style.STROKE);
    for (int i = 30; i <= 380; i += 20) {


      path.reset();

      double angle = (i) * Math.PI / 180;

      float x1 = (float) LayoutHelpers.sinPoint(angle, radius, centerX);
      float y1 = (float) LayoutHelpers.cosPoint(angle, radius, centerY);
      float x2 = (float) LayoutHelpers.sinPoint(angle, modder, centerX);
      float y2 = (float) LayoutHelpers.cosPoint(angle, modder, centerY);

      path.moveTo(x2, y2);
      path.lineTo(x1, y1);
      canvas.drawPath(path, paint);
    }


  }
}
