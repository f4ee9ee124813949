/*
 * Draws a memory-usage card on a Canvas. The card has a rounded outline, a column of five stroked
 * circles, some of those circles filled according to percent, the percent value along the bottom
 * and a label running up one side. The constructor derives every measurement from the width and
 * height it is given. Outside preview mode it also posts a delayed ViewUpdater and installs a
 * touch listener. onDraw resets the shared Path and reconfigures the shared Paints on every pass,
 * so the theme colour, typeface and label apply from the next invalidate.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.clock.CardTouchListener;
import app.theme.IconLabel;
import app.gesture.LauncherState;
import app.widget3.ViewUpdater;

import java.util.HashMap;

public final class RamInfographicView extends RelativeLayout implements InfographicItem {
    public final Context context;
    public float width;
    public float height;
    /**
     * Usage value that onDraw reads in 20-point bands: 1 to 20 fills one circle and 81 to 100
     * fills all five, while 0, negatives or anything above 100 fill none.
     */
    public long percent;
    public float strokeWidth;
    /**
     * Distance along the side label's path at which the label is placed; it is twice the stroke
     * width.
     */
    public float textOffset;
    public String memoryLabel;
    public Paint borderPaint;
    public Path path;
    public float centerX;
    public float circleRadius;
    public final String colorHex;
    public Typeface typeface;
    public Paint textPaint;
    public float progressAlpha;
    public float progressScale;
    public boolean animating;
    public boolean touchEnabled;
    public long startTime;
    public RamInfographicView(Context context, int availableWidth, int availableHeight, String colorHex, Typeface typeface, boolean isPreview) {
        super(context);
        this.context=context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // A zero width or height skips all sizing and leaves borderPaint null, so onDraw returns
        // at once; outside preview the touch listener below is still installed.
        if(availableWidth!=0 && availableHeight!=0) {
            this.width = availableWidth;
            this.height = availableHeight;
            // Example: a width of 350 gives a stroke of 10, a label offset of 20 and a corner
            // radius of 70 on the outline.
            strokeWidth = width / 35;
            textOffset = strokeWidth*2f;
            memoryLabel = context.getResources().getString(R.string.memory);
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setTypeface(typeface);
            borderPaint.setPathEffect(new CornerPathEffect(width/5));
            path = new Path();
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if(!isPreview) {
                scheduleRedraw();
            } else {
                // Preview shows a fixed gauge: 50 lands in the 41 to 60 band and fills three
                // circles. The label comes from the cached RAM entry instead of resources.
                percent = 50;
                memoryLabel = ((IconLabel) LauncherState.labelCache.get("RAM")).label;
            }
        }
        if(!isPreview) {
            setOnTouchListener(new CardTouchListener(this, context, availableWidth, availableHeight, context, 15));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // The typeface is only stored here; onDraw applies it to both paints on the pass that
        // invalidate triggers.
        this.typeface = typeface;
        invalidate();
    }
    @Override
    public void refreshLabels() {
        // Re-reads the string resource so the next draw uses the current configuration's text,
        // replacing any label taken from the preview cache.
        memoryLabel = context.getResources().getString(R.string.memory);
        invalidate();
    }
    @Override
    public void scheduleRedraw(){
        // Posts a ViewUpdater built with code 18 to run after 350 ms on a Handler bound to the
        // calling thread's Looper; outside preview the constructor calls this once.
        Handler handler = new Handler();
        ViewUpdater updater = new ViewUpdater(this, 18);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is null only when the constructor received a zero dimension, in which case the path
        // and text paint are unset as well.
        if (borderPaint == null) {
            return;
        }
        centerX = width/2f;
        borderPaint.setTextAlign(Paint.Align.CENTER);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"),colorHex, borderPaint);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setTypeface(typeface);
        borderPaint.setStrokeWidth(strokeWidth);
        // The shared path still holds the previous pass's text path, so it must be cleared before
        // the outline is built.
        path.reset();
        path.moveTo(width/5f,height/4f);
        LayoutHelpers.lineToLessQuotient(height,8,height,path,width/5f);
        LayoutHelpers.lineToLessQuotient(height,8,height,path,width-(width / 5f));
        path.lineTo(width - (width / 5f),height/4f);
        path.lineTo(width / 5f, height / 4f);
        path.close();
        // Drawn with STROKE, so the CornerPathEffect set in the constructor rounds this outline's
        // corners.
        canvas.drawPath(path,borderPaint);
        // The radius is a fifth of the width, e.g. 70 for width 350. The first centre sits at
        // height/4 + height/10 + height/60, which is 220 for a height of 600.
        circleRadius = 2*width /10f;
        canvas.drawCircle(centerX,height/4f + height/10f + height/60f,circleRadius,borderPaint);
        canvas.drawCircle(centerX,LayoutHelpers.scaleAndOffset(height,2,10,height/4f)+ height/60f,circleRadius,borderPaint);
        canvas.drawCircle(centerX,LayoutHelpers.scaleAndOffset(height,3,10,height/4f)+ height/60f,circleRadius,borderPaint);
        canvas.drawCircle(centerX,LayoutHelpers.scaleAndOffset(height,4,10,height/4f)+ height/60f,circleRadius,borderPaint);
        canvas.drawCircle(centerX,LayoutHelpers.scaleAndOffset(height,5,10,height/4f)+ height/60f,circleRadius,borderPaint);

        // A second pass reuses borderPaint as a fill, with "#80" placed before the theme hex, and
        // paints over the outlined circles.
        LayoutHelpers.setPrefixedColor("#80",colorHex,borderPaint);
        borderPaint.setStyle(Paint.Style.FILL);

        // Each higher band fills one more circle, starting with the one drawn with factor 5 and
        // then adding 4, 3, 2 and finally the first circle. For example, percent 65 fills the
        // circles with factors 5, 4, 3 and 2.
        if(percent > 0 && percent <= 20) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,5,10,height/4f)+ height/60f, circleRadius, borderPaint);
        } else if(percent > 20  && percent <= 40) {
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,5,10,height/4f)+ height/60f, circleRadius, borderPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,4,10,height/4f)+ height/60f, circleRadius, borderPaint);
        } else if(percent > 40 && percent <= 60){
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,5,10,height/4f)+ height/60f, circleRadius, borderPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,4,10,height/4f)+ height/60f, circleRadius, borderPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,3,10,height/4f)+ height/60f, circleRadius, borderPaint);
        } else if(percent > 60 && percent <= 80){
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,5,10,height/4f)+ height/60f, circleRadius, borderPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,4,10,height/4f)+ height/60f, circleRadius, borderPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,3,10,height/4f)+ height/60f, circleRadius, borderPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,2,10,height/4f)+ height/60f, circleRadius, borderPaint);
        } else if(percent > 80 && percent <= 100){
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,5,10,height/4f)+ height/60f, circleRadius, borderPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,4,10,height/4f)+ height/60f, circleRadius, borderPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,3,10,height/4f)+ height/60f, circleRadius, borderPaint);
            canvas.drawCircle(centerX, LayoutHelpers.scaleAndOffset(height,2,10,height/4f)+ height/60f, circleRadius, borderPaint);
            canvas.drawCircle(centerX, height/4f + height/10f + height/60f, circleRadius, borderPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(width/12f);
        textPaint.setStyle(Paint.Style.FILL);
        centerX = width/2f;
        // This later size replaces width/12 and is the one both text draws below use.
        textPaint.setTextSize(width / 3f);
        path.reset();
        LayoutHelpers.moveToFraction(height,95,100 ,path,0);
        path.lineTo(width,height * 95f / 100f);
        // Centre alignment places the whole-number percent, e.g. "50%", at the midpoint of the
        // bottom path's length.
        canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(new StringBuilder(),(int) percent, "%"), path, 0, 0,textPaint);
        path.reset();
        // A vertical path from height/4 up to the top edge makes the label read bottom to top,
        // shifted textOffset along it.
        path.moveTo(width*3f/5f,height/4f);
        path.lineTo(width*3f/5f,0);
        canvas.drawTextOnPath(memoryLabel, path, textOffset, 0,textPaint);
    }
}
