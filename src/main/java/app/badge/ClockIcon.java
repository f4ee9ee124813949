/*
 * Draws a launcher icon as a notched, star-like disc: a translucent dark fill with a
 * theme-coloured outline over the same path, the app drawable centred on top, then an optional
 * label and a red count badge. The constructor fixes all geometry from theme.size and the layout
 * type once. Each setter stores its value and calls invalidate, so onDraw repaints from the
 * current fields. The single Path is reused for the rim, the label baseline and the badge text
 * line, and each stage resets it before building its own shape.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;

public final class ClockIcon extends BaseIconView {
    public final Context context;
    public final IconSettings theme;
    public final String layoutType;
    /**
     * All are pixels derived from theme.size at construction; radius is half the size, so the
     * rim's outer points touch the view edges.
     */
    public final int centerX, centerY, strokeWidth, iconSize, badgeSize, usableSize, startX, startY, size, height, radius;
    public final float textY, textStartX;
    public final float textEndX;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint;
    public final Path path = new Path();
    public Drawable icon;
    public String label;

    public int badgeCount = 0;

    public float pointX, pointY;
    public double angle;

    public ClockIcon(Context context, IconSettings theme, String layoutType, float width) {
        super(context);

        this.context = context;
        this.theme = theme;
        this.layoutType = layoutType;

        centerX = this.theme.size / 2;
        centerY = centerX;

        strokeWidth = this.theme.size / 60;

        size = this.theme.size;
        height = size;
        angle = 0;
        radius = centerY;

        Log.d("themecolor-", this.theme.themeColor);

        // This local shadows the iconSize field: here it is the whole view size, while
        // this.iconSize below is the drawable's edge, e.g. size 120 with iconPercent 50 gives 60.
        final int iconSize = this.theme.size;
        badgeSize = LayoutHelpers.scaleDivide(iconSize, this.theme.widthPercent, 100, 15, 100);
        usableSize = iconSize - badgeSize;

        final int ovalSize = (this.theme.heightPercent * iconSize / 100);

        // startX and startY anchor the badge; size 120 with heightPercent 80 gives ovalSize 96 and
        // startY = 60 - 48 = 12.
        startX = radius - (usableSize / 2);
        startY = radius - (ovalSize / 2);

        this.iconSize = this.theme.iconPercent * iconSize / 100;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"), this.theme.textColor, textPaint, 5f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Any value other than GRID_TYPE takes the list geometry and left alignment here, but
        // onDraw sets a text size only for LIST_TYPE or GRID_TYPE.
        if (layoutType.equals("GRID_TYPE")) {
            // Grid labels are centred below the shape on a line from 0 to the view size; size 120
            // puts the baseline at y 150.
            textY = (int) iconSize * 1.25f;
            textStartX = 0;
            textEndX = iconSize;
        } else {
            // List labels begin right of the icon and run to the row width passed in, with the
            // baseline at 60% of ovalSize.
            textY = (ovalSize * 60 / 100f);
            textStartX = usableSize + (startX * 3);
            textEndX = width;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public final void setText(String text) {
        label = text;
        invalidate();
    }

    @Override
    public final void setFontConfig(int fontSize, Typeface typeface) {
        // Writes into the IconSettings object passed to the constructor, so every view holding
        // that same object draws with the new font.
        theme.fontSize = fontSize;
        theme.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        // Returns 0 regardless of the badgeCount stored by setBadgeCount.
        return 0;
    }

    @Override
    public final void setThemeColor(String hexColor) {
        theme.themeColor = hexColor;
        invalidate();
    }

    @Override
    public final void setIcon(Drawable drawable) {
        icon = drawable;
        invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The rim has 25 points at 15 degree steps from 0 to 360, so the last point repeats the
        // first at (size, size/2) and the outline closes without path.close(); radius 60 gives an
        // inner radius of 60*90/100 = 54 in integer math.
        angle = 0;
        path.reset();

        // Alternate between the full radius and 90% of it every 15 degrees to form a notched rim
        for (int i = 0, increment = 15; i <= 24; i++) {
            if(i % 2 == 0) {
                pointX = (float) ((radius * Math.cos(Math.toRadians(angle))) + (size / 2));
                pointY = (float) ((radius * Math.sin(Math.toRadians(angle))) + (height / 2));
            } else {
                pointX = (float) (((radius * 90 / 100) * Math.cos(Math.toRadians(angle))) + (size / 2));
                pointY = (float) (((radius * 90 / 100) * Math.sin(Math.toRadians(angle))) + (height / 2));
            }

            if (i == 0) {
                path.moveTo(pointX, pointY);
            } else {
                path.lineTo(pointX, pointY);
            }
            angle += increment;
        }

        paint.setColor(Color.parseColor("#80000000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), theme.themeColor, paint);
        // strokeWidth is size/60 in integer math, so size 120 gives 2 and a 2.5 px outline; sizes
        // under 60 give 0, which Android draws as a hairline.
        paint.setStrokeWidth((5 * strokeWidth) / 4f);
        canvas.drawPath(path, paint);

        if (icon != null) {
            int left = centerX - iconSize / 2;
            int top = centerY - iconSize / 2;
            int right = centerX + iconSize / 2;
            int bottom = centerY + iconSize / 2;
            icon.setBounds(left, top, right, bottom);
            icon.draw(canvas);
        }

        if (theme.showLabel && label != null) {
            textPaint.setTypeface(theme.typeface);

            if (layoutType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15f, theme.fontSize));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, theme.fontSize));
            }

            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textEndX, textY);
            // The shortened result replaces label, so later draws start from the ellipsized text
            // instead of the text given to setText.
            label = (String) TextUtils.ellipsize(label, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0f, 0f, textPaint);
        }

        // Any non-zero count, negative ones included, draws the badge.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // drawCircle takes a radius, so the red disc spans badgeSize on each side of its
            // centre.
            canvas.drawCircle(startX + usableSize - (badgeSize / 2f), startY + (badgeSize / 2f), badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // The path starts wherever moveToScaled leaves it, and its return value is the y of
            // the end point, which lies badgeSize past the usable area's right edge.
            path.lineTo(startX + usableSize + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, startY, path, startX + usableSize - (badgeSize * 1.5f)));
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, theme.size, TextUtils.TruncateAt.END), path, -5, 0, textPaint);
        }
    }
}
