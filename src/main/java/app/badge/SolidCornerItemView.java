/*
 * Draws a square launcher item config.size pixels wide as a fixed-color rounded tile, the icon
 * centered on it, an optional label and a red count badge. The constructor fixes the layout, the
 * corner effect and the text paint from IconSettings, the view type and a width. Theme color plays
 * no part in drawing here: setThemeColor only writes into the shared config. onDraw reuses one
 * Path for the tile, the label line and the badge line, resetting it before each use.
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

public final class SolidCornerItemView extends BaseIconView {
    public final IconSettings config;
    public final String viewType;
    public final Context context;

    public Drawable icon;
    public String text;
    public int badgeCount = 0;

    public final int centerX, centerY, inset, baseX, baseY, badgeSize, iconSize;
    public final float textY, textX, textWidth;
    public final CornerPathEffect cornerEffect;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint;
    public final Path textPath = new Path();

    public SolidCornerItemView(Context context, IconSettings config, String viewType, float width) {
        super(context);
        this.context = context;
        this.config = config;
        this.viewType = viewType;
        int size = config.size;
        int halfSize = size / 2;
        this.centerX = halfSize;
        this.centerY = halfSize;
        // Corner radius is a third of the size, so size 120 gives 40 px.
        this.cornerEffect = new CornerPathEffect(size / 3f);

        // Only logged; no field keeps the theme color.
        String themeColor = this.config.themeColor;
        Log.d("themecolor-", themeColor);

        this.badgeSize = LayoutHelpers.scaleDivide(size, this.config.widthPercent, 100, 15, 100);
        this.inset = size - badgeSize;
        int textHeight = size * this.config.heightPercent / 100;

        int half = inset / 2;
        this.baseX = centerX - half;
        this.baseY = centerX - (textHeight/2);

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
        // onDraw never reads config.themeColor, so this changes nothing visible in this view.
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

        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerEffect);
        // A fixed color literal, independent of themeColor.
        paint.setColor(Color.parseColor("#80c7c9c9"));
        textPath.reset();
        textPath.moveTo(0, 0);
        // The tile reads config.size on every draw, while the icon, label and badge positions were
        // fixed in the constructor.
        textPath.lineTo(config.size, 0);
        textPath.lineTo(config.size, config.size);
        textPath.lineTo(0, config.size);
        textPath.close();
        canvas.drawPath(textPath, paint);

        if (icon != null) {
            int halfIconSize = iconSize / 2;
            icon.setBounds(centerX - halfIconSize, centerY - halfIconSize, centerX + halfIconSize, centerY + halfIconSize);
            icon.draw(canvas);
        }

        if (config.showLabel && text != null) {
            textPaint.setTypeface(config.typeface);
            if (viewType.equals("LIST_TYPE")) {
                // Re-set each frame because the badge branch below leaves textPaint CENTER-aligned
                // at badge size.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15f, config.fontSize));

            } else if (viewType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, config.fontSize));
            }

            textPath.reset();
            textPath.moveTo(textX, textY);
            textPath.lineTo(textWidth, textY);
            // Room is textWidth - textX: 120 for a grid item of size 120, or width - textX in list
            // mode.
            CharSequence ellipsized = TextUtils.ellipsize(text, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
            text = (String) ellipsized;
            canvas.drawTextOnPath(text, textPath, 0, 0, textPaint);
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // For baseX 9, inset 102, baseY 30 and badgeSize 18, the disc is centered at (102, 39)
            // with radius 18.
            float cx = baseX + inset;
            float cy = baseY;
            float radius = badgeSize / 2f;

            canvas.drawCircle(cx - radius, cy + radius, badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPath.reset();
            float moveToScaled = LayoutHelpers.moveToScaled(badgeSize, 0.85f, cy, textPath, cx - (badgeSize * 1.5f));
            textPath.lineTo(baseX + inset + badgeSize, moveToScaled);
            float v = -5;
            CharSequence ellipsized = TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.size, TextUtils.TruncateAt.END);
            String str = (String) ellipsized;
            // The -5 horizontal offset shifts the digits 5 px before the path start.
            canvas.drawTextOnPath(str, textPath, v, 0, textPaint);
        }
    }

    @Override
    public int getIconBadgeCount() {
        return 0;
    }
}
