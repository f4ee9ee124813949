/*
 * Draws a ring loader with four 20-degree wedge marks spaced 90 degrees apart outside a circle,
 * built from layers that partly cover one another. The drawing order is translucent wedges, black
 * wedges, wedge outlines, a black disc, then a white ring and a colored ring, so moving a step
 * changes what stays visible. width, height, paint, path, rectF and a six-digit hex color must be
 * set before drawing.
 */
package ui.loader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import app.future.LayoutHelpers;

public final class QuadrantSpinnerView extends RelativeLayout {

  public int width, height;
  public Paint paint;
  public Path path;
  public RectF rectF;
  public String color;

  public QuadrantSpinnerView(Context context) {
    super(context);
  }

  @Override
  public final void onDraw(Canvas canvas) {

    super.onDraw(canvas);


    int strokeWidth = width / 30;
    int centerX = width / 2;
    int centerY = height / 2;
    // Example: a 600 by 600 view gives strokeWidth 20 and radius 300 - 20 = 280.
    int radius = width < height ? (width / 2) - strokeWidth : (height / 2) - strokeWidth;


    // Uses FILL with the "#BF" prefix. useCenter true makes each arc a pie wedge from the center
    // out to 340 px in the example.
    LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.FILL, "#BF"), color, paint);
    path.reset();
    rectF.set(centerX - radius - (strokeWidth * 3), centerY - radius - (strokeWidth * 3), centerX + radius + (strokeWidth * 3), centerY + radius + (strokeWidth * 3));
    canvas.drawArc(rectF, 35, 20, true, paint);
    canvas.drawArc(rectF, 125, 20, true, paint);
    canvas.drawArc(rectF, 215, 20, true, paint);
    canvas.drawArc(rectF, 305, 20, true, paint);


    paint.setColor(Color.parseColor("#000000"));
    paint.setStyle(Paint.Style.FILL);
    // Black wedges out to radius + 40 = 320 cover the inner part, so the colored fill shows only
    // as a band from 320 to 340.
    rectF.set(centerX - radius - (strokeWidth * 2), centerY - radius - (strokeWidth * 2), centerX + radius + (strokeWidth * 2), centerY + radius + (strokeWidth * 2));

    canvas.drawArc(rectF, 35, 20, true, paint);
    canvas.drawArc(rectF, 125, 20, true, paint);
    canvas.drawArc(rectF, 215, 20, true, paint);
    canvas.drawArc(rectF, 305, 20, true, paint);


    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth / 6);
    paint.setColor(Color.parseColor("#" + color));

    // Outlines are drawn at 310 here and at 340 below. Their radial edges run to the center, and
    // the black disc later hides most of those edges.
    rectF.set(centerX - radius - ((strokeWidth * 3) / 2), centerY - radius - ((strokeWidth * 3) / 2), centerX + radius + ((strokeWidth * 3) / 2), centerY + radius + ((strokeWidth * 3) / 2));

    canvas.drawArc(rectF, 35, 20, true, paint);
    canvas.drawArc(rectF, 125, 20, true, paint);
    canvas.drawArc(rectF, 215, 20, true, paint);
    canvas.drawArc(rectF, 305, 20, true, paint);


    paint.setColor(Color.parseColor("#" + color));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth / 6);
    rectF.set(centerX - radius - (strokeWidth * 3), centerY - radius - (strokeWidth * 3), centerX + radius + (strokeWidth * 3), centerY + radius + (strokeWidth * 3));
    canvas.drawArc(rectF, 35, 20, true, paint);
    canvas.drawArc(rectF, 125, 20, true, paint);
    canvas.drawArc(rectF, 215, 20, true, paint);
    canvas.drawArc(rectF, 305, 20, true, paint);


    paint.setColor(Color.parseColor("#000000"));
    paint.setStyle(Paint.Style.FILL);
    // A black disc of radius 295 covers the wedge interiors and outline edges inside it. The marks
    // remain only as pieces outside 295.
    canvas.drawCircle(centerX, centerY, radius + ((strokeWidth * 3) / 4), paint);

    paint.setColor(Color.parseColor("#ffffff"));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth((strokeWidth * 3) / 4);
    rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    // Draws a white ring 15 px wide at radius 280, then a 5 px colored ring over its middle.
    canvas.drawArc(rectF, 0, 360, false, paint);

    paint.setColor(Color.parseColor("#" + color));
    paint.setStrokeWidth(strokeWidth / 4);
    canvas.drawArc(rectF, 0, 360, false, paint);


  }


}
