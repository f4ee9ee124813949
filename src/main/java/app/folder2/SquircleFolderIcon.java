/*
 * Draws a launcher icon as a filled theme-colored squircle made of four quadratic curves. A plain
 * entry gets one centered drawable and a "FOLDER" entry gets up to four smaller drawables on the
 * diagonals. An optional label and a red count badge can be drawn over it. Construction and
 * bindEntry run setup, which derives sizes from IconSettings and loads drawables through loadIcon,
 * consulting LauncherState.appIcons before loading by author and source. onDraw recomputes the
 * outline geometry each frame and reuses one Path for the shape, the label and the badge text.
 */
package app.folder2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.item.QuoteRecord;

import java.util.List;

public final class SquircleFolderIcon extends BadgeBaseView {
    public QuoteRecord itemInfo;
    public int badgeCount = 0;
    public int centerX;
    public int centerY;
    public int contentWidth;
    public TextPaint textPaint;
    public String title;
    public float titleY;
    public IconSettings iconStyle;
    /**
     * Taken from the style given to the constructor; rebinding with another style leaves this
     * color unchanged.
     */
    public final String colorHex; // precomputed once in constructor

    /**
     * Refreshed from iconStyle.size at the start of every onDraw; the squircle path is built from
     * these values.
     */
    public int viewWidth;
    public int viewHeight;
    public int strokeWidth;
    public int iconSize;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public SquircleFolderIcon(Context context, QuoteRecord item, IconSettings style) {
        super(context);
        // Assigned before setup, which uses the context for text scaling and icon loading.
        this.context = context;
        this.iconStyle = style;
        this.itemInfo = item;
        this.colorHex = style.themeColor;
        setup(item, style);
    }

    @Override
    public final void setIcon(Drawable drawable) {
        // Replaces the first slot only, shared by the plain icon and the first folder sub-icon.
        mainIcon = drawable;
        invalidate();
    }

    /**
     * A drawable cached in LauncherState.appIcons under the item's key wins. Only a missing map
     * or entry falls back to loading by author and source. item must be non-null.
     */
    public static Drawable loadIcon(Context context, QuoteRecord item){
        Drawable icon;
        if(LauncherState.appIcons != null && LauncherState.appIcons.get(item.getKey()) != null){
            icon = (Drawable) LauncherState.appIcons.get(item.getKey());
        }else{
            icon = LauncherUtils.loadAppIcon(context, item.author, item.source, null, null);
        }
        return icon;
    }

    public int contentX;
    public int contentY;
    public int badgeSize;
    public int orbitRadius;
    public int subIconSize;
    public Drawable mainIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    public final Context context;
    /**
     * onDraw writes this just before each drawSubIcon call, and drawSubIcon reads it to place the
     * icon.
     */
    public double angle = 0;
    public List folderItems;
    @Override
    public final void refreshLabel() {
    }
    @Override
    public final void setFolderItems(List items) {
        // A null list is ignored. The orbit sizes are not recomputed, so they stay as the last
        // setup left them.
        if(items != null){
            folderItems = items;
            loadSubIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // Plain entries need mainIcon. Folders need one slot per item up to four: 1 item needs
        // mainIcon, 5 items need all four. A null or empty list returns false.
        if(itemInfo != null && itemInfo.category.equals("FOLDER")){
            if(folderItems != null){
                if(folderItems.size() >= 4){
                    return mainIcon != null && secondIcon != null && thirdIcon != null && fourthIcon != null;
                }

                if(folderItems.size() == 3){
                    return mainIcon != null && secondIcon != null && thirdIcon != null;
                }

                if(folderItems.size() == 2){
                    return mainIcon != null && secondIcon != null;
                }

                if(folderItems.size() == 1){
                    return mainIcon != null;
                }
            }
        }else{
            return mainIcon != null;
        }
        return false;
    }

    @Override
    public final void setBadgeCount(int count) {
        // Zero hides the badge; any other count shows it.
        badgeCount = count;
        invalidate();
    }

    @Override
    public final void bindEntry(QuoteRecord item, IconSettings style) {
        // item must be non-null since setViewTags reads its fields first. Slots the new entry
        // leaves empty keep earlier drawables.
        this.iconStyle = style;
        this.itemInfo = item;

        // Call shared view setup
        LauncherUtils.setViewTags(this, item.text, item.source, item.author, item.id, item.category, item.language, item.tags, style);

        // dynamic per-bind UI updates
        setup(item, style);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public final void setup(QuoteRecord item, IconSettings style) {
        // For size 120 and iconPercent 60: center 60, iconSize 72 so the plain icon spans 24 to
        // 96, and titleY 150 places the label below the icon.
        centerX = style.size / 2;
        centerY = centerX;
        // The badge is taken out of the size, and the rest becomes a centered content box whose
        // top-right corner anchors the badge.
        badgeSize = LayoutHelpers.scaleDivide(style.size, style.widthPercent, 100, 15, 100);
        contentWidth = style.size - badgeSize;
        contentX = centerX - contentWidth / 2;
        contentY = centerY - contentWidth / 2;
        iconSize = (style.size * style.iconPercent) / 100;
        titleY = style.size * 1.25F;

        DashPathEffect dashEffect = new DashPathEffect(new float[]{13 * viewWidth / 100.0F, 4}, 0.0F);

        // A new TextPaint each setup, so a changed fontSize takes effect on rebind.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12.0F, style.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // A null item gets sizes and paint but no drawables.
        if(item == null) return;

        // category must be non-null. Folder children come from item.tags and must be QuoteRecord
        // objects.
        if(!item.category.equals("FOLDER")){
            mainIcon = loadIcon(context, item);
        }
        else{
            folderItems = item.tags;
            if(folderItems != null){
                // With contentWidth 110 and folderIconPercent 60, availableRadius is 66,
                // orbitRadius 19 (19.8) and subIconSize 25 (25.08).
                int availableRadius = (contentWidth * style.folderIconPercent) / 100;
                orbitRadius = (availableRadius * 30) / 100;
                subIconSize = (availableRadius * 38) / 100;
                loadSubIcons(context);
            }
        }
    }

    public final void drawSubIcon(Canvas canvas, Drawable icon){
        if(icon != null){
            // The LayoutHelpers polar helpers give the center from angle and orbitRadius around
            // the view center. The bounds are a subIconSize square around that point, and null
            // drawables are skipped.
            int x = (int) LayoutHelpers.sinPoint(angle, orbitRadius, centerX);
            int y = (int) LayoutHelpers.cosPoint(angle, orbitRadius, centerY);

            icon.setBounds(x - subIconSize / 2, y - subIconSize / 2, x + subIconSize / 2,  y + subIconSize / 2);
            icon.draw(canvas);
        }
    }

    public final void loadSubIcons(Context context){
        // Slots follow list position: a null-text entry is skipped and its slot keeps the drawable
        // it had. Only positions 0 to 3 are filled, and folderItems must be non-null.
        for (int i = 0; i < folderItems.size(); i++) {
            String content = ((QuoteRecord) folderItems.get(i)).text;
            if(content != null){
                if(i == 4){
                    break;
                }

                if(i == 0){
                    mainIcon = loadIcon(context, (QuoteRecord) folderItems.get(i));
                }else if(i == 1){
                    secondIcon = loadIcon(context, (QuoteRecord) folderItems.get(i));
                }else if(i == 2){
                    thirdIcon = loadIcon(context, (QuoteRecord) folderItems.get(i));
                }else if(i == 3){
                    fourthIcon = loadIcon(context, (QuoteRecord) folderItems.get(i));
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = iconStyle.size;
        viewHeight = iconStyle.size;
        // At size 120 strokeWidth is 2, so the curve endpoints sit 20 pixels in from each edge.
        strokeWidth = viewWidth / 60;

        paint.setStyle(Paint.Style.FILL);
        StringBuilder build = LayoutHelpers.strokeAndBuilder(paint, 2 * strokeWidth, "#");
        LayoutHelpers.setBuiltColor(build, colorHex, paint);

        // Draw Squircle
        path.reset();
        // For size 120 the corners are (20,20), (100,20), (100,100) and (20,100). Each side bends
        // toward its control point: top (60,0), right (120,60), bottom (60,120) and left (2,60).
        path.moveTo((strokeWidth * 10), (strokeWidth * 10));
        path.quadTo((viewWidth / 2), 0, viewWidth - (strokeWidth * 10), (strokeWidth * 10));
        path.quadTo(viewWidth, (viewHeight / 2), viewWidth - (strokeWidth * 10), viewHeight - (strokeWidth * 10));
        path.quadTo((viewWidth / 2), viewHeight, (strokeWidth * 10), viewHeight - (strokeWidth * 10));
        path.quadTo(strokeWidth, (viewHeight / 2), (strokeWidth * 10), (strokeWidth * 10));

        // The shape is filled with the theme color that setBuiltColor put on paint.
        canvas.drawPath(path, paint);

        // draw full main icon
        if(itemInfo == null || !itemInfo.category.equals("FOLDER")){
            if (mainIcon != null) {
                mainIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
                mainIcon.draw(canvas);
            }
        }else{
            if(folderItems != null){
                // Skips null-text entries the same way loadSubIcons does, so each slot matches the
                // drawable loaded for that list position.
                for (int i = 0; i < folderItems.size(); i++) {
                    String content = ((QuoteRecord) folderItems.get(i)).text;
                    if(content != null){
                        if(i == 4){
                            break;
                        }

                        // Slots sit on the diagonals a quarter turn apart: 225°, 135°, -45° and
                        // 45°. Screen placement follows LayoutHelpers' polar convention.
                        if(i == 0){
                            angle = 5 * Math.PI / 4;
                            drawSubIcon(canvas, mainIcon);

                        }else if(i == 1){
                            angle = 3 * Math.PI / 4;
                            drawSubIcon(canvas, secondIcon);

                        }else if(i == 2){
                            angle = -Math.PI / 2 + Math.PI / 4;
                            drawSubIcon(canvas, thirdIcon);

                        }else if(i == 3){
                            angle = Math.PI / 2 - Math.PI / 4;
                            drawSubIcon(canvas, fourthIcon);

                        }
                    }
                }
            }
        }

        if (iconStyle.showLabel && title != null) {
            // The reset drops the squircle outline before the shared path becomes the label line
            // at titleY across the icon width; the ellipsized title is stored back.
            path.reset();
            path.moveTo(0.0F, titleY);
            path.lineTo(iconStyle.size, titleY);
            title = (String) TextUtils.ellipsize(title, textPaint, iconStyle.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(title, path, 0, 0, textPaint);
        }

        if(badgeCount != 0){
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The disc is centered half a badge in from the content box's top-right corner with
            // radius badgeSize.
            canvas.drawCircle((contentX + contentWidth) - badgeSize / 2.0F, contentY + badgeSize / 2.0F, badgeSize, paint);

            // Saved because the badge number is drawn smaller through the same textPaint; the
            // label size is restored afterwards.
            float titleTextSize = textPaint.getTextSize();
            LayoutHelpers.setScaledTextSize(this.context, 9.0F, 0.0F, textPaint, path);
            LayoutHelpers.moveTo(badgeSize, 0.85F, contentY, path, contentX + contentWidth - badgeSize * 1.5F);

            LayoutHelpers.lineTo(badgeSize, 0.85F, contentY, path, contentX + contentWidth + badgeSize);

            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, iconStyle.size, TextUtils.TruncateAt.END);
            // With centered text, the -5 offset shifts the number 5 pixels back along the badge
            // path.
            canvas.drawTextOnPath(badgeText, path, -5.0F, 0.0F, textPaint);
            textPaint.setTextSize(titleTextSize);
        }
    }
}
