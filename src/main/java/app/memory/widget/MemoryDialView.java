/*
 * Draws a memory and storage infographic tile: a coloured slanted band, a dark trapezoid, a white
 * inner panel, a coloured wedge, title and percent text, three label rows and a tinted icon, all
 * sized as fractions of the constructor's width and height. In shadow mode the constructor reads
 * total and available storage once through LauncherUtils and formats the texts and percent.
 * Otherwise it posts a delayed ViewUpdater and attaches a TouchHandler. refreshLabels and
 * setTypeface change shared text state and invalidate. onDraw reuses one Paint, TextPaint and Path
 * for every shape, so each shape resets the path and sets its colour first.
 */
package app.memory.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

public final class MemoryDialView extends RelativeLayout implements InfographicItem {
    /**
     * Radian angle of the last corner computed by buildArc, which is always the third corner.
     */
    public double angleRad;
    public String availableLabel;
    public String availableText;
    public long availableBytes;
    public final float centerY;
    public float extraX;
    public float extraY;
    public float gaugeAngle;
    public final float height;
    public Drawable icon;
    /**
     * Half the width minus five units, which is three eighths of the width; buildArc puts the
     * needle tip at this distance from the centre, e.g. 150 for width 400.
     */
    public final float innerRadius;
    public String memoryLabel;
    public int percent;
    public String percentText;
    /**
     * x coordinates of the three corners from the last buildArc call; their y values stay local to
     * that method.
     */
    public float pointOneX;
    public float pointThreeX;
    public float pointTwoX;
    /**
     * Half the width; buildArc uses it as the x coordinate of the needle centre.
     */
    public final float radius;
    public final float unit;
    public String usedLabel;
    public String usedText;
    public final float width;
    public long totalBytes;
    /**
     * Width/45 truncated to an int, e.g. 10 for width 450; onDraw halves it for the stroke and
     * doubles it for the white panel's top-left inset.
     */
    public final int margin;
    public final Context context;
    public final Paint paint;
    public final Path path;
    public final TextPaint textPaint;
    public final PorterDuff.Mode filterMode;
    public final String colorHex;
    public Typeface typeface;
    public boolean hasFlag;
    public boolean dirty;
    public boolean isShadow;
    public ValueAnimator animator;
    public final int scale;
    public String totalText;
    public String totalLabel;
    public String titleText;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);
        // Width/8 is also the x of the coloured wedge's bottom tip and the icon's distance from
        // the right edge.
        float textSize = width / 8.0f;
        textPaint.setTextSize(textSize);
        int margin = this.margin;
        paint.setStrokeWidth(margin >> 1);
        Paint.Style style = Paint.Style.FILL;
        // The first band's paint is prepared through LayoutHelpers with the FILL style and
        // colorHex.
        StringBuilder colorBuilder = LayoutHelpers.styleAndBuilder(paint, style, "#");
        LayoutHelpers.setBuiltColor(colorBuilder, colorHex, paint);
        // For width 450 and height 200, size3 is 20, size4 180, size5 75, size6 112.5, size7 45
        // and pt2 40; every corner below comes from these.
        float size1 = width;
        float size2 = height;
        float size3 = size2 / 10.0f;
        float size4 = size2 - size3;
        float size5 = size1 / 6.0f;
        float size6 = size1 / 4.0f;
        float size7 = size1 / 10.0f;
        float pt2 = size2 / 5.0f;
        // Slanted band, e.g. x 0 to 112.5 along the top edge and 75 to 187.5 along the bottom
        // edge.
        path.reset();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(size5, size2);
        path.lineTo(size6 + size5, size2);
        path.lineTo(size6, 0.0f);
        path.lineTo(0.0f, 0.0f);
        canvas.drawPath(path, paint);
        // Dark trapezoid spanning the full width at y size3 and narrowing by size7 on each side at
        // size4, e.g. y 20 to 180 with a bottom edge from x 45 to 405; it is drawn after the band,
        // so it covers the band's middle.
        paint.setColor(Color.parseColor("#372A46"));
        paint.setStyle(style);
        path.reset();
        path.moveTo(0.0f, size3);
        path.lineTo(size1, size3);
        path.lineTo(size1 - size7, size4);
        path.lineTo(size7, size4);
        path.lineTo(0.0f, size3);
        canvas.drawPath(path, paint);
        // White panel, e.g. from x 20 to 375 at y 40 down to x 45 to 337.5 at y 160; the label
        // rows sit on it.
        paint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        path.moveTo(margin * 2, pt2);
        path.lineTo(size1 - size5, pt2);
        path.lineTo(size1 - size6, size2 - pt2);
        path.lineTo(size7, size2 - pt2);
        path.lineTo(margin * 2, pt2);
        canvas.drawPath(path, paint);
        // The coloured wedge is drawn last among the shapes, so it overlaps the panel's left edge;
        // Color.parseColor throws IllegalArgumentException unless "#" plus colorHex is a colour
        // string it accepts.
        paint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(size6, 0.0f);
        path.lineTo(textSize, size2);
        path.lineTo(0.0f, 0.0f);
        canvas.drawPath(path, paint);
        textPaint.setTextSize(size7);
        // Title and percent use width/30 (15 for width 450) and are centred on a path from x 0 to
        // size6, at a quarter and at half of the height.
        float textSize2 = size1 / 30.0f;
        textPaint.setTextSize(textSize2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        path.moveTo(0.0f, size2 / 4.0f);
        path.lineTo(size6, size2 / 4.0f);
        canvas.drawTextOnPath(titleText, path, 0.0f, 0.0f, textPaint);
        path.reset();
        path.moveTo(0.0f, size2 / 2.0f);
        path.lineTo(size6, size2 / 2.0f);
        canvas.drawTextOnPath(percentText, path, 0.0f, 0.0f, textPaint);
        textPaint.setTextSize(textSize2);
        // Label rows are left-aligned black text from size6 to four fifths of the width (360 for
        // width 450), at size3+h/4, h/2+h/20 and 3h/4 (70, 110 and 150 for height 200).
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(size6, size3 + (size2 / 4.0f));
        float textSize3 = size1 - (size1 / 5.0f);
        path.lineTo(textSize3, size3 + (size2 / 4.0f));
        // Outside shadow mode the values start as empty strings, so each row then shows only its
        // labels and the colon.
        canvas.drawTextOnPath(totalLabel + " " + memoryLabel + " : " + totalText, path, 0.0f, 0.0f, textPaint);
        path.reset();
        path.moveTo(size6, (size2 / 20.0f) + (size2 / 2.0f));
        path.lineTo(textSize3, (size2 / 20.0f) + (size2 / 2.0f));
        canvas.drawTextOnPath(availableLabel + " " + memoryLabel + " : " + availableText, path, 0.0f, 0.0f, textPaint);
        path.reset();
        path.moveTo(size6, (size2 * 3.0f) / 4.0f);
        path.lineTo(textSize3, (size2 * 3.0f) / 4.0f);
        canvas.drawTextOnPath(usedLabel + " " + memoryLabel + " : " + usedText, path, 0.0f, 0.0f, textPaint);
        textPaint.setTextSize(textSize2);
        // The icon is a square of side 2·height/5 centred at (width−width/8, height/2); for
        // 450×200 its bounds run from 353,60 to 433,140.
        float iconCenterX = size1 - textSize;
        int iconHalfSize = (int) pt2;
        Drawable drawable = icon;
        if (drawable != null) {
            int iconX = (int) iconCenterX;
            int iconY = (int) (size2 / 2.0f);
            drawable.setBounds(iconX - iconHalfSize, iconY - iconHalfSize, iconX + iconHalfSize, iconY + iconHalfSize);
            drawable.draw(canvas);
        }
    }

    @Override
    public final void scheduleRedraw() {
        // Posts a ViewUpdater built with this view and 25 after 350 ms; a Handler made with no
        // arguments binds to the calling thread's Looper, so the call needs a thread that has one.
        Handler handler = new Handler();
        ViewUpdater updater = new ViewUpdater(this, 25);
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void refreshLabels() {
        // Reloading from resources also replaces a title that the constructor took from the label
        // cache.
        this.titleText = this.context.getResources().getString(R.string.memory);
        this.memoryLabel = this.context.getResources().getString(R.string.memory);
        this.usedLabel = this.context.getResources().getString(R.string.used);
        this.availableLabel = this.context.getResources().getString(R.string.available);
        this.totalLabel = this.context.getResources().getString(R.string.total);
        // Ellipsize measures with textPaint's current size, which is width/30 after a draw and the
        // paint default before any draw; only the title and the memory label are cut to width/10.
        this.titleText = (String) TextUtils.ellipsize(this.titleText, this.textPaint, this.width / 10.0f, TextUtils.TruncateAt.END);
        this.memoryLabel = (String) TextUtils.ellipsize(this.memoryLabel, this.textPaint, this.width / 10.0f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // The typeface reaches textPaint only in the next onDraw, which invalidate schedules.
        this.typeface = typeface;
        invalidate();
    }

    public MemoryDialView(Context context, float width, float height, String colorHex, Typeface typeface, boolean isShadow) {
        super(context);
        // The text values start as empty strings so that onDraw never joins a null value;
        // gaugeAngle 340 is the angle passed to the final buildArc call.
        this.scale = 1000;
        this.gaugeAngle = 340.0f;
        this.percentText = "";
        this.totalText = "";
        this.availableText = "";
        this.usedText = "";
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // A unit of width/40 sizes the needle: a base radius of 2 units and innerRadius, e.g. 10,
        // 20 and 150 for width 400.
        this.unit = width / 40.0f;
        this.radius = width / 2.0f;
        this.centerY = height / 2.0f;
        this.innerRadius = this.radius - (5.0f * this.unit);
        this.margin = (int) (width / 45.0f);
        // The stroke style and the 7-unit width set here last only until onDraw, which fills
        // shapes and sets the stroke to margin/2.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 7.0f);
        this.filterMode = PorterDuff.Mode.SRC_ATOP;
        this.path = new Path();
        this.textPaint = new TextPaint(1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(Color.BLACK);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.icon = context.getResources().getDrawable(R.drawable.sd_storage);
        this.titleText = context.getResources().getString(R.string.memory);
        this.memoryLabel = context.getResources().getString(R.string.memory);
        this.usedLabel = context.getResources().getString(R.string.used);
        this.availableLabel = context.getResources().getString(R.string.available);
        this.totalLabel = context.getResources().getString(R.string.total);
        // Shadow mode reads the storage figures once here; no shown method reads them again.
        if (isShadow) {
            this.totalBytes = LauncherUtils.getTotalStorageBytes();
            this.availableBytes = LauncherUtils.getAvailableStorageBytes();
            long totalBytes = this.totalBytes;
            this.totalText = LauncherUtils.formatFileSize(totalBytes);
            this.availableText = LauncherUtils.formatFileSize(this.availableBytes);
            long totalStorage = this.totalBytes;
            long availStorage = this.availableBytes;
            this.usedText = LauncherUtils.formatFileSize(totalStorage - availStorage);
            float totalStorageF = LauncherUtils.parseFileSizeFloat(this.totalBytes);
            float availStorageF = LauncherUtils.parseFileSizeFloat(this.availableBytes);
            // Percent used comes from the parsed float sizes, e.g. total 64 and available 16 give
            // (100/64)·48 = 75, and the int cast truncates 74.9 to 74. A parsed total of 0 makes
            // the value infinite or NaN, which the cast turns into an int limit or 0.
            this.percent = (int) ((100.0f / totalStorageF) * (totalStorageF - availStorageF));
            // Multiplying by 1.8 maps 100% to 180°. buildArc resets the shared path, so the
            // buildArc(gaugeAngle) call below replaces this result and leaves the fields from the
            // 340° build.
            buildArc(this.percent * 1.8f);
            this.percentText = LayoutHelpers.appendNumberAndText(new StringBuilder(), this.percent, "%");
            // The title switches from the resource string to the label cached under MEMORY.
            this.titleText = ((IconLabel) LauncherState.labelCache.get("MEMORY")).label;
            this.icon = context.getResources().getDrawable(R.drawable.sd_storage);
            // SRC_ATOP tints the icon's opaque pixels with the colorHex colour.
            this.icon.setColorFilter(Color.parseColor("#" + this.colorHex), this.filterMode);
            this.memoryLabel = context.getResources().getString(R.string.memory);
            this.usedLabel = context.getResources().getString(R.string.used);
            this.availableLabel = context.getResources().getString(R.string.available);
            this.totalLabel = context.getResources().getString(R.string.total);
            buildArc(this.gaugeAngle);
        } else {
            Handler handler = new Handler();
            ViewUpdater updater = new ViewUpdater(this, 25);
            handler.postDelayed(updater, 350L);
        }
        // Only views that are not in shadow mode get a TouchHandler, created with the value 16.
        if (!isShadow) {
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 16));
        }
    }

    // Builds the needle triangle for the given gauge angle in degrees.
    public final void buildArc(float angle) {
        this.path.reset();
        // The base corners sit at start±90° on a radius of 2 units and the tip sits at start on
        // innerRadius, all around (radius, centerY). For 340° the start is 70, so the corners are
        // at −20° and 160° and the tip is at 70°.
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
}
