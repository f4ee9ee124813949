/*
 * Draws a storage card made of a fixed-colour block, a group of thirteen circles in the same fill,
 * a storage icon near the top and text lines for the memory label, a percentage, a total and an
 * available value. The constructor derives a unit of width/30 and loads the labels and icon.
 * Outside preview, it then posts a delayed ViewUpdater and installs a touch listener;
 * scheduleRedraw repeats the same post. The value strings start empty and onDraw draws whatever
 * they hold on each pass, with preview showing a fixed "35%". One Path is reset and reused for
 * every shape and text line.
 */
package app.memory.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.widget3.ViewUpdater;
import app.battery.AppEntry;

import java.util.HashMap;

public final class StorageInfographicView extends RelativeLayout implements InfographicItem {
    public final Context context;
    public final int animationDuration;
    public int width;
    public int height;
    /**
     * An integer base size, width/30 truncated. For example, width 300 gives 10, so the main text
     * is 35 px and the value lines are 20 px.
     */
    public int unit;
    public TextPaint textPaint;
    public String memoryLabel;
    public String availableLabel;
    public String totalLabel;
    /**
     * The value strings default to empty so onDraw can draw them before any update sets them.
     */
    public String percentText = "";
    public String usedText = "";
    public String availableValue = "";
    public Drawable storageIcon;
    public float circleRadius;
    public int centerX;
    public Paint paint;
    public Path path;
    public ValueAnimator animator;
    public Typeface typeface;
    public boolean animating;
    public boolean touchEnabled;
    public float downX, downY;
    public long startTime;
    public long lastUpdateTime;
    public float padding;
    public float progress;
    public float alpha;
    public StorageInfographicView(Context context, int availableWidth, int availableHeight, Typeface typeface, boolean isPreview) {
        super(context);
        animationDuration = 1000;
        this.context=context;
        this.typeface = typeface;
        // A zero dimension leaves the paints, path, labels and icon unset and installs no touch
        // listener.
        if(availableWidth!=0 && availableHeight!=0) {
            this.width = availableWidth;
            this.height = availableHeight;
            unit = width / 30;
            centerX = width / 2;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setStyle(Paint.Style.FILL);
            path = new Path();
            memoryLabel = context.getResources().getString(R.string.memory);
            totalLabel = context.getResources().getString(R.string.total);
            availableLabel = context.getResources().getString(R.string.available);
            storageIcon = context.getResources().getDrawable(R.drawable.sd_storage);
            if (!isPreview) {
                // This is the same post scheduleRedraw makes: a ViewUpdater with code 22 that runs
                // 350 ms after construction.
                Handler handler = new Handler();
                ViewUpdater updater = new ViewUpdater(this, 22);
                HashMap stateMap = LauncherState.stateMap;
                handler.postDelayed(updater, 350L);
            } else {
                percentText = "35%";
            }
            if(!isPreview) {
                setOnTouchListener(new AppEntry(this, context, availableWidth, availableHeight, 13));
            }
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }
    @Override
    public void refreshLabels() {
        // Reloads all three labels from resources so the next draw uses the current
        // configuration's strings.
        memoryLabel = context.getResources().getString(R.string.memory);
        totalLabel = context.getResources().getString(R.string.total);
        availableLabel = context.getResources().getString(R.string.available);
        invalidate();
    }
    @Override
    public void scheduleRedraw(){
        Handler handler = new Handler();
        ViewUpdater updater = new ViewUpdater(this, 22);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // The block and circles share this fixed colour rather than a theme colour.
        paint.setColor(Color.parseColor("#da481d"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 3f);
        path.reset();
        path.moveTo(width / 5f, height / 5f);
        path.lineTo(width - (width / 5f) , height / 5f);
        LayoutHelpers.lineToLessQuotient(height,5,height,path,width - (width / 5f));
        LayoutHelpers.lineToLessQuotient(height,5,height,path,width / 5f);
        path.lineTo(width / 5f, height / 5f);
        canvas.drawPath(path, paint);
        path.reset();
        // Every circle uses radius height/4 around a centre offset from centerX by fractions of
        // the width. For example, width 300 and height 200 give radius 50 and a first centre at
        // (150, 66.7).
        circleRadius = height /4f;
        canvas.drawCircle(centerX , height /3f,circleRadius,paint);
        canvas.drawCircle(centerX + (width / 10f) , height /3f - (height / 12f),circleRadius,paint);
        canvas.drawCircle(centerX - (width / 10f), height /3f - (height / 12f),circleRadius,paint);
        canvas.drawCircle(centerX + (width / 4f), height /3f - (height / 12f),circleRadius,paint);
        canvas.drawCircle(centerX + (width / 3f), height /3f + (height / 12f),circleRadius,paint);
        canvas.drawCircle(centerX + (width / 4f), height /3f + (height * 36 /100f),circleRadius,paint);
        canvas.drawCircle(centerX + (width / 7f), height /3f + (height * 40 /100f),circleRadius,paint);
        canvas.drawCircle(centerX, height /3f + (height * 36 /100f),circleRadius,paint);
        canvas.drawCircle(centerX - (width / 4f), height /3f + (height * 40 /100f),circleRadius,paint);
        canvas.drawCircle(centerX - (width / 3f),  height /3f + (height * 30 /100f),circleRadius,paint);
        canvas.drawCircle(centerX - (width / 3f),  height /2f - height/7f,circleRadius,paint);
        canvas.drawCircle(centerX - (width / 3f) + unit * 2,  height /2f - height/4f,circleRadius,paint);
        canvas.drawCircle(centerX - (width / 4f),  height / 2f,circleRadius,paint);
        // The icon gets a square of side 2*height/5 centred at (width/2, height/5). For width 300
        // and height 200 the bounds run from 110,0 to 190,80.
        float storageIconX = width / 2f;
        float storageIconY = height / 5f ;
        int radius = height / 5;
        if (storageIcon != null) {
            storageIcon.setBounds(((int) storageIconX - radius), ((int) storageIconY - radius), ((int) storageIconX + radius), ((int) storageIconY + radius));
            storageIcon.draw(canvas);
        }
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(unit*7/2f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        LayoutHelpers.moveToQuotient(height,30,height/2f,path,0);
        LayoutHelpers.lineToQuotient(height,30,height/2f,path,width);
        // The label is upper-cased with the default locale on every draw.
        canvas.drawTextOnPath(memoryLabel.toUpperCase(), path, 0, 0,textPaint);
        path.reset();
        textPaint.setTextSize(unit*7/2f);
        LayoutHelpers.moveToQuotient(height,10,height/2f,path,width/6f);
        LayoutHelpers.lineToQuotient(height,10,height/2f,path,width/3f);
        // The vOffset of height/5 pushes the percentage below its path.
        canvas.drawTextOnPath(percentText, path, 0, height/5f,textPaint);
        textPaint.setTextSize(unit*2);
        path.reset();
        LayoutHelpers.moveToQuotient(height,30,height/2f,path,width/3f);
        // The total line is assembled on the StringBuilder that the helper returns after extending
        // the path, and it uses the same downward offset.
        String text = LayoutHelpers.lineToQuotientBuilder(height,30,height/2f,path,width).append(totalLabel).append(" : ").append(usedText).toString();
        canvas.drawTextOnPath(text, path, 0, height/5f,textPaint);
        String availableText = availableLabel+" : "+availableValue;
        // Reuses the total line's path with an extra height/8 offset so the available line sits
        // beneath it.
        canvas.drawTextOnPath(availableText, path, 0, (height/5f + height/8f),textPaint);
    }
}
