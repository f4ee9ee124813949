/*
 * Paints a vertical two-color gradient and covers it with a lattice of translucent zigzag lines:
 * twelve rows first, then twenty columns. The constructor picks a three-entry palette, builds the
 * gradient shader from the first two entries and a stroke paint from the third, and derives
 * amplitude and wavelength from the width. onDraw builds each zigzag in one reused wavePath,
 * resetting it per line. It hands the shared offset field and the row or column index to
 * LayoutHelpers to place the points. offset is set before each loop, so the rows start one
 * amplitude down while the columns start at the top edge.
 */
package app.wallpaper;

import app.future.LayoutHelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class WaveGradientView extends BaseView {
    public final float amplitude;
    public final Paint gradientPaint;
    public final int height;
    /**
     * Starting y for the current set of lines, written by onDraw: it equals amplitude during the
     * rows and zero during the columns.
     */
    public float offset;
    public final String[] palette;
    public final Paint strokePaint;
    /**
     * One path shared by every zigzag line; onDraw resets it before building each line.
     */
    public final Path wavePath;
    public final float wavelength;
    public final int width;

    public WaveGradientView(Context context, int viewWidth, int viewHeight, int colorIndex) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            this.palette = possibleColorList.get(colorIndex);
        } else {
            this.palette = possibleColorList.get(0);
        }
        this.width = viewWidth;
        this.height = viewHeight;
        // For width 1080: strokeWidth (1080 / 120) * 2 = 18, amplitude 108 and wavelength 216.
        // Amplitude and wavelength are integer quotients stored as floats.
        int strokeWidth = (viewWidth / 120) * 2;
        int quarterWidth = viewWidth / 4;
        this.amplitude = viewWidth / 10;
        this.wavelength = viewWidth / 5;
        // The gradient runs straight down the vertical centre line, blending palette[0] at the top
        // into palette[1] by 70% of the height. CLAMP holds palette[1] for the remaining 30%.
        LinearGradient linearGradient = new LinearGradient(viewWidth / 2, 0.0f, viewWidth / 2, viewHeight, new int[]{Color.parseColor(this.palette[0]), Color.parseColor(this.palette[1])}, new float[]{0.0f, 0.7f}, Shader.TileMode.CLAMP);
        this.gradientPaint = new Paint();
        this.gradientPaint.setDither(true);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.gradientPaint.setShader(linearGradient);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(Color.parseColor(this.palette[2]));
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.wavePath = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Eleven palettes, each with a top color, a bottom color, and the same translucent black
        // for the lines in every entry.
        LinkedList linkedList = new LinkedList();
        linkedList.add(new String[]{"#bdc3c7", "#2c3e50", "#26000000"});
        linkedList.add(new String[]{"#a2ab58", "#636363", "#26000000"});
        linkedList.add(new String[]{"#99f2c8", "#1f4037", "#26000000"});
        linkedList.add(new String[]{"#F0C27B", "#c377e0", "#26000000"});
        linkedList.add(new String[]{"#F4D993", "#704404", "#26000000"});
        linkedList.add(new String[]{"#C2D3DA", "#81A3A7", "#26000000"});
        linkedList.add(new String[]{"#F1F3F2", "#272424", "#26000000"});
        linkedList.add(new String[]{"#F4F3F4", "#D50B53", "#26000000"});
        linkedList.add(new String[]{"#52591F", "#A3765D", "#26000000"});
        linkedList.add(new String[]{"#05ACD3", "#012172", "#26000000"});
        linkedList.add(new String[]{"#F3D4A0", "#D6618F", "#26000000"});
        return linkedList;
    }

    @Override
    public final boolean isOpaque() {
        // Reported opaque because onDraw first fills the rectangle from the origin to the
        // constructor's width and height with the gradient.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawRect(new RectF(0.0f, 0.0f, this.width, this.height), this.gradientPaint);
        // Rows start one amplitude down, since offset and amplitude are both width / 10.
        this.offset = this.width / 10;
        // Horizontal zigzag rows
        for (int i = 0; i < 12; i++) {
            // Row i sits at y = wavelength * i + offset, and amplitude is subtracted to give the
            // raised y passed to the helpers. At width 1080, row 0 spans y 108 to 0 and row 11
            // spans y 2484 to 2376.
            this.wavePath.reset();
            this.wavePath.moveTo(0.0f, (this.wavelength * i) + this.offset);
            // The x values chain: each LayoutHelpers call returns a float that feeds the next,
            // with the step argument rising from 2 to 11 along the row, so the calls must run in
            // this order.
            float x1 = LayoutHelpers.lineToScaled(this.wavePath, 0.0f + this.amplitude, ((this.wavelength * i) + this.offset) - this.amplitude, this.amplitude, 2.0f, 0.0f);
            float x2 = LayoutHelpers.lineToScaled(this.wavePath, LayoutHelpers.lineToAndStep(this.wavelength, i, this.offset, this.wavePath, x1, this.amplitude, 3.0f, 0.0f), ((this.wavelength * i) + this.offset) - this.amplitude, this.amplitude, 4.0f, 0.0f);
            float x3 = LayoutHelpers.lineToScaled(this.wavePath, LayoutHelpers.lineToAndStep(this.wavelength, i, this.offset, this.wavePath, x2, this.amplitude, 5.0f, 0.0f), ((this.wavelength * i) + this.offset) - this.amplitude, this.amplitude, 6.0f, 0.0f);
            float x4 = LayoutHelpers.lineToScaled(this.wavePath, LayoutHelpers.lineToAndStep(this.wavelength, i, this.offset, this.wavePath, x3, this.amplitude, 7.0f, 0.0f), ((this.wavelength * i) + this.offset) - this.amplitude, this.amplitude, 8.0f, 0.0f);
            float x5 = LayoutHelpers.lineToScaled(this.wavePath, LayoutHelpers.lineToAndStep(this.wavelength, i, this.offset, this.wavePath, x4, this.amplitude, 9.0f, 0.0f), ((this.wavelength * i) + this.offset) - this.amplitude, this.amplitude, 10.0f, 0.0f);
            // The row ends with an explicit lineTo at the raised y, whose x comes from the
            // eleventh step.
            this.wavePath.lineTo(LayoutHelpers.lineToAndStep(this.wavelength, i, this.offset, this.wavePath, x5, this.amplitude, 11.0f, 0.0f), ((this.wavelength * i) + this.offset) - this.amplitude);
            canvas.drawPath(this.wavePath, this.strokePaint);
        }
        // Reset so the columns start at the top edge.
        this.offset = 0.0f;
        // Vertical zigzag columns
        for (int i2 = 0; i2 < 20; i2++) {
            this.wavePath.reset();
            // Column i2 starts on the top edge at x = wavelength * i2, swings left by amplitude,
            // then returns. At width 1080, column 1 runs (216, 0), (108, 108), (216, 216).
            this.wavePath.moveTo((this.wavelength * i2) + 0.0f, this.offset);
            this.wavePath.lineTo(((this.wavelength * i2) + 0.0f) - this.amplitude, this.offset + this.amplitude);
            this.wavePath.lineTo((this.wavelength * i2) + 0.0f, this.offset + (this.amplitude * 2.0f));
            // Each following lineTo lands two amplitudes lower, at y = offset + amplitude * k for
            // k = 4 to 20. LayoutHelpers gets the odd step number and the left x of the zigzag. At
            // width 1080, these explicit points reach y 2160.
            this.wavePath.lineTo(LayoutHelpers.lineToAndStep(this.amplitude, 3.0f, this.offset, this.wavePath, ((this.wavelength * i2) + 0.0f) - this.amplitude, this.wavelength, i2, 0.0f), this.offset + (this.amplitude * 4.0f));
            this.wavePath.lineTo(LayoutHelpers.lineToAndStep(this.amplitude, 5.0f, this.offset, this.wavePath, ((this.wavelength * i2) + 0.0f) - this.amplitude, this.wavelength, i2, 0.0f), this.offset + (this.amplitude * 6.0f));
            this.wavePath.lineTo(LayoutHelpers.lineToAndStep(this.amplitude, 7.0f, this.offset, this.wavePath, ((this.wavelength * i2) + 0.0f) - this.amplitude, this.wavelength, i2, 0.0f), this.offset + (this.amplitude * 8.0f));
            this.wavePath.lineTo(LayoutHelpers.lineToAndStep(this.amplitude, 9.0f, this.offset, this.wavePath, ((this.wavelength * i2) + 0.0f) - this.amplitude, this.wavelength, i2, 0.0f), this.offset + (this.amplitude * 10.0f));
            this.wavePath.lineTo(LayoutHelpers.lineToAndStep(this.amplitude, 11.0f, this.offset, this.wavePath, ((this.wavelength * i2) + 0.0f) - this.amplitude, this.wavelength, i2, 0.0f), this.offset + (this.amplitude * 12.0f));
            this.wavePath.lineTo(LayoutHelpers.lineToAndStep(this.amplitude, 13.0f, this.offset, this.wavePath, ((this.wavelength * i2) + 0.0f) - this.amplitude, this.wavelength, i2, 0.0f), this.offset + (this.amplitude * 14.0f));
            this.wavePath.lineTo(LayoutHelpers.lineToAndStep(this.amplitude, 15.0f, this.offset, this.wavePath, ((this.wavelength * i2) + 0.0f) - this.amplitude, this.wavelength, i2, 0.0f), this.offset + (this.amplitude * 16.0f));
            this.wavePath.lineTo(LayoutHelpers.lineToAndStep(this.amplitude, 17.0f, this.offset, this.wavePath, ((this.wavelength * i2) + 0.0f) - this.amplitude, this.wavelength, i2, 0.0f), this.offset + (this.amplitude * 18.0f));
            this.wavePath.lineTo(LayoutHelpers.lineToAndStep(this.amplitude, 19.0f, this.offset, this.wavePath, ((this.wavelength * i2) + 0.0f) - this.amplitude, this.wavelength, i2, 0.0f), this.offset + (this.amplitude * 20.0f));
            // The twenty-first step's value is kept as lastX and passed with step 22 to
            // LayoutHelpers.lineTo before the column is stroked.
            float lastX = LayoutHelpers.lineToAndStep(this.amplitude, 21.0f, this.offset, this.wavePath, ((this.wavelength * i2) + 0.0f) - this.amplitude, this.wavelength, i2, 0.0f);
            LayoutHelpers.lineTo(this.amplitude, 22.0f, this.offset, this.wavePath, lastX);
            // Columns are stroked after the rows, so they lie on top where the lines cross.
            canvas.drawPath(this.wavePath, this.strokePaint);
        }
    }
}
