/*
 * Draws the battery as a horizontal cell outline with rounded ends, a second-colour fill
 * proportional to the charge, and a centred "title : NN%" caption below it. All sizes derive from
 * strokeUnit, a fortieth of the width. The level is read in a task posted 350 ms after
 * construction, or fixed at 65% in preview. That task builds label from titleText and subtitle and
 * invalidates so onDraw repaints.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

public final class BatteryBarView extends RelativeLayout implements TypefaceRefreshable {
    public final float width;
    public final float height;
    public final String[] colors;
    public Typeface face;
    public final Context context;
    public float sweep;
    public final Paint paint;
    public final Path path;
    public String label = "", subtitle = "", titleText="";
    public int percent;
    public float scale;
    public boolean charging;
    public boolean visible;
    /**
     * Base length for the view; for a width of 400 it is 10, and the stroke, insets and text size
     * are all multiples of it.
     */
    public final float strokeUnit;
    public float maxFillWidth;

    public BatteryBarView(Context context, float width, float height, String[] colors, Typeface face, boolean isPreview) {
        super(context);
        this.context = context;
        this.width=width;
        this.height=height;
        this.colors=colors;
        this.face = face;
        strokeUnit = width / 40;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        titleText= context.getResources().getString(R.string.battery);
        if (!isPreview) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    percent =  LauncherUtils.getBatteryPercentage(context);
                    // subtitle is kept apart from titleText so that refreshLabel can swap in a new
                    // title and keep the last percentage.
                    subtitle = " : " + percent + "%";
                    label = titleText  + subtitle;
                    invalidate();
                }
            }, 350);

        }else{
            // Preview builds the full caption at once from the label cache and a fixed 65%, with
            // no battery query.
            label = LauncherState.labelCache.get("BATTERY").label + " : 65%";
            percent = 65;
        }
        if (!isPreview) {
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 1));
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        this.face = typeface;
        invalidate();
    }

    @Override
    public void refreshLabel(){
        titleText= context.getResources().getString(R.string.battery);
        // Before the first delayed read subtitle is still empty, so the caption is then just the
        // title.
        label = titleText + subtitle;
        invalidate();
    }

    @Override
    public void startAnimation() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                percent = LauncherUtils.getBatteryPercentage(context);
                subtitle = " : " + percent + "%";
                label = titleText + subtitle;
                invalidate();
            }
        }, 350);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTypeface(face);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 3f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.parseColor(colors[0]));

        // Fill length for the current percent over a track of width - 10 units. With width 400 at
        // 65%: 300 * 65 / 100 = 195. At 100% it is 300, which reaches endX exactly.
        maxFillWidth = (width - strokeUnit * 10f) * percent / 100f;

        float startX = strokeUnit * 2f;
        // The outline runs from 2 units to width - 8 units (20 to 320 in the example), which
        // leaves room on the right for the rounded end to bulge out.
        float endX = width - strokeUnit * 8f;
        float top = strokeUnit;
        float bottom = height / 2f;
        float control = height / 3f;

        // Draw outer rounded rectangle
        path.reset();
        path.moveTo(startX, top);
        path.lineTo(endX, top);
        // Quadratic curves through control points beyond each end, at one third of the height,
        // round the right and left sides of the cell.
        path.quadTo(width - strokeUnit * 7f + strokeUnit / 2f, control, endX,  bottom);
        path.lineTo(startX, bottom);
        path.quadTo(strokeUnit / 2f, control, startX, top);
        path.close();
        canvas.drawPath(path, paint);

        // Draw filled portion inset by padding
        float padding = strokeUnit / 4f;
        float fillTop = top + padding;
        float fillBottom = bottom - padding;

        path.reset();
        path.moveTo(startX, fillBottom);
        path.quadTo(strokeUnit - padding, control, startX, fillTop);
        // Only a full battery gets a rounded right end like the outline; any other level ends in a
        // straight vertical edge at the fill length.
        if(percent==100) {
            path.lineTo(startX + maxFillWidth, fillTop);
            path.quadTo(startX + maxFillWidth + strokeUnit, control, startX + maxFillWidth, fillBottom);
        }else{
            path.lineTo(startX + maxFillWidth, fillTop);
            path.lineTo(startX + maxFillWidth, fillBottom);
        }
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, paint);

        // Draw label (title + subtitle)
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(face);

        path.reset();
        // The caption baseline path sits two units below the cell's bottom edge and spans the same
        // x range as the outline. The text size equals startX (two units), and with centre
        // alignment the caption is centred between startX and endX, pushed down one more unit by
        // the vertical offset.
        float labelY = bottom - strokeUnit + strokeUnit * 3f;
        path.moveTo(startX, labelY);
        path.lineTo(endX, labelY);
        paint.setTextSize(startX);
        canvas.drawTextOnPath(label, path, 0f, strokeUnit, paint);
    }


}
