/*
 * Draws two labelled panels whose look depends on variant. For variant 0 it draws two rounded
 * rectangles side by side with light blue text; for variant 1, two black bands stacked with white
 * text. The constructor fixes sizes and the Paint from the widget dimensions and, outside preview,
 * calls scheduleTick, which posts a ClockUpdateTask2 after 350 ms; refresh calls it again. onDraw
 * paints leftText and rightText, which preview fixes at "09" and "26".
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;

import java.util.Calendar;
import java.util.HashMap;

public final class ArcLabelView extends RelativeLayout implements Refreshable
{
    /**
     * The constructor tests for 1 and every other method tests for 0. So any value other than 0 or
     * 1 gets the variant-0 setup and touch code 2, but the variant-1 drawing and task code 12.
     */
    public final int variant;
    public float viewWidth;
    /**
     * One thirtieth of the width; panels are inset by one unit, e.g. width 300 gives unit 10 and
     * margin 20.
     */
    public float unit;
    public float margin;
    public float viewHeight;
    public Path path;
    public Paint paint;
    public Typeface typeface;
    public final Context context;
    /**
     * Label strings drawn by onDraw; they start empty and only preview sets them here.
     */
    public String leftText = "";
    public String rightText = "";
    public Calendar calendar;
    public float startOffset;
    public float endOffset;
    public boolean loaded;
    public boolean active;

    public ArcLabelView(int widgetWidth, int widgetHeight, int type, Activity activity, Context context, Typeface typeface1, boolean preview)
    {
        super(context);
        leftText = "";
        rightText = "";
        variant = type;
        // Non-1 setup: text is half the view height, and the typeface is only stored, reaching the
        // paint at draw time.
        if(variant != 1)
        {
            this.context = context;
            // Paint, path and sizes are created only when some dimension is nonzero.
            if(widgetWidth != 0 || widgetHeight != 0)
            {
                viewWidth = (float)widgetWidth;
                viewHeight = (float)widgetHeight;
                typeface = typeface1;
                unit = (float)widgetWidth / 30F;
                margin = unit * 2.0F;
                paint = new Paint(1);
                paint.setDither(true);
                paint.setStrokeWidth(4F);
                paint.setTextSize((float)widgetHeight / 2.0F);
                paint.setTextAlign(android.graphics.Paint.Align.CENTER);
                paint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
                paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
                // CornerPathEffect rounds the corners of the filled panels with radius 50.
                paint.setPathEffect(new CornerPathEffect(50F));
                path = new Path();
                // Preview fixes the labels and starts no update task.
                if(preview)
                {
                    leftText = "09";
                    rightText = "26";
                } else
                {
                    scheduleTick();
                }
            }
            // Touch handling is attached only outside preview, with code 2 here and 7 for variant
            // 1.
            if(!preview)
            setOnTouchListener(new TouchActionListener(this, context, widgetWidth, widgetHeight, context, activity, 2));
        } else
        {
            // Variant 1 stores the typeface even when both dimensions are zero and uses a text
            // size of a fifth of the height, e.g. 40 for height 200.
            this.context = context;
            typeface = typeface1;
            if(widgetWidth != 0 || widgetHeight != 0)
            {
                viewWidth = (float)widgetWidth;
                viewHeight = (float)widgetHeight;
                unit = (float)widgetWidth / 30F;
                margin = unit * 2.0F;
                paint = new Paint(1);
                paint.setDither(true);
                paint.setStrokeWidth(4F);
                paint.setTextSize((float)widgetHeight / 5F);
                paint.setTypeface(typeface1);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
                paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
                paint.setPathEffect(new CornerPathEffect(50F));
                path = new Path();
                if(preview)
                {
                    leftText = "09";
                    rightText = "26";
                } else
                {
                    scheduleTick();
                }
            }
            if(!preview)
            setOnTouchListener(new TouchActionListener(this, context, widgetWidth, widgetHeight, context, activity, 7));
        }
    }

    /**
     * Both branches do the same thing: store the typeface for the next onDraw and request a
     * redraw.
     */
    @Override
    public final void setTypeface(Typeface typeface1)
    {
        if(variant == 0)
        {
            typeface = typeface1;
            invalidate();
        } else
        {
            typeface = typeface1;
            invalidate();
        }
    }

    @Override
    public final void scheduleRefresh()
    {
    }

    /**
     * Variant 0 also invalidates right away; the other branch only reschedules.
     */
    @Override
    public final void refresh()
    {
        if(variant == 0)
        {
            scheduleTick();
            invalidate();
        } else
        {
            scheduleTick();
        }
    }

    /**
     * Each call makes a new Handler on the calling thread's looper and posts one ClockUpdateTask2
     * after 350 ms, with code 1 for variant 0 and 12 otherwise. Repeated calls post separate
     * tasks.
     */
    public final void scheduleTick()
    {
        if(variant == 0)
        {
            Handler handler = new Handler();
            ClockUpdateTask2 task = new ClockUpdateTask2(this, 1);
            // reads the shared map; the value is not used
            HashMap map = LauncherState.stateMap;
            handler.postDelayed(task, 350L);
        } else
        {
            Handler handler = new Handler();
            ClockUpdateTask2 task = new ClockUpdateTask2(this, 12);
            // reads the shared map; the value is not used
            HashMap map = LauncherState.stateMap;
            handler.postDelayed(task, 350L);
        }
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // Two panels, each inset by one unit, split at the middle with a gap of two units, e.g.
        // for width 300 the left runs from 10 to 140 and the right from 160 to 290.
        if(variant == 0)
        {
            super.onDraw(canvas);
            paint.setTypeface(typeface);
            paint.setColor(Color.parseColor("#134057"));
            paint.setStyle(android.graphics.Paint.Style.FILL);
            // path.reset before each shape keeps earlier contours out of the next drawPath or text
            // path.
            path.reset();
            path.moveTo(unit, unit);
            path.lineTo((viewWidth / 2.0F) - unit, unit);
            path.lineTo((viewWidth / 2.0F) - unit, viewHeight - unit);
            path.lineTo(unit, viewHeight - unit);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo((viewWidth / 2.0F) + unit, unit);
            path.lineTo(viewWidth - unit, unit);
            path.lineTo(viewWidth - unit, viewHeight - unit);
            path.lineTo((viewWidth / 2.0F) + unit, viewHeight - unit);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#73c9f5"));
            path.reset();
            // Each label's baseline is a line that LayoutHelpers builds from viewHeight with 70
            // and 100 across its panel's x range. With centred alignment and zero offsets, the
            // text sits around that line's middle.
            LayoutHelpers.moveToFraction(viewHeight, 70F, 100F, path, unit);
            LayoutHelpers.lineToFraction(viewHeight, 70F, 100F, path, (viewWidth / 2.0F) - unit);
            canvas.drawTextOnPath(leftText, path, 0.0F, 0.0F, paint);
            path.reset();
            LayoutHelpers.moveToFraction(viewHeight, 70F, 100F, path, (viewWidth / 2.0F) + unit);
            LayoutHelpers.lineToFraction(viewHeight, 70F, 100F, path, viewWidth - unit);
            canvas.drawTextOnPath(rightText, path, 0.0F, 0.0F, paint);
        } else
        {
            // Variant 1 has an upper band from one unit down to the 45 line and a lower band from
            // the 55 line to one unit above the bottom, both built from LayoutHelpers fractions of
            // viewHeight.
            super.onDraw(canvas);
            paint.setTypeface(typeface);
            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(android.graphics.Paint.Style.FILL);
            path.reset();
            path.moveTo(unit, unit);
            path.lineTo(viewWidth - unit, unit);
            LayoutHelpers.lineToFraction(viewHeight, 45F, 100F, path, viewWidth - unit);
            LayoutHelpers.lineToFraction(viewHeight, 45F, 100F, path, unit);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            LayoutHelpers.moveToFraction(viewHeight, 55F, 100F, path, unit);
            LayoutHelpers.lineToFraction(viewHeight, 55F, 100F, path, viewWidth - unit);
            path.lineTo(viewWidth - unit, viewHeight - unit);
            path.lineTo(unit, viewHeight - unit);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            path.reset();
            // The label lines span the full width from 0, at 30 for leftText and 85 for rightText,
            // so each label centres across the whole view.
            LayoutHelpers.moveToFraction(viewHeight, 30F, 100F, path, 0.0F);
            LayoutHelpers.lineToFraction(viewHeight, 30F, 100F, path, viewWidth);
            canvas.drawTextOnPath(leftText, path, 0.0F, 0.0F, paint);
            path.reset();
            LayoutHelpers.moveToFraction(viewHeight, 85F, 100F, path, 0.0F);
            LayoutHelpers.lineToFraction(viewHeight, 85F, 100F, path, viewWidth);
            canvas.drawTextOnPath(rightText, path, 0.0F, 0.0F, paint);
        }
    }
}
