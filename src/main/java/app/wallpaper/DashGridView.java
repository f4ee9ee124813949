/*
 * Paints a line pattern on black: nine vertical lines hanging from the top edge, each drawn twice,
 * then thirteen small branch shapes. The constructor chooses a two-entry palette, either built
 * from a caller's hex string when colorIndex is -1 or taken from the built-in list. It also
 * precomputes every coordinate as an integer fraction of the view width or height. Three paints
 * split the work: paint1 draws dashed lines, paint2 draws a wide solid copy of the same lines, and
 * paint3 strokes the paths that shapes.Counter builds in drawBranch. Every size field is final, so
 * a new size needs a new view.
 */
package app.wallpaper;

import app.future.LayoutHelpers;
import shapes.Counter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class DashGridView extends BaseView {
    public final String[] palette;
    public final Paint paint1;
    public final Paint paint2;
    public final Paint paint3;
    public final int width;
    public final int height;
    public final int line1a;
    public final int doubleLine;
    public final int tripleLine;
    public final int halfLine;
    public final int halfWidth;
    public final int w2;
    public final int w3;
    public final int w4;
    public final int w5;
    public final int w10;
    public final int h2;
    public final int h3;
    public final int h4;
    public final int h5;
    public final int h7;
    public final int h10;
    public final int in4;
    public final int in5;
    public final int in7;
    public final int in8;
    public final int in10;

    public DashGridView(int viewWidth, int viewHeight, int colorIndex, Context context, String colorHex) {
        super(context);
        System.currentTimeMillis();
        // Only colorIndex -1 with a non-null colorHex takes this branch. It passes colorHex to
        // LayoutHelpers.concat after the same two leading prefixes that every built-in palette
        // uses. Index -1 with a null colorHex falls through to the list and gets palette 0.
        if (colorIndex == -1 && colorHex != null) {
            this.palette = new String[]{LayoutHelpers.concat("#26", colorHex), LayoutHelpers.concat("#40", colorHex)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.palette = possibleColorList.get(colorIndex);
            } else {
                this.palette = possibleColorList.get(0);
            }
        }
        this.width = viewWidth;
        this.height = viewHeight;
        // For a 1080 x 1920 view: line1a 30, doubleLine 60, tripleLine 90, halfLine 15, halfWidth
        // 540, h2 960, h3 640, h4 480, h5 384, h7 274 and h10 192.
        this.line1a = viewWidth / 35;
        this.doubleLine = this.line1a * 2;
        this.tripleLine = this.line1a * 3;
        this.halfLine = this.line1a / 2;
        this.halfWidth = viewWidth / 2;
        // w2, w3, w4 and w5 divide the width by 3, 4, 5 and 7, giving 360, 270, 216 and 154 at
        // width 1080. w10 divides by 10, giving 108, and each hN divides the height by N.
        this.w2 = viewWidth / 3;
        this.w3 = viewWidth / 4;
        this.w4 = viewWidth / 5;
        this.w5 = viewWidth / 7;
        this.w10 = viewWidth / 10;
        this.h2 = viewHeight / 2;
        this.h3 = viewHeight / 3;
        this.h4 = viewHeight / 4;
        this.h5 = viewHeight / 5;
        this.h7 = viewHeight / 7;
        this.h10 = viewHeight / 10;
        // Branch sizes derived from the half width minus one and a half line units
        this.in4 = (((viewWidth / 2) - this.line1a) - this.halfLine) / 4;
        // At width 1080 the shared base is 540 - 30 - 15 = 495, so integer division gives in4 123,
        // in5 99, in7 70, in8 61 and in10 49.
        this.in5 = (((viewWidth / 2) - this.line1a) - this.halfLine) / 5;
        this.in7 = (((viewWidth / 2) - this.line1a) - this.halfLine) / 7;
        this.in8 = (((viewWidth / 2) - this.line1a) - this.halfLine) / 8;
        this.in10 = (((viewWidth / 2) - this.line1a) - this.halfLine) / 10;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. paint1 never gets a stroke width, so it keeps the
        // default of zero, which Android draws as a hairline.
        this.paint1 = new Paint(1);
        this.paint1.setColor(Color.parseColor(this.palette[0]));
        this.paint1.setStyle(Paint.Style.STROKE);
        // Dash pattern of 3 pixels on and 5 off, with a phase of 10.
        this.paint1.setPathEffect(new DashPathEffect(new float[]{3.0f, 5.0f}, 10.0f));
        // paint2 starts from LayoutHelpers.strokeAndNewPaint, then has its dash effect cleared and
        // a fixed 30-pixel stroke set, so its width does not follow the view width.
        this.paint2 = LayoutHelpers.strokeAndNewPaint(this.paint1, (viewWidth / 35) / 2, 1);
        this.paint2.setPathEffect(null);
        this.paint2.setColor(Color.parseColor(this.palette[0]));
        this.paint2.setStrokeWidth(30.0f);
        this.paint3 = new Paint(1);
        this.paint3.setStyle(Paint.Style.STROKE);
        // Integer division: width 1080 gives 30 / 10 = 3, and any width under 350 gives zero,
        // which draws as a hairline.
        this.paint3.setStrokeWidth((viewWidth / 35) / 10);
        this.paint3.setColor(Color.parseColor(this.palette[1]));
        this.paint3.setPathEffect(new CornerPathEffect(0.0f));
    }

    public final void drawBranch(float x, float y, int size, Canvas canvas) {
        // A new Counter is made for every branch, so no path state carries between calls. makePath
        // gets the anchor point and size, and the resulting path field is cast to Path and stroked
        // with paint3.
        Counter counter = new Counter(0);
        counter.makePath(x, y, size);
        canvas.drawPath((Path) counter.path, this.paint3);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty pairs. In each pair, both entries share one RGB value: the first sits behind the
        // #26 prefix and the second behind #40. paint1 and paint2 use entry 0, and paint3 uses
        // entry 1.
        LinkedList linkedList = new LinkedList();
        linkedList.add(new String[]{"#2687CEFA", "#4087CEFA"});
        linkedList.add(new String[]{"#26FFCD02", "#40FFCD02"});
        linkedList.add(new String[]{"#260BD318", "#400BD318"});
        linkedList.add(new String[]{"#26FF0000", "#40FF0000"});
        linkedList.add(new String[]{"#2601FDD7", "#4001FDD7"});
        linkedList.add(new String[]{"#26FF2D55", "#40FF2D55"});
        linkedList.add(new String[]{"#26C86EDF", "#40C86EDF"});
        linkedList.add(new String[]{"#26808000", "#40808000"});
        linkedList.add(new String[]{"#26F0A30A", "#40F0A30A"});
        linkedList.add(new String[]{"#26A04000", "#40A04000"});
        linkedList.add(new String[]{"#26CCCCCC", "#40CCCCCC"});
        linkedList.add(new String[]{"#2676608A", "#4076608A"});
        linkedList.add(new String[]{"#2687794E", "#4087794E"});
        linkedList.add(new String[]{"#26D80073", "#40D80073"});
        linkedList.add(new String[]{"#266D8764", "#406D8764"});
        linkedList.add(new String[]{"#26825A2C", "#40825A2C"});
        linkedList.add(new String[]{"#264d79ff", "#404d79ff"});
        linkedList.add(new String[]{"#26ff6600", "#40ff6600"});
        linkedList.add(new String[]{"#266A00FF", "#406A00FF"});
        linkedList.add(new String[]{"#261BA1E2", "#401BA1E2"});
        return linkedList;
    }

    @Override
    public final boolean isOpaque() {
        // Reported opaque because onDraw begins with a full black fill.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Dashed pass: each line starts at y = 0 and ends at its own depth. In a 1080 x 1920 view,
        // the first sits at x 108 and ends at y 960.
        canvas.drawLine(this.w10, 0.0f, this.w10, this.h2, this.paint1);
        canvas.drawLine(this.w4, 0.0f, this.w4, this.height - this.h7, this.paint1);
        canvas.drawLine(this.w2 - this.line1a, 0.0f, this.w2 - this.line1a, this.h7, this.paint1);
        canvas.drawLine(this.w2 + this.tripleLine, 0.0f, this.w2 + this.tripleLine, this.h4, this.paint1);
        canvas.drawLine(this.halfWidth + this.line1a, 0.0f, this.halfWidth + this.line1a, this.h3, this.paint1);
        canvas.drawLine((this.width - this.w2) - this.line1a, 0.0f, (this.width - this.w2) - this.line1a, this.h2 + this.tripleLine, this.paint1);
        canvas.drawLine(this.width - this.w3, 0.0f, this.width - this.w3, this.height - this.h4, this.paint1);
        canvas.drawLine(this.width - this.w5, 0.0f, this.width - this.w5, this.h2 - this.tripleLine, this.paint1);
        // This line's start x comes from LayoutHelpers.subtractScaled, while its end x is width
        // minus one and a half line units, 1035 at width 1080.
        canvas.drawLine(LayoutHelpers.subtractScaled(this.line1a, 3, 2, this.width), 0.0f, (this.width - this.line1a) - this.halfLine, this.h5, this.paint1);
        // Solid pass over the same nine lines with paint2, drawn after the dashed pass so it lies
        // on top.
        canvas.drawLine(this.w10, 0.0f, this.w10, this.h2, this.paint2);
        canvas.drawLine(this.w4, 0.0f, this.w4, this.height - this.h7, this.paint2);
        canvas.drawLine(this.w2 - this.line1a, 0.0f, this.w2 - this.line1a, this.h7, this.paint2);
        canvas.drawLine(this.w2 + this.tripleLine, 0.0f, this.w2 + this.tripleLine, this.h4, this.paint2);
        canvas.drawLine(this.halfWidth + this.line1a, 0.0f, this.halfWidth + this.line1a, this.h3, this.paint2);
        canvas.drawLine((this.width - this.w2) - this.line1a, 0.0f, (this.width - this.w2) - this.line1a, this.h2 + this.tripleLine, this.paint2);
        canvas.drawLine(this.width - this.w3, 0.0f, this.width - this.w3, this.height - this.h4, this.paint2);
        canvas.drawLine(this.width - this.w5, 0.0f, this.width - this.w5, this.h2 - this.tripleLine, this.paint2);
        canvas.drawLine((this.width - this.line1a) - this.halfLine, 0.0f, (this.width - this.line1a) - this.halfLine, this.h5, this.paint2);
        // Branches go last, over both line passes. Most use in8, while in4, in5, in7 and in10 give
        // a few larger or smaller shapes.
        drawBranch(this.width - this.tripleLine, this.h2, this.in8, canvas);
        drawBranch((this.width - this.w5) - this.line1a, this.height - this.h3, this.in8, canvas);
        drawBranch((this.width - this.w3) - this.line1a, this.h4, this.in8, canvas);
        drawBranch(this.tripleLine, this.h2 + this.doubleLine, this.in8, canvas);
        drawBranch(this.w4, this.h2 - this.line1a, this.in8, canvas);
        drawBranch(this.w4, (this.h10 + this.h2) - this.halfLine, this.in8, canvas);
        drawBranch(this.w2, this.h2 + this.h5, this.in4, canvas);
        drawBranch(this.halfWidth + this.doubleLine, this.h2 + this.h7, this.in7, canvas);
        // For example, in a 1080 x 1920 view this branch sits at (540, 960) with size in4, which
        // is 123.
        drawBranch(this.halfWidth, this.h2, this.in4, canvas);
        drawBranch(this.halfWidth, this.h10, this.in10, canvas);
        drawBranch(this.w3, this.h5, this.in5, canvas);
        drawBranch(this.width - this.w4, this.h10, this.in5, canvas);
        drawBranch(this.halfWidth - this.doubleLine, this.h3, this.in8, canvas);
    }
}
