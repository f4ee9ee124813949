/*
 * Draws a square launcher icon as an eight-sided shape with corners cut at a quarter of the side.
 * The shape is filled by a vertical gradient built from the theme colour, then outlined in that
 * colour. The app icon is centred on top, an optional label is drawn along a straight line, and a
 * red badge circle with its count appears when the count is not zero. The constructor fixes the
 * layout geometry and the first gradient. setThemeColor rebuilds the gradient, while the other
 * setters only store a value and call invalidate. onDraw reuses one Paint and one Path for the
 * shape, the label and the badge.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

public final class GradientOctagonIconView extends BaseIconView {
    public final Paint paint;
    public final float textY;
    public final Path path;
    public final TextPaint textPaint;
    public final Context context;
    public final String layoutType;
    public final int contentSize;
    public final int centerX, centerY;
    public final IconSettings settings;
    public int badgeCount;
    public Drawable icon;
    public final int iconSize;
    public String label;
    public String color;
    public final float textX, textWidth;
    public float width, height, inset;
    public LinearGradient gradient;

    public final int badgeTop, iconLeft;
    public final int badgeSize;
    public GradientOctagonIconView(Context context, IconSettings settings, String layoutType, float fr) {
        super(context);
        this.width = fr;
        this.badgeCount = 0;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.context = context;
        this.settings = settings;
        this.layoutType = layoutType;
        // The centre comes from getSize alone, so the shape is a square. With size 120 the centre
        // is (60, 60).
        this.centerX = settings.getSize() / 2;
        this.centerY = centerX;
        this.color = settings.getThemeColor();
        Log.d("themecolor-", color);
        //badge
        this.badgeSize = LayoutHelpers.scaleDivide(settings.getSize(), settings.getWidthPercent(),100,15,100);
        this.contentSize = settings.getSize() - badgeSize;

        //icon position
        int iconPlacement = settings.getHeightPercent() * settings.getSize() / 100;
        // With size 120 and a badgeSize of 18, contentSize is 102 and iconLeft is 60 - 51 = 9.
        // With heightPercent 80, iconPlacement is 96 and badgeTop is 12.
        this.iconLeft = centerX - contentSize / 2;
        badgeTop = centerY - iconPlacement / 2;

        // Example: size 120 and iconPercent 70 give an 84-pixel icon.
        this.iconSize = (settings.getSize() * settings.getIconPercent()) / 100;
        // Built from the colour at construction; setThemeColor rebuilds it. It runs
        // from y = 0 to one view height, so the shape shows a single span.
        this.gradient = new LinearGradient(
                0f,           // x0: start at top-left
                0f,           // y0
                0f,           // x1: end at bottom-left
                (settings.getSize()),           // y1
                LayoutHelpers.appendParseColor(new StringBuilder("#25"),color),        // color at start
                LayoutHelpers.appendParseColor(new StringBuilder("#A6"),color),        // color at end
                Shader.TileMode.REPEAT  // what to do outside bounds
        );

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"),settings.getTextColor(),textPaint,5f);

        textPaint.setTextAlign(Paint.Align.CENTER);

        // Grid centres the label on a line from 0 to the size at 1.25 times the size, below the
        // shape. Any other layout value starts the line at 3 * iconLeft + contentSize and ends it
        // at x = fr, with the text left-aligned.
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
        // The new font values are written into the IconSettings object passed to the constructor,
        // so every holder of that object sees them.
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
        // The outline and the gradient fill pick up the new colour on the next draw.
        this.color = s;
        settings.setThemeColor(s);
        // A LinearGradient's colours are fixed once it is built, so a new one replaces the old
        // one.
        this.gradient = new LinearGradient(
                0f,
                0f,
                0f,
                (settings.getSize()),
                LayoutHelpers.appendParseColor(new StringBuilder("#25"),color),
                LayoutHelpers.appendParseColor(new StringBuilder("#A6"),color),
                Shader.TileMode.REPEAT
        );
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

        // Both fields are overwritten with getSize on every draw, so the fr value the constructor
        // stored in width never shapes the outline.
        width = settings.getSize();
        height = settings.getSize();

        inset = settings.getSize() / 60f; // padding inside the view
        // Example for size 120: step is 30 and inset is 2. The vertices run (30,2), (90,2),
        // (118,30), (118,90), (90,118), (30,118), (2,90) and (2,30). The straight sides are 60
        // long and the cut corners about 40.
        float step = settings.getSize() / 4f;

        path.reset();

        // Start top-left
        path.moveTo(step, inset); // top-left (offset from corner)
        path.lineTo(width - step, inset); // top edge
        path.lineTo(width - inset, step); // right edge (top-right)
        path.lineTo(width - inset, height - step); // right edge (bottom-right)
        path.lineTo(width - step, height - inset); // bottom edge (right)
        path.lineTo(step, height - inset); // bottom edge (left)
        path.lineTo(inset, height - step); // left edge (bottom-left)
        path.lineTo(inset, step); // left edge (top-left)
        path.close(); // back to top-left


        // Fill path
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.FILL,"#"),color,paint);
        // While a shader is set, the fill takes its colours from the gradient rather than from the
        // paint colour.
        paint.setShader(gradient);
        canvas.drawPath(path, paint);
        // The shader is cleared so the outline and the badge circle use plain paint colours.
        paint.setShader(null);



        // Then draw the outline (same path)
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the path, which sits inset in from the edge, so a width of 2 *
        // inset brings the straight sides' outer edge to the view's edge.
        paint.setStrokeWidth(inset * 2); // adjust stroke thickness
        canvas.drawPath(path, paint);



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

            // The label is ellipsized to the line's length, textWidth - textX, and the result is
            // stored back into label.
            label = (String) TextUtils.ellipsize(label, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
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
            // The helper is evaluated as an argument, so whatever it does to the freshly reset
            // path comes before the line segment is added.
            path.lineTo(iconPlacement + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, badgeTop, path, iconPlacement - 1.5f * badgeSize));

            String value = String.valueOf(badgeCount);
            // The count is only shortened when it is wider than the whole view.
            value = (String) TextUtils.ellipsize(value, textPaint, settings.getSize(), TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(value, path, -5, 0, textPaint);
        }
    }
}
