/*
 * Draws an analog clock face with hour, minute and second hands, sized from the widget dimensions
 * passed to the constructor. The constructor derives every radius, unit and stroke width once from
 * those dimensions. onDraw reads the three hand angles from getSecondsInDegree and paints the
 * dial, tick marks, the 3/6/9/12 numbers and the hands in a fixed back-to-front order. The angles
 * live in one shared array: preview mode fills it with fixed values, and getSecondsInDegree
 * overwrites it from the current time only when all three DateFormat fields are set. Non-preview
 * views also start StyledClockTicker tasks, one posted after 500 ms from the constructor and one
 * run directly on attach.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;
import app.future.LayoutHelpers;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView5 extends RelativeLayout implements Refreshable
{
    /**
     * Applied to textPaint at the start of the number pass in onDraw, so a new typeface takes
     * effect on the next draw.
     */
    public Typeface typeface;

    public int width;
    public int height;
    public int tickWidth;
    /**
     * Base length, one thirtieth of the widget width; most sizes are multiples of it, e.g. width
     * 600 gives unit 20 and a text size of 60.
     */
    public int unit;
    /**
     * Half the smaller widget dimension less half a marker, e.g. 600 x 400 with markerSize 20
     * gives 200 - 10 = 190.
     */
    public int radius;
    public int numberRadius;
    public int markerSize;
    public int innerRadius;
    public int outerRadius;
    public int centerX;
    public int centerY;

    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public RectF rect1;
    public RectF rect2;

    /**
     * Colour hex strings without the leading '#'; onDraw passes them to LayoutHelpers together
     * with a prefix string.
     */
    public final String whiteHex;
    public final String blackHex;
    public final String redHex;
    public final String tealHex;

    public float scale;
    public float outerScale;

    public DateFormat secondsFormat;
    public DateFormat minutesFormat;
    public DateFormat hoursFormat;

    public int seconds;
    public int minutes;
    public int hours;

    /**
     * Scratch angles in radians and the point fields below are reused for every hand in onDraw, so
     * each hand overwrites the previous hand's values.
     */
    public double angle1;
    public double angle2;
    public double angle3;
    public double angle4;

    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float x3;
    public float y3;
    public float x4;
    public float y4;

    public boolean running;
    public boolean visible;
    public Handler handler;
    /**
     * Hand angles in degrees: index 0 seconds, 1 minutes, 2 hours; getSecondsInDegree returns this
     * same array, not a copy.
     */
    public final float[] angles = new float[3];
    public Date currentTime;
    public float[] array;
    public final int[] hourNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    public final Rect textBounds = new Rect();
    public StyledClockTicker tickTask;
    /**
     * Cleared on attach and set on detach, so it tells whether the view is currently in a window.
     */
    public boolean detached = false;

    public AnalogClockView5(Context context, int widgetWidth, int widgetHeight, Typeface typeface1, boolean preview)
    {
        super(context);
        whiteHex = "FFFFFF";
        blackHex = "000000";
        redHex = "FF0000";
        typeface = typeface1;
        tealHex = "20B2AA";
        // Sizes, paints and the path are created only when at least one dimension is nonzero; with
        // both zero those fields stay null.
        if (widgetWidth != 0 || widgetHeight != 0)
        {
            tickWidth = widgetWidth / 40;
            width = widgetWidth;
            height = widgetHeight;
            unit = widgetWidth / 30;
            markerSize = unit;
            radius = 0;
            if (widgetHeight < widgetWidth)
            {
                radius = widgetHeight / 2 - markerSize / 2;
            } else
            {
                radius = widgetWidth / 2 - markerSize / 2;
            }
            centerX = widgetWidth / 2;
            centerY = widgetHeight / 2;
            numberRadius = LayoutHelpers.scaleAndOffsetInt(radius, 3, 4, markerSize);
            // Ring for the minor ticks, e.g. 190 - 40 - 6 = 144 with the example sizes.
            innerRadius = (radius - markerSize * 2) - markerSize / 3;
            outerRadius = LayoutHelpers.subtractScaled(markerSize, 5, 2, radius);
            paint = new Paint(1);
            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setStyle(android.graphics.Paint.Style.FILL);
            textPaint = new TextPaint(1);
            textPaint.setTextSize(unit * 3);
            textPaint.setStyle(android.graphics.Paint.Style.FILL);
            textPaint.setColor(Color.parseColor("#000000"));
            CharSequence charsequence;
            // hours is still 0 here, so the bounds are measured for the text "0"; onDraw uses
            // these single-glyph bounds to centre every number.
            charsequence = String.valueOf(hours);
            textPaint.setTypeface(typeface);
            textPaint.getTextBounds(((String) (charsequence)), 0, ((String) (charsequence)).length(), textBounds);
            path = new Path();
            rect1 = new RectF();
            rect2 = new RectF();
            // Preview shows a fixed pose (seconds 120, minutes 60, hours 305 degrees) and starts
            // no ticker; otherwise a StyledClockTicker is posted after 500 ms on a Handler bound
            // to the constructing thread.
            if (preview)
            {
                angles[0] = 120F;
                angles[1] = 60F;
                angles[2] = 305F;
            } else
            {
                (new Handler()).postDelayed(new StyledClockTicker(this, 0), 500L);
            }
        }
        // Only non-preview views get the touch listener, and this runs even when both dimensions
        // are zero.
        if (!preview)
        {
            setOnTouchListener(new CardTouchListener(this, context, widgetWidth, widgetHeight, context, 10));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface1)
    {
        typeface = typeface1;
        invalidate();
    }

    /**
     * Both Refreshable methods are empty, so calls through that interface change nothing in this
     * view.
     */
    @Override
    public final void scheduleRefresh()
    {
    }

    @Override
    public final void refresh()
    {
    }

    /**
     * Converts the current time to hand angles: 6 degrees per second and per minute and 30 per
     * hour, with minutes advanced 0.1 degree per second and hours 0.5 per minute. For 3:20:30 this
     * gives 180, 123 and 100. When any format is null the array comes back unchanged, keeping the
     * preview values or zeros.
     */
    public float[] getSecondsInDegree()
    {
        currentTime = Calendar.getInstance().getTime();
        if(secondsFormat != null && minutesFormat != null && hoursFormat != null)
        {
            seconds = Integer.parseInt(secondsFormat.format(currentTime));
            minutes = Integer.parseInt(minutesFormat.format(currentTime));
            hours = Integer.parseInt(hoursFormat.format(currentTime));
            angles[0] = seconds * 6;
            angles[1] = (float)(minutes * 6) + (float)seconds * 0.1F;
            angles[2] = (float)(hours * 30) + (float)minutes * 0.5F;
        }
        return angles;
    }

    @Override
    public final void onAttachedToWindow()
    {
        // A view can be attached again after detaching, so the flag is cleared here.
        detached = false;
        super.onAttachedToWindow();
        // A fresh Handler and ticker are created on each attach, and the ticker runs once
        // immediately rather than after a delay.
        handler = new Handler();
        tickTask = new StyledClockTicker(this, 1);
        tickTask.run();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Angles are re-read on every draw, so the hands show whatever getSecondsInDegree yields
        // at that moment.
        array = getSecondsInDegree();
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), whiteHex, paint);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        // Painting order matters: white face, then grey disc, then the smaller brown disc over it,
        // so only a grey band one unit wide stays visible.
        canvas.drawCircle(centerX, centerY, (float)radius - (float)unit - (float)unit / 2.0F, paint);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setColor(Color.parseColor("#c4c4c4"));
        canvas.drawCircle(centerX, centerY, (float)radius / 2.0F + (float)unit, paint);
        paint.setColor(Color.parseColor("#6f4e37"));
        canvas.drawCircle(centerX, centerY, (float)radius / 2.0F, paint);
        // rect1 bounds the minor tick ring and rect2 the larger ring for the hour marks; drawArc
        // takes these ovals rather than radii.
        rect1.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        rect2.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);


        // Sixty passes, one per 6 degrees, each drawing a 1-degree arc. Angles that are multiples
        // of 30 but not of 90 (30, 60, 120, ...) also get a double-width mark on the outer ring,
        // eight in all, leaving the four quarter positions to the numbers.
        for(int i = 0; i < 360; i += 6)
        {
            // Style, width and cap are reset on every pass because the inner branch changes colour
            // and width.
            LayoutHelpers.setPrefixedColor("#80", blackHex, paint);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.setStrokeWidth(tickWidth);
            paint.setStrokeCap(android.graphics.Paint.Cap.BUTT);
            canvas.drawArc(rect1, i, 1.0F, false, paint);
            if (i % 30 == 0 && i % 90 != 0)
            {
                LayoutHelpers.setPrefixedColor("#", blackHex, paint);
                paint.setStyle(android.graphics.Paint.Style.STROKE);
                paint.setStrokeWidth(tickWidth * 2);
                canvas.drawArc(rect2, i, 1.0F, false, paint);
            }
        }

        textPaint.setTypeface(typeface);
        int numbers[] = hourNumbers;
        int count = numbers.length;
        for(int index = 0; index < count; index++)
        {
            int number = numbers[index];
            // 30 degrees per hour, measured from the 3 o'clock position
            double angle = ((number - 3) * 0.5235987755982988D);
            // Each number sits at numberRadius from the centre, shifted left by half the glyph
            // width and down by half its height. For example, 6 gives angle pi/2, with cos 0 and
            // sin 1, which puts it straight below the centre.
            float textX = (int)(((double)(width / 2) + (double)numberRadius * Math.cos(angle)) - (double)(textBounds.width() / 2));
            int textY = (int)((double)(height / 2) + (double)numberRadius * Math.sin(angle) + (double)(textBounds.height() / 2));
            // Only 3, 6 and 9 take this branch, lowered by half a unit; the other hour numbers are
            // not drawn.
            if (number % 3 == 0 && number % 12 != 0)
            {
                canvas.drawText(String.valueOf(number), textX, (float)textY + (float)unit / 2.0F, textPaint);
            }
            // 12 has two digits while the bounds were measured for one, so it is moved left by a
            // unit instead of lowered.
            if (number == 12)
            {
                int twelveX = (int)(((double)(width / 2) + (double)numberRadius * Math.cos(angle)) - (double)(textBounds.width() / 2));
                int twelveY = (int)((double)(height / 2) + (double)numberRadius * Math.sin(angle) + (double)(textBounds.height() / 2));
                canvas.drawText(String.valueOf(number), twelveX - unit, twelveY, textPaint);
            }
        }

        // Hour hand: a four-point shape whose far corners sit 5 degrees either side of 180 minus
        // the hour angle, at radius minus 7 units. Its near corners use 90 and 270 minus that
        // angle at markerSize. Each angle, length and centre goes through LayoutHelpers.sinPoint
        // and cosPoint.
        angle1 = (Math.PI * (float)(175 - array[2])) / 180D;
        x1 = (float)LayoutHelpers.sinPoint(angle1, radius - unit * 7, centerX);
        y1 = (float)LayoutHelpers.cosPoint(angle1, radius - unit * 7, centerY);
        angle2 = (Math.PI * (float)(185 - array[2])) / 180D;
        x2 = (float)LayoutHelpers.sinPoint(angle2, radius - unit * 7, centerX);
        y2 = (float)LayoutHelpers.cosPoint(angle2, radius - unit * 7, centerY);
        angle3 = (Math.PI * (float)(90 - array[2])) / 180D;
        x3 = (float)LayoutHelpers.sinPoint(angle3, markerSize, centerX);
        y3 = (float)LayoutHelpers.cosPoint(angle3, markerSize, centerY);
        angle4 = (Math.PI * (float)(270 - array[2])) / 180D;
        x4 = (float)LayoutHelpers.sinPoint(angle4, markerSize, centerX);
        y4 = (float)LayoutHelpers.cosPoint(angle4, markerSize, centerY);
        paint.setStrokeWidth(((float)(unit * 4) / 3F));
        LayoutHelpers.setPrefixedColor("#", blackHex, paint);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        // The path runs from one near corner through both far corners to the other near corner. It
        // is reset afterwards so the next hand starts from an empty path.
        path.moveTo(x3, y3);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x4, y4);
        canvas.drawPath(path, paint);
        path.reset();
        // Minute hand repeats the pattern with a narrower 4-degree spread and a longer reach of
        // radius minus 5 units, reusing the black fill set above.
        angle1 = (Math.PI * (float)(176 - array[1])) / 180D;
        x1 = (float)LayoutHelpers.sinPoint(angle1, radius - unit * 5, centerX);
        y1 = (float)LayoutHelpers.cosPoint(angle1, radius - unit * 5, centerY);
        angle2 = (Math.PI * (float)(184 - array[1])) / 180D;
        x2 = (float)LayoutHelpers.sinPoint(angle2, radius - unit * 5, centerX);
        y2 = (float)LayoutHelpers.cosPoint(angle2, radius - unit * 5, centerY);
        angle3 = (Math.PI * (float)(90 - array[1])) / 180D;
        x3 = (float)LayoutHelpers.sinPoint(angle3, markerSize, centerX);
        y3 = (float)LayoutHelpers.cosPoint(angle3, markerSize, centerY);
        angle4 = (Math.PI * (float)(270 - array[1])) / 180D;
        x4 = (float)LayoutHelpers.sinPoint(angle4, markerSize, centerX);
        y4 = (float)LayoutHelpers.cosPoint(angle4, markerSize, centerY);
        path.moveTo(x3, y3);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x4, y4);
        canvas.drawPath(path, paint);
        path.reset();
        paint.setStrokeWidth((float)tickWidth * 2.0F + (float)tickWidth / 2.0F);
        // The teal hub is drawn after the two hands so it covers their bases, and before the
        // second hand so that hand stays on top.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), tealHex, paint);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, (float)markerSize + (float)unit / 2.0F, paint);
        // Second hand tip: a triangle reaching 180 minus the seconds angle at radius minus 4
        // units, based on points half a marker from the centre.
        angle1 = (Math.PI * (float)(180 - array[0])) / 180D;
        x1 = (float)LayoutHelpers.sinPoint(angle1, radius - unit * 4, centerX);
        y1 = (float)LayoutHelpers.cosPoint(angle1, radius - unit * 4, centerY);
        angle3 = (Math.PI * (float)(90 - array[0])) / 180D;
        x3 = (float)LayoutHelpers.sinPoint(angle3, markerSize / 2, centerX);
        y3 = (float)LayoutHelpers.cosPoint(angle3, markerSize / 2, centerY);
        angle4 = (Math.PI * (float)(270 - array[0])) / 180D;
        x4 = (float)LayoutHelpers.sinPoint(angle4, markerSize / 2, centerX);
        y4 = (float)LayoutHelpers.cosPoint(angle4, markerSize / 2, centerY);
        paint.setStrokeWidth(5F);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), redHex, paint);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        path.moveTo(x3, y3);
        path.lineTo(x1, y1);
        path.lineTo(x4, y4);
        canvas.drawPath(path, paint);
        path.reset();
        // Counterweight: 345 and 375 lie 15 degrees either side of 360 minus the seconds angle,
        // 180 degrees from the tip direction, at one sixth of the radius.
        angle1 = (Math.PI * (float)(345 - array[0])) / 180D;
        x1 = (float)LayoutHelpers.sinPoint(angle1, radius / 6, centerX);
        y1 = (float)LayoutHelpers.cosPoint(angle1, radius / 6, centerY);
        angle2 = (Math.PI * (float)(375 - array[0])) / 180D;
        x2 = (float)LayoutHelpers.sinPoint(angle2, radius / 6, centerX);
        y2 = (float)LayoutHelpers.cosPoint(angle2, radius / 6, centerY);
        angle3 = (Math.PI * (float)(270 - array[0])) / 180D;
        x3 = (float)LayoutHelpers.sinPoint(angle3, markerSize / 2, centerX);
        y3 = (float)LayoutHelpers.cosPoint(angle3, markerSize / 2, centerY);
        angle4 = (Math.PI * (float)(450 - array[0])) / 180D;
        x4 = (float)LayoutHelpers.sinPoint(angle4, markerSize / 2, centerX);
        y4 = (float)LayoutHelpers.cosPoint(angle4, markerSize / 2, centerY);
        path.moveTo(x3, y3);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x4, y4);
        canvas.drawPath(path, paint);
        path.reset();
        // A red cap three quarters of a unit across is painted last, over the second hand's base.
        canvas.drawCircle(centerX, centerY, unit * 3 / 4.0F, paint);
    }

}
