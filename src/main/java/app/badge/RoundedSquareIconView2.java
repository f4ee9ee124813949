/*
 * Renders an icon tile as a square the full settings.size across, with corners rounded by a path
 * effect, filled through LayoutHelpers with the theme colour and outlined in white. The icon
 * drawable sits centred on top, with an optional label and, when the count is non-zero, a red
 * count badge. The constructor fixes offsets from the IconSettings size and percentages and from
 * the type string, while onDraw recomputes the square's size and stroke from settings.size on each
 * call. Here textWidth holds the label's length measured from textStartX rather than its end x.
 * Setters store one value and call invalidate.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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

public final class RoundedSquareIconView2 extends BaseIconView {
    public final Context context;
    public final IconSettings settings;
    public int badgeCount = 0;
    public String text;


    public final String type;

    public Drawable icon;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    /**
     * Built once in the constructor and attached to paint in onDraw, where it stays for every
     * later shape drawn with that paint.
     */
    public final CornerPathEffect cornerEffect;
    public String themeColor;
    /**
     * onDraw overwrites width and height with settings.size on each draw; the constructor's width
     * argument survives only in textWidth.
     */
    public float width, height, strokeWidth;

    public final int centerX, centerY;

    public final float textY, textStartX, textWidth;
    public final int startX, badgeY, badgeSize, contentWidth, iconSize;

    public final TextPaint textPaint;

    public RoundedSquareIconView2(Context context, IconSettings settings, String type, float width) {
        super(context);
        this.width = width;
        this.context = context;
        this.settings = settings;
        this.type = type;
        this.centerX = settings.size / 2;
        this.centerY = settings.size / 2;
        // The corner radius is a seventh of the size, about 17.1 for size 120.
        this.cornerEffect = new CornerPathEffect(settings.size/7f);
        // The assignment inside the log call is what initialises themeColor before any draw reads
        // it.
        Log.d("themecolor-", themeColor = settings.themeColor);

        badgeSize = LayoutHelpers.scaleDivide(settings.size, settings.widthPercent, 100, 15, 100);
        contentWidth = settings.size - badgeSize;
        // Multiplying before the integer division keeps precision: 120 at 80 percent gives 96.
        int contentHeight = settings.size * settings.heightPercent/100;

        startX = (settings.size / 2) - contentWidth / 2;
        // Top of the vertically centred content box, 60 - 48 = 12 for a height of 96.
        badgeY = centerY - contentHeight / 2;
        iconSize = settings.size * settings.iconPercent/100;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#" + settings.textColor));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Grid labels sit below the icon; any other type lays the label out to its right
        if (type.equals("GRID_TYPE")) {
            textY = settings.size * 1.25f;
            textStartX = 0;
            this.textWidth = settings.size;
        } else {
            textY = contentHeight * 60/ 100f;
            // textStartX is three startX widths past the content box: 102 + 27 = 129 for size 120
            // and a badgeSize of 18, so a row width of 400 leaves a label length of 271.
            textStartX = contentWidth + startX * 3;
            // Non-grid labels run from textStartX to the constructor's width.
            this.textWidth = width - textStartX;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Stores into the shared IconSettings, so every holder of that instance sees the new font.
     */
    @Override
    public void setFontConfig(int size, Typeface typeface) {
        settings.fontSize = size;
        settings.typeface = typeface;
        invalidate();
    }

    @Override
    public void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    /**
     * Updates both the field onDraw reads and the settings copy; setting only settings.themeColor
     * from outside does not recolour this view.
     */
    @Override
    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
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

        width = settings.size;
        height = settings.size;
        // Recomputed on each draw: size 120 gives a strokeWidth of 2.
        strokeWidth = (float) width/60;

        // The path traces the whole view square. The corner effect rounds it when drawn, and the
        // same path is reused for the white outline.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        // The helper calls are given FILL and themeColor before the fill pass.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.FILL, "#"), themeColor, paint);
        paint.setPathEffect(cornerEffect);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        // The outline reuses the path and the corner effect, with a stroke of two strokeWidths, 4
        // for size 120; half of that width lies beyond the view's edges.
        paint.setStrokeWidth(2 * strokeWidth);
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);

        //draw icon
        if (icon != null) {
            int halfIconSize = iconSize / 2;
            // Centres an iconSize square on the integer centre: iconSize 60 at size 120 gives
            // bounds 30, 30, 90, 90.
            icon.setBounds(this.centerX - halfIconSize, this.centerY - halfIconSize, this.centerX + halfIconSize, this.centerY + halfIconSize);
            icon.draw(canvas);
        }

        if (settings.showLabel && text != null) {
            textPaint.setTypeface(settings.typeface);
            if (type.equals("LIST_TYPE")) {
                // The badge step leaves the text paint centred, so list labels restore left
                // alignment each time.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15, settings.fontSize));
            } else if (type.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, settings.fontSize));
            }

            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textStartX + textWidth, textY);
            // The path ends at textStartX + textWidth and ellipsize gets textWidth itself, so both
            // use the same span. The shortened string replaces the text field for later draws.
            text = (String) TextUtils.ellipsize(text, textPaint, textWidth, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(text, path, 0f, 0f, textPaint);
        }

        //Draw badge
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            float cx = startX + contentWidth;
            // Float halving keeps the half pixel, so a badgeSize of 17 puts the centre 8.5 in from
            // the right and top edges; the full badgeSize is the radius.
            canvas.drawCircle(cx - (badgeSize/2f), badgeY + (badgeSize/2f), badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // Arguments are evaluated before lineTo, so moveToScaled gets the reset path and a
            // start x 1.5 badgeSizes left of cx. Its return value is the line's end y, at cx +
            // badgeSize.
            path.lineTo(cx + (float) badgeSize, LayoutHelpers.moveToScaled((float) badgeSize, 0.85f, badgeY, path, cx - 1.5f * (float) badgeSize));
            // The count is ellipsized to the size width and drawn centred along that path, with a
            // horizontal offset of -5.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.size, TextUtils.TruncateAt.END), path, -5f , 0f , textPaint);
        }
    }


}
