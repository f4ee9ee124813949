/*
 * Draws an icon made of one large circle ringed by eight smaller circles, with the drawable
 * centred on it, an optional label and an optional count badge. The constructor fixes all geometry
 * from the IconSettings and the layout type. After that, only colour, text, drawable, font and
 * count change, and each setter stores its value and calls invalidate so onDraw repaints from the
 * fields. GRID_TYPE centres the label under the icon; any other type puts it left-aligned to the
 * right.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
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



public final class ThemeIconView extends BaseIconView {
    public Drawable icon;
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final String type;
    public int badgeCount = 0;
    public final Context context;
    public final IconSettings settings;
    public String headerText;
    public String label;
    public final TextPaint textPaint;

    public final int centerX;
    public final int centerY;
    public final int badgeRadius;
    public final int contentWidth;
    public final float textMaxX;
    public final int iconLeft;
    public final int iconTop;
    public final int iconSize;
    public final float textX;
    public final float textY;
    public final float outerRadius;
    public final float ringRadius;
    public float lastX;
    public double angleRad;

    public ThemeIconView(Context context, IconSettings settings, String type, float max) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.type = type;
        centerX = settings.size / 2;
        centerY = centerX;
        // The integer division runs first. With size 120, size / 60 is 2, and times 7 is 14, so
        // the main circle has radius 46 around centre 60 and ringRadius is 36.
        outerRadius = centerY - (settings.size / 60 * 7);
        ringRadius = settings.size * 3 / 10.0F;
        headerText = settings.themeColor;
        Log.d("themecolor-", headerText);
        badgeRadius = LayoutHelpers.scaleDivide(settings.size, settings.widthPercent, 100, 15, 100);
        contentWidth = settings.size - badgeRadius;
        int iconHeight = settings.heightPercent * settings.size / 100;
        iconLeft = centerY - contentWidth / 2;
        iconTop = centerY - iconHeight / 2;
        // iconSize is a percentage of size. For example, 120 at 50 percent gives 60, so onDraw
        // bounds the drawable to the centre plus or minus 30.
        iconSize = settings.size * settings.iconPercent / 100;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"), settings.textColor, textPaint, 5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // For GRID_TYPE, the label path spans the full width at 1.25 times size, below the icon,
        // with centre alignment. Otherwise the path starts right of the icon box, runs to the
        // caller's max and sits at 60 percent of the icon height.
        if (type.equals("GRID_TYPE")) {
            textX = 0;
            textY = 1.25F * settings.size;
            textMaxX = settings.size;
        } else {
            textY = iconHeight * 60 / 100.0F;
            textX = contentWidth + iconLeft * 3;
            textMaxX = max;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }


    @Override
    public final void setText(String str) {
        this.label = str;
        invalidate();
    }


    @Override
    public final void setFontConfig(int fontSize, Typeface typeface) {
        // This writes into the settings object itself, so anything else holding the same
        // IconSettings instance sees the new size and typeface.
        this.settings.fontSize = fontSize;
        this.settings.typeface = typeface;
        invalidate();
    }

    @Override
    public final void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return 0;
    }

    @Override
    public final void setThemeColor(String str) {
        this.headerText = str;
        settings.themeColor = str;
        invalidate();
    }


    @Override
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        invalidate();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill colour is set again on every frame because the badge step below sets its own
        // colour on the same paint.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.FILL, "#"), headerText, paint);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        // Eight circles are drawn at 0, 45 through 315 degrees, converted to radians (90 gives
        // about 1.5708). Each has half the main radius and is placed by the helpers at ringRadius
        // from the centre.
        for (int i = 0; i < 360; i += 45) {
            angleRad = (Math.PI * (double) i) / 180.0d;
            lastX = (float) LayoutHelpers.sinPoint(angleRad, (double) ringRadius, (double) centerX);
            canvas.drawCircle(lastX, (float) LayoutHelpers.cosPoint(angleRad, (double) ringRadius, (double) centerY), outerRadius / 2f, paint);
        }
        Drawable drawable = this.icon;
        if (drawable != null) {
            int i = iconSize / 2;
            drawable.setBounds(centerX - i, centerY - i, centerX + i, i + centerY);
            this.icon.draw(canvas);
        }
        if (settings.showLabel && label != null) {
            textPaint.setTypeface(settings.typeface);
            // The list branch sets LEFT alignment again each time because the badge step switches
            // textPaint to CENTER. Any other type keeps whatever text size was last set.
            if (type.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15.0f, settings.fontSize));
            } else if (type.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12.0f, settings.fontSize));
            }
            path.reset();
            path.moveTo(textX, textY);
            path.lineTo(textMaxX, textY);
            // The label is trimmed with an ellipsis to the path length textMaxX - textX. The
            // trimmed string replaces the stored label, so the full text from setText is not kept
            // after a draw.
            label = (String) TextUtils.ellipsize(label, textPaint, textMaxX - textX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.label, this.path, 0.0f, 0.0f, textPaint);
        }
        // Any nonzero count, negative included, draws the badge. It is a circle of badgeRadius
        // centred half a radius in from the icon box's top-right corner. The count is drawn at a
        // density-scaled size of 9 along a helper-built path, shifted 5 px left.
        if (badgeCount != 0) {
            paint.setColor(-65536);
            paint.setStyle(Paint.Style.FILL);
            int dx = iconLeft + contentWidth;
            float badgeCenterX = dx - (badgeRadius / 2f);
            float top = iconTop;
            canvas.drawCircle(badgeCenterX, top + (badgeRadius / 2f), badgeRadius, paint);
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9.0f, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            path.lineTo(dx + badgeRadius, LayoutHelpers.moveToScaled(badgeRadius, 0.85f, top, path, dx - 1.5f * badgeRadius));
            canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.size, TextUtils.TruncateAt.END), path, -5.0f, 0.0f, textPaint);
        }
    }
}
