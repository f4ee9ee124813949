/*
 * Renders an icon tile as four coloured discs placed diagonally around the centre, mostly covered
 * by a larger black disc. The icon drawable sits centred on top, with an optional label and, when
 * the count is non-zero, a red count badge. The constructor fixes every offset from the
 * IconSettings size and percentages and from the type string, which picks grid or row placement
 * for the label. Setters store one value and call invalidate, so onDraw repaints from the fields,
 * reusing one Paint and one TextPaint for every shape and string.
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
 * Draws four coloured circles around a black disc, a centred icon, an optional label and a red
 * count badge. Geometry comes from settings.size.
 */
public final class ColorCirclesIconView extends BaseIconView {
    public final Context context;
    public final IconSettings settings;
    public final String type;

    public int badgeCount = 0;
    public String text;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path path = new Path();

    /**
     * Integer centre of the square of side settings.size; the corner discs and the icon are all
     * placed around it.
     */
    public final int centerX, centerY;

    public final float radius, offset, strokeWidth;

    public final float textY, textStartX, textWidth;
    public final int startX, badgeY, badgeSize, contentWidth, iconSize;

    public final TextPaint textPaint;

    public Drawable icon;

    public ColorCirclesIconView(Context context, IconSettings settings, String type, float textWidth) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.type = type;

        this.centerX = settings.size / 2;
        this.centerY = settings.size / 2;

        // The corner discs sit a quarter of the size from the centre on each axis, so size 120
        // gives a radius and offset of 30 and a strokeWidth of 2.
        this.radius = (float) centerY/2;
        this.offset = radius;
        this.strokeWidth = (float) settings.size/60;
        Log.d("themecolor-", settings.themeColor);

        badgeSize = LayoutHelpers.scaleDivide(settings.size, settings.widthPercent, 100, 15, 100);
        // The content box is the size less the badge size; with size 120 and a badgeSize of 18 it
        // is 102 wide, and startX becomes 60 - 51 = 9.
        contentWidth = settings.size - badgeSize;
        // Multiplying before the integer division keeps precision: 120 at 80 percent gives 96.
        int contentHeight = settings.size * settings.heightPercent/100;

        startX = (settings.size / 2) - contentWidth / 2;
        // Top of the vertically centred content box, 60 - 48 = 12 for the numbers above.
        badgeY = centerY - contentHeight / 2;
        iconSize = settings.size * settings.iconPercent/100;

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
            // For a row, the baseline is 57.6 for a content height of 96, and the label starts
            // three startX widths past the box, 102 + 27 = 129.
            textY = contentHeight * 60/ 100f;
            textStartX = contentWidth + startX * 3;
            // Here textWidth is the end x of the label line, not a length; the usable span is that
            // value minus textStartX.
            this.textWidth = textWidth;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Writes into the IconSettings passed in, so any other holder of the same instance sees the
     * change too.
     */
    @Override
    public void setFontConfig(int size, Typeface typeface) {
        settings.fontSize = size;
        settings.typeface = typeface;
        invalidate();
    }

    /**
     * Any non-zero count, negative ones included, shows the badge; zero hides it.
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

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        //draw green
        paint.setColor(Color.parseColor("#29bb89"));
        // Each corner disc has a radius of radius minus six strokeWidths. For size 120 that is 18,
        // with centres at 30,30; 90,30; 90,90 and 30,90.
        canvas.drawCircle(centerX - offset, centerY - offset, radius - (strokeWidth *6), paint);
        //draw yellow
        paint.setColor(Color.parseColor("#f5b461"));
        canvas.drawCircle(centerX + offset, centerY - offset, radius - (strokeWidth *6), paint);
        //draw blue
        paint.setColor(Color.parseColor("#3da4ab"));
        canvas.drawCircle(centerX + offset, centerY + offset, radius - (strokeWidth *6), paint);
        //draw red
        paint.setColor(Color.parseColor("#ec524b"));
        canvas.drawCircle(centerX - offset, centerY + offset, radius - (strokeWidth *6), paint);


        paint.setColor(Color.BLACK);
        // Drawn after the corners, this disc covers their inner sides. Its radius of size/3 plus
        // six strokeWidths is 52 for size 120, while each corner disc reaches 42.4 + 18 = 60.4
        // from the centre, so only an outer crescent of each stays visible.
        canvas.drawCircle(centerX, centerY, settings.size/3f + (strokeWidth *6), paint);

        //draw icon
        if (icon != null) {
            int halfIconSize = iconSize / 2;
            // The icon fills an iconSize square around the integer centre; iconSize 60 at size 120
            // gives bounds 30, 30, 90, 90.
            icon.setBounds(this.centerX - halfIconSize, this.centerY - halfIconSize, this.centerX + halfIconSize, this.centerY + halfIconSize);
            icon.draw(canvas);
        }

        if (settings.showLabel && text != null) {
            textPaint.setTypeface(settings.typeface);
            // The badge step leaves the text paint centred, so list labels restore left alignment
            // each time.
            if (type.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15, settings.fontSize));
            } else if (type.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, settings.fontSize));
            }

            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textWidth, textY);
            // The trim width matches the path's span, textWidth - textStartX. The ellipsized
            // string replaces the text field, so later draws start from the shortened text.
            text = (String) TextUtils.ellipsize(text, textPaint, textWidth - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(text, path, 0f, 0f, textPaint);
        }

        //Draw badge
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            int cx = startX + contentWidth;
            // Float halving keeps the half pixel, so a badgeSize of 17 puts the centre 8.5 in from
            // the content box's right and top edges; the full badgeSize is the radius.
            canvas.drawCircle(cx - (badgeSize/2f), badgeY + (badgeSize/2f), badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // The arguments are evaluated before lineTo runs, so moveToScaled gets the reset path
            // and a start x 1.5 badgeSizes left of cx. Its return value becomes the y where the
            // line ends, at cx + badgeSize.
            path.lineTo(cx + (float) badgeSize, LayoutHelpers.moveToScaled((float) badgeSize, 0.85f, badgeY, path, (float) cx - 1.5f * (float) badgeSize));
            // The count is ellipsized to the size width and drawn centred along that path, with a
            // horizontal offset of -5.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.size, TextUtils.TruncateAt.END), path, -5f , 0f , textPaint);
        }
    }
}
