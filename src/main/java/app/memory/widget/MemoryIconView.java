/*
 * Draws a memory icon built from filled paths. A coloured bar rises with fillPercent, two white
 * side pieces are notched at mid-height, black bands cap the top and bottom, and the label runs in
 * white along the bottom edge. Every size comes from width, height and strokeWidth. One path is
 * reset and reused for each shape, so drawing order decides what covers what. A preview uses a
 * cached label and 40 percent. A live view loads the label from resources, posts an update after
 * 350 ms and listens for touches.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.TouchHandler;
import app.gesture.LauncherState;

public final class MemoryIconView extends RelativeLayout implements InfographicItem {
    public final Context context;

    public Typeface typeface;
    public final float width, height;
    public float offsetX;
    public float offsetY;

    public float progress;
    /**
     * This is the percentage of the usable height to fill. 0 draws nothing visible, and values
     * above 100 make the bar taller than the space between the bands.
     */
    public long fillPercent;
    public String label = "";
    public final Paint paint;
    public final float strokeWidth;
    public float dropHeight;
    /**
     * Only color[0] is read. It goes straight to Color.parseColor, so it must carry its own '#'.
     */
    public final String[] color;
    public float arcX;
    public float arcY;
    public float sweepAngle;
    public long startTime;
    public long endTime;
    public boolean pressed;
    public final Path path;
    public boolean ready;

    public MemoryIconView(Context context, float width, float height, String[] colorSlot, Typeface typeface, boolean forPreview) {
        super(context);

        this.context = context;
        this.width = width;
        this.height = height;
        this.color = colorSlot;
        this.typeface = typeface;
        strokeWidth = width / 40;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        if (forPreview) {
            label = LauncherState.labelCache.get("MEMORY").label;
            fillPercent = 40;
        } else {
            label = context.getResources().getString(R.string.memory);
            new Handler().postDelayed(new StatusIconUpdater(this, 1), 350L);
        }
        if (!forPreview)
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 22));
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshLabels() {
        // The new text appears the next time the view draws.
        label = context.getResources().getString(R.string.memory);
    }

    @Override
    public void scheduleRedraw() {
        new Handler().postDelayed(new StatusIconUpdater(this, 1), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Here progress is a vertical margin of height/6 that insets every shape from the top and
        // bottom; it is not a ratio.
        progress = height / 6;
        // The usable height is height minus 11 strokes and both margins. For a 400 by 400 view
        // this is 400 - 110 - 133.3 = 156.7, and fillPercent 40 gives dropHeight 62.7. fillPercent
        // is a long, so the product is computed in float.
        dropHeight = (height - strokeWidth * 11 - progress * 2) * fillPercent / 100;
        float outerX = strokeWidth * 3;
        // innerX insets the bar a quarter stroke inside outerX: 32.5 against 30 for width 400.
        float innerX = strokeWidth / 4 + outerX;
        // fill level
        path.reset();
        // The bar is drawn first so the white side pieces painted later cover its edges. Its
        // bottom sits 4 strokes plus the margin above the view's bottom, and it grows upward by
        // dropHeight.
        paint.setColor(Color.parseColor(color[0]));
        float edgeX = strokeWidth * 4;
        float baseY = height - edgeX;
        path.moveTo(width - innerX, baseY - progress);
        path.lineTo(innerX, baseY - progress);
        path.lineTo(innerX, baseY - progress - dropHeight);
        path.lineTo(width - innerX, baseY - progress - dropHeight);
        path.close();
        canvas.drawPath(path, paint);
        // left side
        path.reset();
        paint.setColor(Color.WHITE);
        float leftBottomY = height - outerX;
        path.moveTo(edgeX, leftBottomY - progress);
        float midY = height / 2;
        float curveOffset = height / 5;
        float lowerCtrlY = curveOffset + midY;
        float midX = width / 2;
        float notchDepth = strokeWidth * 5;
        float notchLeftX = midX - notchDepth;
        float notchOffset = height / 20;
        float notchLowerY = notchOffset + midY;
        // Each side is three quadratic curves. From the bottom they rise to a notch point 5
        // strokes from the middle, cross the notch at mid-height, and climb to the top corner. A
        // straight line then runs back down the outer edge.
        path.quadTo(edgeX, lowerCtrlY, notchLeftX, notchLowerY);
        float notchUpperY = midY - notchOffset;
        path.quadTo(midX - outerX, midY, notchLeftX, notchUpperY);
        float upperCtrlY = midY - curveOffset;
        path.quadTo(edgeX, upperCtrlY, outerX, progress + outerX);
        path.lineTo(outerX, leftBottomY - progress);
        canvas.drawPath(path, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        float outlineWidth = strokeWidth / 2;
        paint.setStrokeWidth(outlineWidth);
        // The same path is filled white and then outlined in black at half a stroke wide.
        canvas.drawPath(path, paint);
        // right side
        path.reset();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        float rightEdgeX = width - edgeX;
        path.moveTo(rightEdgeX, baseY - progress);
        float notchRightX = notchDepth + midX;
        path.quadTo(rightEdgeX, lowerCtrlY, notchRightX, notchLowerY);
        // width - midX + outerX equals midX + outerX, which mirrors the left notch's control point
        // midX - outerX for any width.
        path.quadTo(width - midX + outerX, midY, notchRightX, notchUpperY);
        float rightX = width - outerX;
        path.quadTo(rightEdgeX, upperCtrlY, rightX, progress + outerX);
        path.lineTo(rightX, baseY - progress);
        canvas.drawPath(path, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineWidth);
        canvas.drawPath(path, paint);
        // bottom band
        path.reset();
        path.moveTo(outerX, leftBottomY - progress);
        float twoStroke = strokeWidth * 2;
        // The bottom band is two downward-bulging curves between the side pieces' lower corners,
        // filled black over them.
        path.quadTo(midX, twoStroke + height - progress, rightX, leftBottomY - progress);
        float bandTopY = height - strokeWidth * 8;
        path.lineTo(rightX, bandTopY - progress);
        path.quadTo(midX, height - strokeWidth - progress, outerX, bandTopY - progress);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        // top band
        path.reset();
        path.moveTo(outerX, progress + twoStroke);
        path.quadTo(midX, -strokeWidth + progress, rightX, twoStroke + progress);
        float bandBottomY = strokeWidth * 7;
        path.lineTo(rightX, progress + bandBottomY);
        path.quadTo(midX, strokeWidth * 10 + progress, outerX, bandBottomY + progress);
        // The top band ends without close(); the fill closes it implicitly.
        path.lineTo(outerX, progress + outerX);
        canvas.drawPath(path, paint);
        path.reset();
        // The label path runs along the bottom edge. CENTER alignment centres the text on it, and
        // the negative vOffset lifts it 4 strokes above the edge.
        path.moveTo(0, height);
        path.lineTo(width, height);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(width / 4);
        paint.setTypeface(typeface);
        canvas.drawTextOnPath(label, path, 0, -strokeWidth * 4, paint);
    }
}
