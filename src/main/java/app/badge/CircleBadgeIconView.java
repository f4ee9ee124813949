/*
 * Renders one icon tile as a filled disc with the icon drawable centred on it, an optional text
 * label and, when the count is non-zero, a red badge circle showing the count. The constructor
 * works out every pixel offset once, from the IconSettings size and percentages and from the type
 * string, which picks grid or row placement for the label. Each setter stores one value and calls
 * invalidate, so onDraw repaints from the current fields. onDraw reuses one Paint and one
 * TextPaint for the disc, label and badge, in that order.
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

/**
 * Draws a circular background, a centred icon, an optional label and a red count badge. All
 * geometry comes from settings.size, and the setters only store a value and request a redraw.
 */
public final class CircleBadgeIconView extends BaseIconView {
    public final Context context;
    public final IconSettings settings;
    public int badgeCount = 0;
    public String text;

    public final String type;

    public Drawable icon;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path path = new Path();

    /**
     * Integer centre of the square whose side is settings.size; for a size of 121 both are 60.
     */
    public final int centerX, centerY;
    /**
     * size and diameter both equal settings.size; gap is one sixtieth of it, so a size of 120
     * gives a gap of 2.
     */
    public final float size, diameter, gap;

    public final float textY, textStartX, textWidth;
    /**
     * startX and contentWidth bound the content box horizontally and badgeY is its top edge. The
     * badge circle uses badgeSize as its radius, and iconSize is the side of the icon square in
     * pixels.
     */
    public final int startX, badgeY, badgeSize, contentWidth, iconSize;

    public final TextPaint textPaint;

    public CircleBadgeIconView(Context context, IconSettings settings, String type, float lnWidth) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.type = type;
        this.centerX = settings.size / 2;
        this.centerY = settings.size / 2;
        Log.d("themecolor-", settings.themeColor);

        badgeSize = LayoutHelpers.scaleDivide(settings.size, settings.widthPercent, 100, 15, 100);
        // The content box is the full size less the badge size, so size 120 with a badgeSize of 18
        // gives a width of 102, and startX below becomes 60 - 51 = 9.
        contentWidth = settings.size - badgeSize;
        // The multiplication happens before the integer division, so size 120 at 80 percent gives
        // 96 with no early truncation.
        int contentHeight = settings.size * settings.heightPercent/100;

        startX = (settings.size / 2) - contentWidth / 2;
        // Top of a vertically centred content box: with centerY 60 and a height of 96 this is 12.
        badgeY = centerY - contentHeight / 2;
        int contentGap = contentWidth / 10;
        int contentGap2 = contentWidth / 40;
        iconSize = settings.size * settings.iconPercent/100;
        size = settings.size;
        diameter = size;
        gap = diameter / 60;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#" + settings.textColor));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Grid labels sit below the icon; any other type lays the label out to its right
        if (type.equals("GRID_TYPE")) {
            // The baseline at 1.25 times size lies below the icon square, at y 150 for size 120.
            textY = settings.size * 1.25f;
            textStartX = 0;
            this.textWidth = settings.size;
        } else {
            // For a row, the baseline is 60 percent of the content height (57.6 for 96). The start
            // is three startX widths past the content box (102 + 27 = 129), and the line ends at
            // lnWidth.
            textY = contentHeight * 60/ 100f;
            textStartX = contentWidth + startX * 3;
            this.textWidth = lnWidth;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Writes into the IconSettings passed to the constructor, so any other holder of that instance
     * sees the new font as well. onDraw reads both values on its next label draw.
     */
    @Override
    public void setFontConfig(int size, Typeface typeface) {
        settings.fontSize = size;
        settings.typeface = typeface;
        invalidate();
    }

    /**
     * Any non-zero count, negative ones included, makes onDraw paint the badge; zero hides it.
     */
    @Override
    public void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    @Override
    public void setThemeColor(String themeColor) {
        settings.themeColor = themeColor;
        invalidate();
    }

    @Override
    public void setIcon(Drawable drawable) {
        this.icon = drawable;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return 0;
    }

    /**
     * Paints back to front (disc, icon, label, badge), so the badge covers whatever lies under it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        // Float centre for the disc: for an odd size such as 121 it is 60.5, while the icon still
        // centres on the integer field, 60.
        float centerX = size / 2f;
        float centerY = diameter / 2f;

        // The radius is size/2 - size/15, which is 60 - 8 = 52 for size 120.
        canvas.drawCircle(centerX , centerY, centerX - (gap * 4), paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#435560"));

        // Same centre and radius as the black disc, so this fill covers it completely.
        canvas.drawCircle(centerX, centerY, centerX-(gap * 4), paint);

        //draw icon
        if (icon != null) {
            int halfIconSize = iconSize / 2;
            // The icon is forced into an iconSize square around the integer centre: size 120 and
            // iconSize 60 give bounds 30, 30, 90, 90.
            icon.setBounds(this.centerX - halfIconSize, this.centerY - halfIconSize, this.centerX + halfIconSize, this.centerY + halfIconSize);
            icon.draw(canvas);
        }

        if (settings.showLabel && text != null) {
            textPaint.setTypeface(settings.typeface);
            // The badge step leaves the text paint centred, so list labels set left alignment
            // again before every draw.
            if (type.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15, settings.fontSize));
            } else if (type.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, settings.fontSize));
            }

            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textWidth, textY);
            // ellipsize trims the label to the path's span, textWidth - textStartX. The shortened
            // string replaces the text field, so later draws start from it.
            text = (String) TextUtils.ellipsize(text, textPaint, textWidth - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(text, path, 0f, 0f, textPaint);
        }

        //Draw badge
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            int cx = startX + contentWidth;
            // Centred half a badgeSize in from the content box's right and top edges, with the
            // full badgeSize as radius. With badgeSize 18 and cx 111 the centre is 102, 21 with
            // radius 18. The integer halving drops the half pixel for odd sizes.
            canvas.drawCircle(cx - badgeSize / 2, badgeY + badgeSize / 2, badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // Java evaluates the arguments before lineTo runs, so moveToScaled gets the reset path
            // and a start x 1.5 badgeSizes left of cx. Its return value becomes the y where the
            // line ends, at cx + badgeSize.
            path.lineTo(cx + (float) badgeSize, LayoutHelpers.moveToScaled((float) badgeSize, 0.85f, badgeY, path, cx - 1.5f * (float) badgeSize));
            // The count is ellipsized to the full size width, then drawn along that path with a
            // horizontal offset of -5 and centred alignment.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.size, TextUtils.TruncateAt.END), path, -5f , 0f , textPaint);
        }
    }
}
