/*
 * Paints a sunset scene: a sky gradient, clouds, leaves, a translucent sun, a temple silhouette on
 * the horizon, dark hills, and water with faint mirrored copies of the temple. The constructor
 * picks a five-color palette by index and builds two vertical gradients that meet at 70% of the
 * height. It also prepares the paints. onDraw recomputes all geometry from width and height on
 * every frame, reusing one Path and one RectF for every shape. Because of that sharing, each block
 * resets or overwrites them before use. Shapes painted later cover earlier ones, so the drawing
 * order sets the layering.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

import app.future.LayoutHelpers;

public final class SunsetWallpaper extends BaseView {
   public final LinearGradient topGradient;
   public final LinearGradient bottomGradient;
   public final RectF wallFrame;
   public final Paint fillPaint;
   public final Paint strokePaint;
   public final Paint highlightPaint;
   public final Paint strokePaint2;
   public final Path path;
   public final int width;
   public final int height;
   public final int dotSize;
   public final String[] colors;

   public SunsetWallpaper(Context context, int width, int height, int colorIndex) {
      super(context);
      this.path = new Path();
      List<String[]> possibleColorList = this.getPossibleColorList();
      // An out-of-range index falls back to the first five-color palette.
      if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
         this.colors = possibleColorList.get(colorIndex);
      } else {
         this.colors = possibleColorList.get(0);
      }

      this.width = width;
      this.height = height;
      // For a width of 1080, dotSize is 13. It sets how much the temple tiers widen and bow, and
      // the size of the small circle near the top.
      this.dotSize = width / 80;
      float centerX = width / 2;
      // For a height of 1920, horizonY is 1344. topGradient spans from the top to here and
      // bottomGradient from here to the bottom. With CLAMP, colors[2] holds from the 70% stop down
      // to the horizon, and colors[4] holds below the 40% stop of the water band.
      float horizonY = height * 70 / 100;
      float bottomY = height;
      Shader.TileMode mode = Shader.TileMode.CLAMP;
      this.topGradient = new LinearGradient(centerX, 0.0F, centerX, horizonY, new int[]{Color.parseColor(this.colors[0]), Color.parseColor(this.colors[1]), Color.parseColor(this.colors[2])}, new float[]{0.0F, 0.4F, 0.7F}, mode);
      this.bottomGradient = new LinearGradient(centerX, horizonY, centerX, bottomY, new int[]{Color.parseColor(this.colors[3]), Color.parseColor(this.colors[4])}, new float[]{0.0F, 0.4F}, mode);
      // wallFrame is a scratch rectangle. drawCloud and onDraw overwrite it before each use, so
      // this initial value only matters until the first draw.
      this.wallFrame = new RectF(0.0F, 0.0F, width, bottomY);
      new CornerPathEffect(10.0F);
      this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      Paint.Style style = Paint.Style.FILL;
      // highlightPaint fills leaves in white at alpha 0xBF, about 75%. strokePaint2 below fills
      // clouds in white at alpha 0x26, about 15%. Flag 1 is ANTI_ALIAS_FLAG.
      this.highlightPaint.setStyle(style);
      this.highlightPaint.setColor(Color.parseColor("#BFFFFFFF"));
      this.strokePaint2 = new Paint(1);
      this.strokePaint2.setStyle(style);
      this.strokePaint2.setColor(Color.parseColor("#26FFFFFF"));
   }

   @Override
   public final boolean isOpaque() {
      return true;
   }

   /**
    * Resets the caller's path and builds a pointed polygon, then fills it with highlightPaint.
    * span is twice size. With size 54 (width 1080 / 20), span is 108. The path goes through x + 27
    * at lowerY, reaches y + size at x + 32.4, passes x + 37.8, runs out to x + 108 at y, and
    * returns through x + 32.4 at y + 27 to the start.
    */
   public final void drawLeaf(Canvas canvas, float x, float y, float size, Path path) {
      float span = size * 2.0F;
      path.reset();
      path.moveTo(x, y);
      float quarterX = span / 4.0F + x;
      float lowerY = LayoutHelpers.scaleAndOffset(size, 3.0F, 4.0F, y);
      path.lineTo(quarterX, lowerY);
      path.lineTo(quarterX, lowerY);
      float tipX = 3.0F * span / 10.0F + x;
      path.lineTo(tipX, y + size);
      path.lineTo(7.0F * span / 20.0F + x, lowerY);
      path.lineTo(span + x, y);
      path.lineTo(tipX, size / 2.0F + y);
      path.lineTo(x, y);
      canvas.drawPath(path, this.highlightPaint);
   }

   /**
    * Draws four arcs into the shared wallFrame with strokePaint2, which has fill style. Because
    * useCenter is false, each arc fills the region between its chord and its curve. With size 360:
    * step is 12 and the base line is y + 180. The first circle is centered at x + 72, y + 168 with
    * radius 72. The others sit on the base line at x + 156 (radius 36), x + 120 (radius 45) and x
    * + 240 (radius 54).
    */
   public final void drawCloud(Canvas canvas, float x, float y, float size) {
      float step = size / 30.0F;
      float half = size / 2.0F;
      float firstX = size / 5.0F + x;
      float baseY = y + half;
      float firstY = baseY - step;
      float firstRadius = half * 2.0F / 5.0F;
      RectF frame = this.wallFrame;
      frame.set(firstX - firstRadius, firstY - firstRadius, firstX + firstRadius, firstY + firstRadius);
      Paint paint = this.strokePaint2;
      // Android angles run clockwise with y pointing down. A sweep of 200 degrees starting at 170
      // runs from just below the left side, over the top, to just below the right side. The
      // 180/180 arcs below are upper half circles.
      canvas.drawArc(frame, 170.0F, 200.0F, false, paint);
      float secondRadius = half / 5.0F;
      float middleX = x + half;
      float secondX = middleX - 2.0F * step;
      frame.set(secondX - secondRadius, baseY - secondRadius, secondX + secondRadius, secondRadius + baseY);
      canvas.drawArc(frame, 180.0F, 180.0F, false, paint);
      float thirdRadius = half / 4.0F;
      float offset = step * 5.0F;
      float thirdX = middleX - offset;
      frame.set(thirdX - thirdRadius, baseY - thirdRadius, thirdX + thirdRadius, thirdRadius + baseY);
      canvas.drawArc(frame, 180.0F, 180.0F, false, paint);
      float fourthRadius = half * 3.0F / 10.0F;
      float fourthX = middleX + offset;
      frame.set(fourthX - fourthRadius, baseY - fourthRadius, fourthX + fourthRadius, baseY + fourthRadius);
      canvas.drawArc(frame, 180.0F, 180.0F, false, paint);
   }

   @Override
   public List<String[]> getPossibleColorList() {
      List<String[]> list = new LinkedList<>();
      list.add(new String[]{"#5D1521", "#B32D36", "#D17C63", "#79605A", "#193D4B"});
      list.add(new String[]{"#1f636e", "#2f8f9e", "#276652", "#948E99", "#85527a"});
      list.add(new String[]{"#0F2027", "#203A43", "#2C5364", "#316ea3", "#003869"});
      list.add(new String[]{"#1a2a6c", "#b21f1f", "#fdbb2d", "#ffa67a", "#eb7a44"});
      list.add(new String[]{"#E684AE", "#79CBCA", "#77A1D3", "#b8b8b8", "#ff5c6f"});
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      System.currentTimeMillis();
      canvas.drawColor(Color.BLACK);
      int width = this.width;
      float widthF = width;
      int height = this.height;
      float heightF = height;
      // wallFrame must be reset here because drawCloud and the final arc left it set to other
      // bounds.
      this.wallFrame.set(0.0F, 0.0F, widthF, heightF);
      this.fillPaint.setShader(this.topGradient);
      canvas.drawRect(this.wallFrame, this.fillPaint);

      // clouds
      float cloudX = -width / 15;
      float cloudY = height * 20 / 100;
      int thirdWidth = width / 3;
      Path path = this.path;
      this.drawCloud(canvas, cloudX, cloudY, thirdWidth);
      float x10 = width * 10 / 100;
      float y40 = height * 40 / 100;
      float quarterWidth = width / 4;
      this.drawCloud(canvas, x10, y40, quarterWidth);
      float x80 = width * 80 / 100;
      float y33 = height * 33 / 100;
      int fifthWidth = width / 5;
      float fifthWidthF = fifthWidth;
      this.drawCloud(canvas, x80, y33, fifthWidthF);
      int x52 = width * 52 / 100;
      float x52F = x52;
      float y50 = height * 50 / 100;
      this.drawCloud(canvas, x52F, y50, quarterWidth);
      float x2 = width * 2 / 100;
      float y55 = height * 55 / 100;
      float sixthWidth = width / 6;
      this.drawCloud(canvas, x2, y55, sixthWidth);
      float x90 = width * 90 / 100;
      this.drawCloud(canvas, x90, y55, sixthWidth);

      // leaves
      int leafX = width - fifthWidth;
      int leafBase = LayoutHelpers.scaleAndOffsetInt(height, 2, 5, thirdWidth);
      float leafY = height / 60 + leafBase;
      float leafSize = width / 20;
      float leafXF = leafX;
      this.drawLeaf(canvas, leafXF, leafY, leafSize, path);
      float leftLeafX = leafX - height / 15;
      int seventhHeight = height / 7;
      int fiftiethHeight = height / 50;
      this.drawLeaf(canvas, leftLeafX, fiftiethHeight + seventhHeight, leafSize, path);
      int tenthHeight = height / 10;
      this.drawLeaf(canvas, leafXF, fiftiethHeight + tenthHeight, leafSize, path);
      this.drawLeaf(canvas, width / 15 + leafX, height / 40 + tenthHeight, leafSize, path);

      // sun
      Paint paint = this.strokePaint;
      paint.setColor(Color.parseColor("#4DFFFFFF"));
      Paint.Style style = Paint.Style.FILL_AND_STROKE;
      paint.setStyle(style);
      int centerX = width * 50 / 100;
      float centerXF = centerX;
      float y67 = height * 67 / 100;
      canvas.drawCircle(centerXF, y67, fifthWidthF, paint);

      // temple
      paint.setColor(Color.parseColor("#892D2A"));
      paint.setStyle(style);
      path.reset();
      float x43 = width * 43 / 100;
      float y68 = height * 68 / 100;
      float y66 = LayoutHelpers.lineToRatio(path, x43, y68, height, 66, 100);
      float x57 = LayoutHelpers.lineToRatio(path, x43, y66, width, 57, 100);
      LayoutHelpers.quadTo(path, x57, y66, x57, y68);
      canvas.drawPath(path, paint);
      paint.setColor(Color.parseColor("#152E2F"));
      // For a width of 1080 the stroke width is 6. Style stays FILL_AND_STROKE, so the dark base
      // outline is filled as well as stroked.
      float strokeWidth = width / 180;
      paint.setStrokeWidth(strokeWidth);
      path.reset();
      float x40 = width * 40 / 100;
      float y70 = height * 70 / 100;
      float y69 = LayoutHelpers.lineToRatio(path, x40, y70, height, 69, 100);
      float x42 = LayoutHelpers.lineToRatio(path, x40, y69, width, 42, 100);
      int x46 = LayoutHelpers.lineToRatio(path, x42, y68, width, 46, 100);
      float x46F = x46;
      int x48 = LayoutHelpers.lineToRatio(path, x46F, y68, width, 48, 100);
      float x48F = x48;
      int x54 = LayoutHelpers.quadToRatio(path, x48F, y66, x52F, y66, width, 54, 100);
      float x54F = x54;
      float x58 = LayoutHelpers.lineToRatio(path, x54F, y68, width, 58, 100);
      float x60 = LayoutHelpers.lineToRatio(path, x58, y68, width, 60, 100);
      LayoutHelpers.quadTo(path, x60, y69, x60, y70);
      canvas.drawPath(path, paint);
      paint.setColor(Color.parseColor("#DDB39A"));
      path.reset();
      float x44 = width * 44 / 100;
      float y35 = LayoutHelpers.lineToRatio(path, x44, y66, height, 35, 100);
      float x56 = LayoutHelpers.quadToRatio(path, x48F, y35, x52F, y35, width, 56, 100);
      path.lineTo(x56, y66);
      path.close();
      canvas.drawPath(path, paint);
      // Three narrow bands between x49 and x51 are drawn in the same color. Each has a curved cap
      // whose control point sits at centerXF.
      paint.setColor(Color.parseColor("#815A3F"));
      path.reset();
      float x49 = width * 49 / 100;
      float x51 = LayoutHelpers.lineToRatio(path, x49, y66, width, 51, 100);
      float y64 = LayoutHelpers.lineToRatio(path, x51, y66, height, 64, 100);
      path.quadTo(centerXF, LayoutHelpers.lineToRatio(path, x51, y64, height, 63, 100), x49, y64);
      path.lineTo(x49, y66);
      path.close();
      canvas.drawPath(path, paint);
      path.reset();
      float y52 = height * 52 / 100;
      path.moveTo(x49, y52);
      path.quadTo(centerXF, LayoutHelpers.quadToRatio(path, x51, y52, x51, y50, height, 49, 100), x49, y50);
      path.lineTo(x49, y52);
      path.close();
      canvas.drawPath(path, paint);
      path.reset();
      path.moveTo(x49, y40);
      path.lineTo(x51, y40);
      float y38 = height * 38 / 100;
      path.quadTo(centerXF, LayoutHelpers.lineToRatio(path, x51, y38, height, 37, 100), x49, y38);
      path.lineTo(x49, y40);
      path.close();
      canvas.drawPath(path, paint);
      // Two tiers are drawn in the same way: one side is widened by halfDot, and each curved edge
      // dips by doubleDot through a control point at centerXF. For a width of 1080, halfDot is 6
      // and doubleDot is 26.
      paint.setColor(Color.parseColor("#892D2A"));
      path.reset();
      int x45 = width * 45 / 100;
      float x45F = x45;
      int y60 = height * 60 / 100;
      float y60F = y60;
      path.moveTo(x45F, y60F);
      int dotSize = this.dotSize;
      int halfDot = dotSize / 2;
      float x45Offset = x45 + halfDot;
      int y54 = height * 54 / 100;
      float y54F = y54;
      path.lineTo(x45Offset, y54F);
      int doubleDot = dotSize * 2;
      int x55 = width * 55 / 100;
      float x55F = x55;
      path.quadTo(centerXF, doubleDot + y54, x55F, y54F);
      float x55Offset = x55 + halfDot;
      path.lineTo(x55Offset, y60F);
      path.quadTo(centerXF, doubleDot + y60, x45F, y60F);
      path.close();
      canvas.drawPath(path, paint);
      path.reset();
      int y48 = height * 48 / 100;
      float y48F = y48;
      path.moveTo(x46F, y48F);
      float x46Offset = halfDot + x46;
      int y42 = height * 42 / 100;
      float y42F = y42;
      path.lineTo(x46Offset, y42F);
      path.quadTo(centerXF, doubleDot + y42, x54F, y42F);
      float x54Offset = halfDot + x54;
      path.lineTo(x54Offset, y48F);
      path.quadTo(centerXF, doubleDot + y48, x46F, y48F);
      path.close();
      canvas.drawPath(path, paint);
      path.reset();
      int y32 = LayoutHelpers.lineToRatio(path, x48F, y35, height, 32, 100);
      float y32F = y32;
      path.lineTo(centerXF, LayoutHelpers.lineToRatio(path, x48F, y32F, height, 30, 100));
      LayoutHelpers.quadTo(path, x52F, y32F, x52F, y35);
      canvas.drawPath(path, paint);
      paint.setColor(Color.parseColor("#DDB39A"));
      path.reset();
      float y36 = height * 36 / 100;
      path.moveTo(x46F, y36);
      path.lineTo(x46F, y35);
      LayoutHelpers.quadTo(path, x54F, y35, x54F, y36);
      canvas.drawPath(path, paint);
      path.reset();
      // A small rectangle dotSize tall runs from x48 - dotSize to x52 + dotSize at the y32 level,
      // with a small circle of radius halfDot above it.
      float innerLeftX = x48 - dotSize;
      path.moveTo(innerLeftX, y32F);
      float innerBottomY = y32 + dotSize;
      path.lineTo(innerLeftX, innerBottomY);
      float innerRightX = x52 + dotSize;
      LayoutHelpers.quadTo(path, innerRightX, innerBottomY, innerRightX, y32F);
      int y34 = LayoutHelpers.drawPathRatio(canvas, path, paint, height, 34, 100);
      canvas.drawCircle(centerXF, y34 - dotSize / 4, halfDot, paint);
      // This shape is drawn in white at alpha 0x1A, about 10%. It starts at the center at y34 and
      // reaches out to 15% of the width.
      LayoutHelpers.setColorAndReset("#1AFFFFFF", paint, path);
      float y34F = y34;
      float x15 = LayoutHelpers.lineToRatio(path, centerXF, y34F, width, 15, 100);
      path.lineTo(x15, y32F);
      LayoutHelpers.quadTo(path, x15, y36, centerXF, y34F);
      canvas.drawPath(path, paint);

      // hills on both sides of the horizon
      paint.setColor(Color.parseColor("#152E2F"));
      path.reset();
      float x35 = width * 35 / 100;
      path.moveTo(x35, y70);
      path.lineTo(0.0F, y70);
      path.quadTo(LayoutHelpers.quadToRatio(path, x15, y67, LayoutHelpers.quadToRatio(path, width * 3 / 100, y67, x10, y69, width, 21, 100), y69, width, 25, 100), y67, x35, y70);
      path.close();
      canvas.drawPath(path, paint);
      path.reset();
      float x65 = width * 65 / 100;
      path.moveTo(x65, y70);
      path.lineTo(widthF, y70);
      path.quadTo(LayoutHelpers.quadToRatio(path, LayoutHelpers.quadToRatio(path, width * 97 / 100, y67, x90, y69, width, 85, 100), y67, width * 79 / 100, y69, width, 75, 100), y67, x65, y70);
      path.close();
      canvas.drawPath(path, paint);

      // water with the faint reflection
      this.wallFrame.set(0.0F, y70, widthF, heightF);
      this.fillPaint.setShader(this.bottomGradient);
      canvas.drawRect(this.wallFrame, this.fillPaint);
      // Each reflection reuses a temple color at alpha 0x1A and mirrors its shape about the 70%
      // line. For example, the tier spanning 54–60% reappears at 80–86%, and the one spanning
      // 42–48% at 92–98%.
      paint.setColor(Color.parseColor("#1A892D2A"));
      int y72 = LayoutHelpers.resetToRatio(path, height, 72, 100);
      float y72F = y72;
      float y74 = LayoutHelpers.lineToRatio(path, x43, y72F, height, 74, 100);
      path.lineTo(x43, y74);
      LayoutHelpers.quadTo(path, x57, y74, x57, y72F);
      canvas.drawPath(path, paint);
      paint.setColor(Color.parseColor("#1A152E2F"));
      paint.setStrokeWidth(strokeWidth);
      path.reset();
      float y71 = LayoutHelpers.lineToRatio(path, x40, y70, height, 71, 100);
      path.lineTo(x40, y71);
      path.lineTo(x42, y72F);
      path.lineTo(x46F, y72F);
      path.lineTo(x48F, y74);
      path.lineTo(x52F, y74);
      path.lineTo(x54F, y72F);
      path.lineTo(x58, y72F);
      LayoutHelpers.quadTo(path, x60, y71, x60, y70);
      canvas.drawPath(path, paint);
      paint.setColor(Color.parseColor("#1ADDB39A"));
      path.reset();
      // The body reflection runs to 105% of the height, past the bottom edge, where the canvas
      // clips it.
      float y105 = LayoutHelpers.lineToRatio(path, x44, y74, height, 105, 100);
      path.lineTo(x48F, y105);
      LayoutHelpers.quadTo(path, x52F, y105, x56, y74);
      canvas.drawPath(path, paint);
      paint.setColor(Color.parseColor("#1A892D2A"));
      path.reset();
      int y80 = height * 80 / 100;
      float y80F = y80;
      int y86 = LayoutHelpers.lineToRatio(path, x45F, y80F, height, 86, 100);
      float y86F = y86;
      path.lineTo(x45Offset, y86F);
      path.quadTo(centerXF, doubleDot + y86, x55F, y86F);
      path.lineTo(x55Offset, y80F);
      path.quadTo(centerXF, doubleDot + y80, x45F, y80F);
      path.close();
      canvas.drawPath(path, paint);
      path.reset();
      int y92 = height * 92 / 100;
      float y92F = y92;
      int y98 = LayoutHelpers.lineToRatio(path, x46F, y92F, height, 98, 100);
      float y98F = y98;
      path.lineTo(x46Offset, y98F);
      path.quadTo(centerXF, doubleDot + y98, x54F, y98F);
      path.lineTo(x54Offset, y92F);
      path.quadTo(centerXF, doubleDot + y92, x46F, y92F);
      path.close();
      canvas.drawPath(path, paint);
      paint.setColor(Color.parseColor("#1A815A3F"));
      path.reset();
      path.moveTo(x49, y74);
      path.lineTo(x51, y74);
      float y76 = height * 76 / 100;
      path.quadTo(centerXF, LayoutHelpers.lineToRatio(path, x51, y76, height, 77, 100), x49, y76);
      path.lineTo(x49, y74);
      path.close();
      canvas.drawPath(path, paint);
      paint.setColor(Color.parseColor("#0DFFFFFF"));
      paint.setStyle(style);
      // A white arc at alpha 0x0D, about 5%, is drawn on a square of side 2 * fifthWidth centered
      // at y72. The negative sweep runs counter-clockwise from 190 degrees, through the bottom of
      // the circle, to just above the right side.
      this.wallFrame.set(centerX - fifthWidth, y72 - fifthWidth, centerX + fifthWidth, y72 + fifthWidth);
      canvas.drawArc(this.wallFrame, 190.0F, -200.0F, false, paint);
   }
}
