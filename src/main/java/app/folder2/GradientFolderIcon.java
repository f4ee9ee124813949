/*
 * Draws a square launcher icon on a dark, rounded gradient tile. For an item whose category is
 * "FOLDER" it draws up to four drawables taken from the records in its tag list, each placed on an
 * orbit around the center; otherwise it draws one centered icon. setup derives every size and
 * position from the IconSettings and must run before onDraw, which is why the constructor and
 * bindEntry both call it. loadFolderIcons fills four drawable fields by list index, isReady checks
 * those fields against the list length, and onDraw passes each one to drawSubIcon with a per-slot
 * angle held in the shared angle field. A nonzero badge count adds a red circle with the number at
 * the top-right corner of the content area.
 */
package app.folder2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.item.QuoteRecord;

import java.util.HashMap;
import java.util.List;

public final class GradientFolderIcon extends BadgeBaseView {

    /**
     * The context.
     */
    public final Context context;
    /**
     * The icon settings.
     */
    public IconSettings dims;
    /**
     * The Paint canvas paint object.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The Path canvas path object.
     */
    public final Path path = new Path();
    /**
     * The center point of the circle.
     */
    public int centerX;
    public int centerY;
    /**
     * The item icon and the folder sub icons.
     */
    public Drawable icon, topRightIcon, bottomLeftIcon, bottomRightIcon;
    /**
     * The draw angle.
     */
    public double angle = 0;
    /**
     * Rounds the corners of the background square with a radius of a third of the icon size, so a
     * 96 px icon gets 32 px corners.
     */
    public CornerPathEffect cornerEffect;
    /**
     * Diagonal gradient from the top-left to the bottom-right corner between two fixed colours,
     * created again on every setup call.
     */
    public LinearGradient backgroundGradient;
    /**
     * The QuoteRecord item.
     */
    public QuoteRecord item;
    /**
     * The List items list.
     */
    public List items;
    /**
     * The String label.
     */
    public String label;
    /**
     * The TextPaint textPaint text paint object.
     */
    public TextPaint textPaint;
    /**
     * The int item size and item sub icon size.
     */
    public int iconSize, contentSize, subIconSize, subIconOrbit, badgeSize, badgeX, badgeY, badgeCount = 0;
    /**
     * Baseline of the label, at five quarters of the size: 120 for a 96 px icon.
     */
    public float labelY;

    public GradientFolderIcon(Context context, QuoteRecord item, IconSettings dims) {
        super(context);
        this.context = context;
        this.dims = dims;
        this.item = item;
        setup(item, dims);
    }

    /**
     * Returns the cached icon of the item, or loads it.
     */
    public static Drawable loadIcon(Context context, QuoteRecord item) {
        // The shared cache is keyed by item.getKey(). A miss, or a null cache, falls through to
        // loading by author and source, and the loaded drawable is not stored back in the cache
        // here.
        HashMap iconCache = LauncherState.appIcons;
        if (iconCache != null && iconCache.get(item.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(item.getKey());
        }
        return LauncherUtils.loadAppIcon(context, item.author, item.source, null, null);
    }

    @Override
    public final void setIcon(Drawable d) {
        icon = d;
        invalidate();
    }

    @Override
    public final void setFolderItems(List items) {
        // A null list is ignored and the previous items are kept. Orbit and sub-icon size are not
        // recomputed here, so they stay as setup last set them, or zero if setup never saw a
        // non-null tag list.
        if (items != null) {
            this.items = items;
            loadFolderIcons(context);
            invalidate();
        }
    }

    @Override
    public final void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }

    @Override
    public final void bindEntry(QuoteRecord item, IconSettings dims) {
        this.dims = dims;
        this.item = item;
        // Tags the view with the record's fields, then reruns setup so sizes, gradient, text paint
        // and icons follow the new item and settings.
        LauncherUtils.setViewTags(this, item.text, item.source, item.author, item.id, item.category, item.language, item.tags, dims);
        setup(item, dims);
        invalidate();
    }

    @Override
    public final void refreshLabel() {
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    /**
     * Setup the objects for drawing on the canvas and set the globals.
     * Called from the constructor and from update().
     */
    public final void setup(QuoteRecord item, IconSettings dims) {
        // Integer halving: a size of 97 gives a center of 48.
        this.centerX = this.centerY = dims.size / 2;
        this.backgroundGradient = new LinearGradient(0, 0, dims.size, dims.size, Color.parseColor("#212121"), Color.parseColor("#141414"), Shader.TileMode.REPEAT);
        this.cornerEffect = new CornerPathEffect(dims.size / 3f);
        this.badgeSize = LayoutHelpers.scaleDivide(dims.size, dims.widthPercent, 100, 15, 100);
        // With a size of 100 and a badgeSize of 15, contentSize is 85 and badgeX = badgeY = 50 -
        // 42 = 8. The content area is then an 85 px square whose top-left corner is at (8, 8).
        this.contentSize = dims.size - badgeSize;
        this.badgeX = centerX - (this.contentSize / 2);
        this.badgeY = centerY - (this.contentSize / 2);
        // A percentage of the full size, not of contentSize: iconPercent 80 on a 100 px icon gives
        // an 80 px icon spanning 10 to 90.
        this.iconSize = (dims.iconPercent * dims.size) / 100;
        this.labelY = dims.size * 5 / 4f;
        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, dims.fontSize));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStrokeWidth(5f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // The record's category must be non-null, since equals is called on it.
        if (item != null && item.category.equals("FOLDER")) {
            // Assigns the tag list to items inside the test, so null tags leave items null and no
            // sub-icons load.
            if ((this.items = item.tags) != null) {
                // Example: contentSize 85 with folderIconPercent 100 gives bounds 85, orbit
                // 2550/100 = 25 and sub-icon size 3230/100 = 32, each step truncated by integer
                // division.
                int subIconBounds = (contentSize * dims.folderIconPercent) / 100; // Draw area: 00-100
                subIconOrbit = subIconBounds * 30 / 100; // Draw area: 00-100
                subIconSize = subIconBounds * 38 / 100; // Draw area: 00-100
                loadFolderIcons(context);
            }
        } else if (item != null) {
            icon = loadIcon(context, item);
        }
    }

    @Override
    public final boolean isReady() {
        if (item != null && item.category.equals("FOLDER")) {
            if (items != null) {
                // Needs one loaded drawable per visible slot, capped at four. An empty list or
                // null items reports not ready. An entry with null text leaves its slot unloaded,
                // which can keep this false.
                if (items.size() >= 4) {
                    return icon != null && topRightIcon != null && bottomLeftIcon != null && bottomRightIcon != null;
                } else if (items.size() == 3) {
                    return icon != null && topRightIcon != null && bottomLeftIcon != null;
                } else if (items.size() == 2) {
                    return icon != null && topRightIcon != null;
                } else if (items.size() == 1) {
                    return icon != null;
                }
            }
            return false;
        }
        return icon != null;
    }

    /**
     * Draw the sub icon object on canvas paint.
     * Draws a drawable on an orbit around a center.
     */
    public final void drawSubIcon(Canvas canvas, Drawable subDrawable) {
        if (subDrawable != null) {
            // Position depends on the shared angle field, so the caller must set angle before each
            // call. The drawable becomes a subIconSize square centered on that point, and an odd
            // size loses a pixel to integer halving.
            int x = (int) LayoutHelpers.sinPoint(angle, subIconOrbit, centerX);
            int y = (int) LayoutHelpers.cosPoint(angle, subIconOrbit, centerY);
            subDrawable.setBounds(x - subIconSize / 2, y - subIconSize / 2, x + subIconSize / 2, y + subIconSize / 2);
            subDrawable.draw(canvas);
        }
    }

    public final void loadFolderIcons(Context context) {
        // The slot follows the list index, not the count of loaded icons, so an entry with null
        // text leaves its slot untouched. The early return fires only when index 4 has text; later
        // indices match no branch anyway. Slots past the end of the list keep whatever drawable
        // they held before.
        for (int i = 0; i < items.size(); i++) {
            if (((QuoteRecord) items.get(i)).text != null) {
                if (i == 4) {
                    // Break from adding more than 4 icons.
                    return;
                }
                if (i == 0) {
                    icon = loadIcon(context, (QuoteRecord) items.get(i));
                } else if (i == 1) {
                    topRightIcon = loadIcon(context, (QuoteRecord) items.get(i));
                } else if (i == 2) {
                    bottomLeftIcon = loadIcon(context, (QuoteRecord) items.get(i));
                } else if (i == 3) {
                    bottomRightIcon = loadIcon(context, (QuoteRecord) items.get(i));
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The background square is rebuilt on the shared path every frame; the same path is reused
        // below for the label.
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerEffect);
        paint.setShader(backgroundGradient);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(dims.size, 0);
        path.lineTo(dims.size, dims.size);
        path.lineTo(0, dims.size);
        path.close();
        canvas.drawPath(path, paint);
        // Clears the shader so the red badge circle drawn later is a flat colour rather than the
        // gradient.
        paint.setShader(null);

        if (item != null && item.category.equals("FOLDER")) {
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (((QuoteRecord) items.get(i)).text != null) { // If items has something, draw.
                        if (i == 4) {
                            // Break from adding more than 4 icons.
                            break;
                        }
                        // The four angles (5π/4, 3π/4, -π/4, π/4) are a quarter turn apart, one
                        // per slot, in the same order loadFolderIcons fills them.
                        if (i == 0) {
                            angle = Math.PI * 5 / 4;
                            drawSubIcon(canvas, icon);
                        } else if (i == 1) {
                            angle = Math.PI * 3 / 4;
                            drawSubIcon(canvas, topRightIcon);
                        } else if (i == 2) {
                            angle = -Math.PI * 1 / 4;
                            drawSubIcon(canvas, bottomLeftIcon);
                        } else if (i == 3) {
                            angle = Math.PI * 1 / 4;
                            drawSubIcon(canvas, bottomRightIcon);
                        }
                    }
                }
            }
        } else if (icon != null) {
            // Non-folder item: a single iconSize square centered on the view.
            icon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
            icon.draw(canvas);
        }

        if (dims.showLabel && label != null) {
            path.reset();
            path.moveTo(0, labelY);
            path.lineTo(dims.size, labelY);
            // Truncates to the icon width with an ellipsis and overwrites label, so later frames
            // reuse the shortened text. Centered alignment on a path spanning the full width
            // centers it horizontally.
            label = (String) TextUtils.ellipsize(label, textPaint, dims.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }

        // Any nonzero count, negative included, shows the badge.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The center lies half a badge inside the content area's top-right corner, and the
            // radius is a full badgeSize. With size 100 and badgeSize 15, the center is (85.5,
            // 15.5) and the radius is 15.
            canvas.drawCircle(badgeX + contentSize - badgeSize / 2f, badgeSize / 2f + badgeY, badgeSize, paint);
            // Lay the badge count text along the path.
            LayoutHelpers.setScaledTextSize(context, 9f, 0f, textPaint, path);
            // The text path's x range runs from 1.5 badge sizes left of the content's right edge
            // to one badge size past it: 70.5 to 108 with the numbers above.
            LayoutHelpers.moveTo(badgeSize, 0.85f, badgeY, path, badgeX + contentSize - 1.5f * badgeSize);
            LayoutHelpers.lineTo(badgeSize, 0.85f, badgeY, path, badgeX + contentSize + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, dims.size, TextUtils.TruncateAt.END);
            // The horizontal offset of -5 starts the number five pixels back along the path.
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
        }
    }

}
