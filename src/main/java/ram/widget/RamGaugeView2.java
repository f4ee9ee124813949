/*
 * Draws a wide RAM gauge. An accent band on the left ends in a ringed white disc holding the icon,
 * three rows of total, available and used memory cover the left half, and on the right a small
 * accent dot with a connector line leads to the RAM label. The constructor creates paints, path
 * and strings only when both dimensions are nonzero. It then either reads the memory figures at
 * once (init) or posts a WidgetUpdater with 11 after 350 ms. onDraw reuses one Path for every
 * shape and row and leaves textPaint black at the end, so the next pass starts with black row
 * text.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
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

public final class RamGaugeView2 extends RelativeLayout implements TypefaceListener {

    public final Context context;

    public Paint paint;
    public TextPaint textPaint;
    public Path path;

    public float viewWidth;
    public float viewHeight;

    public float centerX;
    public float centerY;
    /**
     * strokeWidth is viewWidth/35, for example 20 px for a 700 px wide view; it sets the ring
     * thickness, the row inset and the spacing on the right side.
     */
    public float strokeWidth;
    /**
     * centerX, centerY and bandRadius are recomputed in every onDraw, and bandRadius is reused for
     * several different offsets within one pass.
     */
    public float bandRadius;

    public final String colorHex;
    public Typeface typeface;

    public Drawable icon;

    public String ramLabel;
    public String totalLabel;
    public String availableLabel;
    public String usedLabel;

    public long totalMemory;
    public long availableMemory;

    public float ringRadius;
    public float ringOffset;

    public boolean animating;
    public boolean loaded;

    public String availableText = "";
    public String totalText = "";
    public String usedText = "";

    public RamGaugeView2(Context context, int width, int height, String colorHex, Typeface typeface, boolean init) {
        super(context);

        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        if (width != 0 && height != 0) {
            viewWidth = width;
            viewHeight = height;

            centerX = centerY = bandRadius = 0f;

            strokeWidth = viewWidth / 35f;

            totalLabel = context.getResources().getString(R.string.total);
            availableLabel = context.getResources().getString(R.string.available);
            usedLabel = context.getResources().getString(R.string.used);

            path = new Path();

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.BLACK);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);

            icon = context.getResources().getDrawable(R.drawable.ram_storage_black);
            ramLabel = context.getResources().getString(R.string.ram);

            if (init) {
                icon = context.getResources().getDrawable(R.drawable.ram_storage_black);
                // Needs an IconLabel under "RAM" in LauncherState.labelCache; the label is
                // reassigned from resources just below.
                ramLabel = ((IconLabel) LauncherState.labelCache.get("RAM")).label;

                totalMemory = LauncherUtils.getTotalMemoryMb(context);
                availableMemory = LauncherUtils.getAvailableMemoryMb(context);

                ramLabel = context.getResources().getString(R.string.ram);
                totalText = LayoutHelpers.appendNumber(totalMemory, new StringBuilder(""));
                availableText = LayoutHelpers.appendNumber(availableMemory, new StringBuilder(""));
                // The used figure is total minus available, for example 8000 - 3000 = 5000 before
                // formatMemory.
                usedText = "" + LauncherUtils.formatMemory(totalMemory - availableMemory);
            } else {
                scheduleRedraw();
            }
        }

        // Only live views get the touch listener; init views take no touches.
        if(!init)
        setOnTouchListener(new GaugeTouchListener(this, context, width, height, 1));
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        Context context = this.context;
        totalLabel = context.getResources().getString(R.string.total);
        availableLabel = context.getResources().getString(R.string.available);
        usedLabel = context.getResources().getString(R.string.used);
        ramLabel = context.getResources().getString(R.string.ram);
        // Each label is capped at a fifth of the width (140 px at 700 wide). It is measured with
        // the text size the last draw left on textPaint (viewWidth/30), or with the default size
        // if no draw has run yet.
        ramLabel = (String) TextUtils.ellipsize(ramLabel, textPaint, viewWidth * 2f / 10, TextUtils.TruncateAt.END);
        totalLabel = (String) TextUtils.ellipsize(totalLabel, textPaint, viewWidth * 2f / 10, TextUtils.TruncateAt.END);
        availableLabel = (String) TextUtils.ellipsize(availableLabel, textPaint, viewWidth * 2f / 10, TextUtils.TruncateAt.END);
        usedLabel = (String) TextUtils.ellipsize(usedLabel, textPaint, viewWidth * 2f / 10, TextUtils.TruncateAt.END);
        scheduleRedraw();
        invalidate();
    }

    @Override
    public final void postRefresh() {
        scheduleRedraw();
    }

    public final void scheduleRedraw() {
        // Posts to the calling thread's Looper after 350 ms, and each call adds its own runnable.
        new Handler().postDelayed(new WidgetUpdater(this, 11), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        textPaint.setTextSize(viewWidth / 8f);
        textPaint.setTextAlign(Paint.Align.LEFT);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);

        /////////// draw left part //////////////
        centerX = viewWidth / 2f - viewHeight / 2f;
        // The disc center sits half a height left of the middle, (250, 100) for 700×200. The first
        // filled circle has radius h/2 - stroke, which is 80 px.
        centerY = viewHeight / 2f;
        canvas.drawCircle(centerX, centerY, viewHeight / 2f - strokeWidth, paint);

        // The rectangle spans the full height from x 0 to centerX, so together with the disc it
        // forms a band with a round right end.
        bandRadius = viewHeight / 2f;
        path.moveTo(0f, viewHeight / 2f - bandRadius);
        path.lineTo(viewWidth / 2f - viewHeight / 2f, viewHeight / 2f - bandRadius);
        path.lineTo(viewWidth / 2f - viewHeight / 2f, viewHeight / 2f + bandRadius);
        path.lineTo(0f, viewHeight / 2f + bandRadius);
        path.lineTo(0f, viewHeight / 2f - bandRadius);
        canvas.drawPath(path, paint);

        /////////// draw middle part //////
        LayoutHelpers.setPrefixedColor("#", colorHex, paint);

        // Order matters here. A full-radius accent disc followed by a white disc half a stroke
        // smaller leaves a ring stroke/2 thick (10 px at 700 wide). It also whitens the disc's
        // interior, including the part of the band it overlaps.
        canvas.drawCircle(centerX, centerY, viewHeight / 2f, paint);
        paint.setColor(Color.parseColor("#" + "ffffff"));
        canvas.drawCircle(centerX, centerY, viewHeight / 2f - strokeWidth / 2, paint);


        /////////// write left //////
        textPaint.setTextSize(viewWidth / 10f);
        bandRadius = viewHeight / 10f;
        path.reset();
        path.moveTo(0f, viewHeight / 2f + bandRadius);
        path.lineTo(centerX * 2f, viewHeight / 2f + bandRadius);

        textPaint.setTextSize(viewWidth / 40f);

        path.reset();
        // Rows start half a stroke in from the left edge and end at mid-width, at offsets h/4, h/2
        // and 3h/4. Each builder returned by lineToQuotientBuilder is extended with "label RAM :
        // value".
        LayoutHelpers.moveToQuotient(viewHeight, 2f * 10f, (4f - 3f) * viewHeight / 4f, path, 0f + strokeWidth / 2);
        StringBuilder sb = LayoutHelpers.lineToQuotientBuilder(viewHeight, 2f * 10f, (4f - 3f) * viewHeight / 4f, path, viewWidth / 2f);
        sb.append(totalLabel).append(" ").append(ramLabel).append(" : ").append(totalText);
        canvas.drawTextOnPath(sb.toString(), path, 0, 0, textPaint);


        textPaint.setTextSize(viewWidth / 40f);
        path.reset();
        LayoutHelpers.moveToQuotient(viewHeight, 2f * 10f, (4f - 2f) * viewHeight / 4f, path, 0f + strokeWidth / 2);

        sb = LayoutHelpers.lineToQuotientBuilder(viewHeight, 2f * 10f, (4f - 2f) * viewHeight / 4f, path, viewWidth / 2f);
        sb.append(availableLabel).append(" ").append(ramLabel).append(" : ").append(availableText);
        canvas.drawTextOnPath(sb.toString(), path, 0, 0, textPaint);


        textPaint.setTextSize(viewWidth / 40f);
        path.reset();
        LayoutHelpers.moveToQuotient(viewHeight, 2f * 10f, (4f - 1f) * viewHeight / 4f, path, 0f + strokeWidth / 2);
        sb = LayoutHelpers.lineToQuotientBuilder(viewHeight, 2f * 10f, (4f - 1f) * viewHeight / 4f, path, viewWidth / 2f);
        sb.append(usedLabel).append(" ").append(ramLabel).append(" : ").append(usedText);
        canvas.drawTextOnPath(sb.toString(), path, 0, 0, textPaint);

        /////////// write right //////
        textPaint.setTextSize(viewWidth / 30f);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // The right label's baseline is h/15 below the middle and starts six strokes past 3w/5: x
        // 540 for 700 wide, just past the connector's end at 520.
        bandRadius = viewHeight / 15f;
        path.reset();
        path.moveTo(viewWidth * 3f / 5f + strokeWidth * 6f, viewHeight / 2f + bandRadius);
        path.lineTo(viewWidth, viewHeight / 2f + bandRadius);
        // The label uses the accent color; the reset to black below keeps the left rows black on
        // the next pass.
        textPaint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawTextOnPath(ramLabel, path, 0, 0, textPaint);


        /////////// second sign //////
        textPaint.setColor(Color.BLACK);
        LayoutHelpers.setPrefixedColor("#", colorHex, paint);

        // The paint is still in FILL style, so this draws a solid dot centered one stroke left of
        // 3w/5 with radius h/5: center (400, 100), radius 40 for 700×200.
        canvas.drawCircle(viewWidth * 3f / 5f - strokeWidth, centerY, viewHeight / 5f, paint);

        paint.setStyle(Paint.Style.STROKE);
        // The connector is 0.3 stroke wide (6 px) and five strokes long, running from x 420 to 520
        // at mid-height.
        paint.setStrokeWidth(strokeWidth * 3f / 10f);
        canvas.drawLine(viewWidth * 3f / 5f, viewHeight / 2f, viewWidth * 3f / 5f + strokeWidth * 5f, viewHeight / 2f, paint);

        // The icon square is centered on the disc with half-side h/3, 66 px for height 200, which
        // gives bounds 184,34 to 316,166.
        int iconSize = (int) (viewHeight / 3f);
        if (icon != null) {
            icon.setBounds((int) centerX - iconSize, (int) centerY - iconSize, (int) centerX + iconSize, (int) centerY + iconSize);
            icon.draw(canvas);
        }
    }
}
