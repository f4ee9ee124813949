/*
 * Draws a launcher icon tile as a solid theme-colored circle filling the square, with the app icon
 * centered on it, an optional label beside or below, and a red count badge. The constructor fixes
 * all geometry from IconSettings.size and its percentages. Each setter stores one value and calls
 * invalidate, and onDraw paints from that state. The theme color lives in its own field and is
 * mirrored into the shared IconSettings. onDraw never assigns to the label field.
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

public final class FilledCircleBadge extends BaseIconView {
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
    public Drawable icon;
    public int badgeCount = 0;
    public final float textStartX;
    public final float textEndX;
    public String text;
    /**
     * onDraw reads this field for the circle color, and setThemeColor also copies it into config.
     */
    public String themeColor;

    public FilledCircleBadge(Context context, IconSettings iconConfig, String type, float textWidth) {
        super(context);
        this.paint = new Paint(1);
        this.path = new Path();

        this.context = context;
        this.config = iconConfig;
        this.type = type;
        // centerX also serves as the circle radius. For an odd size such as 121, the circle of
        // radius 60 centered at 60 ends at 120 and leaves the last pixel column and row uncovered.
        this.centerX = iconConfig.size / 2;
        this.centerY = iconConfig.size / 2;
        Log.d("themecolor-", iconConfig.themeColor);
        this.themeColor = iconConfig.themeColor;
        // badgeSize is the badge radius, and innerSize is what remains of size, so leftX +
        // innerSize gives the badge's right edge.
        this.badgeSize = LayoutHelpers.scaleDivide(iconConfig.size, iconConfig.widthPercent, 100, 15, 100);
        this.innerSize = iconConfig.size - this.badgeSize;
        // For size 120 and heightPercent 80, offset is 96 and badgeY is 12.
        int offset = iconConfig.size * iconConfig.heightPercent / 100;
        this.leftX = this.centerY - this.innerSize / 2;
        this.badgeY = this.centerY - offset / 2;
        int tenth = this.innerSize / 10;
        int fortieth = this.innerSize / 40;

        this.iconSize = (iconConfig.size * iconConfig.iconPercent) / 100;
        this.textPaint = new TextPaint(1);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"), iconConfig.textColor, this.textPaint, (float) 5);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Grid tiles put the label baseline at 1.25 times size with the full width as the path.
        // The return skips the list setup.
        if (type.equals("GRID_TYPE")) {
            this.textBaseY = 1.25f * ((float) iconConfig.size);
            this.textStartX = 0.0f;
            this.textEndX = (float) iconConfig.size;
            return;
        }
        // List rows put the label to the right of the icon, from innerSize + 3 times leftX to the
        // caller's textWidth, on a baseline at 60% of offset.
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
    public final void setFontConfig(int fontSize, Typeface fontTypeface) {
        this.config.fontSize = fontSize;
        this.config.typeface = fontTypeface;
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
        // Reads themeColor, so a setThemeColor call shows on the next draw.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(this.paint, Paint.Style.FILL, "#"), this.themeColor, this.paint);
        // A radius of size / 2 makes the circle touch all four edges of the tile.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, (float) this.centerX, this.paint);
        if (this.icon != null) {
            int halfIcon = this.iconSize / 2;
            this.icon.setBounds(this.centerX - halfIcon, this.centerY - halfIcon, this.centerX + halfIcon, this.centerY + halfIcon);
            this.icon.draw(canvas);
        }
        if (this.config.showLabel && this.text != null) {
            this.textPaint.setTypeface(this.config.typeface);
            // LIST sets LEFT alignment again because the badge step below leaves textPaint
            // CENTER-aligned. Other type strings keep the previous text size.
            if (this.type.equals("LIST_TYPE")) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 15.0f, this.config.fontSize));
            } else if (this.type.equals("GRID_TYPE")) {
                this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 12.0f, this.config.fontSize));
            }
            this.path.reset();
            this.path.moveTo(this.textStartX, this.textBaseY);
            this.path.lineTo(this.textEndX, this.textBaseY);
            // The shortened string is used for this draw only, so text keeps the full label for
            // later redraws.
            String shownText = (String) TextUtils.ellipsize(this.text, this.textPaint, this.textEndX - this.textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shownText, this.path, 0.0f, 0.0f, this.textPaint);
        }
        if (this.badgeCount != 0) {
            // It overwrites the theme color on the shared paint
            // until the next onDraw applies the theme again.
            this.paint.setColor(Color.RED);
            this.paint.setStyle(Paint.Style.FILL);
            int badgeRight = this.leftX + this.innerSize;
            int badgeRadius = this.badgeSize;
            // The circle's radius is badgeSize, with its center half a badgeSize in from the
            // corner (badgeRight, badgeY), so it spills past that corner.
            canvas.drawCircle((float) (badgeRight - (badgeRadius / 2)), (float) (this.badgeY + (badgeRadius / 2)), (float) this.badgeSize, this.paint);
            // The digits use 0 in place of config.fontSize, which keeps them independent of
            // setFontConfig.
            this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 9.0f, 0.0f));
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path.reset();
            // The count is drawn along a short horizontal path across the badge circle
            float moveToX = badgeRight - 1.5f * this.badgeSize;
            int lineRadius = this.badgeSize;
            // The helper runs before lineTo because Java evaluates arguments first. Its return
            // value is the y of the line end at badgeRight + badgeSize.
            this.path.lineTo((float) (badgeRight + lineRadius), LayoutHelpers.moveToScaled((float) lineRadius, 0.85f, (float) this.badgeY, this.path, moveToX));
            String badgeText = String.valueOf(this.badgeCount);
            // The count is ellipsized to config.size wide and shifted 5 pixels back along the
            // path.
            canvas.drawTextOnPath((String) TextUtils.ellipsize(badgeText, this.textPaint, (float) this.config.size, TextUtils.TruncateAt.END), this.path, -5.0f, 0.0f, this.textPaint);
        }
    }
}
