/*
 * Draws a launcher icon tile as a filled theme-colored disc ringed by a thick dashed circle, with
 * the app icon centered, an optional label and a count badge. The constructor computes all layout
 * from IconSettings.size and its percentages. Each setter stores a value and calls invalidate, and
 * onDraw reads the stored state. The theme color is kept in its own field, and setThemeColor
 * updates that field together with the shared IconSettings. onDraw shares one Paint, TextPaint and
 * Path across the disc, ring, label and badge layers, so each layer sets its own style first.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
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

public final class DashedRingBadge extends BaseIconView {
    public final Context context;
    public final IconSettings config;
    public final String type;
    public final int centerX;
    public final int centerY;
    public final int ringWidth;
    public final Path path;
    public final Paint paint;
    public final TextPaint textPaint;
    public final int badgeSize;
    public final int innerSize;
    public final int leftX;
    public final int badgeY;
    public final float textBaseY;
    public final int iconSize;
    public final float textStartX;
    public final float textEndX;
    /**
     * Three pixels on and three off. It is created once and attached to the paint during each
     * onDraw.
     */
    public final DashPathEffect dashEffect;
    public Drawable icon;
    public int badgeCount = 0;
    public String text;
    /**
     * Copied from config at construction. onDraw reads this field, not config.themeColor.
     */
    public String themeColor;

    public DashedRingBadge(Context context, IconSettings iconConfig, String type, float textWidth) {
        super(context);
        Paint paint = new Paint(1);
        this.paint = paint;
        this.path = new Path();
        this.context = context;
        this.config = iconConfig;
        this.type = type;
        this.centerX = iconConfig.size / 2;
        this.centerY = iconConfig.size / 2;
        // Integer division gives 2 for size 120 and 0 for any size below 60, in which case both
        // ring strokes become hairlines.
        this.ringWidth = iconConfig.size / 60;
        this.dashEffect = new DashPathEffect(new float[]{3.0f, 3.0f}, 0.0f);
        Log.d("themecolor-", iconConfig.themeColor);
        this.themeColor = iconConfig.themeColor;
        // badgeSize is the badge circle's radius, and leftX + innerSize is its right edge.
        this.badgeSize = LayoutHelpers.scaleDivide(iconConfig.size, iconConfig.widthPercent, 100, 15, 100);
        this.innerSize = iconConfig.size - this.badgeSize;
        // For size 120 and heightPercent 80, offset is 96 and badgeY is 60 - 48 = 12.
        int offset = iconConfig.size * iconConfig.heightPercent / 100;
        this.leftX = this.centerY - this.innerSize / 2;
        this.badgeY = this.centerY - offset / 2;
        this.iconSize = (iconConfig.size * iconConfig.iconPercent) / 100;
        this.textPaint = new TextPaint(1);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"), iconConfig.textColor, this.textPaint, (float) 5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Grid tiles put the label baseline at 1.25 times size, below the square, spanning the
        // full width with CENTER alignment. The return skips the list setup.
        if (type.equals("GRID_TYPE")) {
            this.textBaseY = 1.25f * ((float) iconConfig.size);
            this.textStartX = 0.0f;
            this.textEndX = (float) iconConfig.size;
            return;
        }
        // List rows put the baseline at 60% of offset. The label starts at innerSize + 3 times
        // leftX, to the right of the icon, and ends at the caller's textWidth.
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
        this.themeColor = color;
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
        this.paint.setStyle(Paint.Style.FILL);
        int ring = this.ringWidth;
        LayoutHelpers.setBuiltColor(LayoutHelpers.strokeAndBuilder(this.paint, ring * 2, "#"), this.themeColor, this.paint);
        int cx = this.centerX;
        int cy = this.centerY;
        IconSettings iconSettings = this.config;
        // The solid disc has a radius of 45% of size, which is 54 for size 120.
        canvas.drawCircle((float) cx, (float) cy, (iconSettings.size * 45) / 100.0f, this.paint);
        this.paint.setPathEffect(this.dashEffect);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) (this.ringWidth * 6));
        // The dashed ring has a radius of 48% of size with a stroke six ring widths thick. For
        // size 120 that is radius 57.6 and width 12, spanning 51.6 to 63.6, so it overlaps the
        // disc edge at 54.
        canvas.drawCircle((float) cx, (float) cy, (iconSettings.size * 48) / 100.0f, this.paint);
        if (this.icon != null) {
            // The icon is a square of side iconSize centered on the tile, with halfIcon rounded
            // down.
            int halfIcon = this.iconSize / 2;
            this.icon.setBounds(cx - halfIcon, cy - halfIcon, cx + halfIcon, cy + halfIcon);
            this.icon.draw(canvas);
        }
        if (this.config.showLabel && this.text != null) {
            this.textPaint.setTypeface(this.config.typeface);
            // LIST sets LEFT alignment again because the badge step leaves the shared textPaint
            // CENTER-aligned. Other type strings keep the last text size set.
            if (this.type.equals("LIST_TYPE")) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 15.0f, this.config.fontSize));
            } else if (this.type.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 12.0f, this.config.fontSize));
            }
            this.path.reset();
            this.path.moveTo(this.textStartX, this.textBaseY);
            this.path.lineTo(this.textEndX, this.textBaseY);
            // The ellipsized label is stored back into text, so it stays shortened until setText
            // supplies a new one.
            this.text = (String) TextUtils.ellipsize(this.text, this.textPaint, this.textEndX - this.textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.text, this.path, 0.0f, 0.0f, this.textPaint);
        }
        // A count of zero draws no badge.
        if (this.badgeCount != 0) {
            this.paint.setColor(-65536);
            this.paint.setStyle(Paint.Style.FILL);
            int badgeRight = this.leftX + this.innerSize;
            int badgeRadius = this.badgeSize;
            float halfBadge = badgeRadius / 2.0f;
            // halfBadge is a float here, so an odd badgeSize such as 17 puts the center 8.5 pixels
            // in from the corner instead of being rounded down.
            canvas.drawCircle(badgeRight - halfBadge, halfBadge + this.badgeY, (float) badgeRadius, this.paint);
            // 0 is passed instead of config.fontSize, so font settings do not change the badge
            // digits.
            this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 9.0f, 0.0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            // The count is drawn along a short horizontal path across the badge circle
            float moveToX = badgeRight - 1.5f * badgeRadius;
            int lineRadius = this.badgeSize;
            // Java evaluates moveToScaled before lineTo is called. Any path change the helper
            // makes comes first, and its result is the y of the line end at badgeRight +
            // badgeSize.
            this.path.lineTo((float) (badgeRight + lineRadius), LayoutHelpers.moveToScaled((float) lineRadius, 0.85f, (float) this.badgeY, this.path, moveToX));
            String badgeText = String.valueOf(this.badgeCount);
            // The -5 offset moves the centered count 5 pixels back along the path.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(badgeText, this.textPaint, (float) this.config.size, TextUtils.TruncateAt.END), this.path, -5.0f, 0.0f, this.textPaint);
        }
    }
}
