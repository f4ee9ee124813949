/*
 * Draws a storage card. It has a colored disc with a white-tinted icon centered at x = height, a
 * translucent tab holding the title, and a white panel with total, free and used lines. Colored
 * blocks, two stroked arcs around the disc and four white dots at the bottom right complete it.
 * Every coordinate is derived from width and height in onDraw. In demo mode storage figures are
 * read once from LauncherUtils when external storage is mounted. Otherwise a ViewUpdater is posted
 * after 350 ms and a TouchHandler is attached. One Paint, TextPaint and Path serve all shapes, so
 * each step sets the style, path effect and color it needs.
 */
package app.memory.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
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
import app.theme.IconLabel;
import app.future.LayoutHelpers;
import app.widget3.ViewUpdater;

public final class StorageView2 extends RelativeLayout implements InfographicItem {
    public final Context context;
    public final float width, height;
    public final String colorHex;
    public final Paint strokePaint;
    public Typeface typeface;
    public final int strokeInset;
    public final Path path;
    public final RectF arcBounds;
    public final TextPaint textPaint;

    public final PorterDuff.Mode tintMode;
    public float offsetX, offsetY;
    public boolean hidden;

    public String memoryLabel, freeLabel, totalLabel, usedLabel;
    public String freeText = "";
    public String usedText = "";
    public String totalText = "";
    public long totalBytes, freeBytes;
    public Drawable icon;
    public int centerY;
    public int rightEdge, markerY, arcRadius;
    public boolean initialized;
    public final CornerPathEffect cornerEffect;

    public StorageView2(Context context, float width, float height, String colorHex, Typeface typeface, boolean isDemo) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // strokeInset is width/45 truncated; with width 900 it is 20, giving 80 px corner rounding
        // and the stroke width of the arcs. The 7·width/40 stroke set below is replaced in onDraw
        // before any stroked shape is drawn.
        strokeInset = (int) (width / 45);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(width / 40 * 7);

        tintMode = PorterDuff.Mode.SRC_ATOP;

        path = new Path();
        arcBounds = new RectF();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        cornerEffect = new CornerPathEffect(strokeInset * 4);

        memoryLabel = context.getResources().getString(R.string.memory);
        freeLabel = context.getResources().getString(R.string.free);
        totalLabel = context.getResources().getString(R.string.total);
        usedLabel = context.getResources().getString(R.string.used);
        icon = context.getResources().getDrawable(R.drawable.sd_storage);

        if (isDemo) {
            memoryLabel = ((IconLabel) LauncherState.labelCache.get("MEMORY")).label;
            icon = context.getResources().getDrawable(R.drawable.sd_storage);
            icon.setColorFilter(Color.WHITE, tintMode);

            // Figures are read only when external storage is mounted; otherwise the three lines
            // stay empty. Used is total minus free: with 64 GB total and 20 GB free, the used line
            // shows 44 GB in LauncherUtils' file-size format.
            if (LauncherUtils.isExternalStorageMounted()) {
                totalBytes = LauncherUtils.getTotalStorageBytes();
                freeBytes = LauncherUtils.getAvailableStorageBytes();

                freeText = LayoutHelpers.appendFileSize(freeBytes, new StringBuilder("Free ").append(memoryLabel).append("  : "));
                usedText = "Used " + memoryLabel + "  : " + LauncherUtils.formatFileSize(totalBytes - freeBytes);
                totalText = LayoutHelpers.appendFileSize(totalBytes, new StringBuilder("Total ").append(memoryLabel).append("  : "));
            }
        } else {
            new android.os.Handler().postDelayed(new ViewUpdater(this, 27), 350L);
        }

        if (!isDemo) {
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 18));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refreshLabels() {
        Resources resources = context.getResources();
        memoryLabel = resources.getString(R.string.memory);
        freeLabel = resources.getString(R.string.free);
        totalLabel = resources.getString(R.string.total);
        usedLabel = resources.getString(R.string.used);
        // Only the memory and total labels are cut to a tenth of the width. They are measured with
        // textPaint's current settings, which after a full draw are the width/30 size and the
        // typeface set in onDraw.
        memoryLabel = (String) TextUtils.ellipsize(memoryLabel, textPaint, width / 10, TextUtils.TruncateAt.END);
        totalLabel = (String) TextUtils.ellipsize(totalLabel, textPaint, width / 10, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void scheduleRedraw() {
        new android.os.Handler().postDelayed(new ViewUpdater(this, 27), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // rightEdge holds the height as an x coordinate: the disc is centered there and the panels
        // begin there. With width 900 and height 300, half is 150 and centerY is 137.
        rightEdge = (int) height;
        float half = height / 2;
        float s = half - height / 24;
        centerY = (int) s;

        textPaint.setTypeface(typeface);
        textPaint.setTextSize(width / 8);

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setPathEffect(cornerEffect);

        // Translucent title tab: the color string is "#80" followed by colorHex, an alpha of 0x80
        // in #AARRGGBB form. The corner effect rounds the rectangle spanning rightEdge -
        // strokeInset to 0.8·width across the top half, 280 to 720 by 0 to 150 in the example.
        LayoutHelpers.setBuiltColor(new StringBuilder("#80"), colorHex, strokePaint);

        path.reset();
        path.moveTo(rightEdge - strokeInset, 0f);
        path.lineTo(width * 8 / 10, 0f);
        path.lineTo(width * 8 / 10, half);
        path.lineTo(rightEdge - strokeInset, half);
        path.lineTo(rightEdge - strokeInset, 0f);
        path.close();
        canvas.drawPath(path, strokePaint);

        // White panel from rightEdge to the right edge, from a quarter of the height down to a
        // twelfth above the bottom (75 to 275), with rounded corners.
        strokePaint.setColor(Color.parseColor("#ffffff"));

        path.reset();
        path.moveTo(rightEdge, height / 4);
        path.lineTo(width, height / 4);
        path.lineTo(width, height - height / 12);
        path.lineTo(rightEdge, height - height / 12);
        path.lineTo(rightEdge, height / 4);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Solid colored block over the lower right from 0.75·width (675), rounded; lineToPair
        // supplies the last two edges back to the start.
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        float horizontalOffset = width * 3 / 4;
        path.reset();
        path.moveTo(horizontalOffset, half);
        path.lineTo(width, half);
        path.lineTo(width, height);
        LayoutHelpers.lineToPair(path, horizontalOffset, height, horizontalOffset, half);
        canvas.drawPath(path, strokePaint);

        // With the corner effect removed, a second block from 0.8·width + 2·strokeInset (760)
        // redraws the right part with square corners.
        strokePaint.setPathEffect(null);

        horizontalOffset = width * 4 / 5;
        path.reset();
        path.moveTo(horizontalOffset + strokeInset * 2, half);
        path.lineTo(width, half);
        path.lineTo(width, height);
        LayoutHelpers.lineToPair(path, horizontalOffset + strokeInset * 2, height, horizontalOffset + strokeInset * 2, half);
        canvas.drawPath(path, strokePaint);

        // Square-cornered white rectangle over the lower half of the panel, so the panel's bottom
        // corners come out square. It also covers the colored blocks, leaving them visible only in
        // the strip below height - height/12, where the dots sit.
        strokePaint.setColor(Color.parseColor("#ffffff"));

        path.reset();
        path.moveTo(rightEdge, half);
        path.lineTo(width, half);
        path.lineTo(width, height - height / 12);
        path.lineTo(rightEdge, height - height / 12);
        path.lineTo(rightEdge, half);
        path.close();
        canvas.drawPath(path, strokePaint);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, strokePaint);
        // Disc of radius half - height/24 (137.5) in the opaque theme color, centered at
        // (rightEdge, centerY).
        canvas.drawCircle(rightEdge, centerY, half - height / 24, strokePaint);

        // The variable named radius holds the arcs' center x, half + strokeInset (170), and each
        // arc has radius half (150). The first arc is centered at y = height and swept 150 degrees
        // clockwise from 180. The second is centered at y = 0 and swept 150 degrees
        // counterclockwise, so the two mirror each other about y = half.
        float radius = (int) (half + strokeInset);
        markerY = rightEdge;
        arcRadius = (int) half;

        arcBounds.set((int) (radius - arcRadius), (int) (markerY - arcRadius), (int) (radius + arcRadius), (int) (markerY + arcRadius));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeInset);
        canvas.drawArc(arcBounds, 180, 150, false, strokePaint);

        markerY = 0;
        arcBounds.set((int) (radius - arcRadius), (int) (markerY - arcRadius), (int) (radius + arcRadius), (int) (markerY + arcRadius));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeInset);
        canvas.drawArc(arcBounds, 180, -150, false, strokePaint);

        // Still in STROKE style, a white ring of radius height/3 + strokeInset/2 (110), stroked
        // strokeInset wide, circles the icon inside the disc.
        strokePaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(rightEdge, centerY, height / 3 + strokeInset / 2.0F, strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);

        horizontalOffset = width * 4 / 5;

        // Four white dots of radius height/30 sit at 2, 4, 6 and 8 strokeInsets right of 0.8·width
        // (760 to 880). Their centers are height/24 above the bottom (287.5).
        markerY = (int) (height - height / 24);
        float markerRadius = height / 30;
        canvas.drawCircle((int) (horizontalOffset + strokeInset * 2), markerY, markerRadius, strokePaint);
        canvas.drawCircle((int) (horizontalOffset + strokeInset * 4), markerY, markerRadius, strokePaint);
        canvas.drawCircle((int) (horizontalOffset + strokeInset * 6), markerY, markerRadius, strokePaint);
        canvas.drawCircle((int) (horizontalOffset + strokeInset * 8), markerY, markerRadius, strokePaint);

        // Title centered between x = height and 0.8·width, with its baseline at height/5 minus the
        // dot radius (50).
        textPaint.setTextSize(width / 20);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        path.reset();
        path.moveTo(height, height / 5 - markerRadius);
        path.lineTo(horizontalOffset, height / 5 - markerRadius);
        canvas.drawTextOnPath(memoryLabel, path, 0, 0, textPaint);

        // Detail lines start at 1.5·height (450), left-aligned in black at width/30. Their
        // baselines are about 116.4, 185 and 245 for total, free and used in the example.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(width / 30);
        textPaint.setColor(Color.BLACK);
        path.reset();
        path.moveTo(height * 3 / 2, height / 4 + height / 14 + height / 15);
        path.lineTo(width, height / 4 + height / 14 + height / 15);
        canvas.drawTextOnPath(totalText, path, 0, 0, textPaint);

        path.reset();
        path.moveTo(height * 3 / 2, half + height / 20 + height / 15);
        path.lineTo(width, half + height / 20 + height / 15);
        canvas.drawTextOnPath(freeText, path, 0, 0, textPaint);

        path.reset();
        path.moveTo(height * 3 / 2, height * 3 / 4 + height / 15);
        path.lineTo(width, height * 3 / 4 + height / 15);
        canvas.drawTextOnPath(usedText, path, 0, 0, textPaint);

        path.reset();


        // The icon is a square 44% of the height across (132 px), centered on the disc and tinted
        // white on each draw; it is skipped when no drawable is loaded.
        int iconHalf = (int) (height * 22 / 100);
        Drawable iconDrawable = icon;
        if (iconDrawable != null) {
            iconDrawable.setBounds(rightEdge - iconHalf, centerY - iconHalf, rightEdge + iconHalf, centerY + iconHalf);
            iconDrawable.setTint(Color.WHITE);
            iconDrawable.draw(canvas);
        }
    }
}
