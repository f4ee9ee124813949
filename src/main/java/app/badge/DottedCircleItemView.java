/*
 * Draws a square launcher item config.size pixels wide: a black disc ringed by a dashed
 * theme-colored stroke, the icon centered on it, an optional label and a red count badge. The
 * constructor fixes the layout ints, the dash pattern and the text paint. onDraw recomputes the
 * ring's size and stroke from config.size on every pass, so ring geometry tracks the config while
 * the icon, label and badge keep their constructor values. Setters store their value, with
 * setFontConfig and setThemeColor also writing into the shared IconSettings, and then call
 * invalidate.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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

public final class DottedCircleItemView extends BaseIconView {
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
    public final DashPathEffect dashEffect;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint;
    public final Path path = new Path();

    public DottedCircleItemView(Context context, IconSettings config, String viewType, float width) {
        super(context);
        this.context = context;

        this.width = width;
        this.config = config;
        this.viewType = viewType;
        int size = config.size;
        int halfSize = size / 2;
        this.centerX = halfSize;
        this.centerY = halfSize;

        this.themeColor = this.config.themeColor;
        Log.d("themecolor-", themeColor);

        this.badgeSize = LayoutHelpers.scaleDivide(size, this.config.widthPercent, 100, 15, 100);
        this.inset = size - badgeSize;
        int textHeight = size * this.config.heightPercent / 100;

        // Khởi tạo dashEffect một lần duy nhất
        this.dashEffect = new DashPathEffect(new float[]{(size * 13) / 100f, 4}, 0);

        // The dash lengths above use config.size: size 120 gives 15.6px
        // on and 4px off. Nothing rebuilds dashEffect later.
        int half = inset / 2;
        this.baseX = centerX - half;
        // Uses centerX here, which equals centerY because both are size/2.
        this.baseY = centerX - (textHeight/2);

        int inset_in = inset / 10;
        int i = inset / 40;

        this.iconSize = size * this.config.iconPercent / 100;

        // Built but neither stored nor applied to any paint.
        new LinearGradient(0, 0, 0, config.size,
                Color.parseColor("#25" + this.themeColor),
                Color.parseColor("#A6" + this.themeColor),
                Shader.TileMode.REPEAT);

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

            // With size 120, a badgeSize of 18 and heightPercent 50, baseX is 9, so textX is 129
            // and textY is 60 * 60 / 100 = 36.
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
        // Changes reach every view that shares this IconSettings object.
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
        // Only stored here: Color.parseColor runs at the next draw, so a malformed hex fails there
        // instead.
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

        // These are reset from config.size on every draw. The constructor's width value does not
        // feed the ring.
        width = config.size;
        height = config.size;
        strokeWidth = config.size / 60f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // The disc and the ring share radius 45% of width, which is 54 for size 120, so the ring's
        // stroke straddles the disc's edge.
        canvas.drawCircle(width / 2, height / 2, (width * 45) / 100, paint);

        paint.setStyle(Paint.Style.STROKE);
        // strokeWidth is config.size / 60f, so size 120 gives 2.0 and a 16 px ring.
        paint.setStrokeWidth(strokeWidth * 8);

        paint.setColor(Color.parseColor("#" + themeColor));
        paint.setPathEffect(dashEffect); // use pre-initialized dashEffect
        canvas.drawCircle(width / 2, height / 2, (width * 45) / 100, paint);
        // Cleared so the badge disc drawn later with this paint is not dashed.
        paint.setPathEffect(null);

        if (icon != null) {
            int halfIconSize = iconSize / 2;
            icon.setBounds(centerX - halfIconSize, centerY - halfIconSize, centerX + halfIconSize, centerY + halfIconSize);
            icon.draw(canvas);
        }

        if (config.showLabel && text != null) {

            textPaint.setTypeface(config.typeface);
            if (viewType.equals("LIST_TYPE")) {
                // Reset on every frame because the badge branch leaves textPaint CENTER-aligned at
                // badge size.
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15f, config.fontSize));

            } else if (viewType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, config.fontSize));
            }

            path.reset();
            path.moveTo(textX, textY);
            path.lineTo(textWidth, textY);
            // Grid labels get the full size as room; list labels get width - textX.
            CharSequence ellipsized = TextUtils.ellipsize(text, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
            // The field keeps the full text; only the drawn copy is truncated.
            String label = (String) ellipsized;
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // These are ints, so an odd badgeSize is truncated: 17 gives radius 8 rather than 8.5.
            int cx = baseX + inset;
            int cy = baseY;
            int radius = badgeSize / 2;

            canvas.drawCircle(cx - radius, cy + radius, badgeSize, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // Java evaluates the arguments first, so LayoutHelpers.moveToScaled works on path
            // before lineTo adds the end point, whose y is the value it returns.
            path.lineTo(baseX + inset + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, baseY, path, cx - (badgeSize * 1.5f)));
            CharSequence ellipsized = TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, config.size, TextUtils.TruncateAt.END);
            String str = (String) ellipsized;
            // The -5 horizontal offset shifts the digits 5 px back from the path start.
            canvas.drawTextOnPath(str, path, -5, 0, textPaint);
        }
    }

    @Override
    public int getIconBadgeCount() {
        return 0;
    }
}
