/*
 * Draws a square launcher icon over a shadowed ring made of layered strokes and four coloured
 * arcs. It then draws either one centered icon or, for an item whose category is "FOLDER", up to
 * four drawables from the records in its tag list, placed on an orbit around the center. setup
 * computes the ring, badge and folder geometry from the IconSettings and runs from the constructor
 * and from bindEntry, before any drawing. loadFolderIcons fills four drawable fields by list
 * index; isReady and onDraw read the same fields, and onDraw passes each slot's angle to
 * drawSubIcon through the shared angle field. A nonzero badge count adds a red circle with the
 * number.
 */
package app.folder2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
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

public final class ShadowFolderIcon extends BadgeBaseView {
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
     * A single 8 px normal blur serves both the shadow disc and the second ring stroke.
     */
    public BlurMaskFilter shadowFilter;
    /**
     * Created once in setup and reset around the center on every draw, so no rectangle is
     * allocated per frame.
     */
    public RectF ringBounds;
    /**
     * Example: size 120 gives centerX 60, ringWidth 120/60 = 2 and ringRadius 60 - 60/7 = 60 - 8 =
     * 52.
     */
    public int ringWidth, ringRadius;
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
    public float labelY;

    public ShadowFolderIcon(Context context, QuoteRecord item, IconSettings dims) {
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
        HashMap iconCache = LauncherState.appIcons;
        // The lookup uses item.getKey(). A miss, or a null cache, loads by author and source, and
        // the result is not cached here.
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
        if (items != null) {
            this.items = items;
            // Recomputes orbit and sub-icon size from contentSize before loading, so a list
            // supplied after construction gets real geometry even if setup saw null tags.
            // contentSize must already be set by setup.
            int subIconBounds = (contentSize * dims.folderIconPercent) / 100; // Draw area: 00-100
            subIconOrbit = subIconBounds * 30 / 100; // Draw area: 00-100
            subIconSize = subIconBounds * 38 / 100; // Draw area: 00-100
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
        // Copies the record's fields onto the view as tags, then reruns setup for the new item and
        // settings.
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
        // Integer halving: size 97 gives a center of 48.
        this.centerX = this.centerY = dims.size / 2;
        this.ringWidth = dims.size / 60;
        this.ringRadius = centerX - centerX / 7;
        this.ringBounds = new RectF();
        this.shadowFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL);
        this.badgeSize = LayoutHelpers.scaleDivide(dims.size, dims.widthPercent, 100, 15, 100);
        // With size 100 and badgeSize 15, contentSize is 85 and the content area's top-left corner
        // is at (8, 8), since 50 - 85/2 = 50 - 42.
        this.contentSize = dims.size - badgeSize;
        this.badgeX = centerX - (this.contentSize / 2);
        this.badgeY = centerY - (this.contentSize / 2);
        // iconPercent applies to the full size: 80 on a 100 px icon gives an 80 px icon from 10 to
        // 90.
        this.iconSize = (dims.iconPercent * dims.size) / 100;
        this.labelY = dims.size * 5 / 4f;
        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, dims.fontSize));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStrokeWidth(5f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        // Calling equals on the category requires it to be non-null.
        if (item != null && item.category.equals("FOLDER")) {
            // items takes the tag list inside the test; with null tags no sub-icons load.
            if ((this.items = item.tags) != null) {
                // contentSize 85 with folderIconPercent 100 gives orbit 25 and sub-icon size 32
                // after integer truncation.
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
                // One loaded drawable is needed per visible slot, up to four. Null items or an
                // empty list give false, and a skipped null-text entry can leave a slot empty.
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
            // Uses the angle field set by the caller just before the call; the drawable is
            // centered there as a subIconSize square.
            int x = (int) LayoutHelpers.sinPoint(angle, subIconOrbit, centerX);
            int y = (int) LayoutHelpers.cosPoint(angle, subIconOrbit, centerY);
            subDrawable.setBounds(x - subIconSize / 2, y - subIconSize / 2, x + subIconSize / 2, y + subIconSize / 2);
            subDrawable.draw(canvas);
        }
    }

    public final void loadFolderIcons(Context context) {
        // The slot is chosen by list index, so entries with null text leave gaps. Index 4 returns
        // early only if its text is set. Slots past the list length keep their earlier drawables.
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
        super.onDraw(canvas);
        // Draw rainbow ring.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(shadowFilter);
        // A blurred black disc at 90% of ringRadius (46.8 px at size 120) acts as the shadow
        // beneath the ring.
        canvas.drawCircle(centerX, centerY, ringRadius * 90 / 100f, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Base ring stroke, a tenth of the size wide: 12 px at size 120.
        paint.setStrokeWidth(dims.size / 10f);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#393e46"));
        ringBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        canvas.drawArc(ringBounds, 0, 360, false, paint);
        // A thinner blurred stroke, three ringWidths (6 px at size 120), is laid over the same
        // circle in a second colour.
        paint.setStrokeWidth(ringWidth * 3);
        paint.setMaskFilter(shadowFilter);
        paint.setColor(Color.parseColor("#ffb037"));
        canvas.drawArc(ringBounds, 0, 360, false, paint);
        // Blur is cleared so the four arcs stay sharp. Each arc spans 60° from 0, 90, 180 and 270
        // degrees at size/8 width (15 px), leaving 30° gaps where the strokes beneath show.
        paint.setMaskFilter(null);
        paint.setStrokeWidth(dims.size / 8f);
        paint.setColor(Color.parseColor("#29bb89"));
        canvas.drawArc(ringBounds, 0, 60, false, paint);
        paint.setColor(Color.parseColor("#f5b461"));
        canvas.drawArc(ringBounds, 90, 60, false, paint);
        paint.setColor(Color.parseColor("#3da4ab"));
        canvas.drawArc(ringBounds, 180, 60, false, paint);
        paint.setColor(Color.parseColor("#ec524b"));
        canvas.drawArc(ringBounds, 270, 60, false, paint);

        if (item != null && item.category.equals("FOLDER")) {
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (((QuoteRecord) items.get(i)).text != null) { // If items has something, draw.
                        if (i == 4) {
                            // Break from adding more than 4 icons.
                            break;
                        }
                        // Quarter-turn angles (5π/4, 3π/4, -π/4, π/4), one per slot, in the same
                        // order loadFolderIcons fills them.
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
            // Non-folder item: one iconSize square centered on the view.
            icon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
            icon.draw(canvas);
        }

        if (dims.showLabel && label != null) {
            path.reset();
            path.moveTo(0, labelY);
            path.lineTo(dims.size, labelY);
            // Ellipsizes to the icon width and keeps the shortened text in label for later frames.
            label = (String) TextUtils.ellipsize(label, textPaint, dims.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }

        // Shown for any nonzero count, negative values included.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            // The paint is still in stroke style from the ring, so fill must be set before drawing
            // the badge.
            paint.setStyle(Paint.Style.FILL);
            // Radius is a full badgeSize, centered half a badge in from the content's top-right
            // corner: (85.5, 15.5) with radius 15 for size 100 and badgeSize 15.
            canvas.drawCircle(badgeX + contentSize - badgeSize / 2f, badgeSize / 2f + badgeY, badgeSize, paint);
            // Lay the badge count text along the path.
            LayoutHelpers.setScaledTextSize(context, 9f, 0f, textPaint, path);
            // The badge text path spans x from 1.5 badge sizes left of the content's right edge to
            // one badge size beyond it: 70.5 to 108 in the example above.
            LayoutHelpers.moveTo(badgeSize, 0.85f, badgeY, path, badgeX + contentSize - 1.5f * badgeSize);
            LayoutHelpers.lineTo(badgeSize, 0.85f, badgeY, path, badgeX + contentSize + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, dims.size, TextUtils.TruncateAt.END);
            // The -5 offset shifts the number five pixels back along the path.
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
        }
    }

}
