/*
 * Draws a launcher icon as a blurred dark disc inside layered colored rings. It holds either one
 * app icon in the middle or, for a folder record, up to four child icons around the center. The
 * constructor and bindEntry both run initialize, which sizes the badge, label paint and child
 * icons and gets drawables through resolveIcon. onDraw recomputes the ring geometry from
 * config.size on every frame. setIcon, setFolderItems and setBadgeCount change state and call
 * invalidate so the next onDraw shows it, while isReady reports whether every slot the record
 * needs holds a drawable.
 */
package app.folder2;

import android.annotation.SuppressLint;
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

import java.util.List;

@SuppressLint("ViewConstructor")
public final class BlurFolderIconView extends BadgeBaseView {

    public final Context context;
    public final Paint paint;

    public IconSettings config;
    public QuoteRecord itemInfo;
    /**
     * Shared scratch state: onDraw sets it just before each drawChildIcon call, and drawChildIcon
     * reads it to place that child.
     */
    public double angle = 0;
    public BlurMaskFilter blurFilter;

    /**
     * Filled by list position, so children index 0 to 3 map to these in order; for a non-folder
     * record topLeftIcon holds the single centered icon.
     */
    public Drawable topLeftIcon, topRightIcon, bottomLeftIcon, bottomRightIcon;
    /**
     * List of QuoteRecord entries; initialize takes it from the record's tags and setFolderItems
     * replaces it.
     */
    public List children;

    public int iconSize;

    public float labelOffset;
    public String labelText;
    public TextPaint textPaint;

    public final Path path = new Path();
    /**
     * Written by every onDraw from config.size, so these hold zero until the first draw.
     */
    public float centerX, centerY, ringRadius;
    public int iconDiameter;
    public float offsetUnit; 
    public RectF arcBounds;

    public int iconCenterX, iconCenterY;
    public int strokeUnit;
    /**
     * badgeLeft and badgeTop are the top-left corner of the centered content square; the badge is
     * placed at that square's top-right.
     */
    public int badgeCount, badgeLeft, badgeTop;
    public int badgeSize;
    public int contentWidth;

    /**
     * Offset handed to LayoutHelpers, with angle and the icon center, to place each child icon.
     */
    public int miniIconWidth;
    public int subIconSize;


    public BlurFolderIconView(Context context, QuoteRecord quoteRecord, IconSettings iconSettings) {
        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        this.angle = 0;
        this.badgeCount = 0;
        this.config = iconSettings;
        this.itemInfo = quoteRecord;
        this.initialize(quoteRecord, iconSettings);
    }

    /**
     * The cached icon in LauncherState.appIcons wins; otherwise the icon is loaded from author
     * and source.
     */
    public static Drawable resolveIcon(Context context, QuoteRecord quote) {
        // A key that is absent or maps to null falls through to loadAppIcon; the loaded drawable
        // is not stored back in the map.
        if (LauncherState.appIcons != null && LauncherState.appIcons.get(quote.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(quote.getKey());
        } else {
            return LauncherUtils.loadAppIcon(context, quote.author, quote.source, null, null);
        }
    }

    @Override
    public final void setIcon(Drawable d) {
        // Only the top-left slot changes, which is the centered icon for a plain record and the
        // first child for a folder.
        topLeftIcon = d;
        invalidate();
    }

    @Override
    public final void setFolderItems(List list) {
        // A null list is ignored and keeps the old children; slots past the new list's length keep
        // old drawables because loadChildIcons only overwrites.
        if (list != null) {
            children = list;
            loadChildIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // A folder is ready when the first min(size, 4) slots are set, so with 3 children topLeft,
        // topRight and bottomLeft must be non-null; a null children list gives false and a plain
        // record needs only topLeftIcon. category must be non-null or equals throws.
        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {
            if (children != null) {
                if (children.size() >= 4) return topLeftIcon != null && topRightIcon != null && bottomLeftIcon != null && bottomRightIcon != null;
                else if (children.size() == 3) return topLeftIcon != null && topRightIcon != null && bottomLeftIcon != null;
                else if (children.size() == 2) return topLeftIcon != null && topRightIcon != null;
                else if (children.size() == 1) return topLeftIcon != null;
                
            } else return false;
        } else return topLeftIcon != null;
        // Reached only by a folder whose children list is empty.
        return false;
    }

    @Override
    public final void setBadgeCount(int n) {
        // Any non-zero value, negative included, makes onDraw draw the badge.
        badgeCount = n;
        invalidate();
    }

    @Override
    public final void bindEntry(QuoteRecord quote, IconSettings config) {
        // config and itemInfo are replaced before initialize so that isReady and onDraw use the
        // new record.
        this.config = config;
        this.itemInfo = quote;
        LauncherUtils.setViewTags(this, quote.text, quote.source, quote.author, quote.id, quote.category, quote.language, quote.tags, config);
        initialize(quote, config);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    @Override
    public final void refreshLabel() {
        // No state to clear
    }

    /**
     * Ring geometry is left at zero here and recomputed from config.size on every draw, so
     * strokeUnit is 0 until the first draw.
     */
    public final void initialize(QuoteRecord quoteRecord, IconSettings config) {
        // Example: size 120 with scaleDivide giving 18 yields badgeSize 18, contentWidth 102, and
        // badgeTop and badgeLeft of 60 - 51 = 9, which centers the content square.
        int n3 = config.size;
        iconCenterX = n3 / 2;
        iconCenterY = n3 / 2;
        
        int n2 = LayoutHelpers.scaleDivide(n3, config.widthPercent, 100, 15, 100);
        badgeSize = n2;
        
        int n4 = config.size;
        contentWidth = n4 - n2;

        // Ring geometry is computed in onDraw
        iconDiameter = 0;
        strokeUnit = 0;
        badgeTop = n3 / 2 - contentWidth / 2;
        badgeLeft = badgeTop;
        // One filter is shared by the background disc and the glowing ring in onDraw.
        blurFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL);

        arcBounds = new RectF();

        // Edge of the single centered icon; size 120 with iconPercent 70 gives 84.
        iconSize = config.size * config.iconPercent / 100;
        
        // Vertical position of the label line
        labelOffset = (float)config.size*1.25f;
        
        // Text label
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Size is LauncherUtils' scaling of 12 by config.fontSize; onDraw swaps it briefly for the
        // badge text.
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, config.fontSize));
        
        // Label color
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5.0f);
        // Center alignment puts the label in the middle of the path that spans the icon width.
        textPaint.setTextAlign(Paint.Align.CENTER);

        // A folder's tags list becomes children; if tags is null, children becomes null and the
        // child sizes keep their earlier values.
        if (quoteRecord != null && quoteRecord.category.equals("FOLDER")) {
            if ((children = quoteRecord.tags) != null) {
                // Example: contentWidth 102 and folderIconPercent 80 give n5 81, miniIconWidth 24
                // and subIconSize 30, with each integer division truncating.
                int n5 = contentWidth * config.folderIconPercent / 100;
                miniIconWidth = n5 * 30 / 100;
                subIconSize = n5 * 38 / 100;
                loadChildIcons(context);
            }
        } else if (quoteRecord != null) {
            topLeftIcon = resolveIcon(context, quoteRecord);
        }
    }

    /**
     * Centers d in a subIconSize square on the point LayoutHelpers derives from the current angle,
     * miniIconWidth and the icon center; a null drawable draws nothing, and callers must set angle
     * first.
     */
    public final void drawChildIcon(Canvas canvas, Drawable d) {
        if (d != null) {
            int xx = (int)LayoutHelpers.sinPoint(angle, miniIconWidth, iconCenterX);
            int yy = (int)LayoutHelpers.cosPoint(angle, miniIconWidth, iconCenterY);
            d.setBounds(xx - subIconSize / 2, yy - subIconSize / 2, xx + subIconSize / 2, yy + subIconSize / 2);
            d.draw(canvas);
        }
    }

    /**
     * Slots follow list position, not the count of usable entries: an entry with null text is
     * skipped and its slot keeps its old drawable. The scan returns at index 4 only when that
     * entry has text; otherwise later entries match no slot. children must be non-null.
     */
    public final void loadChildIcons(Context context) {
        for (int i = 0; i < children.size(); i++) {
            if (((QuoteRecord)children.get(i)).text != null) {
                if (i == 4) {
                    return;
                } else if (i == 0) {
                    topLeftIcon = resolveIcon(context, (QuoteRecord)children.get(i));
                } else if (i == 1) {
                    topRightIcon = resolveIcon(context, (QuoteRecord)children.get(i));
                } else if (i == 2) {
                    bottomLeftIcon = resolveIcon(context, (QuoteRecord)children.get(i));
                } else if (i == 3) {
                    bottomRightIcon = resolveIcon(context, (QuoteRecord)children.get(i));
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Everything below derives from config.size: size 120 gives strokeUnit 2, center 60,
        // ringRadius 60 - 8.57 = 51.43 and offsetUnit 6.
        super.onDraw(canvas);

        int n = config.size;
        iconDiameter = n;
        strokeUnit = n / 60;
        centerX = n / 2f;
        centerY = centerX;
        ringRadius = centerX - (n / 14f);
        offsetUnit = 3*strokeUnit;

        // Blurred background circle
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(blurFilter);

        // The blurred fill uses 90 percent of ringRadius, about 46.3 for size 120, so it stays
        // inside the ring.
        canvas.drawCircle(centerX, centerY, ringRadius * 90f / 100f, paint);

        paint.setStyle(Paint.Style.STROKE);
        // The base ring's stroke is a tenth of the size, 12 for size 120, and the filter is
        // cleared so that ring draws sharp.
        paint.setStrokeWidth(iconDiameter / 10f);
        paint.setMaskFilter(null);

        paint.setColor(Color.parseColor("#393e46"));
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        
        // A thinner blurred ring over the same bounds gives a glow; the filter is cleared again
        // afterwards or the following rings would blur too.
        paint.setStrokeWidth(3 * strokeUnit);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#ffb037"));
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setMaskFilter(null);
        // Each following arc sweeps 360 degrees and so draws a full ellipse; bounds shifted by
        // strokeUnit or offsetUnit set the four rings slightly apart.
        paint.setStrokeWidth(iconDiameter / 30f);

        paint.setColor(Color.parseColor("#29bb89"));
        arcBounds.set(centerX - ringRadius + strokeUnit, centerY - ringRadius + offsetUnit,
                      centerX + ringRadius, centerY + ringRadius);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setColor(Color.parseColor("#f5b461"));
        arcBounds.set(centerX - ringRadius, centerY - ringRadius,
                      centerX + ringRadius + offsetUnit, centerY + ringRadius + offsetUnit);
        canvas.drawArc(arcBounds, 90, 360, false, paint);

        paint.setColor(Color.parseColor("#3da4ab"));
        arcBounds.set(centerX - ringRadius, centerY - ringRadius - offsetUnit,
                      centerX + ringRadius - offsetUnit, centerY + ringRadius);
        canvas.drawArc(arcBounds, 180, 360, false, paint);

        paint.setColor(Color.parseColor("#ec524b"));
        arcBounds.set(centerX - ringRadius, centerY - ringRadius - offsetUnit,
                      centerX + ringRadius, centerY + ringRadius - offsetUnit);
        canvas.drawArc(arcBounds, 270, 360, false, paint);


        // Uses the same index rules as loadChildIcons, so each drawn child comes from the slot
        // filled from its list position.
        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {
            if (children != null) {
                for (int i = 0; i < children.size(); i++) {
                    if (((QuoteRecord)children.get(i)).text != null) {
                        if (i == 4) {
                            break;
                        } else if (i == 0) {
                            // 225 degrees
                            angle = 3.9269908169872414;
                            drawChildIcon(canvas, topLeftIcon);
                        } else if (i == 1) {
                            // 135 degrees
                            angle = 2.356194490192345;
                            drawChildIcon(canvas, topRightIcon);
                        } else if (i == 2) {
                            // -45 degrees
                            angle = -0.7853981633974483;
                            drawChildIcon(canvas, bottomLeftIcon);
                        } else if (i == 3) {
                            // 45 degrees
                            angle = 0.7853981633974483;
                            drawChildIcon(canvas, bottomRightIcon);
                        }
                    }
                }
            }
        } else {
            // A plain record draws its one icon centered in a square iconSize wide.
            if (topLeftIcon != null) {
                int x = iconCenterX;
                int n4 = iconSize / 2;
                int y = iconCenterY;
                topLeftIcon.setBounds(x - n4, y - n4, x + n4, y + n4);
                topLeftIcon.draw(canvas);
            }
        }
        
        // The label runs along a horizontal path at labelOffset, below the icon square, and is cut
        // with an ending ellipsis to fit config.size; labelText is replaced by the shortened text.
        if (config.showLabel && labelText != null) {
            path.reset();
            path.moveTo(0f, labelOffset);
            path.lineTo(config.size, labelOffset);
            
            // Text label
            labelText = (String) TextUtils.ellipsize(labelText, textPaint, config.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(labelText, path, 0f, 0f, textPaint);
        }
        
        // With badgeSize 18 and a corner at 9 from the example, the red circle centers at (102,
        // 18) with radius 18, near the content square's top-right.
        if (badgeCount != 0) {
            // Badge - background
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(badgeLeft + contentWidth - badgeSize / 2f, badgeTop + badgeSize / 2f, badgeSize, paint);

            // Badge -  text   
            float labelTextSize = textPaint.getTextSize();
            LayoutHelpers.setScaledTextSize(context, 9f, 0f, textPaint, path);
            // The shared path is reused as the badge text line, running from 1.5 badgeSize left of
            // the content's right edge to one badgeSize past it.
            LayoutHelpers.moveTo(badgeSize, 0.85f, badgeTop, path, badgeLeft + contentWidth - 1.5f * badgeSize);
            LayoutHelpers.lineTo(badgeSize, 0.85f, badgeTop, path, badgeLeft + contentWidth + badgeSize);

            String badgeText = String.valueOf(badgeCount);
            badgeText = (String) TextUtils.ellipsize(badgeText, textPaint, config.size, TextUtils.TruncateAt.END);

            canvas.drawTextOnPath(badgeText, path, -5f, 0f, textPaint);
            textPaint.setTextSize(labelTextSize);
        }
    }
}
