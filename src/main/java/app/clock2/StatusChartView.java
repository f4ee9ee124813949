/*
 * Draws a five-column diagram: coloured labelled bars near the bottom, coloured stems rising from
 * them, and connector lines meeting at a hub 52 percent down. All geometry comes from width,
 * height and unit in onDraw. The owner must set these, plus context, textPaint, path and at least
 * five colours, before the first draw or font callback. onFontFailed fills in and trims the
 * labels; onFontLoaded only swaps the label typeface.
 */
package app.clock2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.font.FontLoadListener;

import app.future.LayoutHelpers;

public final class StatusChartView extends RelativeLayout implements FontLoadListener {
    public Context context;
    public String[] colors;
    public int step;
    public Path path;
    public int width;
    public int height;
    public TextPaint textPaint;
    public int unit;
    public Typeface typeface;
    public String weatherLabel;
    public String memoryLabel;
    public String ramLabel;
    public String batteryLabel;
    public String networkLabel;

    @Override
    public final void onFontLoaded(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onFontFailed() {
        // Each label is read from resources and ellipsized to 15 percent of width, measured with
        // textPaint's current settings. For example, width 600 gives 90 pixels.
        weatherLabel = context.getResources().getString(R.string.weather);
        memoryLabel = context.getResources().getString(R.string.memory);
        ramLabel = context.getResources().getString(R.string.ram);
        batteryLabel = context.getResources().getString(R.string.battery);
        networkLabel = context.getResources().getString(R.string.network_info);

        weatherLabel = (String) TextUtils.ellipsize(weatherLabel, textPaint, width * 15 / 100, TextUtils.TruncateAt.END);
        memoryLabel = (String) TextUtils.ellipsize(memoryLabel, textPaint, width * 15 / 100, TextUtils.TruncateAt.END);
        ramLabel = (String) TextUtils.ellipsize(ramLabel, textPaint, width * 15 / 100, TextUtils.TruncateAt.END);
        batteryLabel = (String) TextUtils.ellipsize(batteryLabel, textPaint, width * 15 / 100, TextUtils.TruncateAt.END);
        networkLabel = (String) TextUtils.ellipsize(networkLabel, textPaint, width * 15 / 100, TextUtils.TruncateAt.END);
        invalidate();
    }

    public StatusChartView(Context context) {
        super(context);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(-1);
        // step is a sixth of the width, such as 100 at width 600. Column i starts at unit plus i
        // times step plus i times xOffset.
        step = width / 6;
        textPaint.setStrokeWidth(unit / 15f);
        // Every connector ends at the hub (width/2, 52 percent down). They are a vertical from 75
        // percent, diagonals from the second and fourth stems at 65 percent, and lines from one
        // and five sixths of the width at 54 percent.
        canvas.drawLine(width / 2f, height - (height * 25 / 100f), width / 2f, height - (height * 48 / 100f), textPaint);
        int xOffset = LayoutHelpers.remainderShare(unit, 2, step, 4);
        canvas.drawLine(unit + xOffset + step * 3 / 2f, height - (height * 35 / 100f), width / 2f, height - (height * 48 / 100f), textPaint);
        canvas.drawLine(unit + xOffset * 3 + step * 7 / 2f + unit / 10f, height - (height * 35 / 100f), width / 2f, height - (height * 48 / 100f), textPaint);
        canvas.drawLine(width / 6f, height - (height * 46 / 100f), width / 2f, height - (height * 48 / 100f), textPaint);
        canvas.drawLine(width - width / 6f, height - (height * 46 / 100f), width / 2f, height - (height * 48 / 100f), textPaint);
        textPaint.setStrokeWidth(unit / 10f);
        // colors entries are hex digits without the leading '#'; an entry Color.parseColor cannot
        // read throws IllegalArgumentException mid-draw. Stems rise from the bar line to 60
        // percent of the height, except the middle one, which stops at 75 percent where the
        // vertical connector starts.
        textPaint.setColor(Color.parseColor("#" + colors[0]));
        canvas.drawLine(unit + step / 2f + unit / 10f, height - 2 * unit, unit + step / 2f + unit / 10f, 3 * height / 5f, textPaint);
        textPaint.setColor(Color.parseColor("#" + colors[1]));
        canvas.drawLine(unit + xOffset + step * 3 / 2f, height - 2 * unit, unit + xOffset + step * 3 / 2f, 3 * height / 5f, textPaint);
        textPaint.setColor(Color.parseColor("#" + colors[2]));
        canvas.drawLine(unit + 2 * xOffset + step * 5 / 2f, height - 2 * unit, unit + 2 * xOffset + step * 5 / 2f, 3 * height / 4f, textPaint);
        textPaint.setColor(Color.parseColor("#" + colors[3]));
        canvas.drawLine(unit + xOffset * 3 + step * 7 / 2f + unit / 10f, height - 2 * unit, unit + xOffset * 3 + step * 7 / 2f + unit / 10f, 3 * height / 5f, textPaint);
        textPaint.setColor(Color.parseColor("#" + colors[4]));
        canvas.drawLine(unit + xOffset * 4 + step * 9 / 2f, height - 2 * unit, unit + xOffset * 4 + step * 9 / 2f, 3 * height / 5f, textPaint);

        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#" + colors[0]));
        // The 2-unit stroke is centred on the line at height - 2*unit, so each bar reaches one
        // unit above and below it.
        textPaint.setStrokeWidth(unit * 2);
        int i = 0;
        while (i < 5) {
            textPaint.setColor(Color.parseColor("#" + colors[i]));
            // Each pass draws bar i in colors[i], then resets path and textPaint for black centred
            // text at three quarters of a unit. The next pass sets the bar colour again. The label
            // runs along a path over the bar's span, dropped by unit/3 in integer division (unit
            // 12 gives 4) so it sits inside the bar.
            canvas.drawLine(unit + (xOffset * i) + (step * i), height - 2 * unit, LayoutHelpers.multiplyAndAdd(step, i, unit + step, xOffset * i), height - 2 * unit, textPaint);
            path.reset();
            textPaint.setColor(Color.BLACK);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(unit * 3 / 4f);
            textPaint.setTypeface(typeface);
            path.moveTo(LayoutHelpers.multiplyAndAdd(step, i, unit, xOffset * i), height - 2 * unit);
            path.lineTo(LayoutHelpers.multiplyAndAdd(step, i, unit + step, xOffset * i), height - 2 * unit);
            if (i == 0) {
                canvas.drawTextOnPath(weatherLabel, path, 0.0f, unit / 3, textPaint);
            } else if (i == 1) {
                canvas.drawTextOnPath(memoryLabel, path, 0.0f, unit / 3, textPaint);
            } else if (i == 2) {
                canvas.drawTextOnPath(ramLabel, path, 0.0f, unit / 3, textPaint);
            } else if (i == 3) {
                canvas.drawTextOnPath(batteryLabel, path, 0.0f, unit / 3, textPaint);
            } else if (i == 4) {
                canvas.drawTextOnPath(networkLabel, path, 0.0f, unit / 3, textPaint);
            }

            i++;
        }
    }
}
