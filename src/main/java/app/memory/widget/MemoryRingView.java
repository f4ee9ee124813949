/*
 * Draws a round memory badge: a disc in the theme color, then two nested white discs, each over a
 * blurred black shadow. On top go an icon in the upper quarter and three centered text lines for
 * the label, the used value and free gigabytes. Sizes follow the constructor's width and height.
 * In demo mode fixed values are set and buildArcPath precomputes a needle path. Otherwise
 * scheduleRefresh posts a ViewUpdater after 350 ms, and refreshLabels and scheduleRedraw post it
 * again. Both paints and the single Path are reused across every draw step.
 */
package app.memory.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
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

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.future.LayoutHelpers;
import app.widget3.ViewUpdater;

public final class MemoryRingView extends RelativeLayout implements InfographicItem {

    public final Context context;
    public final float width, height;
    public final String colorHex;
    /**
     * ringStep is width/40, and innerRadius is half the width minus five steps; with width 400
     * these are 10 and 150.
     */
    public final float ringStep, halfWidth, halfHeight, innerRadius;
    public final Paint ringPaint;
    public final TextPaint textPaint;
    public Typeface typeface;
    public double angleRad;
    public final Path path;
    public boolean animating;
    public float offsetX, offsetY;
    public boolean hidden;

    public float pointAx, pointBx, pointCx;

    public int centerX1;

    public int centerY1;

    public int outerRadius;
    public float totalGb;
    public float freeGb;
    public int frame;
    public float sweepDegrees = 340;
    /**
     * Spacing between the nested circles: width/60 truncated to int, which is 6 for width 400.
     */
    public final int ringGap;

    public final BlurMaskFilter blurFilter;

    public String memoryLabel;
    public String usedValue = "";
    public String freeLabel;

    public ValueAnimator animator;
    public long startTime;
    public long endTime;
    public Drawable icon;

    public MemoryRingView(Context context,
                          float width,
                          float height,
                          String colorHex,
                          Typeface typeface,
                          boolean isDemo) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;

        this.ringStep = width / 40;
        this.halfWidth = width / 2;
        this.halfHeight = height / 2;
        this.innerRadius = halfWidth - ringStep * 5 - 0;

        this.ringGap = (int) (width / 60);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStep * 7);
        path = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        // Blur of 12 px in NORMAL mode, applied only while the black shadow circles are drawn and
        // cleared right after each one.
        blurFilter = new BlurMaskFilter(12f, BlurMaskFilter.Blur.NORMAL);
        textPaint.setStyle(Paint.Style.FILL);

        memoryLabel = context.getResources().getString(R.string.memory);
        freeLabel = context.getResources().getString(R.string.free);

        this.icon = context.getResources().getDrawable(R.drawable.sd_storage_black);

        // Demo mode shows a fixed 35% and "Free" and takes the label from
        // LauncherState.labelCache, which must hold an IconLabel under "MEMORY". It also
        // precomputes the needle for 63 degrees.
        if (isDemo) {

            icon = context.getResources().getDrawable(R.drawable.sd_storage_black);
            this.usedValue = "35%";
            this.sweepDegrees = 63;
            this.memoryLabel = ((IconLabel) LauncherState.labelCache.get("MEMORY")).label;
            freeLabel = "Free";
            buildArcPath(sweepDegrees);
        } else {
            scheduleRefresh();
        }

        if (!isDemo) {
            setOnTouchListener(new TouchHandler(
                    this,
                    context,
                    width,
                    height,
                    context,
                    19
            ));
        }
    }
    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override public final void refreshLabels() {
        memoryLabel = context.getResources().getString(R.string.memory);
        CharSequence free = context.getResources().getString(R.string.free);
        // The free label is cut with an ellipsis to fit a fifth of the width. It is measured with
        // textPaint's current typeface and size, which are whatever the last onDraw left, width/11
        // after a full draw.
        freeLabel = (String) TextUtils.ellipsize(free, textPaint, width * 2 / 10, TextUtils.TruncateAt.END);
        scheduleRefresh();
        invalidate();
    }

    @Override
    public final void scheduleRedraw() {
        scheduleRefresh();
    }

    // Builds the needle triangle pointing at the given sweep angle.
    public final void buildArcPath(float sweep) {
        // Angles start at -270 degrees, so sweep 63 gives endDeg -207. The two base points lie 90
        // degrees to either side of that direction at radius 2·ringStep around the center. The tip
        // lies on innerRadius along that direction, giving a 4·ringStep wide base and a tip 150 px
        // out for width 400. LayoutHelpers.cosPoint supplies x and sinPoint supplies y.
        float startDeg = -270f;
        float endDeg   = startDeg + sweep;

        // The reset makes repeated calls replace the triangle rather than add to it.
        path.reset();

        angleRad = (endDeg - 90f) * Math.PI / 180.0;
        pointAx = (float) LayoutHelpers.cosPoint(angleRad, ringStep * 2, halfWidth);
        path.moveTo(pointAx,
                (float) LayoutHelpers.sinPoint(angleRad, ringStep * 2, halfHeight));

        angleRad = (endDeg + 90f) * Math.PI / 180.0;
        pointBx = (float) LayoutHelpers.cosPoint(angleRad, ringStep * 2, halfWidth);
        path.lineTo(pointBx,
                (float) LayoutHelpers.sinPoint(angleRad, ringStep * 2, halfHeight));

        angleRad = endDeg * Math.PI / 180.0;
        pointCx = (float) LayoutHelpers.cosPoint(angleRad, innerRadius, halfWidth);
        path.lineTo(pointCx,
                (float) LayoutHelpers.sinPoint(angleRad, innerRadius, halfHeight));
    }

    public final void scheduleRefresh() {
        Handler handler = new Handler();
        // Posts one ViewUpdater for this view on the current thread's looper after 350 ms; each
        // call adds another post, and nothing here cancels earlier ones.
        handler.postDelayed(new ViewUpdater(this, 28), 350L);
    }
    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // The outer disc radius is half the width; with width 400 the circles below have radii
        // 200, 182 and 164 (ringGap 6 times 3 and 6).
        centerX1 = (int) (this.width / 2);
        centerY1 = (int) (this.height / 2);
        outerRadius = centerX1;

        textPaint.setTypeface(this.typeface);


        // colorHex is stored without '#', as the text color below shows by prefixing it. Here
        // LayoutHelpers combines it with a "#" builder to color ringPaint and is handed FILL
        // style.
        StringBuilder builder = LayoutHelpers.styleAndBuilder(ringPaint, Paint.Style.FILL, "#");
        LayoutHelpers.setBuiltColor(builder, colorHex, ringPaint);


        canvas.drawCircle(this.centerX1, this.centerY1, outerRadius, ringPaint);

        // Each ring is a blurred black circle followed by an unblurred white circle of the same
        // radius, so only the soft shadow edge shows. The #dbdbdb color is replaced at once by
        // black.
        ringPaint.setColor(Color.parseColor("#dbdbdb"));

        ringPaint.setColor(Color.BLACK);
        ringPaint.setMaskFilter(blurFilter);

        canvas.drawCircle(this.centerX1, this.centerY1, outerRadius - ringGap * 3, ringPaint);
        // The mask filter has to be cleared before the white disc, or that disc would be blurred
        // too.
        ringPaint.setMaskFilter(null);

        ringPaint.setColor(Color.parseColor("#ffffff"));

        canvas.drawCircle(centerX1, centerY1, outerRadius - ringGap * 3, ringPaint);

        ringPaint.setColor(Color.parseColor("#dbdbdb"));
        ringPaint.setColor(Color.BLACK);
        ringPaint.setMaskFilter(blurFilter);

        canvas.drawCircle(this.centerX1, this.centerY1, outerRadius - ringGap * 6, ringPaint);
        ringPaint.setMaskFilter(null);

        ringPaint.setColor(Color.parseColor("#ffffff"));

        canvas.drawCircle(centerX1, centerY1, outerRadius - ringGap * 6, ringPaint);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#" + this.colorHex));

        textPaint.setTextSize(width / 10);
        // Each text line is drawn on a full-width horizontal path with center alignment, so it is
        // centered horizontally with its baseline on the path. With height 400 the baselines are
        // about 186.7, 266.7 and 320 for the label, value and free text.
        path.reset();
        path.moveTo(0, height / 2 - height / 30);
        path.lineTo(width, height / 2 - height / 30);
        canvas.drawTextOnPath(memoryLabel, path, 0, 0, textPaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(width / 5);
        textPaint.setColor(Color.BLACK);

        path.reset();
        path.moveTo(0, height / 2 + height / 6);
        path.lineTo(width, height / 2 + height / 6);
        canvas.drawTextOnPath(usedValue, path, 0, 0, textPaint);

        textPaint.setTextSize(width / 11);

        path.reset();
        path.moveTo(0, height * 3 / 4 + height / 20);
        path.lineTo(width, height * 3 / 4 + height / 20);
        // freeGb is a float concatenated directly, so 12.5 prints as "12.5 GB " followed by
        // freeLabel.
        canvas.drawTextOnPath((freeGb + " GB " + freeLabel), path, 0, 0, textPaint);

        // centerY1 is reused as the icon center, a quarter of the height down. The icon is a
        // square 30% of the height across, 120 px for height 400, and is skipped when no drawable
        // is loaded.
        centerY1 = (int) (this.height / 4);
        int iconHalf = (int) (this.height * 15 / 100);
        Drawable iconDrawable = icon;
        if (iconDrawable != null) {
            iconDrawable.setBounds(centerX1 - iconHalf,
                    centerY1 - iconHalf,
                    centerX1 + iconHalf,
                    centerY1 + iconHalf);
            icon.draw(canvas);
        }
    }

}
