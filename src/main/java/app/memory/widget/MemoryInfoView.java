/*
 * Draws a memory card: a rounded coloured rectangle, a white inset panel, a centred memory title
 * and total, free and used storage lines, all proportional to the constructor's width and height.
 * In shadow mode the constructor reads total and available storage once and builds the three
 * lines. Otherwise the constructor posts a delayed ViewUpdater through scheduleRefresh and
 * attaches a TouchHandler, and refreshLabels and scheduleRedraw post the same update. onDraw
 * reuses one Paint, TextPaint and Path, resetting the path before each shape or text line.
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
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.future.LayoutHelpers;
import app.theme.IconLabel;
import app.widget3.ViewUpdater;

public final class MemoryInfoView extends RelativeLayout implements InfographicItem {
    public double angleRad;
    public final Drawable icon;
    public String memoryLabel;
    public float pointOneX;
    public float pointThreeX;
    public float pointTwoX;
    public final float radius;
    public final float unit;
    public long totalBytes;
    public long availableBytes;
    public final Context context;
    public final Paint paint;
    public final Path path;
    public final TextPaint textPaint;
    public final PorterDuff.Mode filterMode;
    public final String colorHex;
    public Typeface typeface;
    public boolean hasFlag;
    public boolean hasData;
    public boolean isShadow;
    public float extraX;
    public float extraY;
    public final float height;
    public final float width;
    /**
     * The lines start empty, so they draw nothing visible until the shadow constructor fills them.
     */
    public String freeText = "";
    public String usedText = "";
    public String totalText = "";
    /**
     * Rounds the corners of every path drawn with paint, using a radius of 5·padding, e.g. 50 for
     * width 450.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Width/45 truncated to an int; the white panel is inset by twice this value.
     */
    public final int padding;
    public final float centerY;
    public final float innerRadius;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
        float width = this.width;
        textPaint.setTextSize(width / 8.0f);
        paint.setStyle(Paint.Style.FILL);
        // The corner effect stays on paint after the draw, so both rectangles come out with
        // rounded corners.
        paint.setPathEffect(cornerEffect);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(width, 0.0f);
        float height = this.height;
        path.lineTo(width, height);
        LayoutHelpers.lineToPair(path, 0.0f, height, 0.0f, 0.0f);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        // White panel inset 2·padding from the card's top, left and right edges, e.g. 20 px for
        // width 450; close seals the outline before filling.
        path.moveTo(this.padding * 2.0f, this.padding * 2.0f);
        path.lineTo(width - (this.padding * 2.0f), this.padding * 2.0f);
        LayoutHelpers.lineToLessProduct(this.padding, 2.0f, height, path, width - (this.padding * 2));
        LayoutHelpers.lineToLessProduct(this.padding, 2.0f, height, path, this.padding * 2.0f);
        path.lineTo(this.padding * 2.0f, this.padding * 2.0f);
        path.close();
        canvas.drawPath(path, paint);
        // The title at width/10 is centred on a full-width path at a quarter of the height.
        textPaint.setTextSize(width / 10.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(-16777216);
        path.reset();
        path.moveTo(0.0f, height / 4.0f);
        path.lineTo(width, height / 4.0f);
        canvas.drawTextOnPath(this.memoryLabel, path, 0.0f, 0.0f, textPaint);
        // The detail lines use width/15 and stay centred; for height 280 their paths start at y
        // 118 (70+20+28), about 172.7 and about 228.7.
        textPaint.setTextSize(width / 15.0f);
        path.reset();
        path.moveTo(0.0f, (height / 10.0f) + ((height / 14.0f) + (height / 4.0f)));
        LayoutHelpers.lineToQuotient(height, 10.0f, (height / 14.0f) + (height / 4.0f), path, width);
        canvas.drawTextOnPath(totalText, path, 0.0f, 0.0f, textPaint);
        path.reset();
        path.moveTo(0.0f, (height / 15.0f) + ((height / 20.0f) + (height / 2.0f)));
        LayoutHelpers.lineToQuotient(height, 15.0f, (height / 20.0f) + (height / 2.0f), path, width);
        canvas.drawTextOnPath(freeText, path, 0.0f, 0.0f, textPaint);
        path.reset();
        path.moveTo(0.0f, (height / 15.0f) + ((height * 3.0f) / 4.0f));
        LayoutHelpers.lineToQuotient(height, 15.0f, (3.0f * height) / 4.0f, path, width);
        canvas.drawTextOnPath(usedText, path, 0.0f, 0.0f, textPaint);
    }

    @Override
    public final void refreshLabels() {
        this.memoryLabel = this.context.getResources().getString(R.string.memory);
        // The label is cut to 3/10 of the width using textPaint's current size, which is width/15
        // after a draw, before a refresh is posted.
        this.memoryLabel = (String) TextUtils.ellipsize(this.memoryLabel, this.textPaint, (this.width * 3.0f) / 10.0f, TextUtils.TruncateAt.END);
        scheduleRefresh();
        invalidate();
    }

    @Override
    public final void scheduleRedraw() {
        // Each call posts another delayed update, so calling refreshLabels and then this method
        // queues two.
        scheduleRefresh();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    public MemoryInfoView(Context context, float width, float height, String colorHex, Typeface typeface, boolean isShadow) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.unit = width / 40.0f;
        this.radius = width / 2.0f;
        this.centerY = height / 2.0f;
        this.innerRadius = this.radius - (this.unit * 5.0f);
        this.padding = (int) (width / 45.0f);
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 7.0f);
        this.filterMode = PorterDuff.Mode.SRC_ATOP;
        this.path = new Path();
        this.textPaint = new TextPaint(1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(-16777216);
        this.textPaint.setStyle(Paint.Style.FILL);
        // The corner radius derives from the int padding, so the rounding steps with width/45, not
        // smoothly.
        this.cornerEffect = new CornerPathEffect(this.padding * 5.0f);
        this.icon = context.getResources().getDrawable(R.drawable.sd_storage);
        this.memoryLabel = context.getResources().getString(R.string.memory);
        // Shadow mode reads the storage figures once and builds the final text here.
        if (isShadow) {
            this.totalBytes = LauncherUtils.getTotalStorageBytes();
            this.availableBytes = LauncherUtils.getAvailableStorageBytes();
            long usedStorage = this.totalBytes - this.availableBytes;
            // The free and total lines pass raw byte counts to LayoutHelpers.appendNumber, while
            // the used line goes through LauncherUtils.formatFileSize; each prefix puts two spaces
            // before the colon.
            StringBuilder freeBuilder = new StringBuilder("Free ").append(this.memoryLabel).append("  : ");
            this.freeText = LayoutHelpers.appendNumber(this.availableBytes, freeBuilder);
            this.usedText = "Used " + this.memoryLabel + "  : " + LauncherUtils.formatFileSize(usedStorage);
            StringBuilder totalBuilder = new StringBuilder("Total ").append(this.memoryLabel).append("  : ");
            this.totalText = LayoutHelpers.appendNumber(this.totalBytes, totalBuilder);
            // The cached MEMORY label replaces the title only after the three lines are built, so
            // the lines keep the resource string.
            this.memoryLabel = ((IconLabel) LauncherState.labelCache.get("MEMORY")).label;
            // 63° gives a start of −207, placing the base corners at −297° and −117° and the tip
            // at −207°.
            buildArc(63.0f);
        } else {
            scheduleRefresh();
        }
        if (!isShadow) {
            // Only views that are not in shadow mode get a TouchHandler, created with the value
            // 17.
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 17));
        }
    }

    // Builds the needle triangle for the given gauge angle in degrees.
    public final void buildArc(float angle) {
        this.path.reset();
        // The geometry matches the dial's needle: base corners at start±90° on a 2-unit radius and
        // the tip at start on innerRadius, around (radius, centerY).
        float startAngle = angle + (-270.0f);
        this.angleRad = ((startAngle - 90.0f) * 3.141592653589793d) / 180.0d;
        double centerX = this.radius;
        double tipRadius = this.unit * 2.0f;
        this.pointOneX = (float) LayoutHelpers.cosPoint(this.angleRad, tipRadius, centerX);
        double centerYd = this.centerY;
        float y1 = (float) LayoutHelpers.sinPoint(this.angleRad, tipRadius, centerYd);
        this.path.moveTo(this.pointOneX, y1);
        this.angleRad = ((90.0f + startAngle) * 3.141592653589793d) / 180.0d;
        this.pointTwoX = (float) LayoutHelpers.cosPoint(this.angleRad, tipRadius, centerX);
        float y2 = (float) LayoutHelpers.sinPoint(this.angleRad, tipRadius, centerYd);
        this.path.lineTo(this.pointTwoX, y2);
        this.angleRad = (startAngle * 3.141592653589793d) / 180.0d;
        double innerRadius = this.innerRadius;
        this.pointThreeX = (float) LayoutHelpers.cosPoint(this.angleRad, innerRadius, centerX);
        float y3 = (float) LayoutHelpers.sinPoint(this.angleRad, innerRadius, centerYd);
        this.path.lineTo(this.pointThreeX, y3);
    }

    /**
     * Posts a ViewUpdater built with this view and 26 after 350 ms, on a Handler bound to the
     * calling thread's Looper.
     */
    public final void scheduleRefresh() {
        Handler handler = new Handler();
        ViewUpdater updater = new ViewUpdater(this, 26);
        handler.postDelayed(updater, 350L);
    }
}
