/*
 * Draws a launcher icon tile as a filled, rounded blob outlined by four quadratic curves in the
 * theme color, with the app icon centered, an optional label and a red count badge. The
 * constructor derives the label and badge positions from IconSettings.size and its percentages.
 * Each setter stores a value and calls invalidate. onDraw recomputes the blob's width, height and
 * stroke unit from config.size on every call. It shares one Paint, TextPaint and Path among the
 * blob, label and badge, resetting the path before each use.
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

public final class WaveBadge extends BaseIconView {
    public final Context context;
    public final IconSettings config;
    public final String type;
    public final int centerX;
    public final int centerY;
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
    public Drawable icon;
    public int badgeCount = 0;
    /**
     * height, strokeWidth and width are all overwritten from config.size at the start of every
     * onDraw.
     */
    public float height;
    public float strokeWidth;
    public String text;
    public String themeColor;
    /**
     * Starts as the caller's textWidth, but onDraw replaces it with config.size before it is read.
     */
    public float width;

    public WaveBadge(Context context, IconSettings iconConfig, String type, float textWidth) {
        super(context);
        this.width = textWidth;
        Paint paint = new Paint(1);
        this.paint = paint;
        this.path = new Path();
        this.context = context;
        this.config = iconConfig;
        this.type = type;
        this.centerX = iconConfig.size / 2;
        this.centerY = iconConfig.size / 2;
        Log.d("themecolor-", iconConfig.themeColor);
        // onDraw reads this copy rather than config.themeColor, and setThemeColor updates both.
        this.themeColor = iconConfig.themeColor;
        // badgeSize is the badge radius, and leftX + innerSize gives the badge's right edge.
        this.badgeSize = LayoutHelpers.scaleDivide(iconConfig.size, iconConfig.widthPercent, 100, 15, 100);
        this.innerSize = iconConfig.size - this.badgeSize;
        // For size 120 and heightPercent 80, offset is 96 and badgeY is 12.
        int offset = iconConfig.size * iconConfig.heightPercent / 100;
        new DashPathEffect(new float[]{(textWidth * 13.0f) / 100.0f, 4.0f}, 0.0f);
        this.leftX = this.centerY - this.innerSize / 2;
        this.badgeY = this.centerY - offset / 2;
        int tenth = this.innerSize / 10;
        int fortieth = this.innerSize / 40;
        this.iconSize = (iconConfig.size * iconConfig.iconPercent) / 100;
        new LinearGradient(0.0f, 0.0f, 0.0f, (float) iconConfig.size,
                LayoutHelpers.appendParseColor(new StringBuilder("#25"), this.themeColor),
                LayoutHelpers.appendParseColor(new StringBuilder("#A6"), this.themeColor), Shader.TileMode.REPEAT);
        this.textPaint = new TextPaint(1);
        StringBuilder textColor = new StringBuilder("#");
        textColor.append(iconConfig.textColor);
        // The color string is "#" followed by textColor. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        this.textPaint.setColor(Color.parseColor(textColor.toString()));
        this.textPaint.setStrokeWidth((float) 5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Grid tiles center the label across the full width at 1.25 times size, below the square.
        // The return skips the list setup.
        if (type.equals("GRID_TYPE")) {
            this.textBaseY = 1.25f * ((float) iconConfig.size);
            this.textStartX = 0.0f;
            this.textEndX = (float) iconConfig.size;
            return;
        }
        // List rows put the label right of the icon, from innerSize + 3 times leftX to textWidth,
        // on a baseline at 60% of offset.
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
        // Float arithmetic is used, so size 120 gives a stroke unit of 2.0 and sizes below 60 keep
        // a fractional unit instead of 0.
        float size = (float) this.config.size;
        this.width = size;
        this.height = size;
        this.strokeWidth = size / 60.0f;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.strokeWidth * 2.0f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.themeColor, this.paint);
        // Rounded outline built from four quadratic curves
        this.path.reset();
        // The corners sit 10 stroke units in from each edge, at 20 and 100 for size 120. The top,
        // right and bottom control points lie on the edge midpoints and the left one at x = one
        // unit, which bows every side outward.
        this.path.moveTo(this.strokeWidth * 10.0f, this.strokeWidth * 10.0f);
        this.path.quadTo(this.width / 2.0f, 0.0f, this.width - (this.strokeWidth * 10.0f), this.strokeWidth * 10.0f);
        this.path.quadTo(this.width, this.height / 2.0f, this.width - (this.strokeWidth * 10.0f), this.height - (this.strokeWidth * 10.0f));
        this.path.quadTo(this.width / 2.0f, this.height, this.strokeWidth * 10.0f, this.height - (this.strokeWidth * 10.0f));
        // The last curve ends back at the starting corner, completing the outline.
        this.path.quadTo(this.strokeWidth, this.height / 2.0f, this.strokeWidth * 10.0f, this.strokeWidth * 10.0f);
        // The paint is in FILL style, so the stroke width set above does not change this shape.
        canvas.drawPath(this.path, this.paint);
        if (this.icon != null) {
            // The icon is a square of side iconSize centered on the tile, with halfIcon rounded
            // down.
            int halfIcon = this.iconSize / 2;
            this.icon.setBounds(this.centerX - halfIcon, this.centerY - halfIcon, this.centerX + halfIcon, this.centerY + halfIcon);
            this.icon.draw(canvas);
        }
        if (this.config.showLabel && this.text != null) {
            this.textPaint.setTypeface(this.config.typeface);
            // LIST sets LEFT alignment again because the badge step leaves the shared textPaint
            // CENTER-aligned. Other type strings keep the last text size.
            if (this.type.equals("LIST_TYPE")) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 15.0f, this.config.fontSize));
            } else if (this.type.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 12.0f, this.config.fontSize));
            }
            this.path.reset();
            this.path.moveTo(this.textStartX, this.textBaseY);
            this.path.lineTo(this.textEndX, this.textBaseY);
            // The ellipsized string replaces text and stays shortened until setText supplies a new
            // one. The width passed is the path length, textEndX - textStartX.
            this.text = (String) TextUtils.ellipsize(this.text, this.textPaint, this.textEndX - this.textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.text, this.path, 0.0f, 0.0f, this.textPaint);
        }
        // A count of zero draws no badge.
        if (this.badgeCount != 0) {
            // It is written over the theme color on the shared paint.
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);
            int badgeRight = this.leftX + this.innerSize;
            int badgeRadius = this.badgeSize;
            // The radius is badgeSize, and the center sits half a badgeSize in from the corner
            // (badgeRight, badgeY), so the circle spills past that corner.
            canvas.drawCircle((float) (badgeRight - (badgeRadius / 2)), (float) (this.badgeY + (badgeRadius / 2)), (float) this.badgeSize, this.paint);
            // 0 replaces config.fontSize here, so setFontConfig does not change the digits.
            this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 9.0f, 0.0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            // The count is drawn along a short horizontal path across the badge circle
            float moveToX = badgeRight - 1.5f * this.badgeSize;
            int lineRadius = this.badgeSize;
            // moveToScaled runs before lineTo because Java evaluates arguments first. Its result
            // is the y of the line end at badgeRight + badgeSize.
            this.path.lineTo((float) (badgeRight + lineRadius), LayoutHelpers.moveToScaled((float) lineRadius, 0.85f, (float) this.badgeY, this.path, moveToX));
            String badgeText = String.valueOf(this.badgeCount);
            // The count is ellipsized to config.size wide and shifted 5 pixels back along the
            // path.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(badgeText, this.textPaint, (float) this.config.size, TextUtils.TruncateAt.END), this.path, -5.0f, 0.0f, this.textPaint);
        }
    }
}
