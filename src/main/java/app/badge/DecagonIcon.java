/*
 * Draws a launcher icon as two concentric regular decagons, a translucent theme-coloured fill
 * inside a thicker theme-coloured outline, with the app drawable, an optional label and a red
 * count badge layered on top. Geometry is computed once in the constructor from theme.size, and
 * each setter stores its value and calls invalidate so onDraw repaints. onDraw reads the colour
 * from colorHex, so setThemeColor updates that field along with the theme. One Path is shared by
 * drawPolygon, the label and the badge, and each resets it before use.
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

public final class DecagonIcon extends BaseIconView {
    public final Context context;
    public final IconSettings theme;
    public final String layoutType;
    public final int centerX, centerY, strokeWidth, iconSize, badgeSize, usableSize, startX, startY;
    public final float textY, textStartX;
    public final float textEndX;

    /**
     * drawPolygon sets this on every call to 2π/10, i.e. 36 degrees between vertices.
     */
    public double angleStep;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint;
    public final Path path = new Path();
    public Drawable icon;
    public String label, colorHex;

    public int badgeCount = 0;

    public DecagonIcon(Context context, IconSettings theme, String layoutType, float width) {
        super(context);

        this.context = context;
        this.theme = theme;
        this.layoutType = layoutType;

        centerX = this.theme.size / 2;
        centerY = centerX;

        strokeWidth = this.theme.size / 60;

        colorHex = this.theme.themeColor;

        Log.d("themecolor-", colorHex);

        // This local shadows the iconSize field: it is the full view size, while this.iconSize is
        // the drawable's edge.
        int iconSize = this.theme.size;
        badgeSize = LayoutHelpers.scaleDivide(iconSize, this.theme.widthPercent, 100, 15, 100);
        usableSize = iconSize - badgeSize;

        int ovalSize = (this.theme.heightPercent * iconSize / 100);

        startX = centerY - (usableSize / 2);
        startY = centerY - (ovalSize / 2);

        this.iconSize = this.theme.iconPercent * iconSize / 100;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"), this.theme.textColor, textPaint, 5f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Non-GRID_TYPE values take the list geometry, with the label running from right of the
        // icon to the row width passed in.
        if (layoutType.equals("GRID_TYPE")) {
            textY = iconSize * 1.25f;
            textStartX = 0;
            textEndX = iconSize;
        } else {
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
        // Mutates the IconSettings object passed in, so other views sharing it pick up the font
        // too.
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
        // Returns 0 whatever setBadgeCount stored.
        return 0;
    }

    @Override
    public final void setThemeColor(String hexColor) {
        colorHex = hexColor;
        theme.themeColor = hexColor;
        invalidate();
    }

    @Override
    public final void setIcon(Drawable drawable) {
        icon = drawable;
        invalidate();
    }

    /**
     * Resets path, builds a closed ten-sided outline of circumradius r with its first vertex at
     * (cx + r, cy), and draws it with the given paint; with r 60 the second vertex sits near (cx +
     * 48.5, cy + 35.3).
     */
    public final void drawPolygon(float cx, float cy, float r, Path path, Paint paint, Canvas canvas) {
        int sides = 10;
        angleStep = (Math.PI * 2.0) / (double) sides;
        path.reset();
        path.moveTo((float) (r * Math.cos(0) + cx), (float) (r * Math.sin(0) + cy));
        for (int i = 1; i < sides; i++) {
            double stepX = r * Math.cos(this.angleStep * i);
            double stepY = r * Math.sin(this.angleStep * i);
            path.lineTo((float) (stepX + cx), (float) (stepY + cy));
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The fill is drawn at 40% of the size and the outline at 50%: size 120 gives radii 48 and
        // 60, so the outline's vertices reach the view edge and its 6 px stroke (strokeWidth * 3)
        // extends past it.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.FILL, "#4D"), colorHex, paint);
        drawPolygon(centerX, centerY, (theme.size * 40) / 100f, path, paint, canvas);

        paint.setStyle(Paint.Style.STROKE);
        LayoutHelpers.setBuiltColor(LayoutHelpers.strokeAndBuilder(paint, strokeWidth * 3, "#"), colorHex, paint);
        drawPolygon(centerX, centerY, (theme.size * 50) / 100f, path, paint, canvas);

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
            // The ellipsized text replaces label, so the next draw starts from the shortened
            // string.
            label = (String) TextUtils.ellipsize(label, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0f, 0f, textPaint);
        }

        // Any non-zero count, including a negative one, shows the badge.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The last argument is a radius, so the red disc reaches badgeSize on each side of its
            // centre.
            canvas.drawCircle(startX + usableSize - (badgeSize / 2f), startY + (badgeSize / 2f), badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // moveToScaled is given the path and the start x, and its return value is the end
            // point's y; the line ends badgeSize past the usable area.
            path.lineTo(startX + usableSize + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, startY, path, startX + usableSize - (badgeSize * 1.5f)));
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, theme.size, TextUtils.TruncateAt.END), path, -5, 0, textPaint);
        }
    }
}
