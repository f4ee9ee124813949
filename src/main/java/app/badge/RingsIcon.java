/*
 * Draws a launcher icon as a target of four nested filled discs in fixed colours, with the app
 * drawable, an optional label and a red count badge on top. The constructor computes geometry once
 * from theme.size. Each setter stores a value and calls invalidate. The discs ignore the theme
 * colour, so setThemeColor changes only the shared IconSettings object.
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

public final class RingsIcon extends BaseIconView {
    public final Context context;
    public final IconSettings theme;
    public final String layoutType;
    public final int centerX, centerY, iconSize, badgeSize, usableSize, startX, startY;
    /**
     * ringWidth is size/60 as a float, so size 120 gives 2.
     */
    public final float size, height, ringWidth;
    public final float textY, textStartX;
    public final float textEndX;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint;
    public final Path path = new Path();
    public Drawable icon;
    public String label;

    public int badgeCount = 0;

    public RingsIcon(Context context, IconSettings theme, String layoutType, float width) {
        super(context);

        this.context = context;
        this.theme = theme;
        this.layoutType = layoutType;

        centerX = this.theme.size / 2;
        centerY = centerX;

        Log.d("themecolor-", this.theme.themeColor);

        // This local shadows the iconSize field: it is the full view size, while this.iconSize is
        // the drawable's edge.
        int iconSize = this.theme.size;
        badgeSize = LayoutHelpers.scaleDivide(iconSize, this.theme.widthPercent, 100, 15, 100);
        usableSize = iconSize - badgeSize;

        int ovalSize = (this.theme.heightPercent * iconSize / 100);

        startX = centerY - (usableSize / 2);
        startY = centerY - (ovalSize / 2);

        int ovalStartX = (usableSize / 10);
        int ovalStartY = (usableSize / 40);

        this.iconSize = this.theme.iconPercent * iconSize / 100;
        size = iconSize;
        height = size;
        ringWidth = height / 60f;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"), this.theme.textColor, textPaint, 5f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Non-GRID_TYPE values use the list geometry, ending the label at the row width passed in.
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
        // Writes into the IconSettings object passed in, so other views sharing it also change
        // font.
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
        // Returns 0 regardless of the stored badgeCount.
        return 0;
    }

    @Override
    public final void setThemeColor(String hexColor) {
        // The fixed disc colours in onDraw do not read themeColor, so this changes the shared
        // theme only.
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

        // Discs are painted largest first, each covering the middle of the previous one: size 120
        // gives radii 60, 54, 48 and 36, leaving a 6 px light band, a 6 px yellow band, a 12 px
        // dark band and an inner disc.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#dddddd"));
        canvas.drawCircle(size / 2, height / 2, size / 2, paint);

        paint.setColor(Color.parseColor("#ffc93c"));
        canvas.drawCircle(size / 2, height / 2, size / 2 - (ringWidth * 3), paint);

        paint.setColor(Color.parseColor("#1b2021"));
        canvas.drawCircle(size / 2, height / 2, size / 2 - (ringWidth * 6), paint);

        paint.setColor(Color.parseColor("#536162"));
        canvas.drawCircle(size / 2, height / 2, size / 2 - (ringWidth * 12), paint);

        canvas.drawPath(path, paint);

        // The drawable gets a square of edge iconSize centred on the view; integer halving drops a
        // pixel when iconSize is odd.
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

            // Only LIST_TYPE and GRID_TYPE set a text size; other layout types keep whatever size
            // textPaint last had.
            if (layoutType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15f, theme.fontSize));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, theme.fontSize));
            }

            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textEndX, textY);
            // Only the drawn copy is shortened; label keeps the full text for later draws.
            CharSequence shown = TextUtils.ellipsize(label, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shown.toString(), path, 0f, 0f, textPaint);
        }

        // Any non-zero count, negative ones included, shows the badge.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Integer halving of badgeSize sets the centre; the disc's radius is the full
            // badgeSize.
            canvas.drawCircle(startX + usableSize - (badgeSize / 2), startY + (badgeSize / 2), badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // The path starts wherever moveToScaled leaves it, and its return value is the y of
            // the end point.
            path.lineTo(startX + usableSize + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, startY, path, startX + usableSize - (badgeSize * 1.5f)));
            // The count is centred on that line and shifted 5 px back along it by the hOffset.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, theme.size, TextUtils.TruncateAt.END), path, -5, 0, textPaint);
        }
    }
}
