/*
 * Draws a square memory badge: a background filled with the configured colour and rounded by a
 * corner effect, a white disc holding a storage icon in the upper-left quarter, and three lines of
 * text laid along the bottom-left to top-right diagonal. The constructor derives every size and
 * radius from width, and onDraw reuses one path as scratch for each shape. A preview uses fixed
 * sample text and a fixed pointer angle and schedules nothing. A live view posts an update 350 ms
 * later and hands touches to a TouchHandler. The text fields are read at draw time, so changes to
 * them show only after the view is invalidated.
 */
package app.memory.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.future.LayoutHelpers;

public final class MemoryBadgeView extends RelativeLayout implements InfographicItem {
    public final Context context;
    public Drawable icon;
    public Typeface typeface;
    public final float width, height;
    public float iconX;
    public float iconY;
    public float offsetX;
    public float offsetY;

    public float progress;
    public float pointerAngle = 340;
    public int angle;
    /**
     * onDraw passes this string to setBuiltColor together with a "#" prefix.
     */
    public final String color;
    public final Path path;
    public final TextPaint textPaint;
    /**
     * box is the base unit, one fortieth of width. For width 400 it is 10, which gives a stroke
     * width of 70 and arcRad = 200 - 50 = 150.
     */
    public final float box;
    public final float halfW;
    public final float halfH;
    public float secondX;
    public float firstX;
    /**
     * After updatePointerPath returns, this holds the tip angle, the last one it computed.
     */
    public double angleRad;
    public float thirdX;
    public final float arcRad;
    public final Paint strokePaint;
    public String percentageText = "";
    public final CornerPathEffect cornerPathEffect;
    public String primaryLabel, secondaryLabel;
    public boolean pressed;
    public float usedGb;
    public float totalGb;
    public long startTime, endTime;
    public float gaugeRadius;
    public ValueAnimator animator;
    public boolean animating;

    public MemoryBadgeView(Context context, float width, float height, String color, Typeface typeface, boolean forPreview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.color = color;
        this.typeface = typeface;
        box = width / 40;
        halfW = width / 2;
        halfH = height / 2;
        arcRad = halfW - box * 5;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(box * 7);
        path = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        // The int cast truncates before the multiplication by 5. Width 400 gives (int) 6.67 = 6,
        // so the corner radius is 30 rather than 33.3.
        cornerPathEffect = new CornerPathEffect(((int) (width / 60)) * 5);
        textPaint.setStyle(Paint.Style.FILL);
        primaryLabel = context.getResources().getString(R.string.memory);
        secondaryLabel = context.getResources().getString(R.string.free);
        icon = context.getResources().getDrawable(R.drawable.sd_storage_black45degree);
        // The preview needs no live data: it takes the label cached under "MEMORY", uses fixed
        // sample values and builds the pointer path once.
        if (forPreview) {
            percentageText = "35%";
            pointerAngle = 63;
            primaryLabel = LauncherState.labelCache.get("MEMORY").label;
            icon = context.getResources().getDrawable(R.drawable.sd_storage_black45degree);
            secondaryLabel = "Free";
            updatePointerPath(pointerAngle);
        } else {
            // Handler() binds to the Looper of the constructing thread, so a live view must be
            // created on a thread that has one, such as the main thread.
            new Handler().postDelayed(new StatusIconUpdater(this, 0), 350L);
        }
        // A preview view gets no touch listener.
        if (!forPreview)
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 21));
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabels() {
        primaryLabel = context.getResources().getString(R.string.memory);
        secondaryLabel = context.getResources().getString(R.string.free);
        invalidate();
    }

    @Override
    public void scheduleRedraw() {
        // This uses the same 350 ms delay and updater arguments as the constructor.
        new Handler().postDelayed(new StatusIconUpdater(this, 0), 350L);
    }

    /** Builds the triangular pointer for the given angle in degrees. */
    public void updatePointerPath(float degrees) {
        // Builds a triangle about (halfW, halfH). The two base corners use angles degrees - 360
        // and degrees - 180, which are opposite each other, with radius 2 * box. The tip uses
        // degrees - 270 with radius arcRad. For degrees 63 the base angles are -297 and -117
        // degrees and the tip is at -207. The path is shared with onDraw, so it is reset first.
        path.reset();
        angleRad = (-270 + degrees - 90) * Math.PI / 180;
        firstX = (float) LayoutHelpers.cosPoint(angleRad, 2 * box, halfW);
        float firstY = (float) LayoutHelpers.sinPoint(angleRad, 2 * box, halfH);
        path.moveTo(firstX, firstY);
        angleRad = (-270 + degrees + 90) * Math.PI / 180;
        secondX = (float) LayoutHelpers.cosPoint(angleRad, 2 * box, halfW);
        float secondY = (float) LayoutHelpers.sinPoint(angleRad, 2 * box, halfH);
        path.lineTo(secondX, secondY);
        angleRad = (-270 + degrees) * Math.PI / 180;
        thirdX = (float) LayoutHelpers.cosPoint(angleRad, arcRad, halfW);
        float thirdY = (float) LayoutHelpers.sinPoint(angleRad, arcRad, halfH);
        path.lineTo(thirdX, thirdY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        textPaint.setTextSize(width / 8);
        // strokePaint is created as a stroke paint, but every shape here is filled. The corner
        // effect rounds the corners of the full-size rectangle.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setPathEffect(cornerPathEffect);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), color, strokePaint);
        // path is shared scratch: resetting it here discards whatever shape it held, including one
        // built by updatePointerPath.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        LayoutHelpers.lineToPair(path, 0, height, 0, 0);
        canvas.drawPath(path, strokePaint);
        // After the background is drawn, the colour is switched to white for the disc.
        // setBuiltColor sets the background colour again on the next draw.
        strokePaint.setColor(Color.parseColor("#ffffff"));
        // The disc is centred a quarter of the way in on both axes and has radius width/5. The
        // icon is boxed ±width/6 around the same centre, so for width 400 it spans 34..166 inside
        // a disc of radius 80.
        iconY = iconX = width / 4;
        canvas.drawCircle(iconX, iconY, (int) (width / 5), strokePaint);
        int iconOffset = (int) (width / 6);
        if (icon != null) {
            icon.setBounds((int) iconX - iconOffset, (int) iconY - iconOffset, (int) iconX + iconOffset, (int) iconY + iconOffset);
            icon.draw(canvas);
        }
        textPaint.setTextSize(width / 7);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        // Each text line is centred along the diagonal. A larger vOffset moves the text further
        // off that line toward the lower right, which stacks the three lines at height/20,
        // height/5 and 0.45 * height.
        path.reset();
        path.moveTo(0, height);
        path.lineTo(width, 0);
        canvas.drawTextOnPath(primaryLabel.toUpperCase(), path, 0, height / 20, textPaint);
        textPaint.setTextSize(width / 9);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(width, 0);
        // totalGb is a float, so it prints with its decimal: 3.5f with an English label gives "3.5
        // GB Free".
        canvas.drawTextOnPath(totalGb + " " + "GB" + " " + secondaryLabel, path, 0, height / 5, textPaint);
        textPaint.setTextSize(width / 6);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(width, 0);
        canvas.drawTextOnPath(percentageText, path, 0, (height) / 2 - height / 20, textPaint);
    }
}
