/*
 * Draws a battery-style gauge: onDraw strokes a rounded capsule outline in the top half of the
 * view, fills it from the left in proportion to percent, and writes the label and percentage
 * centered below it. One Paint and one Path serve every shape, so each pass sets its own style and
 * color before drawing. scheduleRedraw posts a ViewUpdater to run 350 ms later.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.widget3.ViewUpdater;

public final class BatteryWidget extends RelativeLayout implements InfographicItem{

    public BatteryWidget(Context context) {
        super(context);
    }

    public Typeface typeface;
    public Paint paint;
    public Path path;
    public Context context;
    public String label;
    public float viewHeight, viewWidth;
    public float padding, unit;
    public float ratio;
    public float radius, fillWidth;
    public int percent;
    public long lastTime, startTime;
    public boolean pressed, animating;
    public String[] colors;

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabels() {
        label = context.getResources().getString(R.string.memory);
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the UI thread.
        Handler handler = new Handler();
        ViewUpdater r = new ViewUpdater(this, 12);
        handler.postDelayed(r, 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/3);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // colors[0] strokes the outline and colors[1] fills the level, so colors needs at least
        // two strings that Color.parseColor accepts.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setTypeface(typeface);
        // percent scales the span from 2*unit to viewWidth-8*unit: viewWidth 300, unit 10 and
        // percent 50 give (300-100)*50/100 = 100, so the fill ends at x 120, while 100 reaches x
        // 220, the outline's right end.
        fillWidth = percent*(viewWidth-10*unit)/100;

        path.reset();
        path.moveTo(2*unit, unit);
        path.lineTo(viewWidth - 8*unit, unit);
        path.quadTo(viewWidth - 7*unit + unit/2, viewHeight/3, viewWidth - 8*unit, viewHeight/2);
        path.lineTo(2*unit, viewHeight/2);
        path.quadTo(unit/2, viewHeight/3, 2*unit, unit);
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(2*unit, viewHeight/2 - unit/4);
        path.quadTo(unit - unit/4, viewHeight/3, 2*unit, unit + unit/4);
        // At 100 the fill gets a curved right cap that follows the outline; below that its right
        // edge is a straight vertical line.
        if (percent == 100) {
            path.lineTo(2*unit + fillWidth, unit + unit/4);
            path.quadTo(2*unit + fillWidth + unit, viewHeight/3, 2*unit + fillWidth, viewHeight/2 - unit/4);
        } else {
            path.lineTo(2 * unit + fillWidth, unit + unit / 4);
            path.lineTo(2 * unit + fillWidth, viewHeight / 2 - unit / 4);
        }
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path,paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // The baseline sits at viewHeight/2 + 2*unit, and the vOffset of unit lowers the text one
        // more unit, below the capsule.
        path.moveTo(2*unit, viewHeight/2 - unit + 3*unit);
        path.lineTo(viewWidth - 8*unit, viewHeight/2 - unit + 3*unit);
        paint.setTextSize(2*unit);
        canvas.drawTextOnPath(label+" : "+percent+"%", path, 0, unit, paint);
    }
}
