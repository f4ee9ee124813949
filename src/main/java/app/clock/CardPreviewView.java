/*
 * Draws a rounded card with a soft light shadow and a soft dark shadow, and a centered time string
 * on top. The card spans 10–90% of the width and 18–82% of the height, and the other sizes come
 * from unit, which is one thirtieth of the width. In preview mode the text is a fixed sample.
 * Otherwise the constructor, refresh and scheduleRefresh all go through scheduleRedraw, which
 * posts a ClockUpdateTask2 after 350 ms. onDraw reuses one Path and one fill Paint, resetting the
 * path and changing mask filters and colors between the three shapes.
 */
package app.clock;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.gesture.LauncherState;
import app.future.LayoutHelpers;

import java.util.Calendar;
import java.util.HashMap;

public final class CardPreviewView extends RelativeLayout implements Refreshable {

    public final Calendar calendar;
    public String previewTime;
    public boolean active;
    public boolean attached;
    public float cornerRadius;
    public float shadowOffset;
    public int unit;
    public Path shapePath;
    public BlurMaskFilter outerBlur;
    public BlurMaskFilter innerBlur;
    public int width;
    public int height;
    public CornerPathEffect cornerPathEffect;
    public Paint textPaint;
    public String timePattern;
    public Context context;
    public Paint fillPaint;
    public Typeface font;

    public CardPreviewView(Context context,
                           int width,
                           int height,
                           Typeface typeface,
                           boolean preview) {

        super(context);

        // Starts empty; in the code here, only preview mode gives it text.
        this.previewTime = "";
        this.calendar = Calendar.getInstance();

        // Paints, blurs and the path are created only for a nonzero size.
        if (width != 0 || height != 0) {

            this.context = context;

            this.width = width;
            this.height = height;
            unit = width / 30;

            font = typeface;

            BlurMaskFilter.Blur normal = BlurMaskFilter.Blur.NORMAL;
            // Blur radii for the dark shadow (20) and the light one (10); the NORMAL style blurs
            // both inside and outside a shape's edge.
            outerBlur = new BlurMaskFilter(20f, normal);
            innerBlur = new BlurMaskFilter(10f, normal);

            // Rounds every path corner with a radius of five units, which is 50 px for a 300 px
            // wide view.
            cornerPathEffect = new CornerPathEffect(unit * 5);

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(width / 9f);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);

            shapePath = new Path();

            if (preview) {
                previewTime = "09 : 20 AM";
            } else {
                scheduleRedraw();
            }
        }

        if (!preview) {
            // Touch handling is attached only outside preview mode.
            setOnTouchListener(new CardTouchListener(this, context, width, height, context, 1));
        }

    }

    @Override
    public final void setTypeface(Typeface typeface) {
        font = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        scheduleRedraw();
    }

    @Override
    public final void scheduleRefresh() {
        scheduleRedraw();
    }


    public final void scheduleRedraw() {

        Handler handler = new Handler();
        ClockUpdateTask2 clockUpdateTask = new ClockUpdateTask2(this, 5);
        // the value is not used
        HashMap stateMap = LauncherState.stateMap;
        long renderDelay = 350;

        // Each call queues its own delayed task, so repeated calls queue several.
        handler.postDelayed(clockUpdateTask, renderDelay);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        //fill
        fillPaint.setPathEffect(cornerPathEffect);
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setColor(Color.parseColor("#e0e0e0"));
        fillPaint.setShader(null);
        // unit / 2 is integer division done before the float conversion: unit 10 gives offset 5
        // and expandEx 15, and unit 11 also gives offset 5.
        float offset = (unit / 2);

        final float expandEx = offset * 3;

        //top edge
        shapePath.reset();
        // Light shadow shape, shifted left by offset with its top edge raised by expandEx/4, drawn
        // with the smaller blur underneath the card.
        shapePath.moveTo((width * 10 / 100f) - offset, (height * 18 / 100f) - (expandEx / (float) 4));
        shapePath.lineTo((width * 90 / 100f) - offset, (height * 18 / 100f) - (expandEx / (float) 4));
        //right bottom
        shapePath.lineTo((width * 90 / 100f) - offset, (height * 82 / 100f));
        //left bottom
        shapePath.lineTo((width * 10 / 100f) - offset, (height * 82 / 100f));

        fillPaint.setMaskFilter(innerBlur);
        shapePath.close();
        fillPaint.setColor(Color.parseColor("#f5f5f5"));
        canvas.drawPath(shapePath, fillPaint);

        shapePath.reset();
        // Dark shadow shape, starting offset to the right and expandEx/2 below the card's top-left
        // corner, drawn with the wider outerBlur.
        shapePath.moveTo((width * 10 / 100f) + offset, (height * 18 / 100f) + (expandEx / (float) 2));
        LayoutHelpers.lineToQuotient(height * 18, 100f, expandEx / (float) 2, shapePath, (width * 90 / 100f) + offset);
        LayoutHelpers.lineToQuotient(height * 82, 100f, expandEx / (float) 4, shapePath, (width * 90 / 100f) + offset);
        LayoutHelpers.lineToQuotient(height * 82, 100f, expandEx / (float) 4, shapePath, (width * 10 / 100f) + offset);

        shapePath.close();
        fillPaint.setMaskFilter(outerBlur);
        fillPaint.setColor(Color.parseColor("#707070"));
        canvas.drawPath(shapePath, fillPaint);

        shapePath.reset();
        // The card itself, unshifted, is painted last so it covers the inner parts of both
        // shadows.
        shapePath.moveTo((width * 10 / 100f), (height * 18 / 100f));
        shapePath.lineTo((width * 90 / 100f), (height * 18 / 100f));
        shapePath.lineTo((width * 90 / 100f), (height * 82 / 100f));
        shapePath.lineTo((width * 10 / 100f), (height * 82 / 100f));
        shapePath.close();

        fillPaint.setColor(Color.parseColor("#dbdbdb"));
        fillPaint.setColor(Color.BLACK);
        // The blur must be cleared here, or the card face would be blurred like the shadows under
        // it.
        fillPaint.setMaskFilter(null);
        fillPaint.setMaskFilter(null);
        fillPaint.setColor(Color.parseColor("#dbdbdb"));
        canvas.drawPath(shapePath, fillPaint);

        fillPaint.setPathEffect(null);
        fillPaint.setShader(null);
        fillPaint.setMaskFilter(null);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setTextSize(height * 22 / 100f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTypeface(font);

        // The time is drawn with textPaint. Its typeface is set again on every draw, so a
        // setTypeface call shows after the next invalidate. The text is centered at half the
        // width, with its baseline at 58% of the height.
        textPaint.setTypeface(font);
        canvas.drawText(previewTime, width * 50 / 100f, height * 58 / 100f, textPaint);
    }
}
