/*
 * Draws a storage legend with three lines, total, free and used, each a label and a value, centred
 * on one horizontal path and stacked down the view. Full-scale mode also draws a storage icon at
 * the lower right. Full-scale mode fills in fixed sample sizes and loads the icon. Otherwise the
 * view schedules a delayed ViewUpdater through postRedraw and attaches a CardTouchListener.
 * refreshLabels re-reads the three labels, then both posts an update and invalidates.
 */
package app.memory.widget;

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

import app.clock.CardTouchListener;
import app.gesture.LauncherUtils;
import app.widget3.ViewUpdater;

public final class StorageLegendView extends RelativeLayout implements InfographicItem {
    public TextPaint textPaint;
    public Context context;
    public Typeface typeface;
    public long startTime, endTime;
    public Drawable icon;
    public boolean animating;
    public float touchX, touchY;
    public String totalValue;
    public String freeValue;
    public String usedValue;
    public String totalLabel;
    public String freeLabel;
    public String usedLabel;
    public int width, height, iconRadius, top;
    public Path path;
    public boolean enabled;
    public StorageLegendView(Context context, int width, int height, String hexColor, Typeface typeface, boolean fullScale) {
        super(context);
        totalValue = "";
        freeValue = "";
        usedValue = "";
        this.context = context;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        // Integer arithmetic is used here: for height 150, iconRadius is 30 and top, the first
        // baseline, is 28 (2850/100 truncated).
        iconRadius = height/5;
        top = 19 * height/100;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#"+hexColor));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(13 * height/100f);
        totalLabel = context.getResources().getString(R.string.total);
        freeLabel = context.getResources().getString(R.string.free);
        usedLabel = context.getResources().getString(R.string.used);
        path = new Path();

        // The icon and the three values are set only in full-scale mode, from fixed sample byte
        // counts. Otherwise the values stay empty here and no icon is drawn.
        if (fullScale) {
            freeValue = LauncherUtils.formatFileSize(150000);
            usedValue = LauncherUtils.formatFileSize(200000);
            totalValue = LauncherUtils.formatFileSize(350000);

            icon = context.getResources().getDrawable(R.drawable.sd_storage);
        } else {
            postRedraw();
            this.setOnTouchListener(new CardTouchListener(this, context, width, height, context, 17));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public void refreshLabels() {
        totalLabel = context.getResources().getString(R.string.total);
        freeLabel = context.getResources().getString(R.string.free);
        usedLabel = context.getResources().getString(R.string.used);
        postRedraw();
        this.invalidate();
    }

    @Override
    public void scheduleRedraw() {
        postRedraw();
    }

    /**
     * Posts a ViewUpdater tagged 20 for this view to run 350 ms later on the calling thread's
     * looper. The constructor, refreshLabels and scheduleRedraw all go through it.
     */
    public void postRedraw() {

        Handler handler = new Handler();
        ViewUpdater updater = new ViewUpdater(this, 20);
        handler.postDelayed(updater, 350L);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        if(icon != null) {
            // The icon is a square of side 2·iconRadius centred at 87% of the width and 75% of the
            // height. Width 300 and height 150 give bounds 231..291 by 82..142.
            icon.setBounds((int) (width * 87/100) - iconRadius, (int) (height * 75/100) - iconRadius, (int) (width * 87/100) + iconRadius, (int) (height * 75/100) + iconRadius);
            icon.draw(canvas);
        }

        path.reset();
        path.moveTo((width * 5/100f), top);
        path.lineTo((width * 95/100f), top);
        // All three lines are centred on the span from 5% to 95% of the width, with offsets
        // stepping by 18% of the height. For height 150 the baselines fall at 28, 55 and 82.
        canvas.drawTextOnPath(totalLabel + " : " + totalValue, path, 0, 0, textPaint);
        canvas.drawTextOnPath(freeLabel + " : " + freeValue, path, 0, (height * 18/100f), textPaint);
        canvas.drawTextOnPath(usedLabel + " : " + usedValue, path, 0, (height * 36/100f), textPaint);
    }

}
