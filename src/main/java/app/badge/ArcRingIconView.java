/*
 * Draws a square launcher icon of side settings.getSize(). The layers are four concentric bands of
 * arcs in the theme colour, the app icon centred on top, an optional label drawn along a straight
 * line, and a red badge circle with its count when the count is not zero. The constructor fixes
 * all geometry once from IconSettings and the layout type. The setters only store a value and call
 * invalidate, so changes appear on the next onDraw. onDraw reuses one Paint and one Path for every
 * layer, so each layer sets its own style, colour and width before it draws.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;

public final class ArcRingIconView extends BaseIconView {
    public final Paint paint;
    public final Path path;
    public final IconSettings settings;
    public final Context context;
    public final String layoutType;
    public final int contentSize;
    public final int centerX, centerY;
    public final TextPaint textPaint;
    public final int iconSize;

    public int badgeCount;
    public final int strokeMargin, iconLeft, badgeTop;
    public Drawable icon;
    public String label;
    public final float textX, textWidth, textY;
    public String color;
    public final RectF arcBounds;


    public final int badgeSize;
    public ArcRingIconView(Context context, IconSettings settings, String layoutType, float fr) {
        super(context);
        this.badgeCount = 0;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.context = context;
        this.settings = settings;
        this.layoutType = layoutType;

        // Both centre coordinates come from getSize alone, so the shape is laid out as a square.
        // With size 120 the centre is (60, 60), and an odd size such as 121 rounds down to 60.
        this.centerX = settings.getSize() / 2;
        this.centerY = centerX;
        this.color = settings.getThemeColor();
        Log.d("themecolor-", color);
        //badge
        this.badgeSize = LayoutHelpers.scaleDivide(settings.getSize(), settings.getWidthPercent(),100,15,100);
        // contentSize leaves room for the badge: with size 120 and a badgeSize of 18 it is 102.
        this.contentSize = settings.getSize() - badgeSize;

        //icon position
        int iconPlacement = settings.getHeightPercent() * settings.getSize() / 100;
        // iconLeft centres a contentSize-wide span, so with centre 60 and contentSize 102 it is 9.
        // With heightPercent 80 and size 120, iconPlacement is 96 and badgeTop is 60 - 48 = 12.
        this.iconLeft = centerX - contentSize / 2;
        badgeTop = centerY - iconPlacement / 2;

        int ringMargin = contentSize/10;
        int ringStrokeWidth = contentSize/40;
        // This is the unit for every arc band. Integer division makes it 0 for sizes below 60, and
        // a Paint with stroke width 0 draws hairlines.
        strokeMargin = settings.getSize() / 60;

        arcBounds = new RectF();
        this.iconSize = (settings.getSize() * settings.getIconPercent()) / 100;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"),settings.getTextColor(),textPaint,5f);

        textPaint.setTextAlign(Paint.Align.CENTER);

        // Grid puts the label below the square, at 1.25 times the size (150 for size 120), centred
        // on a line from 0 to the size. Any other layout value takes the list branch: the line
        // starts right of the shape at 3 * iconLeft + contentSize (129 in the example above) and
        // ends at x = fr.
        if (layoutType.equals("GRID_TYPE")) {
            this.textY = settings.getSize() * 125 / 100f;
            this.textX = 0f;
            this.textWidth = settings.getSize();
        } else {
            this.textY = iconPlacement * 60 / 100f;
            this.textX = (iconLeft*3) + contentSize;
            this.textWidth = fr;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override public int getIconBadgeCount() {
        return 0;
    }

    @Override
    public final void setText(String s) {
        this.label = s;
        invalidate();
    }

    @Override
    public final void setFontConfig(int s, Typeface typeface) {
        settings.setFontSize(s);
        settings.setTypeface(typeface);
        invalidate();
    }

    @Override
    public final void setBadgeCount(int s) {
        this.badgeCount = s;
        invalidate();
    }

    @Override
    public final void setThemeColor(String s) {
        this.color = s;
        settings.setThemeColor(s);
        invalidate();
    }


    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(strokeMargin*2f);
        // Style and theme colour are applied on every frame because the badge step at the end
        // leaves this shared paint red and FILL.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE,"#"),color,paint);
        // Outer band: 60-degree arcs centred on 270, 0, 90 and 180 degrees, which are top, right,
        // bottom and left because Android angles run clockwise from the right. The oval sits one
        // unit in and the stroke is two units wide, so its outer edge meets the view's edge.
        arcBounds.set(strokeMargin, strokeMargin, settings.getSize() - strokeMargin, settings.getSize() - strokeMargin);
        canvas.drawArc(arcBounds, 240f, 60f, false, paint);
        canvas.drawArc(arcBounds, -30f, 60f, false, paint);
        canvas.drawArc(arcBounds, 60f, 60f, false, paint);
        canvas.drawArc(arcBounds, 150f, 60f, false, paint);

        paint.setStrokeWidth(strokeMargin*1f);
        // Second band: 80-degree arcs centred on the diagonals (315, 45, 135 and 225 degrees),
        // leaving 10-degree gaps at the compass points. It covers 1.5 to 2.5 units in from the
        // edge.
        arcBounds.set(strokeMargin*2f, strokeMargin*2f, settings.getSize() - strokeMargin*2f, settings.getSize() - strokeMargin*2f);
        canvas.drawArc(arcBounds, 275f, 80f, false, paint);
        canvas.drawArc(arcBounds, 5f, 80f, false, paint);
        canvas.drawArc(arcBounds, 95f, 80f, false, paint);
        canvas.drawArc(arcBounds, 185f, 80f, false, paint);

        paint.setStrokeWidth(strokeMargin*4f);
        // Third band: 2-degree ticks at the compass points, 3 units in with a 4-unit stroke, so
        // each tick reaches from 1 to 5 units in and crosses the bands outside it.
        arcBounds.set(strokeMargin*3f, strokeMargin*3f, settings.getSize() - strokeMargin*3f, settings.getSize() - strokeMargin*3f);
        canvas.drawArc(arcBounds, 269f, 2f, false, paint);
        canvas.drawArc(arcBounds, -1f, 2f, false, paint);
        canvas.drawArc(arcBounds, 89f, 2f, false, paint);
        canvas.drawArc(arcBounds, 179f, 2f, false, paint);

        paint.setStrokeWidth(strokeMargin*1f);
        // Inner band: 20-degree arcs centred on the compass points, 5 units in with a 1-unit
        // stroke.
        arcBounds.set(strokeMargin*5f, strokeMargin*5f, settings.getSize() - strokeMargin*5f, settings.getSize() - strokeMargin*5f);
        canvas.drawArc(arcBounds, 260f, 20f, false, paint);
        canvas.drawArc(arcBounds, -10f, 20f, false, paint);
        canvas.drawArc(arcBounds, 80f, 20f, false, paint);
        canvas.drawArc(arcBounds, 170f, 20f, false, paint);


        // Draw the icon
        if (icon != null) {
            // Halves are truncated: with size 120 and iconPercent 70 the icon is 84 wide and spans
            // 18..102. An odd iconSize loses one pixel.
            icon.setBounds(centerX - iconSize/2, centerY - iconSize/2,
                    centerX + iconSize/2, centerY + iconSize/2);
            icon.draw(canvas);
        }


        // Text size is set on every draw because the badge step switches textPaint to a small size
        // and CENTER alignment. The list branch restores LEFT for the same reason.
        if (settings.getShowLabel() && label != null) {
            textPaint.setTypeface(settings.getTypeface());
            if (layoutType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15f, settings.getFontSize()));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, settings.getFontSize()));
            }
            path.reset();

            path.moveTo(textX, textY);
            path.lineTo(textWidth, textY);

            // The label is ellipsized to the line's length, textWidth - textX, and the shortened
            // text is stored back into label.
            label = (String) TextUtils.ellipsize(label, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }



        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            int iconPlacement = contentSize + iconLeft;
            // The circle's centre is half a badge left of iconLeft + contentSize and half a badge
            // below badgeTop, and its radius is the full badgeSize. In the example above that
            // gives centre (102, 21) and radius 18.
            canvas.drawCircle(iconPlacement - badgeSize / 2, badgeTop + badgeSize / 2, badgeSize, paint);

            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // moveToScaled is evaluated as an argument after the reset, so anything it does to
            // path happens before the line segment is added.
            path.lineTo(iconPlacement + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, badgeTop, path, iconPlacement - 1.5f * badgeSize));

            String value = String.valueOf(badgeCount);
            // The count is only shortened when its digits are wider than the whole view.
            value = (String) TextUtils.ellipsize(value, textPaint, settings.getSize(), TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(value, path, -5, 0, textPaint);
        }
    }
}
