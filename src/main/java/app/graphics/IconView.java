/*
 * Custom view that paints an icon whose shape depends on kind, handing the label and the paint to
 * LayoutHelpers.setBuiltColor before drawing. initSize stores the size, derives a unit from the
 * width and creates the paint and a shape object: a Path for kind 0, an AdListener for any other
 * kind. onDraw reuses these on each draw. Kind 0 makes three passes on one Path, resetting it
 * after each: a stroked outline, thinner inner strokes, then a fill built with a "#33" prefix.
 * Other kinds build the AdListener shape and draw it turned a quarter turn counter-clockwise about
 * the centre.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.font.FontLoadListener;

import app.shapes.AdListener;

import app.future.LayoutHelpers;

public final class IconView extends RelativeLayout implements FontLoadListener {
  public Object shape;
  public final String label;
  public final int kind;

  public Paint paint;

  /**
   * Drawing unit in pixels: width/60 for kind 0, width/21 otherwise; integer division, so a width
   * under 60 (or 21) gives 0.
   */
  public int unit;
  public int width;
  public int height;

  public IconView(int width, int height, int kind, Context context, String label) {
    super(context);
    this.kind = kind;
    this.label = label;
    initSize(width, height);
  }

  @Override
  public final void onFontLoaded(Typeface typeface) {}

  @Override
  public final void onFontFailed() {}

  public final void initSize(int width, int height) {
    switch (this.kind) {
      case 0:
        // A 0 by 0 size leaves width, height, unit, paint and shape unset; onDraw dereferences
        // paint and shape, so a non-zero size must have been given before the view is drawn.
        if (width != 0 || height != 0) {
          this.width = width;
          this.height = height;
          // For a 300 px width the unit is 5, so the outline stroke is 2.5 px and the inner
          // strokes about 1.67 px.
          this.unit = width / 60;
          this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
          this.shape = new Path();
        }
        break;
      default:
        if (width != 0 || height != 0) {
          this.width = width;
          this.height = height;
          // For a 210 px width the unit is 10, giving a stroke width of 10 >> 2 = 2 and a third
          // build argument of 105 - 10 = 95.
          this.unit = width / 21;
          this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
          this.shape = new AdListener(16);
        }
        break;
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    switch (this.kind) {
      case 0:
        super.onDraw(canvas);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(unit / 5f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), label, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2f);
        paint.setStyle(Paint.Style.STROKE);
        ((Path) shape).moveTo((width / 5f), (unit / 2f));
        ((Path) shape).lineTo(width - (width / 5f), (unit / 2f));
        ((Path) shape).lineTo(width - (unit / 2f), (width / 5f));
        LayoutHelpers.lineToLessQuotient(width, 5f, (height), ((Path) shape), width - (unit / 2f));
        LayoutHelpers.lineToLessQuotient((unit), 2f, (height), ((Path) shape), width - (width / 5f));
        LayoutHelpers.lineToLessQuotient((unit), 2f, (height), ((Path) shape), (width / 5f));
        LayoutHelpers.lineToLessQuotient((width), 5f, (height), ((Path) shape), (unit / 2f));
        ((Path) shape).lineTo((unit / 2f), (width / 5f));
        ((Path) shape).close();
        // First pass: the closed outline is stroked at unit/2 wide.
        canvas.drawPath(((Path) shape), paint);
        ((Path) shape).reset();
        // Second pass: each segment starts with its own moveTo, so the strokes are drawn as
        // separate lines rather than one joined path.
        paint.setStrokeWidth(unit / 3f);
        ((Path) shape).moveTo((width / 5f), (unit / 2f));
        LayoutHelpers.lineToLessQuotient((unit), 2f, (height), ((Path) shape), (width / 5f));
        ((Path) shape).moveTo((width - (width / 5f)), (unit / 2f));
        LayoutHelpers.lineToLessQuotient((unit), 2f, (height), ((Path) shape), (width - (width / 5f)));
        ((Path) shape).moveTo((unit / 2f), (width / 5f));
        ((Path) shape).lineTo((width - unit / 2f), (width / 5f));
        LayoutHelpers.moveToLessQuotient((width), 5f, (height), ((Path) shape), (unit / 2f));
        LayoutHelpers.lineToLessQuotient((width), 5f, (height), ((Path) shape), width - (unit / 2f));
        canvas.drawPath(((Path) shape), paint);
        ((Path) shape).reset();
        // Third pass fills the enclosed regions, colouring them from the same label but with "#33"
        // as the prefix instead of "#".
        paint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(new StringBuilder("#33"), label, paint);
        ((Path) shape).moveTo((width / 5f), (unit / 2f));
        ((Path) shape).lineTo(width - (width / 5f), (unit / 2f));
        ((Path) shape).lineTo(width - (width / 5f), (width / 5f));
        ((Path) shape).lineTo((width / 5f), (width / 5f));
        ((Path) shape).close();
        LayoutHelpers.moveToLessQuotient((unit), 2f, (height), ((Path) shape), (width / 5f));
        LayoutHelpers.lineToLessQuotient((unit), 2f, (height), ((Path) shape), width - (width / 5f));
        ((Path) shape).lineTo(width - (width / 5f), height - (width / 5f));
        ((Path) shape).lineTo((width / 5f), height - (width / 5f));
        ((Path) shape).close();
        ((Path) shape).moveTo((unit / 2f), (width / 5f));
        ((Path) shape).lineTo((width / 5f), (width / 5f));
        ((Path) shape).lineTo((width / 5f), height - (width / 5f));
        LayoutHelpers.lineToLessQuotient((width), 5f, (height), ((Path) shape), (unit / 2f));
        ((Path) shape).close();
        ((Path) shape).moveTo(width - (unit / 2f), (width / 5f));
        ((Path) shape).lineTo(width - (width / 5f), (width / 5f));
        ((Path) shape).lineTo(width - (width / 5f), height - (width / 5f));
        LayoutHelpers.lineToLessQuotient((width), 5f, (height), ((Path) shape), width - (unit / 2f));
        ((Path) shape).close();
        // All fill subpaths are drawn in one call; the reset after it leaves the shared Path empty
        // for the next onDraw.
        canvas.drawPath(((Path) shape), paint);
        ((Path) shape).reset();
        break;
      default:
        super.onDraw(canvas);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), label, paint);
        // unit >> 2 is unit divided by 4, rounded down, so units under 4 give a stroke width of 0.
        paint.setStrokeWidth(unit >> 2);
        ((AdListener) shape).build(width / 2f, height / 2f, width / 2f - unit, (5));
        // save and restore keep the -90 degree rotation from affecting anything drawn on this
        // canvas afterwards.
        canvas.save();
        canvas.rotate(-90f, width / 2f, height / 2f);
        // Draws with the Paint returned by getPaint(unit), not the field paint configured above.
        canvas.drawPath((Path) ((AdListener) shape).path, ((AdListener) shape).getPaint(unit));
        canvas.restore();
        break;
    }
  }
}
