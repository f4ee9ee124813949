/*
 * Draws a square launcher item config.size pixels wide: a theme-colored ring overlaid by a thicker
 * dashed copy of itself, the icon centered inside, an optional label and a red count badge. The
 * constructor fixes all geometry and the text paint from IconSettings, the view type and a width.
 * Each setter stores its value and calls invalidate, and onDraw reads that state on every pass.
 * The IconSettings object is shared state: setFontConfig and setThemeColor write into it, and
 * onDraw reads showLabel, typeface and fontSize from it.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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

public final class DashedCircleItemView extends BaseIconView {
    public final IconSettings config;
    public final String viewType;
    public final Context context;

    public Drawable icon;
    public String text;
    public int badgeCount = 0;
    public String themeColor;

    /**
     * These are set once from config.size and the config percentages, and nothing recomputes them,
     * so later edits to those config values do not move the rings, icon, label or badge.
     */
    public final int centerX, centerY, inset, baseX, baseY, strokeWidth, badgeSize, iconSize;
    public final float textY, textX, textWidth, circleSize, diameter;
    public final DashPathEffect dashEffect;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint;
    public final Path textPath = new Path();

    public DashedCircleItemView(Context context, IconSettings config, String viewType, float width) {
        super(context);
        this.context = context;
        this.config = config;
        this.viewType = viewType;
        int size = config.size;
        int halfSize = size / 2;
        this.centerX = halfSize;
        this.centerY = halfSize;
        // Integer division: size 120 gives 2, so the solid ring is stroked 4 wide and the dashed
        // ring 10 wide; any size under 60 gives 0.
        this.strokeWidth = size / 60;

        this.themeColor = this.config.themeColor;
        Log.d("themecolor-", themeColor);

        this.badgeSize = LayoutHelpers.scaleDivide(size, this.config.widthPercent, 100, 15, 100);
        this.inset = size - badgeSize;
        int textHeight = size * this.config.heightPercent / 100;

        // With size 120 and a badgeSize of 18, inset is 102 and half is 51, so baseX is 60 - 51 =
        // 9; with heightPercent 50, textHeight is 60 and baseY is 60 - 30 = 30.
        int half = inset / 2;
        this.baseX = centerX - half;
        this.baseY = centerX - (textHeight/2);

        this.diameter = size;
        this.circleSize = diameter;

        // Khởi tạo dashPathEffect một lần duy nhất
        this.dashEffect = new DashPathEffect(new float[]{(circleSize * 85) / 100, 15}, 0);

        this.iconSize = size * this.config.iconPercent / 100;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        StringBuilder stringBuilder = new StringBuilder();
        String textColor = config.textColor;
        stringBuilder.append("#");
        stringBuilder.append(textColor);
        String text2 = stringBuilder.toString();
        textPaint.setColor(Color.parseColor(text2));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (this.viewType.equals("GRID_TYPE")) {
            this.textY = size * 1.25F;
            this.textX = 0;
            this.textWidth = size;

        } else {
            this.textY = textHeight * 60 / 100f;
            // Continuing that example, textX is 9 * 3 + 102 = 129, and the label path runs from
            // there to x = width, so the label only has room when width exceeds textX.
            this.textX = baseX * 3 + inset;
            this.textWidth = width;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public void setFontConfig(int fontSize, Typeface typeface) {
        // Writes into the shared IconSettings, so any other holder of the same object sees the new
        // font values too.
        this.config.fontSize = fontSize;
        this.config.typeface = typeface;
        invalidate();
    }

    @Override
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }

    @Override
    public void setThemeColor(String colorHex) {
        this.themeColor = colorHex;
        this.config.themeColor = colorHex;
        invalidate();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint still holds the dash effect from the previous frame, and the badge leaves it
        // in FILL style, so both are reset before the solid ring is drawn.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        String themeColor = this.themeColor;
        paint.setColor(Color.parseColor("#" + themeColor));
        // Both rings share center size/2 and radius 46% of size, which is 55.2 for size 120.
        canvas.drawCircle(diameter / 2, circleSize / 2, ((diameter * 46) / 100), paint);

        paint.setPathEffect(dashEffect); // dashEffect was defined in constructor
        paint.setStrokeWidth(strokeWidth * 5);
        canvas.drawCircle(diameter / 2, circleSize / 2, ((diameter * 46) / 100), paint);

        if (icon != null) {
            int halfIconSize = iconSize / 2;
            icon.setBounds(centerX - halfIconSize, centerY - halfIconSize, centerX + halfIconSize, centerY + halfIconSize);
            icon.draw(canvas);
        }

        if (config.showLabel && text != null) {

            textPaint.setTypeface(config.typeface);
            if (viewType.equals("LIST_TYPE")) {
                // Alignment is set again on each frame because the badge branch switches textPaint
                // to CENTER. A view type that is neither list nor grid keeps whatever size and
                // alignment the last frame left.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15f, config.fontSize));

            } else if (viewType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, config.fontSize));
            }

            textPath.reset();
            textPath.moveTo(textX, textY);
            textPath.lineTo(textWidth, textY);
            CharSequence ellipsized = TextUtils.ellipsize(text, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
            text = (String) ellipsized;
            canvas.drawTextOnPath(text, textPath, 0, 0, textPaint);
        }

        // draw badge count
        if (badgeCount != 0) {

            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // The disc is centered at (cx - badgeSize/2, cy + badgeSize/2) with radius badgeSize:
            // with the example values, cx 111 and cy 30 give center (102, 39) and radius 18.
            float cx = baseX + inset;
            float cy = baseY;

            float radius = badgeSize / 2f;

            canvas.drawCircle(cx - radius, cy + radius, badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPath.reset();
            float v = LayoutHelpers.moveToScaled(badgeSize, 0.85f, cy, textPath, cx - (badgeSize * 1.5f));
            textPath.lineTo(baseX + inset + badgeSize, v);
            CharSequence ellipsized = TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.size, TextUtils.TruncateAt.END);
            String str = (String) ellipsized;
            canvas.drawTextOnPath(str, textPath, -5, 0, textPaint);
        }
    }

    @Override
    public int getIconBadgeCount() {
        return 0;
    }
}
