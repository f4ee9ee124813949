/*
 * Builds a static circuit-board pattern for a wallpaper view. The constructor picks one
 * translucent color: a caller-supplied value when colorIndex is -1, otherwise a palette entry. It
 * sets up a blurred stroke paint with round caps and joins. It then lays out one Path of
 * right-angled traces, scaled to the given width and height. onDraw fills the canvas black and
 * strokes that prebuilt path, so each frame redraws the same geometry and nothing is recomputed
 * after construction.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;
import app.future.LayoutHelpers;

public final class CircuitWallpaper extends BaseView {
   public Paint paint;
   public final String[] colors;
   public Path wallPath;

   public CircuitWallpaper(int width, int height, int colorIndex, Context context, String customColor) {
      super(context);
      System.currentTimeMillis();
      // The custom branch joins "#40" and customColor through LayoutHelpers.concat. The result
      // must parse as a color when the paint color is set below. Every palette entry also starts
      // with "#40", so every choice shares that alpha byte.
      if (colorIndex == -1 && customColor != null) {
         this.colors = new String[]{LayoutHelpers.concat("#40", customColor)};
      } else {
         List<String[]> possibleColorList = this.getPossibleColorList();
         // An out-of-range index falls back to the first palette entry instead of throwing. This
         // includes -1 when customColor is null.
         if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.colors = possibleColorList.get(colorIndex);
         } else {
            this.colors = possibleColorList.get(0);
         }
      }

      this.paint = new Paint(1);
      this.wallPath = new Path();
      // unit is width / 35 using integer division. For a width of 1080, unit is 30, so unit3 is 90
      // and unit10 is 300. Offsets along each trace are multiples of unit and follow the width.
      // The base positions are fractions taken separately from width or height, so the pattern
      // stretches independently on each axis.
      int unit = width / 35;
      int unit2 = unit * 2;
      int unit3 = unit * 3;
      int unit4 = unit * 4;
      int unit5 = unit * 5;
      int unit6 = unit * 6;
      int unit7 = unit * 7;
      int unit10 = unit * 10;
      int halfWidth = width / 2;
      int thirdWidth = width / 3;
      int fifthWidth = width / 5;
      int sixthWidth = width / 6;
      int eighthWidth = width / 8;
      // The multiplication runs before the division so only one truncation happens. For a width of
      // 1080, width * 4 / 5 is 864, whereas width / 5 * 4 would also be 864 only by luck of exact
      // division.
      int fourFifthsWidth = width * 4 / 5;
      int fiveSixthsWidth = width * 5 / 6;
      int sevenEighthsWidth = width * 7 / 8;
      int halfHeight = height / 2;
      int twoThirdsHeight = height * 2 / 3;
      int thirdHeight = height / 3;
      int quarterHeight = height / 4;
      int fifthHeight = height / 5;
      int sixthHeight = height / 6;
      int eighthHeight = height / 8;
      int eleventhHeight = height / 11;
      int thirteenthHeight = height / 13;
      int threeQuartersHeight = height * 3 / 4;
      int fourFifthsHeight = height * 4 / 5;
      int sevenEighthsHeight = height * 7 / 8;
      int tenEleventhsHeight = height * 10 / 11;
      Paint paint = new Paint(1);
      this.paint = paint;
      // Only colors[0] is read, and every palette entry in this class holds exactly one string.
      paint.setColor(Color.parseColor(this.colors[0]));
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(5.0F);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setStrokeCap(Paint.Cap.ROUND);
      // With Blur.OUTER the mask filter draws nothing inside the stroke and blurs 5 px outward.
      // Each trace therefore renders as a soft outline glow rather than a solid line.
      paint.setMaskFilter(new BlurMaskFilter(5.0F, BlurMaskFilter.Blur.OUTER));
      Path path = new Path();
      this.wallPath = path;

      // first trace, from the top edge
      float firstX = sixthWidth;
      // Each trace starts with moveTo on a screen edge. Each following lineTo changes only x or
      // only y, so every segment is horizontal or vertical. With width 1080 and height 1920, this
      // trace starts at (180, 0), drops to y 147 (1920 / 13), and steps right to x 270.
      path.moveTo(firstX, 0.0F);
      float firstY1 = thirteenthHeight;
      path.lineTo(firstX, firstY1);
      float firstX2 = sixthWidth + unit3;
      path.lineTo(firstX2, firstY1);
      float firstY2 = sixthHeight;
      path.lineTo(firstX2, firstY2);
      float firstX3 = sixthWidth + unit5;
      path.lineTo(firstX3, firstY2);
      float firstY3 = quarterHeight + unit2;
      path.lineTo(firstX3, firstY3);
      float firstX4 = sixthWidth + unit2;
      path.lineTo(firstX4, firstY3);
      float firstY4 = quarterHeight + unit7;
      path.lineTo(firstX4, firstY4);
      float firstX5 = sixthWidth - unit;
      path.lineTo(firstX5, firstY4);
      float firstY5 = halfHeight - unit4;
      path.lineTo(firstX5, firstY5);
      float firstX6 = sixthWidth + unit;
      path.lineTo(firstX6, firstY5);
      path.lineTo(firstX6, twoThirdsHeight - unit4);

      // second trace, from the top edge
      float secondX = halfWidth;
      // The second trace reuses firstY4 and firstY5 from the first trace, so both turn at the same
      // heights. Changing those values moves both traces together.
      path.moveTo(secondX, 0.0F);
      float secondY1 = eleventhHeight;
      path.lineTo(secondX, secondY1);
      float secondX2 = halfWidth + unit5;
      path.lineTo(secondX2, secondY1);
      float secondY2 = quarterHeight;
      path.lineTo(secondX2, secondY2);
      float secondX3 = halfWidth + unit2;
      path.lineTo(secondX3, secondY2);
      path.lineTo(secondX3, firstY4);
      path.lineTo(secondX, firstY4);
      path.lineTo(secondX, firstY5);
      float secondY3 = halfHeight + unit;
      path.lineTo(secondX, secondY3);

      // third trace, from the top edge
      float thirdX = width - unit3;
      // The third trace measures x backwards from the right edge. It turns at the same heights as
      // the second trace (secondY1, secondY2), which lines the two up horizontally.
      path.moveTo(thirdX, 0.0F);
      path.lineTo(thirdX, secondY1);
      float thirdX2 = width - unit;
      path.lineTo(thirdX2, secondY1);
      float thirdY1 = quarterHeight - unit4;
      path.lineTo(thirdX2, thirdY1);
      float thirdX3 = width - unit4;
      path.lineTo(thirdX3, thirdY1);
      path.lineTo(thirdX3, secondY2);
      float thirdX4 = width - unit7;
      path.lineTo(thirdX4, secondY2);
      float thirdY2 = quarterHeight + unit6;
      path.lineTo(thirdX4, thirdY2);
      float thirdX5 = width - unit5;
      path.lineTo(thirdX5, thirdY2);
      float thirdY3 = quarterHeight + unit10;
      path.lineTo(thirdX5, thirdY3);
      // The trace returns to its starting column before running down to two thirds of the height.
      // The fourth trace reuses that end height, thirdY4.
      path.lineTo(thirdX, thirdY3);
      float thirdY4 = twoThirdsHeight;
      path.lineTo(thirdX, thirdY4);

      // fourth trace, from the bottom edge
      float fourthX = fiveSixthsWidth;
      float bottomY = height;
      // The fourth trace rises from the bottom edge and stops at half height. It turns at thirdY4,
      // the level where the third trace ends.
      path.moveTo(fourthX, bottomY);
      float fourthY1 = height - unit3;
      path.lineTo(fourthX, fourthY1);
      float fourthX2 = fiveSixthsWidth - unit4;
      path.lineTo(fourthX2, fourthY1);
      float fourthY2 = fourFifthsHeight;
      path.lineTo(fourthX2, fourthY2);
      float fourthX3 = fiveSixthsWidth - unit2;
      path.lineTo(fourthX3, fourthY2);
      path.lineTo(fourthX3, thirdY4);
      path.lineTo(fourthX, thirdY4);
      path.lineTo(fourthX, halfHeight);

      // fifth trace, from the bottom edge
      float fifthX = halfWidth - unit3;
      // The fifth trace is the third trace flipped vertically and moved left. Its x offsets
      // subtract the same unit multiples (3, 1, 4, 7, 5) from halfWidth instead of width. Its y
      // offsets apply 4, 6 and 10 units around threeQuartersHeight with the signs reversed.
      path.moveTo(fifthX, bottomY);
      float fifthY1 = tenEleventhsHeight;
      path.lineTo(fifthX, fifthY1);
      float fifthX2 = halfWidth - unit;
      path.lineTo(fifthX2, fifthY1);
      float fifthY2 = threeQuartersHeight + unit4;
      path.lineTo(fifthX2, fifthY2);
      float fifthX3 = halfWidth - unit4;
      path.lineTo(fifthX3, fifthY2);
      float fifthY3 = threeQuartersHeight;
      path.lineTo(fifthX3, fifthY3);
      float fifthX4 = halfWidth - unit7;
      path.lineTo(fifthX4, fifthY3);
      float fifthY4 = threeQuartersHeight - unit6;
      path.lineTo(fifthX4, fifthY4);
      float fifthX5 = halfWidth - unit5;
      path.lineTo(fifthX5, fifthY4);
      float fifthY5 = threeQuartersHeight - unit10;
      path.lineTo(fifthX5, fifthY5);
      path.lineTo(fifthX, fifthY5);
      path.lineTo(fifthX, thirdHeight);
      new PathMeasure(path, false).getLength();

      // short straight traces from the edges
      float lineY1 = fifthHeight;
      // The remaining six segments are single straight stubs, each starting on an edge: two on the
      // left, two on the right, one on the top and one on the bottom. The bottom stub ends at
      // secondY3, the height where the second trace finishes.
      path.moveTo(0.0F, lineY1);
      path.lineTo(fifthWidth, lineY1);
      float rightX = width;
      float lineY2 = sevenEighthsHeight;
      path.moveTo(rightX, lineY2);
      float lineX1 = fourFifthsWidth;
      path.lineTo(lineX1, lineY2);
      float lineX2 = eighthWidth;
      path.moveTo(lineX2, bottomY);
      path.lineTo(lineX2, secondY3);
      float lineY3 = thirdHeight - unit2;
      path.moveTo(rightX, lineY3);
      path.lineTo(sevenEighthsWidth, lineY3);
      path.moveTo(0.0F, lineY2);
      path.lineTo(thirdWidth, lineY2);
      path.moveTo(lineX1, 0.0F);
      path.lineTo(lineX1, eighthHeight);
   }

   /**
    * All geometry is built in the constructor, so a draw is a single stroke of the shared path.
    */
   private void setWallPaper18(Canvas canvas) {
      canvas.drawPath(this.wallPath, this.paint);
   }

   @Override
   public final boolean isOpaque() {
      return true;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      List<String[]> list = new LinkedList<>();
      list.add(new String[]{"#400BD318"});
      list.add(new String[]{"#40FFCD02"});
      list.add(new String[]{"#40FF0000"});
      list.add(new String[]{"#4087CEFA"});
      list.add(new String[]{"#4001FDD7"});
      list.add(new String[]{"#40FF2D55"});
      list.add(new String[]{"#40C86EDF"});
      list.add(new String[]{"#40808000"});
      list.add(new String[]{"#40F0A30A"});
      list.add(new String[]{"#40A04000"});
      list.add(new String[]{"#40CCCCCC"});
      list.add(new String[]{"#4076608A"});
      list.add(new String[]{"#4087794E"});
      list.add(new String[]{"#40D80073"});
      list.add(new String[]{"#406D8764"});
      list.add(new String[]{"#40825A2C"});
      list.add(new String[]{"#404d79ff"});
      list.add(new String[]{"#40ff6600"});
      list.add(new String[]{"#406A00FF"});
      list.add(new String[]{"#401BA1E2"});
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The black fill comes first so the translucent strokes blend over a fixed background.
      canvas.drawColor(Color.BLACK);
      this.setWallPaper18(canvas);
   }
}
