/*
 * Draws a launcher icon as a black disc cut into four colored quarter wedges with a dashed
 * outline. It holds one centered app icon or, for a folder record, up to four child icons around
 * the center. All disc geometry is fixed in initialize, which the constructor and bindEntry call,
 * and onDraw only reads it. resolveIcon supplies drawables to initialize and loadChildIcons, the
 * setters change state and call invalidate, and isReady checks that every slot the record needs
 * holds a drawable.
 */
package app.folder2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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
public final class FolderIconView extends BadgeBaseView {

    public final Context context;
    public final Paint paint;

    public IconSettings config;
    public QuoteRecord itemInfo;
    /**
     * Slots matched to children index 0 to 3; a plain record keeps its one icon in topLeftIcon.
     */
    public Drawable topLeftIcon, topRightIcon, bottomLeftIcon, bottomRightIcon;
    public List children;

    public int iconSize;
    

    public int iconCenterX, iconCenterY;
    public int badgeSize;
    public int contentWidth;

    /**
     * The radius is half of config.size, so the disc fills the square view.
     */
    public int ringCenterX, ringCenterY, ringRadius;
    public RectF arcBounds;
    public DashPathEffect dashPathEffect;
    /**
     * One sixtieth of config.size; it scales both the dash pattern and the outline width.
     */
    public int strokeUnit;
    /**
     * Set by onDraw before each drawChildIcon call, which reads it to place that child.
     */
    public double angle = 0;
    public int miniIconWidth;
    public int subIconSize;
    
    public float labelOffset;
    public String labelText;
    public TextPaint textPaint;
    public final Path path = new Path();

    public int badgeCount = 0, badgeLeft, badgeTop;

    public FolderIconView(Context context, QuoteRecord itemInfo, IconSettings config) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        this.config = config;
        this.itemInfo = itemInfo;
        initialize(itemInfo, config);
    }

    /**
     * An icon cached in LauncherState.appIcons under the record's key is used first. Otherwise
     * the icon is loaded from the record's author and source, and nothing is written back to the
     * map here.
     */
    public static Drawable resolveIcon(Context context, QuoteRecord quote) {
        if (LauncherState.appIcons != null && LauncherState.appIcons.get(quote.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(quote.getKey());
        } else {
            return LauncherUtils.loadAppIcon(context, quote.author, quote.source, null, null);
        }
    }

    @Override
    public final void setIcon(Drawable d) {
        topLeftIcon = d;
        invalidate();
    }

    @Override
    public final void setFolderItems(List list) {
        // A null list is ignored; slots beyond a shorter new list keep their old drawables, since
        // loadChildIcons only overwrites.
        if (list != null) {
            children = list;
            loadChildIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // For a folder, the first min(size, 4) slots must all be set; a null children list gives
        // false and a plain record needs only topLeftIcon. A null category makes equals throw.
        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {
            if (children != null) {
                if (children.size() >= 4) return topLeftIcon != null && topRightIcon != null && bottomLeftIcon != null && bottomRightIcon != null;
                else if (children.size() == 3) return topLeftIcon != null && topRightIcon != null && bottomLeftIcon != null;
                else if (children.size() == 2) return topLeftIcon != null && topRightIcon != null;
                else if (children.size() == 1) return topLeftIcon != null;
                
            } else return false;
        } else return topLeftIcon != null;
        // Reached only when a folder's children list is empty.
        return false;
    }

    @Override
    public final void setBadgeCount(int n) {
        // Any non-zero count, negative included, shows the badge.
        badgeCount = n;
        invalidate();
    }

    @Override
    public final void bindEntry(QuoteRecord quote, IconSettings config) {
        this.config = config;
        // Both fields change before initialize so later draws and isReady use the new record.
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

    public final void initialize(QuoteRecord quote, IconSettings config) {
        int n3 = config.size;
        iconCenterX = n3 / 2;
        iconCenterY = n3 / 2;
        
        int n2 = LayoutHelpers.scaleDivide(n3, config.widthPercent, 100, 15, 100);
        badgeSize = n2;
        
        int n4 = config.size;
        contentWidth = n4 - n2;
        // Size 120 gives strokeUnit 2; sizes below 60 give 0.
        strokeUnit = n4 / 60;

        arcBounds = new RectF();
        ringCenterX = n3 / 2;
        ringCenterY = n3 / 2;
        ringRadius = n3 / 2;

        // Dashes are 4 strokeUnit long with 2 strokeUnit gaps and phase 1, so 8 and 4 pixels for
        // size 120.
        dashPathEffect = new DashPathEffect(new float[]{strokeUnit * 4,strokeUnit * 2}, 1.0f);

        // Corner of the contentWidth square centered in the icon; onDraw places the badge from it
        // at that square's top-right.
        badgeLeft = iconCenterX - contentWidth / 2;
        badgeTop = iconCenterY - contentWidth / 2;

        iconSize = config.size * config.iconPercent / 100;
        
        // Vertical position of the label line
        labelOffset = config.size*1.25f;
        
        // Text label
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, config.fontSize));
        
        // Label color
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (quote != null && quote.category.equals("FOLDER")) {
            // A folder's tags list becomes children; a null tags list leaves children null and the
            // child sizes at their earlier values.
            if ((children = quote.tags) != null) {
                // Example: contentWidth 102 and folderIconPercent 80 give n5 81, miniIconWidth 24
                // and subIconSize 30 after integer truncation.
                int n5 = contentWidth * config.folderIconPercent / 100;
                miniIconWidth = n5 * 30 / 100;
                subIconSize = n5 * 38 / 100;
                loadChildIcons(context);
            }
        } else if (quote != null) {
            topLeftIcon = resolveIcon(context, quote);
        }
    }

    /**
     * Centers d in a subIconSize square at the point LayoutHelpers derives from angle,
     * miniIconWidth and the icon center; a null drawable is skipped.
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
     * Entries with null text are skipped and leave their slot unchanged, and slots follow list
     * position rather than the count of usable entries. The loop returns at index 4 only if that
     * entry has text. children must be non-null.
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
        super.onDraw(canvas);
        // Background circle
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // The paint persists across frames, and the dash effect set for the outline would
        // otherwise still apply to this fill.
        paint.setPathEffect(null);
        canvas.drawCircle(ringCenterX, ringCenterY, ringRadius, paint);

        // Top Left
        arcBounds.set(ringCenterX - ringRadius, ringCenterY - ringRadius, 
                      ringCenterX + ringRadius, ringCenterY + ringRadius);
        
        paint.setColor(Color.parseColor("#800392cf"));
        // drawArc angles start at the right and run clockwise, so 180 with a 90 sweep covers the
        // upper-left quarter; useCenter true closes each arc into a pie slice.
        canvas.drawArc(arcBounds, 180, 90, true, paint);

        // Top Right
        paint.setColor(Color.parseColor("#807bc043"));
        canvas.drawArc(arcBounds, 270, 90, true, paint);

        // Bottom Right
        paint.setColor(Color.parseColor("#80fdf498"));
        canvas.drawArc(arcBounds, 0, 90, true, paint);

        // Bottom Left
        paint.setColor(Color.parseColor("#80f37736"));
        canvas.drawArc(arcBounds, 90, 90, true, paint);

        // Dashed outline
        paint.setPathEffect(dashPathEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        // Width is 4 strokeUnit, 8 for size 120; a strokeUnit of 0 gives width 0, which Android
        // draws as a hairline.
        paint.setStrokeWidth(4 * strokeUnit);
        canvas.drawCircle(ringCenterX, ringCenterY, ringRadius, paint);

        // Index rules match loadChildIcons, so each child is drawn from the slot filled from its
        // list position.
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
            // A plain record draws its single icon centered in a square iconSize wide.
            if (topLeftIcon != null) {
                int x = iconCenterX;
                int n4 = iconSize / 2;
                int y = iconCenterY;
                topLeftIcon.setBounds(x - n4, y - n4, x + n4, y + n4);
                topLeftIcon.draw(canvas);
            }
        }
        
        // The label follows a horizontal path at labelOffset, below the icon square, and is cut
        // with an ending ellipsis to fit config.size; labelText keeps the shortened form.
        if (config.showLabel && labelText != null) {
            path.reset();
            path.moveTo(0f, labelOffset);
            path.lineTo(config.size, labelOffset);
            
            // Text label
            labelText = (String) TextUtils.ellipsize(labelText, textPaint, config.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(labelText, path, 0f, 0f, textPaint);
        }
        
        if (badgeCount != 0) {
            // Badge - background
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // With badgeSize 18 and a corner at 9, the red circle centers at (102, 18) with radius
            // 18 on the content square's top-right.
            canvas.drawCircle(badgeLeft + contentWidth - badgeSize / 2f, badgeTop + badgeSize / 2f, badgeSize, paint);

            // Badge -  text   
            LayoutHelpers.setScaledTextSize(context, 9f, 0f, textPaint, path);
            // The shared path is reused for the badge text line, from 1.5 badgeSize left of the
            // content's right edge to one badgeSize beyond it.
            LayoutHelpers.moveTo(badgeSize, 0.85f, badgeTop, path, badgeLeft + contentWidth - 1.5f * badgeSize);
            LayoutHelpers.lineTo(badgeSize, 0.85f, badgeTop, path, badgeLeft + contentWidth + badgeSize);

            String badgeText = String.valueOf(badgeCount);
            badgeText = (String) TextUtils.ellipsize(badgeText, textPaint, config.size, TextUtils.TruncateAt.END);

            canvas.drawTextOnPath(badgeText, path, -5f, 0f, textPaint);
        }
    }
}
