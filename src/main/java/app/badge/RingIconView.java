/*
 * Renders an icon tile as a filled black disc with a slightly smaller circle over it, styled by
 * LayoutHelpers calls that are given the theme colour. The icon drawable sits centred on top, with
 * an optional label and, when the count is non-zero, a red count badge. The constructor fixes the
 * label and badge offsets from the IconSettings size and percentages and from the type string. The
 * disc measurements are recomputed from settings.size in every onDraw. Setters store a value and
 * call invalidate, and onDraw reuses one Paint and one TextPaint for every shape.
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

public final class RingIconView extends BaseIconView {
    public final Context context;
    public final IconSettings settings;
    public final String type;

    public int badgeCount = 0;
    public String text;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path path = new Path();

    /**
     * Integer centre of the settings.size square; the icon bounds are built around it.
     */
    public final int centerX, centerY;

    public final float textY, textStartX, textWidth;
    public final int startX, badgeY, badgeSize, contentWidth, iconSize;

    public final TextPaint textPaint;
    /**
     * Copy of settings.themeColor taken in the constructor. onDraw reads this copy, so a change
     * made only to settings.themeColor from outside does not reach this view's ring.
     */
    public String themeColor;

    public Drawable icon;
    /**
     * onDraw overwrites width and height with settings.size on each draw; the constructor's width
     * argument survives only as textWidth.
     */
    public float width, height, strokeWidth;


    public RingIconView(Context context, IconSettings settings, String type, float width) {
        super(context);
        this.width = width;
        this.context = context;
        this.settings = settings;
        this.type = type;
        this.centerX = settings.size / 2;
        this.centerY = settings.size / 2;
        // The assignment inside the log call is what initialises themeColor, so it must run before
        // the gradient below reads the field.
        Log.d("themecolor-", themeColor = settings.themeColor);

        badgeSize = LayoutHelpers.scaleDivide(settings.size, settings.widthPercent, 100, 15, 100);
        // The content box is the size less the badge size; 120 and 18 give 102, and startX becomes
        // 60 - 51 = 9.
        contentWidth = settings.size - badgeSize;
        // Multiplying before the integer division keeps precision: 120 at 80 percent gives 96.
        int contentHeight = settings.size * settings.heightPercent/100;

        startX = (settings.size / 2) - contentWidth / 2;
        badgeY = centerY - contentHeight / 2;
        int contentGap = contentWidth / 10;
        int contentGap2 = contentWidth / 40;
        iconSize = settings.size * settings.iconPercent/100;

        Shader iconBg = new LinearGradient(0f, 0f, 0f, settings.size,
                Color.parseColor("#25" + themeColor), Color.parseColor("#A6" + themeColor),
                Shader.TileMode.REPEAT);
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
            // For a row, the baseline is 57.6 for a content height of 96, the start is 102 + 27 =
            // 129, and the line ends at the constructor's width.
            textY = contentHeight * 60/ 100f;
            textStartX = contentWidth + startX * 3;
            this.textWidth = width;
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
     * Updates both the field onDraw reads and the settings copy, keeping the two in step.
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
        // Recomputed from settings.size on each draw: size 120 gives a strokeWidth of 2 and a
        // paint stroke width of 4.
        strokeWidth = (float) width/60;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2 * strokeWidth);
        // The disc has a radius of 48 percent of the width, 57.6 for size 120.
        paint.setColor(Color.BLACK);
        //draw ring A
        canvas.drawCircle(width / 2f, height / 2f, width * 48f/100, paint);

        //draw ring B
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), themeColor, paint);
        // Radius of 45 percent, 54 for size 120. It is drawn with whatever the two helper calls,
        // given STROKE and themeColor, leave on paint, together with the stroke width set above.
        canvas.drawCircle(width / 2f, height / 2f, width * 45f/100, paint);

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
                // alignment on each draw.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15, settings.fontSize));
            } else if (type.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, settings.fontSize));
            }

            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textWidth, textY);
            // The trim width equals the path's span, textWidth - textStartX. The ellipsized string
            // replaces the text field, so later draws start from the shortened text.
            text = (String) TextUtils.ellipsize(text, textPaint, textWidth - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(text, path, 0f, 0f, textPaint);
        }

        //Draw badge
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            // The helper calls before the ring change paint's state, so FILL is set again here
            // rather than relying on the earlier setting.
            paint.setStyle(Paint.Style.FILL);
            int cx = startX + contentWidth;
            // Integer halving: a badgeSize of 17 puts the centre 8 in from the content box's right
            // and top edges, and the full badgeSize is the radius.
            canvas.drawCircle(cx - badgeSize / 2, badgeY + badgeSize / 2, badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // Arguments are evaluated before lineTo, so moveToScaled receives the reset path and a
            // start x 1.5 badgeSizes left of cx. It returns the y at which the line ends, at cx +
            // badgeSize.
            path.lineTo(cx + (float) badgeSize, LayoutHelpers.moveToScaled((float) badgeSize, 0.85f, badgeY, path, (float) cx - 1.5f * (float) badgeSize));
            // The count is ellipsized to the size width and drawn centred along that path, with a
            // horizontal offset of -5.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.size, TextUtils.TruncateAt.END), path, -5f , 0f , textPaint);
        }
    }

}
