/*
 * Draws a rectangular RAM card: a framed dark panel with an accent block on the left holding the
 * RAM label and icon, and three text rows on the right for total, available and used memory. The
 * constructor creates the paints, path and strings only when both dimensions are nonzero. With
 * init it reads the memory figures at once; otherwise it posts a delayed WidgetUpdater. resetLabel
 * and postRefresh reload the labels or reschedule that update. onDraw reuses one Path for every
 * shape and row, so each shape depends on the reset before it, and touch handling is attached only
 * when init is false.
 */
package ram.widget;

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

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.theme.IconLabel;
import app.tiles.WidgetUpdater;

public final class RamBarView extends RelativeLayout implements TypefaceListener {

    public final Context context;

    public Path path;
    public Paint paint;
    public TextPaint textPaint;

    public float viewWidth;
    public float viewHeight;

    /**
     * Base length for the insets, the corner radius and the stroke: viewWidth/45, so a 450 px wide
     * view gives 10.
     */
    public float pathUnit;

    public CornerPathEffect cornerEffect;

    public final String colorHex;
    public Typeface typeface;
    public boolean dirty;
    public Drawable icon;
    public boolean visible;

    public float scratchB;
    public float scratchA;

    public String ramLabel;
    public String totalLabel;
    public String availableLabel;
    public String usedLabel;

    public long totalMemory;
    public long availableMemory;

    /**
     * These start empty, and in this class only the init branch of the constructor fills them.
     */
    public String availableText = "";
    public String totalText = "";
    public String usedText = "";

    public RamBarView(Context context, int width, int height, String colorHex, Typeface typeface, boolean init) {
        super(context);

        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // Both sizes must be nonzero for the drawing objects to exist; otherwise paint, textPaint
        // and path stay null and only the context, color and typeface are kept.
        if (width == 0 || height == 0) {
        } else {
            viewWidth = width;
            viewHeight = height;

            pathUnit = viewWidth / 45f;

            // Corners are rounded by one pathUnit, for example 10 px for a 450 px wide view.
            cornerEffect = new CornerPathEffect(pathUnit);

            icon = context.getResources().getDrawable(R.drawable.ram_storage);

            path = new Path();

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);

            icon = context.getResources().getDrawable(R.drawable.ram_storage);

            ramLabel = context.getResources().getString(R.string.ram);
            totalLabel = context.getResources().getString(R.string.total);
            availableLabel = context.getResources().getString(R.string.available);
            usedLabel = context.getResources().getString(R.string.used);

            if (init) {
                // Needs an IconLabel stored under "RAM" in LauncherState.labelCache, or the cast
                // or the field read fails; the value is replaced by the resource string a few
                // lines below.
                ramLabel = ((IconLabel) LauncherState.labelCache.get("RAM")).label;

                icon = context.getResources().getDrawable(R.drawable.ram_storage);
                // SRC_ATOP with white recolors the drawable's opaque pixels white and keeps its
                // alpha.
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

                // The used figure is total minus available, for example 4096 - 1500 = 2596 before
                // formatMemory.
                totalMemory = LauncherUtils.getTotalMemoryMb(context);
                availableMemory = LauncherUtils.getAvailableMemoryMb(context);

                ramLabel = context.getResources().getString(R.string.ram);
                totalText = LayoutHelpers.appendNumber(totalMemory, new StringBuilder(""));
                availableText = LayoutHelpers.appendNumber(availableMemory, new StringBuilder(""));
                usedText = "" + LauncherUtils.formatMemory(totalMemory - availableMemory);
            } else {
                // Without init, the figures arrive later through the posted WidgetUpdater.
                scheduleRedraw();
            }
        }
        // Only live views receive touches; init views get no listener.
        if(!init)
        setOnTouchListener(new GaugeTouchListener(this, context, width, height, 2));
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        Context context = this.context;
        ramLabel = context.getResources().getString(R.string.ram);
        totalLabel = context.getResources().getString(R.string.total);
        availableLabel = context.getResources().getString(R.string.available);
        usedLabel = context.getResources().getString(R.string.used);
        scheduleRedraw();
        // Caps the label at viewWidth/15 (30 px at 450 wide). It is measured with the text size
        // the last onDraw left on textPaint (viewWidth/30), or with the default size if no draw
        // has run yet.
        ramLabel = (String) TextUtils.ellipsize(ramLabel, textPaint, viewWidth / 60f * 4, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void postRefresh() {
        scheduleRedraw();
    }

    public final void scheduleRedraw() {
        // Posts to the calling thread's Looper after 350 ms. Calls are not merged, so each one
        // queues its own WidgetUpdater built from this view and 12.
        new Handler().postDelayed(new WidgetUpdater(this, 12), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        textPaint.setTextSize(viewWidth / 8f);

        // The cast binds before the shift, so the width is the truncated unit halved: 10.9 becomes
        // 10, then 5.
        paint.setStrokeWidth((int) pathUnit >> 1);

        paint.setStyle(Paint.Style.FILL);
        // The background fill uses a fixed color that does not depend on colorHex.
        paint.setColor(Color.parseColor("#" + "372A46"));
        paint.setPathEffect(cornerEffect);

        path.reset();
        // Every corner is inset by half a unit, so a stroke about half a unit wide, centered on
        // the path, stays inside the view.
        path.moveTo(0f + pathUnit / 2, 0f + pathUnit / 2);
        path.lineTo(viewWidth - pathUnit / 2, 0f + pathUnit / 2);
        path.lineTo(viewWidth - pathUnit / 2, viewHeight - pathUnit / 2);
        path.lineTo(0f + pathUnit / 2, viewHeight - pathUnit / 2);
        path.lineTo(0f + pathUnit / 2, 0f + pathUnit / 2);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        // A second pass over the same rectangle draws its outline in the accent color.
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawPath(path, paint);

        // The paint still holds the accent color, so this fill paints the left two fifths as a
        // block, from x 5 to 175 for a 450 px wide view.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0f + pathUnit / 2, 0f + pathUnit / 2);
        path.lineTo(viewWidth * 2f / 5 - pathUnit / 2, 0f + pathUnit / 2);
        path.lineTo(viewWidth * 2f / 5 - pathUnit / 2, viewHeight - pathUnit / 2);
        path.lineTo(0f + pathUnit / 2, viewHeight - pathUnit / 2);
        path.lineTo(0f + pathUnit / 2, 0f + pathUnit / 2);
        canvas.drawPath(path, paint);

        LayoutHelpers.setPrefixedColor("#", colorHex, paint);

        textPaint.setTextSize(viewWidth / 10f);

        // The header's final size is viewWidth/20. The centered label is drawn along a path that
        // spans the left block at row offset h/4.
        textPaint.setTextSize(viewWidth / 20f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        path.reset();
        LayoutHelpers.moveToQuotient(viewHeight, 2f * 10f, (4f - 3f) * viewHeight / 4f, path, 0f);
        LayoutHelpers.lineToQuotient(viewHeight, 2f * 10f, (4f - 3f) * viewHeight / 4f, path, viewWidth * 2f / 5f);
        canvas.drawTextOnPath(ramLabel, path, 0, 0, textPaint);

        textPaint.setTextSize(viewWidth / 30f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.WHITE);

        // All three rows follow one pattern. A path runs from mid-width to the right edge at
        // offsets h/4, h/2 and 3h/4, and the builder returned by lineToQuotientBuilder is extended
        // with "label RAM : value".
        path.reset();
        LayoutHelpers.moveToQuotient(viewHeight, 2f * 10f, (4f - 3f) * viewHeight / 4f, path, viewWidth / 2f);
        StringBuilder sb = LayoutHelpers.lineToQuotientBuilder(viewHeight, 2f * 10f, (4f - 3f) * viewHeight / 4f, path, viewWidth);
        sb.append(totalLabel).append(" ").append(ramLabel).append(" : ").append(totalText);
        canvas.drawTextOnPath(sb.toString(), path, 0, 0, textPaint);

        path.reset();
        LayoutHelpers.moveToQuotient(viewHeight, 2f * 10f, (4f - 2f) * viewHeight / 4f, path, viewWidth / 2f);
        sb = LayoutHelpers.lineToQuotientBuilder(viewHeight, 2f * 10f, (4f - 2f) * viewHeight / 4f, path, viewWidth);
        sb.append(availableLabel).append(" ").append(ramLabel).append(" : ").append(availableText);
        canvas.drawTextOnPath(sb.toString(), path, 0, 0, textPaint);

        path.reset();
        LayoutHelpers.moveToQuotient(viewHeight, 2f * 10f, (4f - 1f) * viewHeight / 4f, path, viewWidth / 2f);
        sb = LayoutHelpers.lineToQuotientBuilder(viewHeight, 2f * 10f, (4f - 1f) * viewHeight / 4f, path, viewWidth);
        sb.append(usedLabel).append(" ").append(ramLabel).append(" : ").append(usedText);
        canvas.drawTextOnPath(sb.toString(), path, 0, 0, textPaint);

        textPaint.setTextSize(viewWidth / 30f);
        // The icon is a square centered at (w/5, 3h/5) with half-side h/4; for a 450×200 view its
        // bounds are 40,70 to 140,170.
        float cX = viewWidth / 5f;
        float cY = viewHeight * 3f / 5f;
        int radius = (int) (viewHeight / 4f);
        if (icon != null) {
            icon.setBounds((int) cX - radius, (int) cY - radius, (int) cX + radius, (int) cY + radius);
            icon.draw(canvas);
        }
    }
}
