/*
 * Draws a storage summary card: a dark rounded rectangle outlined in hexColor, with a left panel
 * filled in hexColor. The memory label is centred in that panel, and three detail lines (total,
 * available, used, each with its value) sit on the right half. A white-tinted storage icon appears
 * in full-scale mode. The constructor sizes everything from the width, loads the labels, and in
 * full-scale mode loads the icon and computes three points from fixed angles. Otherwise it
 * schedules a delayed ViewUpdater and attaches a TouchHandler. onDraw rebuilds every path on each
 * pass from the width, height and cornerRadius fields.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.theme.IconLabel;
import app.widget3.ViewUpdater;
import app.future.LayoutHelpers;

public final class StorageSummaryView extends RelativeLayout implements InfographicItem {
    public Drawable icon;
    public Context context;
    public String hexColor;
    public float width, height, touchX, touchY;
    public CornerPathEffect cornerPathEffect;
    public Paint paint, labelPaint;
    public Path path;
    public boolean animating;
    public boolean pressed;
    public int cornerRadius;
    public long startTime, endTime;
    public Typeface typeface;
    public String totalValue;
    public String availableValue;
    public String usedValue;
    public String memoryLabel;
    public String totalLabel;
    public String availableLabel;
    public String usedLabel;
    public double startAngle;
    public float startX1, startX2, startX3;
    public StorageSummaryView(Context context, float wid, float hi, String hexColor, Typeface typeface, boolean fullScale) {
        super(context);
        this.context = context;
        width = wid;
        height = hi;
        this.hexColor = hexColor;
        this.typeface = typeface;
        // unit is a fortieth of the width and innerR comes to three eighths of it. cornerRadius
        // truncates width/45, so width 450 gives 10.
        float unit = width / 40;
        float cx = width / 2;
        float cy = height / 2;
        float innerR = cx - 5*unit;
        cornerRadius = (int)(width / 45);

        startX1 = 0; startX2 = 0; startX3 = 0; startAngle = 0;
        cornerPathEffect = new CornerPathEffect(cornerRadius);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 7);
        path = new Path();
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setStyle(Paint.Style.FILL);

        memoryLabel = context.getResources().getString(R.string.memory);
        totalLabel = context.getResources().getString(R.string.total);
        availableLabel = context.getResources().getString(R.string.available);
        usedLabel = context.getResources().getString(R.string.used);
        if (fullScale) {
            memoryLabel = ((IconLabel)LauncherState.labelCache.get("MEMORY")).label;
            icon = context.getResources().getDrawable(R.drawable.sd_storage);
            icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

            // Each of the three angles, −297°, −117° and −207°, is converted to radians and passed
            // to LayoutHelpers with a centre (cx, cy). Two points use radius 2·unit and one uses
            // innerR, and their x values are kept in startX1..startX3.
            path.reset();
            startAngle = (-297 * Math.PI) / 180;
            startX1 = (float)LayoutHelpers.cosPoint(startAngle, unit * 2, cx);
            path.moveTo(startX1, (float)LayoutHelpers.sinPoint(startAngle, unit * 2, cy));
            startAngle = (-117 * Math.PI) / 180;
            startX2 = (float)LayoutHelpers.cosPoint(startAngle, unit * 2, cx);
            path.lineTo(startX2, (float)LayoutHelpers.sinPoint(startAngle, unit * 2, cy));
            startAngle = (-207 * Math.PI) / 180;
            startX3 = (float)LayoutHelpers.cosPoint(startAngle, innerR, cx);
            path.lineTo(startX3, (float)LayoutHelpers.sinPoint(startAngle, innerR, cy));
        } else {
            Handler handler = new Handler();
            ViewUpdater updater = new ViewUpdater(this, 17);
            handler.postDelayed(updater, 350L);
            if(touchX > 0 && touchX < width && touchY > 0 && touchY < height) {
                LauncherUtils.openStorageSettings(context);
            }
        }
        if(!fullScale) {
            this.setOnTouchListener(new TouchHandler(this, context, wid, hi, context, 14));
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.invalidate();
    }

    @Override
    public void refreshLabels() {
        memoryLabel = context.getResources().getString(R.string.memory);
        totalLabel = context.getResources().getString(R.string.total);
        availableLabel = context.getResources().getString(R.string.available);
        usedLabel = context.getResources().getString(R.string.used);
        this.invalidate();
    }

    @Override
    public void scheduleRedraw() {
        // Posts the same ViewUpdater, tagged 17, that the non-full-scale constructor posts, to run
        // 350 ms later on the calling thread's looper.
        Handler handler = new Handler();
        ViewUpdater updater = new ViewUpdater(this, 17);
        handler.postDelayed(updater, 350L);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        labelPaint.setTypeface(typeface);
        labelPaint.setTextSize(width/8);
        // pad is half the corner radius, and the stroke is cornerRadius/2 in integer division. For
        // radius 10 the card edge is inset 5 px, and the 5 px outline centred on that edge stays
        // inside the view.
        float pad = cornerRadius / 2f;

        paint.setStrokeWidth(cornerRadius / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#372A46"));
        // The corner effect rounds each corner of the rectangle paths, and it stays set when the
        // left panel is drawn.
        paint.setPathEffect(cornerPathEffect);
        path.reset();
        path.moveTo(pad,pad);
        path.lineTo(width - pad,pad);
        path.lineTo(width - pad,height-pad);
        path.lineTo(pad,height-pad);
        path.lineTo(pad,pad);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + hexColor));
        canvas.drawPath(path, paint);
        // The left panel covers the first two fifths of the card and is filled with hexColor,
        // which is still the paint colour left from the outline.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(pad,pad);
        path.lineTo((2*width)/5-pad,pad);
        path.lineTo((2*width)/5-pad,height-pad);
        path.lineTo(pad,height-pad);
        path.lineTo(pad,pad);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + hexColor));
        labelPaint.setTextSize(width / 10);
        float max = width / 20;
        labelPaint.setTextSize(max);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.WHITE);
        path.reset();
        // The memory label is centred across the left panel at 30% of the height, in text a
        // twentieth of the width tall.
        path.moveTo(0, (height/4)+(height / 20));
        path.lineTo((2*width)/5, (height/4)+(height / 20));
        canvas.drawTextOnPath(memoryLabel, path, 0, 0, labelPaint);

        float fontSize = width / 30;
        labelPaint.setTextSize(fontSize);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setColor(Color.WHITE);
        path.reset();
        path.moveTo(width/2, (height/4)+(height / 20));
        path.lineTo(width, (height/4)+(height / 20));
        // The detail lines start at mid-width, left aligned, at 30%, 55% and 80% of the height, in
        // text a thirtieth of the width tall. Width 450 and height 200 give 15 px text on
        // baselines 60, 110 and 160.
        canvas.drawTextOnPath(totalLabel + " " + memoryLabel + " : " + totalValue, path, 0, 0, labelPaint);

        path.reset();
        path.moveTo(width/2, (height/2)+(height / 20));
        path.lineTo(width, (height/2)+(height / 20));
        canvas.drawTextOnPath(availableLabel + " " + memoryLabel + " : " + availableValue, path, 0, 0, labelPaint);

        path.reset();
        path.moveTo(width/2, (3*height/4)+(height / 20));
        path.lineTo(width, (3*height/4)+(height / 20));
        canvas.drawTextOnPath(usedLabel + " " + memoryLabel + " : " + usedValue, path, 0, 0, labelPaint);

        fontSize = width / 30;
        labelPaint.setTextSize(fontSize);
        // The icon is a square of side height/2 centred at (width/5, 3·height/5). Width 450 and
        // height 200 give bounds 40..140 by 70..170. Only full-scale mode sets an icon.
        int iconRadius = (int) (height / 4);
        float cx = width / 5;
        float cy = (3*height / 5);
        if(icon != null) {
            icon.setBounds((int) cx - iconRadius, (int) cy - iconRadius, (int) cx + iconRadius, (int) cy + iconRadius);
            icon.draw(canvas);
        }
    }
}
