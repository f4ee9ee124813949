/*
 * Draws a square launcher icon as a black square with rounded corners and a border in the theme
 * colour. The app icon is centred on top, an optional label is drawn along a straight line, and a
 * red badge circle with its count appears when the count is not zero. The constructor fixes the
 * geometry, the corner radius and the label line. The setters store a value and call invalidate,
 * and onDraw rebuilds every layer from those fields. One Paint and one Path are shared by the
 * square, the label and the badge, so each layer sets its own state first.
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

public final class RoundedSquareIconView extends BaseIconView {
    public final Paint paint;
    public final Path path;
    public final IconSettings settings;
    public final Context context;
    public final String layoutType;
    public final int contentSize;
    public final int centerX, centerY;
    public final TextPaint textPaint;
    public final CornerPathEffect cornerEffect;
    public final int iconSize;

    public int badgeCount;
    public final int iconLeft, badgeTop;
    public Drawable icon;
    public String label;
    public final float textX, textWidth, textY;
    public String color;
    public float width;
    public float height;
    public float inset;


    public final int badgeSize;
    public RoundedSquareIconView(Context context, IconSettings settings, String layoutType, float fr) {
        super(context);
        this.badgeCount = 0;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.context = context;
        this.settings = settings;
        this.layoutType = layoutType;
        // onDraw overwrites width with getSize before any use, so this fr value does not reach the
        // square.
        this.width = fr;

        this.centerX = settings.getSize() / 2;
        // The centre comes from getSize alone, so with size 120 it is (60, 60).
        this.centerY = centerX;
        this.color = settings.getThemeColor();
        Log.d("themecolor-", color);
        //badge
        this.badgeSize = LayoutHelpers.scaleDivide(settings.getSize(), settings.getWidthPercent(),100,15,100);
        this.contentSize = settings.getSize() - badgeSize;

        //icon position
        int iconPlacement = settings.getHeightPercent() * settings.getSize() / 100;
        // With size 120 and a badgeSize of 18, contentSize is 102 and iconLeft is 9. With
        // heightPercent 80, badgeTop is 60 - 48 = 12.
        this.iconLeft = centerX - contentSize / 2;
        badgeTop = centerY - iconPlacement / 2;


        int ringMargin = contentSize/10;
        int ringStrokeWidth = contentSize/40;

        this.iconSize = (settings.getSize() * settings.getIconPercent()) / 100;

        // A corner radius of a quarter of the side: 30 for size 120.
        cornerEffect = new CornerPathEffect(settings.getSize() / 4f);

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"),settings.getTextColor(),textPaint,5f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Grid centres the label at 1.25 times the size, below the square, across the full width.
        // Any other layout value left-aligns it from 3 * iconLeft + contentSize to x = fr.
        if (layoutType.equals("GRID_TYPE")) {
            this.textY = settings.getSize() * 125 / 100f;
            this.textX = 0f;
            this.textWidth = settings.getSize();
        } else {
            this.textY = iconPlacement * 60 / 100f;
            this.textX = (iconLeft*3) + contentSize;
            this.textWidth = fr;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override public int getIconBadgeCount() {
        return 0;
    }

    @Override
    public final void setText(String s) {
        this.label = s;
        invalidate();
    }

    @Override
    public final void setFontConfig(int s, Typeface typeface) {
        settings.setFontSize(s);
        settings.setTypeface(typeface);
        invalidate();
    }

    @Override
    public final void setBadgeCount(int s) {
        this.badgeCount = s;
        invalidate();
    }

    @Override
    public final void setThemeColor(String s) {
        this.color = s;
        // The colour is written into the shared IconSettings as well as this view's field.
        settings.setThemeColor(s);
        invalidate();
    }


    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = settings.getSize();
        height = settings.getSize();

        // For size 120, inset is 2, so the square spans 2..118 and its corners are rounded with
        // radius 30.
        inset = settings.getSize() / 60f; // padding inside the view


        // Define square points
        path.reset();
        path.moveTo(inset, inset);                     // Top-left
        path.lineTo(width - inset, inset);             // Top-right
        path.lineTo(width - inset, height - inset);    // Bottom-right
        path.lineTo(inset, height - inset);            // Bottom-left
        path.close();                                  // Close to top-left

        // The effect is set before both the fill and the border, so the two share the same rounded
        // outline.
        paint.setPathEffect(cornerEffect);

        // Fill path
        paint.setStyle(Paint.Style.FILL);
        // The fill is always black. Only the border takes the theme colour, and it must be set
        // after the fill because the same paint draws both.
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        // Draw border
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the path at inset, so a width of 2 * inset brings the border's
        // outer edge to the view's edge.
        paint.setStrokeWidth(inset * 2);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"),color,paint);
        canvas.drawPath(path, paint);

        // Reset effect
        paint.setPathEffect(null);

        // Draw the icon
        if (icon != null) {
            // Halves are truncated, so an 84-pixel icon spans 18..102 and an odd iconSize loses
            // one pixel.
            icon.setBounds(centerX - iconSize/2, centerY - iconSize/2,
                    centerX + iconSize/2, centerY + iconSize/2);
            icon.draw(canvas);
        }


        // Text size and list alignment are set on every draw because the badge step leaves
        // textPaint small and centred.
        if (settings.getShowLabel() && label != null) {
            textPaint.setTypeface(settings.getTypeface());
            if (layoutType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15f, settings.getFontSize()));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, settings.getFontSize()));
            }
            path.reset();

            path.moveTo(textX, textY);
            path.lineTo(textWidth, textY);

            // The label is drawn in its ellipsized form; the stored label is kept whole.
            String shownLabel = (String) TextUtils.ellipsize(label, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(shownLabel, path, 0, 0, textPaint);
        }



        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            int iconPlacement = contentSize + iconLeft;
            // The circle is centred half a badge in from iconLeft + contentSize and half a badge
            // below badgeTop, with radius badgeSize. Example: centre (102, 21), radius 18.
            canvas.drawCircle(iconPlacement - badgeSize / 2, badgeTop + badgeSize / 2, badgeSize, paint);

            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // The helper runs as an argument after the reset, so its changes to path come before
            // the line segment is added.
            path.lineTo(iconPlacement + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, badgeTop, path, iconPlacement - 1.5f * badgeSize));

            String value = String.valueOf(badgeCount);
            // The count is only shortened when it is wider than the whole view.
            value = (String) TextUtils.ellipsize(value, textPaint, settings.getSize(), TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(value, path, -5, 0, textPaint);
        }
    }
}
