/*
 * Draws a square launcher icon tile as a custom view. The tile has four thick 40-degree arcs and a
 * thin full ring in the theme color, the app icon centered inside, an optional label and a count
 * badge near the top right. The constructor works out every position once from IconSettings.size
 * and its percentages. Each setter only stores a value and calls invalidate, so onDraw repaints
 * from that state. onDraw reuses one Paint, one TextPaint and one Path for all layers, so each
 * layer sets the style, size and alignment it needs before it draws.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;

public final class ArcBadge extends BaseIconView {
    public final Context context;
    public final IconSettings config;
    public final String type;
    public final int centerX;
    public final int centerY;
    public final int strokeWidth;
    public final int size;
    public final int height;
    public final Path path;
    public final Paint paint;
    public final RectF arcBounds;
    public final TextPaint textPaint;
    public final int badgeSize;
    public final int innerSize;
    public final int leftX;
    public final int badgeY;
    public final float textBaseY;
    public final int iconSize;
    public final float textStartX;
    public final float textEndX;
    public Drawable icon;
    /**
     * Zero hides the badge in onDraw. Any other value, negative ones included, is drawn as its
     * decimal string.
     */
    public int badgeCount = 0;
    /**
     * Null skips the label. onDraw stores the ellipsized form back here, so a shortened label
     * stays shortened until setText runs again.
     */
    public String text;

    public ArcBadge(Context context, IconSettings iconConfig, String type, float textWidth) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. This one paint is shared by the arcs, the ring and the
        // badge circle.
        this.paint = new Paint(1);
        this.path = new Path();
        this.context = context;
        this.config = iconConfig;
        this.type = type;
        this.centerX = iconConfig.size / 2;
        this.centerY = iconConfig.size / 2;
        // Integer division gives 2 for size 120. Any size below 60 gives 0, which Paint draws as a
        // one-pixel hairline.
        this.strokeWidth = iconConfig.size / 60;
        this.size = iconConfig.size;
        this.height = this.size;
        this.arcBounds = new RectF();
        Log.d("themecolor-", iconConfig.themeColor);
        this.badgeSize = LayoutHelpers.scaleDivide(iconConfig.size, iconConfig.widthPercent, 100, 15, 100);
        // leftX + innerSize is the badge's right edge. For size 120 with a badgeSize of 18,
        // innerSize is 102 and leftX is 60 - 51 = 9, so the edge sits at 111.
        this.innerSize = iconConfig.size - this.badgeSize;
        // offset is heightPercent of size, and badgeY lies half of it above the center. For
        // example, size 120 and heightPercent 80 give an offset of 96 and a badgeY of 12.
        int offset = iconConfig.size * iconConfig.heightPercent / 100;
        this.leftX = this.centerY - this.innerSize / 2;
        this.badgeY = this.centerY - offset / 2;
        int tenth = this.innerSize / 10;
        int fortieth = this.innerSize / 40;

        this.iconSize = (iconConfig.size * iconConfig.iconPercent) / 100;
        this.textPaint = new TextPaint(1);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"), iconConfig.textColor, this.textPaint, (float) 5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Grid tiles put the label baseline below the square at 1.25 times size, which is 150 for
        // size 120, and center it across the full width. The return skips the list setup.
        if (type.equals("GRID_TYPE")) {
            this.textBaseY = 1.25f * ((float) iconConfig.size);
            this.textStartX = 0.0f;
            this.textEndX = (float) iconConfig.size;
            return;
        }
        // List rows put the label beside the icon. With offset 96 the baseline is 57.6, and with
        // innerSize 102 and leftX 9 the label starts at x 129, past a 120-wide icon. It runs to
        // the caller's textWidth.
        this.textBaseY = ((float) (offset * 60)) / 100.0f;
        this.textStartX = (float) (this.innerSize + (this.leftX * 3));
        this.textEndX = textWidth;
        this.textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public final void setFontConfig(int fontSize, Typeface typeface) {
        IconSettings iconSettings = this.config;
        iconSettings.fontSize = fontSize;
        iconSettings.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int count) {
        this.badgeCount = count;
        invalidate();
    }

    @Override
    public final void setThemeColor(String color) {
        this.config.themeColor = color;
        invalidate();
    }

    @Override
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reads config.themeColor, so a setThemeColor call shows on the next draw.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(this.paint, Paint.Style.STROKE, "#"), this.config.themeColor, this.paint);
        // Arcs are three ring widths thick and inset by one width, which for size 120 is a 6-pixel
        // stroke on the rectangle 2..118.
        this.paint.setStrokeWidth((float) (this.strokeWidth * 3));
        RectF outerBounds = this.arcBounds;
        int outerInset = this.strokeWidth;
        outerBounds.set((float) outerInset, (float) outerInset, (float) (this.size - outerInset), (float) (this.height - outerInset));
        // Canvas angles run clockwise from three o'clock. The four 40-degree arcs therefore start
        // at the top, right, bottom and left, with 50-degree gaps between them.
        canvas.drawArc(this.arcBounds, 270.0f, 40.0f, false, this.paint);
        canvas.drawArc(this.arcBounds, 0.0f, 40.0f, false, this.paint);
        canvas.drawArc(this.arcBounds, 90.0f, 40.0f, false, this.paint);
        canvas.drawArc(this.arcBounds, 180.0f, 40.0f, false, this.paint);
        this.paint.setStrokeWidth((float) this.strokeWidth);
        RectF innerBounds = this.arcBounds;
        int innerInset = this.strokeWidth;
        // The same RectF is moved in by two widths for a full ring one width thick, covering
        // 4..116 for size 120.
        innerBounds.set((float) (innerInset * 2), (float) (innerInset * 2), (float) (this.size - (innerInset * 2)), (float) (this.height - (innerInset * 2)));
        canvas.drawArc(this.arcBounds, 0.0f, 360.0f, false, this.paint);
        if (this.icon != null) {
            int halfIcon = this.iconSize / 2;
            // The icon is centered with side iconSize. halfIcon is rounded down, so an odd
            // iconSize loses one pixel.
            this.icon.setBounds(this.centerX - halfIcon, this.centerY - halfIcon, this.centerX + halfIcon, this.centerY + halfIcon);
            this.icon.draw(canvas);
        }
        if (this.config.showLabel && this.text != null) {
            this.textPaint.setTypeface(this.config.typeface);
            // LIST sets LEFT alignment again on every draw because the badge step below leaves the
            // shared textPaint CENTER-aligned. GRID keeps CENTER. Any other type string sets no
            // size and keeps whatever the paint last held.
            if (this.type.equals("LIST_TYPE")) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 15.0f, this.config.fontSize));
            } else if (this.type.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 12.0f, this.config.fontSize));
            }
            this.path.reset();
            this.path.moveTo(this.textStartX, this.textBaseY);
            this.path.lineTo(this.textEndX, this.textBaseY);
            // The label is cut to the path length, textEndX - textStartX.
            this.text = (String) TextUtils.ellipsize(this.text, this.textPaint, this.textEndX - this.textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.text, this.path, 0.0f, 0.0f, this.textPaint);
        }
        if (this.badgeCount != 0) {
            // This call and FILL replace the arc styling, which
            // the next onDraw sets again at its start.
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);
            int badgeRight = this.leftX + this.innerSize;
            // The radius is badgeSize, but the center is only half a badgeSize left of and below
            // the corner (badgeRight, badgeY), so the circle reaches past that corner.
            int badgeRadius = this.badgeSize;
            canvas.drawCircle((float) (badgeRight - (badgeRadius / 2)), (float) (this.badgeY + (badgeRadius / 2)), (float) this.badgeSize, this.paint);
            // The badge digits pass 0 in place of config.fontSize, so setFontConfig values never
            // reach them.
            this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 9.0f, 0.0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            // The count is drawn along a short horizontal path across the badge circle
            float moveToX = badgeRight - 1.5f * this.badgeSize;
            int lineRadius = this.badgeSize;
            // Java evaluates the x argument and then moveToScaled before lineTo runs. Whatever the
            // helper does to the path therefore happens first, and its return value becomes the y
            // of the line end at badgeRight + badgeSize.
            this.path.lineTo((float) (badgeRight + lineRadius), LayoutHelpers.moveToScaled((float) lineRadius, 0.85f, (float) this.badgeY, this.path, moveToX));
            String badgeText = String.valueOf(this.badgeCount);
            // The count is ellipsized to config.size wide. The -5 horizontal offset moves the
            // centered digits 5 pixels toward the path start.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(badgeText, this.textPaint, (float) this.config.size, TextUtils.TruncateAt.END), this.path, -5.0f, 0.0f, this.textPaint);
        }
    }
}
