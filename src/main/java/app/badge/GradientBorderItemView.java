/*
 * Draws a square launcher item config.size pixels wide as a rounded border in the theme color with
 * a translucent vertical gradient fill, the icon centered inside, an optional label and a red
 * count badge. The constructor fixes the layout and the text paint and builds the gradient from
 * themeColor. setThemeColor must rebuild that gradient because the shader cannot follow a later
 * color change. onDraw resets width, height and strokeWidth from config.size each pass and reuses
 * one Path for the border, the fill, the label line and the badge line in that order. Other
 * setters store a value, with setFontConfig writing into the shared IconSettings, then invalidate.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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

public final class GradientBorderItemView extends BaseIconView {
    public final IconSettings config;
    public final String viewType;
    public final Context context;

    public Drawable icon;
    public String text;
    public int badgeCount = 0;
    public String themeColor;

    public final int centerX, centerY, inset, baseX, baseY, badgeSize, iconSize;
    public final float textY, textX, textWidth;
    public float width, height, strokeWidth;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint;
    public final Path path = new Path();

    public final CornerPathEffect cornerEffect;
    public LinearGradient gradient;

    public GradientBorderItemView(Context context, IconSettings config, String viewType, float width) {
        super(context);
        this.context = context;
        this.config = config;
        this.viewType = viewType;
        int size = config.size;
        int halfSize = size / 2;
        this.centerX = halfSize;
        this.centerY = halfSize;
        // strokeWidth and width are placeholders until onDraw overwrites them. height = size
        // matters: the gradient below ends at it.
        this.strokeWidth = 0;
        this.height = size;
        this.width = width;
        float insetFloat = size;

        this.themeColor = this.config.themeColor;

        // Built from the current themeColor, which must be six hex digits so that "#25" and "#A6"
        // act as alpha prefixes. setThemeColor rebuilds it.
        this.gradient = new LinearGradient(0, 0, 0, height, Color.parseColor("#25" + themeColor),
                Color.parseColor("#A6" + themeColor), Shader.TileMode.REPEAT);

        // Corner radius is a quarter of the size: 30 px for size 120.
        this.cornerEffect = new CornerPathEffect(insetFloat / 4f);

        Log.d("themecolor-", themeColor);

        this.badgeSize = LayoutHelpers.scaleDivide(size, this.config.widthPercent, 100, 15, 100);
        this.inset = size - badgeSize;
        int textHeight = size * this.config.heightPercent / 100;

        int half = inset / 2;
        this.baseX = centerX - half;
        this.baseY = centerX - (textHeight / 2);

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
            // With size 120, badgeSize 18 and heightPercent 50, baseX is 9 and textX is 129, so a
            // width of 300 leaves textWidth 171.
            this.textX = baseX * 3 + inset;
            // In list mode the text ends at x = width, and textWidth is the room left after textX.
            this.textWidth = width - textX;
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
        // Uses the height field, which onDraw has set to config.size, so the gradient spans the
        // square's full height.
        this.gradient = new LinearGradient(0, 0, 0, height, Color.parseColor("#25" + themeColor),
                Color.parseColor("#A6" + themeColor), Shader.TileMode.REPEAT);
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

        width = config.size;
        height = config.size;
        // For size 120 this gives 2.0, so the border is stroked 4 wide.
        strokeWidth = config.size / 60f;

        path.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setColor(Color.parseColor("#" + themeColor));
        paint.setPathEffect(cornerEffect);
        // The border path is inset by strokeWidth on each side: for size 120 it runs from (2, 2)
        // to (118, 118), keeping the stroke inside the square.
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, strokeWidth);
        path.lineTo(width - strokeWidth, height - strokeWidth);
        path.lineTo(strokeWidth, height - strokeWidth);
        path.close();
        canvas.drawPath(path, paint);

        // The fill reuses the unreset border path, and with a shader set its colors come from
        // gradient. The shader is cleared afterwards, so the badge disc and the next frame's
        // border use their solid colors.
        paint.setShader(gradient);
        paint.setPathEffect(cornerEffect);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + themeColor));
        canvas.drawPath(path, paint);
        // Without clearing the shader here, the red badge disc and text would also be painted with
        // the gradient.
        paint.setShader(null);

        if (icon != null) {
            int halfIconSize = iconSize / 2;
            icon.setBounds(centerX - halfIconSize, centerY - halfIconSize, centerX + halfIconSize, centerY + halfIconSize);
            icon.draw(canvas);
        }

        if (config.showLabel && text != null) {
            textPaint.setTypeface(config.typeface);
            if (viewType.equals("LIST_TYPE")) {
                // Set each frame because the badge branch switches textPaint to CENTER at a 9f
                // base size.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15f, config.fontSize));

            } else if (viewType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, config.fontSize));
            }

            path.reset();
            path.moveTo(textX, textY);
            // The line ends at textX + textWidth, which is width in list mode and size in grid
            // mode.
            path.lineTo(textX + textWidth, textY);
            // Ellipsizing against textWidth alone matches the path length exactly.
            CharSequence ellipsized = TextUtils.ellipsize(text, textPaint, textWidth, TextUtils.TruncateAt.END);
            text = (String) ellipsized;
            canvas.drawTextOnPath(text, path, 0, 0, textPaint);
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The disc center is (cx - badgeSize/2, cy + badgeSize/2) and its radius is badgeSize.
            // For cx 111 and cy 30 with badgeSize 18, that is (102, 39) with radius 18.
            float cx = baseX + inset;
            float cy = baseY;
            float radius = badgeSize / 2f;

            canvas.drawCircle(cx - radius, cy + radius, badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // LayoutHelpers.moveToScaled receives the reset path, and its return value becomes the
            // y of the line's end point.
            float moveToScaled = LayoutHelpers.moveToScaled(badgeSize, 0.85f, cy, path, cx - (badgeSize * 1.5f));
            path.lineTo(baseX + inset + badgeSize, moveToScaled);
            float v = -5;
            CharSequence ellipsized = TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.size, TextUtils.TruncateAt.END);
            String str = (String) ellipsized;
            canvas.drawTextOnPath(str, path, v, 0, textPaint);
        }
    }

    @Override
    public int getIconBadgeCount() {
        return 0;
    }
}
