/*
 * Draws a square launcher icon as a filled, corner-rounded octagon in the theme colour. The app
 * icon is centred on top, an optional label is drawn along a straight line, and a red badge circle
 * with its count appears when the count is not zero. The constructor fixes the geometry, the
 * corner rounding and the label line from IconSettings and the layout type. The setters only store
 * a value and call invalidate. onDraw rebuilds the octagon in one shared Path, then reuses that
 * Path and one Paint for the label and the badge.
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

public final class OctagonIconView extends BaseIconView {
    public final Paint paint;
    public final float textX;
    public final float textY;
    public final Path path;
    public final TextPaint textPaint;
    public final Context context;
    public final String layoutType;
    public int badgeCount;
    public final int centerX, centerY;
    public final IconSettings settings;

    public Drawable icon;
    public final int iconSize;
    public final int iconLeft;
    public final int badgeSize, contentSize, badgeTop;
    public String color;
    public String label;
    public final float textWidth;
    public float width, height, strokeWidth;
    public final CornerPathEffect cornerEffect;


    public OctagonIconView(Context context, IconSettings settings, String layoutType, float fr) {
        super(context);
        this.badgeCount = 0;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.context = context;
        this.settings = settings;
        this.layoutType = layoutType;
        // Example: size 120 and iconPercent 70 give an 84-pixel icon, later drawn at 18..102.
        this.iconSize = (settings.getSize() * settings.getIconPercent()) / 100;
        this.centerX = settings.getSize() / 2;
        this.centerY = centerX;
        // The corner radius follows the constructor's fr argument, divided by 14, not getSize.
        cornerEffect = new CornerPathEffect(fr / 14f);
        this.color = settings.getThemeColor();
        Log.d("themecolor-", color);

        //badge
        this.badgeSize = LayoutHelpers.scaleDivide(settings.getSize(), settings.getWidthPercent(),100,15,100);
        this.contentSize = settings.getSize() - badgeSize;

        //icon position
        int iconPlacement = settings.getHeightPercent() * settings.getSize() / 100;
        // With size 120 and a badgeSize of 18, contentSize is 102 and iconLeft is 9. With
        // heightPercent 80, iconPlacement is 96 and badgeTop is 60 - 48 = 12.
        this.iconLeft = centerX - contentSize / 2;
        badgeTop = centerY - iconPlacement / 2;

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"),settings.getTextColor(),textPaint,5f);

        textPaint.setTextAlign(Paint.Align.CENTER);

        // Grid centres the label below the shape at 1.25 times the size (150 for size 120), across
        // the full width. Any other layout value left-aligns it from 3 * iconLeft + contentSize to
        // x = fr.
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
        // The new font values go into the IconSettings passed to the constructor, so other holders
        // of that object see them as well.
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

        strokeWidth = settings.getSize() / 60f; // stroke unit relative to the view size

        // FILL is set on every frame because the badge step at the end also leaves this shared
        // paint filled and red. The theme colour is then applied again before the octagon is
        // drawn.
        paint.setStyle(Paint.Style.FILL);

        paint.setStrokeWidth(strokeWidth * 2);

        //background
        LayoutHelpers.setBuiltColor(new StringBuilder("#"),color,paint);
        // The corner effect rounds each of the octagon's vertices when the path is drawn.
        paint.setPathEffect(cornerEffect);

        float cx = width / 2f;
        float cy = height / 2f;
        // The radius is half the side, so for size 120 each vertex can lie up to 60 from the
        // centre and reach the view's edge.
        float radius = width * 50f / 100; // 50% of view size
        // Each step is a quarter of pi, so eight steps go once around the centre. The i == 0 case
        // opens the path with moveTo and the others join with lineTo.
        double angleStep = (Math.PI * 2) / 8;
        path.reset();
        double x, y;
        for (int i = 0; i < 8; i++) {
            x = LayoutHelpers.sinPoint(i * angleStep, radius, cx);
            y = LayoutHelpers.cosPoint(i * angleStep, radius, cy);
            if (i == 0) path.moveTo((float) x, (float) y);
            else path.lineTo((float) x, (float) y);
        }
        // Closing adds the eighth edge, back to the first vertex.
        path.close();

        canvas.drawPath(path, paint);


        if (icon != null) {
            icon.setBounds(centerX - iconSize/2, centerY - iconSize/2,
                    centerX + iconSize/2, centerY + iconSize/2);
            icon.draw(canvas);
        }


        if (settings.getShowLabel() && label != null) {
            textPaint.setTypeface(settings.getTypeface());
            // Text size and list alignment are reset on every draw because the badge step leaves
            // textPaint at a small size and CENTER.
            if (layoutType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15f, settings.getFontSize()));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, settings.getFontSize()));
            }
            path.reset();

            path.moveTo(textX, textY);
            path.lineTo(textWidth, textY);

            // The label is ellipsized to the line's length, textWidth - textX, and the result
            // replaces label.
            label = (String) TextUtils.ellipsize(label, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }



        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            int iconPlacement = contentSize + iconLeft;
            // Float halves keep odd badge sizes exact: a badgeSize of 17 gives an offset of 8.5,
            // not 8. The radius is the full badgeSize.
            canvas.drawCircle(iconPlacement - badgeSize / 2f, badgeTop + badgeSize / 2f, badgeSize, paint);

            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9f, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // moveToScaled is evaluated as an argument after the reset, so its effect on path
            // comes before the line segment is added.
            path.lineTo(iconPlacement + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, badgeTop, path, iconPlacement - 1.5f * badgeSize));

            String value = String.valueOf(badgeCount);
            // The count is only shortened when it is wider than the whole view.
            value = (String) TextUtils.ellipsize(value, textPaint, settings.getSize(), TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(value, path, -5, 0, textPaint);
        }
    }
}
