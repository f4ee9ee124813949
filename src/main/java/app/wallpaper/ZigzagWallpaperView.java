/*
 * Paints a two-color scene. The whole view is filled in colors[0], then a centred circle of radius
 * width / 4 in colors[1], then a jagged polygon in colors[0] covering the area below a zigzag
 * across the middle, which hides the circle's lower part. The constructor picks the palette by
 * seed and precomputes every coordinate step from width and height into final fields. onDraw only
 * combines those fields, rebuilding the shared zigzagPath each frame after a reset.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class ZigzagWallpaperView extends BaseView {
    public final String[] colors;
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public final Path zigzagPath;
    public final int nineUnits;
    public final int threeAndHalfUnits;
    public final int fiveUnits;
    public final int sixUnits;
    public final int oneAndHalfUnits;
    public final int eightUnits;
    public final int yFifteenth;
    public final int unit;
    public final int ySixteenth;
    public final int twoUnits;
    public final int yTenth;
    public final int halfUnit;
    public final int radius;
    public final int xThirdStart;
    public final int fourAndHalfUnits;
    public final int centerX;
    public final int height;
    public final int centerY;
    public final int xQuarter;
    public final int yFortieth;
    public final int yTwentieth;
    public final int threeUnits;
    public final int width;
    public final int yFourteenth;
    public final int yTwelfth;
    public final int yThirteenth;
    public final int yThirtyFifth;
    public final int fiveAndHalfUnits;
    public final int fifteenUnits;
    public final int xFirstQuarter;
    public final int fourUnits;

    @Override
    public final boolean isOpaque() {
        // Holds because every palette here uses six-digit strings, which Color.parseColor makes
        // fully opaque, and the first fill covers the whole view.
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Eleven two-color palettes give valid seeds 0 to 10. Index 0 colors the background and
        // the zigzag fill, index 1 the circle.
        List<String[]> colorList = new LinkedList();
        colorList.add(new String[]{"#000000", "#F00F3C"});
        colorList.add(new String[]{"#a2ab58", "#636363"});
        colorList.add(new String[]{"#99f2c8", "#1f4037"});
        colorList.add(new String[]{"#F0C27B", "#c377e0"});
        colorList.add(new String[]{"#F4D993", "#704404"});
        colorList.add(new String[]{"#C2D3DA", "#81A3A7"});
        colorList.add(new String[]{"#F1F3F2", "#272424"});
        colorList.add(new String[]{"#52591F", "#A3765D"});
        colorList.add(new String[]{"#05ACD3", "#012172"});
        colorList.add(new String[]{"#F3D4A0", "#D6618F"});
        colorList.add(new String[]{"#bdc3c7", "#2c3e50"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        // Set every frame because the same paint was left holding colors[1] by the previous
        // frame's circle.
        this.fillPaint.setColor(Color.parseColor(this.colors[0]));
        Path path = this.zigzagPath;
        // Reset first because the path still holds last frame's zigzag. The full-view rectangle is
        // then drawn through the path.
        path.reset();
        path.moveTo(0.0f, 0.0f);
        path.lineTo((float) this.width, 0.0f);
        path.lineTo((float) this.width, (float) this.height);
        path.lineTo(0.0f, (float) this.height);
        path.lineTo(0.0f, 0.0f);
        canvas.drawPath(path, this.fillPaint);
        this.fillPaint.setColor(Color.parseColor(this.colors[1]));
        // With width 1080 and height 1920, the circle is centred at (540, 960) with radius 270,
        // spanning y 690 to 1230.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) this.radius, this.fillPaint);
        // shadowPaint's corner effect uses the same radius as the circle, so the zigzag's joints
        // are drawn rounded.
        this.shadowPaint.setColor(Color.parseColor(this.colors[0]));
        path.reset();
        // Every y offset below is added to centerY, and none exceeds height / 10. For height 1920
        // the zigzag stays between y 960 and 1152, below the circle's bottom at 1230.
        path.moveTo(0.0f, (float) this.centerY);
        path.lineTo((float) this.xQuarter, (float) this.centerY);
        path.lineTo((float) this.xThirdStart, (float) (this.centerY + this.yFortieth));
        // x steps back and forth around width / 3 by whole and half units to make the jagged edge.
        // With width 1080 the unit is 18.
        path.lineTo((float) (this.xThirdStart + this.unit), (float) (this.centerY + this.yThirtyFifth));
        path.lineTo((float) (this.xThirdStart - this.unit), (float) (this.centerY + this.yTwentieth));
        path.lineTo((float) (this.xThirdStart + this.halfUnit), (float) (this.centerY + this.ySixteenth));
        path.lineTo((float) this.xThirdStart, (float) (this.centerY + this.yFifteenth));
        path.lineTo((float) (this.xThirdStart + this.unit), (float) (this.centerY + this.yFourteenth));
        path.lineTo((float) (this.xThirdStart + this.twoUnits), (float) (this.centerY + this.yTenth));
        path.lineTo((float) this.xFirstQuarter, (float) (this.centerY + this.yFifteenth));
        path.lineTo((float) (this.xFirstQuarter + this.unit), (float) (this.centerY + this.yTenth));
        path.lineTo((float) (this.xFirstQuarter + this.oneAndHalfUnits), (float) (this.centerY + this.yFifteenth));
        path.lineTo((float) (this.xFirstQuarter + this.threeUnits), (float) (this.centerY + this.yTenth));
        path.lineTo((float) (this.xFirstQuarter + this.threeAndHalfUnits), (float) (this.centerY + this.yThirteenth));
        path.lineTo((float) (this.xFirstQuarter + this.eightUnits), (float) (this.centerY + this.yTenth));
        path.lineTo((float) ((this.xFirstQuarter + this.eightUnits) + this.halfUnit), (float) (this.centerY + this.yTenth));
        path.lineTo((float) (this.xFirstQuarter + this.nineUnits), (float) (this.centerY + this.yThirteenth));
        // From here x is measured from centerX, ending at centerX + 15 units, 810 for width 1080,
        // before a flat run to the right edge.
        path.lineTo((float) (this.centerX + this.threeUnits), (float) (this.centerY + this.yTenth));
        path.lineTo((float) (this.centerX + this.fourUnits), (float) (this.centerY + this.ySixteenth));
        path.lineTo((float) (this.centerX + this.fourAndHalfUnits), (float) (this.centerY + this.yFifteenth));
        path.lineTo((float) (this.centerX + this.fiveUnits), (float) (this.centerY + this.yTenth));
        path.lineTo((float) (this.centerX + this.fiveAndHalfUnits), (float) (this.centerY + this.yFifteenth));
        path.lineTo((float) (this.centerX + this.sixUnits), (float) (this.centerY + this.yTwelfth));
        path.lineTo((float) (this.centerX + this.fifteenUnits), (float) (this.centerY + this.yFifteenth));
        // After reaching the right edge, the path goes down, along the bottom, and up the left
        // border to (0, 0), enclosing the region below the zigzag.
        path.lineTo((float) this.width, (float) (this.centerY + this.yFifteenth));
        path.lineTo((float) this.width, (float) this.height);
        path.lineTo(0.0f, (float) this.height);
        path.lineTo(0.0f, 0.0f);
        canvas.drawPath(path, this.shadowPaint);
    }

    public ZigzagWallpaperView(Context context, int width, int height, int seed) {
        super(context);
        List<String[]> possibleColorList = this.getPossibleColorList();
        // Seeds outside 0 to 10 fall back to the first palette.
        if (possibleColorList == null || seed < 0 || seed >= possibleColorList.size()) {
            this.colors = possibleColorList.get(0);
        } else {
            this.colors = possibleColorList.get(seed);
        }
        this.width = width;
        // Computed once from the constructor's arguments. With width 1080 these give 432 for
        // xFirstQuarter, 216 for xQuarter, 270 for radius and 360 for xThirdStart.
        this.xFirstQuarter = (width * 2) / 5;
        this.xQuarter = width / 5;
        this.radius = width / 4;
        this.xThirdStart = width / 3;
        this.centerX = width / 2;
        this.height = height;
        this.centerY = height / 2;
        this.yFortieth = height / 40;
        this.yThirtyFifth = height / 35;
        this.yTwentieth = height / 20;
        this.yTenth = height / 10;
        this.yTwelfth = height / 12;
        this.yThirteenth = height / 13;
        this.yFourteenth = height / 14;
        this.yFifteenth = height / 15;
        this.ySixteenth = height / 16;
        // width / 60, i.e. 18 for width 1080. Below width 60 it is 0, and every horizontal jag
        // collapses onto its base x.
        this.unit = width / 60;
        this.halfUnit = this.unit / 2;
        this.twoUnits = this.unit * 2;
        this.threeUnits = this.unit * 3;
        // Half-unit multiples multiply before dividing, so an odd unit keeps precision: unit 17
        // gives 25 here, not 24.
        this.oneAndHalfUnits = (this.unit * 3) / 2;
        this.threeAndHalfUnits = (this.unit * 7) / 2;
        this.fourAndHalfUnits = (this.unit * 9) / 2;
        this.fiveAndHalfUnits = (this.unit * 11) / 2;
        this.fourUnits = this.unit * 4;
        this.fiveUnits = this.unit * 5;
        this.sixUnits = this.unit * 6;
        this.eightUnits = this.unit * 8;
        this.nineUnits = this.unit * 9;
        this.fifteenUnits = this.unit * 15;
        this.zigzagPath = new Path();
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(-16777216);
        this.shadowPaint = new Paint(1);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        // Rounds each joint of the zigzag path with a radius of width / 4.
        this.shadowPaint.setPathEffect(new CornerPathEffect((float) this.radius));
    }
}
