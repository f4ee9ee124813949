/*
 * Draws a launcher icon as a regular hexagon: an opaque black base, a translucent theme-coloured
 * fill over it, then a theme-coloured outline, all with the same radius, followed by the app
 * drawable, an optional label and a red count badge. The constructor fixes label and badge
 * geometry from theme.size and the layout type, while onDraw takes the hexagon's own size from
 * theme.size on every pass. Each setter stores a value and calls invalidate. The colour onDraw
 * uses comes from colorHex, which setThemeColor keeps in step with the theme.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;

/**
 * Hexagon icon view. Sizes are cached from theme.size at construction, so changing the theme
 * size later leaves them out of step with onDraw, which re-reads it.
 */
public final class HexagonIcon extends BaseIconView {
    public final Context context;
    public final IconSettings theme;
    public final String layoutType;
    public final int centerX, centerY, iconSize, badgeSize, usableSize, startX, startY;
    public final float textY, textStartX;
    public final float textEndX;

    /**
     * width first holds the row width passed to the constructor, which sets the list label's end;
     * onDraw then overwrites both width and height with theme.size.
     */
    public float height, width;

    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;
    public Drawable icon;
    public String label, colorHex;

    public int badgeCount = 0;

    public HexagonIcon(Context context, IconSettings theme, String layoutType, float width) {
        super(context);

        this.width = width;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        this.context = context;
        this.theme = theme;
        this.layoutType = layoutType;

        centerX = theme.size / 2;
        centerY = centerX;
        colorHex = theme.themeColor;

        Log.d("themecolor-", colorHex);

        // This local shadows the iconSize field: it is the full view size, while this.iconSize is
        // the drawable's edge.
        int iconSize = theme.size;
        badgeSize = LayoutHelpers.scaleDivide(iconSize, theme.widthPercent, 100, 15, 100);
        usableSize = iconSize - badgeSize;

        int ovalSize = (theme.heightPercent * iconSize / 100);

        startX = centerY - (usableSize / 2);
        startY = centerY - (ovalSize / 2);

        int ovalStartX = (usableSize / 10);
        int ovalStartY = (usableSize / 40);

        this.iconSize = theme.iconPercent * iconSize / 100;

        Shader shader = new LinearGradient(
                0, 0, 0, theme.size,
                LayoutHelpers.appendParseColor(new StringBuilder("#25"), colorHex),
                LayoutHelpers.appendParseColor(new StringBuilder("#A6"), colorHex),
                Shader.TileMode.REPEAT
        );

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"), theme.textColor, textPaint, 5f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Any value other than GRID_TYPE takes the list geometry and left alignment, but onDraw
        // sizes the text only for LIST_TYPE or GRID_TYPE.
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
        // The change lands in the shared IconSettings object, so every view built with it is
        // affected.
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
        // Returns 0 independent of badgeCount.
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
     * Six vertices 60 degrees apart, closed and drawn with the given paint; each x comes from
     * LayoutHelpers.sinPoint and each y from cosPoint, both given the angle, r and the matching
     * centre coordinate.
     */
    public final void drawPolygon(float cx, float cy, float r, Path path, Paint paint, Canvas canvas) {
        double angle = (Math.PI * 2) / 6;
        path.reset();
        path.moveTo((float) LayoutHelpers.sinPoint(0, r, cx), (float) LayoutHelpers.cosPoint(0, r, cy));
        for (int i = 1; i < 6; i++) {
            double theta = angle * i;
            path.lineTo((float) LayoutHelpers.sinPoint(theta, r, cx), (float) LayoutHelpers.cosPoint(theta, r, cy));
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With size 120 the stroke is 120/60*2 = 4 px and the radius 60, so the outline's vertices
        // touch the view edge.
        width = height = this.theme.size;
        paint.setStrokeWidth(width / 60f * 2f);
        paint.setStyle(Paint.Style.FILL);
        // The black base sits under the "#4D"-prefixed fill, which parseColor reads as #AARRGGBB
        // with alpha 0x4D (about 30%) when colorHex holds six hex digits, so the theme tint shows
        // darkened.
        paint.setColor(Color.BLACK);
        drawPolygon(width / 2f, height / 2f, (width * 50) / 100f, path, paint, canvas);

        paint.setColor(Color.parseColor("#4D" + colorHex));
        paint.setStyle(Paint.Style.FILL);
        drawPolygon(width / 2f, height / 2f, (width * 50) / 100f, path, paint, canvas);

        // This stroke pass uses the width set at the start of onDraw, because setting the fill
        // style left it unchanged.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), colorHex, paint);
        drawPolygon(width / 2f, height / 2f, (width * 50) / 100f, path, paint, canvas);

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
            // label is overwritten by its ellipsized form, so later draws begin from the shortened
            // text.
            label = (String) TextUtils.ellipsize(label, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0f, 0f, textPaint);
        }
        // Any non-zero count, negative included, draws the badge.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // badgeSize / 2 is integer division here, so an odd badgeSize places the centre half a
            // pixel off a float halving; the last argument is the radius.
            canvas.drawCircle(startX + usableSize - (badgeSize / 2), startY + (badgeSize / 2), badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // moveToScaled receives the path and the start x, and returns the y used for the end
            // point, which lies badgeSize past the usable area's right edge.
            path.lineTo(startX + usableSize + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, startY, path, startX + usableSize - (badgeSize * 1.5f)));
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, theme.size, TextUtils.TruncateAt.END), path, -5, 0, textPaint);
        }
    }
}
