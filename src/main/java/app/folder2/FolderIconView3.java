/*
 * Draws a square launcher icon whose side is IconSettings.size. The icon has a themed ring of four
 * short arcs and a full inner circle, then either up to four folder previews or one centred icon,
 * an optional label and a red count badge. computeLayout turns the settings into integer geometry,
 * builds the text paint and loads the drawables. onDraw depends on those fields, so the
 * constructor and bindEntry run computeLayout first. Loading, drawing and isReady all tie folder
 * previews to four slots by list index 0 to 3.
 */
package app.folder2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.List;

import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.item.QuoteRecord;

public final class FolderIconView3 extends BadgeBaseView {
    public final Context context;
    public IconSettings iconConfig;
    public QuoteRecord itemInfo;
    public int centerX;
    public int centerY;
    public RectF arcBounds;
    public int boundsWidth;
    public int boundsHeight;
    public int strokeWidth;
    public int contentSize;
    public int contentLeft;
    public int contentTop;
    public int badgeSize;
    public int iconSize;
    public String labelText;
    public float textPathY;
    public TextPaint textPaint;
    /**
     * Folder entries taken from item.tags. Each element is cast to QuoteRecord, and only indices 0
     * to 3 can fill a preview slot.
     */
    public List items;
    public Drawable primaryIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    /**
     * Set only when computeLayout sees a folder with a non-null tag list. Otherwise these keep
     * earlier values, which start at 0.
     */
    public int previewRadius;
    public int previewIconSize;
    /**
     * Scratch state: onDraw writes the angle for a slot immediately before calling
     * drawPreviewIcon, which reads it, so that order must hold.
     */
    public double previewAngle = 0;
    /**
     * Zero hides the badge. Any other value, negative included, is drawn as text.
     */
    public int badgeCount = 0;

    /**
     * Shared by the ring and the badge. The badge switches it to red FILL, and the next onDraw
     * passes STROKE to styleAndBuilder before stroking the ring.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path reused for label and badge text. The label branch resets it before adding its line.
     */
    public final Path textPath = new Path();

    public FolderIconView3(Context context, QuoteRecord item, IconSettings settings) {
        super(context);
        this.context = context;
        this.iconConfig = settings;
        this.itemInfo = item;
        // This must run before the first draw, because arcBounds and textPaint are only created in
        // computeLayout.
        computeLayout(item, settings);
    }

    public final void computeLayout(QuoteRecord item, IconSettings c) {
        // Integer division truncates every size. At size 120 the centre is 60 and strokeWidth 2,
        // and with iconPercent 50 iconSize is 60.
        centerX = centerY = c.size / 2;
        // background geometry
        strokeWidth = c.size / 60;
        boundsWidth = c.size;
        boundsHeight = c.size;
        arcBounds = new RectF();
        // badge geometry
        badgeSize = LayoutHelpers.scaleDivide(c.size, c.widthPercent, 100, 15, 100);
        // Space for the badge is removed and the rest is centred. For example, size 120 with
        // badgeSize 18 gives contentSize 102 and contentLeft = contentTop = 9, which anchor the
        // badge in onDraw.
        contentSize = c.size - badgeSize;
        contentLeft = centerX - contentSize / 2;
        contentTop = centerY - contentSize / 2;
        // primary icon geometry
        iconSize = (c.iconPercent * c.size) / 100;
        // label along a horizontal path below the icon
        textPathY = c.size * 1.25f;
        // A new paint on each layout pass, so a rebind starts from white centred text at the
        // scaled size.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, c.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Folders return before the single-icon branch, so for a folder primaryIcon is preview
        // slot 0.
        if (item != null && item.category.equals("FOLDER")) {
            if ((items = item.tags) != null) {
                // For example, contentSize 100 and folderIconPercent 80 give d 80, previewRadius
                // 24 and previewIconSize 30 (3040/100 truncated).
                int d = (contentSize * c.folderIconPercent) / 100;
                previewRadius = (d * 30) / 100;
                previewIconSize = (d * 38) / 100;
                loadPreviewIcons(context);
            }
            return;
        }
        if (item != null) {
            primaryIcon = loadItemIcon(context, item);
        }
    }

    public final void drawPreviewIcon(Canvas canvas, Drawable icon) {
        if (icon != null) {
            // The centre comes from previewAngle, previewRadius and the view centre through
            // LayoutHelpers. The bounds form a square around it, and an odd previewIconSize loses
            // a pixel to the two halvings.
            int ix = (int) LayoutHelpers.sinPoint(previewAngle, previewRadius, centerX);
            int iy = (int) LayoutHelpers.cosPoint(previewAngle, previewRadius, centerY);
            icon.setBounds(ix - previewIconSize / 2, iy - previewIconSize / 2,
                    ix + previewIconSize / 2, iy + previewIconSize / 2);
            icon.draw(canvas);
        }
    }

    /**
     * A drawable cached in LauncherState.appIcons under the item's key wins. Otherwise the icon
     * is loaded from author and source.
     */
    public static Drawable loadItemIcon(Context c, QuoteRecord i) {
        // A null cache map falls through to loadAppIcon instead of failing. The key is looked up
        // twice.
        return LauncherState.appIcons != null && LauncherState.appIcons.get(i.getKey()) != null
                ? (Drawable) LauncherState.appIcons.get(i.getKey())
                : LauncherUtils.loadAppIcon(c, i.author, i.source, null, null);
    }

    public final void loadPreviewIcons(Context context) {
        // Slots follow list index, not the count of usable entries, so an entry with null text
        // leaves its slot untouched. The break fires only when index 4 has text, but indices above
        // 3 assign nothing anyway.
        for (int j = 0; j < items.size(); j++) {
            if (((QuoteRecord) items.get(j)).text != null) {
                if (j == 4) break;
                if (j == 0) primaryIcon = loadItemIcon(context, (QuoteRecord) items.get(j));
                else if (j == 1) secondIcon = loadItemIcon(context, (QuoteRecord) items.get(j));
                else if (j == 2) thirdIcon = loadItemIcon(context, (QuoteRecord) items.get(j));
                else if (j == 3) fourthIcon = loadItemIcon(context, (QuoteRecord) items.get(j));
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Base-class output is drawn first, and everything below paints over it.
        super.onDraw(canvas);

        // Draw stroke circles (four short arcs, then a full inner ring)
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), iconConfig.themeColor, paint);
        // At size 120 the four arcs are 6 px wide on a 2..118 rect, each starting on a quarter
        // point (270 is the top, since Android angles run clockwise from 3 o'clock) and sweeping
        // 40 degrees. The ring is 2 px wide on a 4..116 rect.
        paint.setStrokeWidth(strokeWidth * 3);
        arcBounds.set(strokeWidth, strokeWidth, boundsWidth - strokeWidth, boundsHeight - strokeWidth);
        canvas.drawArc(arcBounds, 270, 40, false, paint);
        canvas.drawArc(arcBounds, 0, 40, false, paint);
        canvas.drawArc(arcBounds, 90, 40, false, paint);
        canvas.drawArc(arcBounds, 180, 40, false, paint);

        paint.setStrokeWidth(strokeWidth);
        arcBounds.set(strokeWidth * 2, strokeWidth * 2, boundsWidth - strokeWidth * 2, boundsHeight - strokeWidth * 2);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        // Draw content
        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {
            // The index-to-slot mapping matches loadPreviewIcons, so each index draws the icon
            // loaded for it, and entries with null text are skipped in both.
            if (items != null) {
                for (int j = 0; j < items.size(); j++) {
                    if (((QuoteRecord) items.get(j)).text != null) {
                        if (j == 4) break;
                        if (j == 0) { previewAngle = Math.PI * 5 / 4; drawPreviewIcon(canvas, primaryIcon); }
                        else if (j == 1) { previewAngle = Math.PI * 3 / 4; drawPreviewIcon(canvas, secondIcon); }
                        else if (j == 2) { previewAngle = -Math.PI / 4; drawPreviewIcon(canvas, thirdIcon); }
                        else if (j == 3) { previewAngle = Math.PI / 4; drawPreviewIcon(canvas, fourthIcon); }
                    }
                }
            }
        } else if (primaryIcon != null) {
            // Non-folder items draw one square of iconSize around the centre, 30..90 at size 120
            // with iconSize 60.
            primaryIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                    centerX + iconSize / 2, centerY + iconSize / 2);
            primaryIcon.draw(canvas);
        }

        // Draw label along a horizontal path below the icon
        if (iconConfig.showLabel && labelText != null) {
            // A horizontal line across the full width at textPathY (1.25 times size, below the
            // icon box). CENTER alignment puts the label at its middle.
            textPath.reset();
            textPath.moveTo(0f, textPathY);
            textPath.lineTo(iconConfig.size, textPathY);
            // The size is reapplied on every draw because the badge code below also receives
            // textPaint.
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, iconConfig.fontSize));
            // The shortened string is stored back, so later draws measure the already truncated
            // label.
            labelText = (String) TextUtils.ellipsize(labelText, textPaint, iconConfig.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(labelText, textPath, 0.0f, 0.0f, textPaint);
        }

        // badge circle + count text
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The radius is badgeSize, so the disc is twice badgeSize across. Its centre sits half
            // a badge in from the content square's top-right, (102, 18) for contentLeft 9,
            // contentSize 102 and badgeSize 18.
            canvas.drawCircle(contentLeft + contentSize - badgeSize / 2,
                    contentTop + badgeSize / 2, badgeSize, paint);

            LayoutHelpers.setScaledTextSize(context, 9f, 0.0f, textPaint, textPath);
            LayoutHelpers.moveTo(badgeSize, 0.85f, contentTop,
                    textPath, contentLeft + contentSize - badgeSize * 1.5f);
            LayoutHelpers.lineTo(badgeSize, 0.85f, contentTop, textPath,
                    contentLeft + contentSize + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint,
                    iconConfig.size, TextUtils.TruncateAt.END);
            // Drawn with a -5 horizontal offset along the path the two LayoutHelpers calls just
            // built.
            canvas.drawTextOnPath(badgeText, textPath, -5.0f, 0.0f, textPaint);
        }
    }

    @Override
    public final void bindEntry(QuoteRecord item, IconSettings settings) {
        // item must be non-null, because its fields are read for the view tags before the layout
        // and icons are rebuilt and a redraw is requested.
        iconConfig = settings;
        itemInfo = item;
        LauncherUtils.setViewTags(this, item.text, item.source, item.author, item.id, item.category, item.language, item.tags, iconConfig);
        computeLayout(item, settings);
        invalidate();
    }

    @Override
    public final void setIcon(Drawable d) {
        // For a folder this replaces preview slot 0, since onDraw draws primaryIcon there.
        primaryIcon = d;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
    }

    @Override
    public final void setFolderItems(List items) {
        // Null input is ignored. The icons reload, but previewRadius and previewIconSize keep
        // their values from the last computeLayout.
        if (items != null) {
            this.items = items;
            loadPreviewIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // Ready means every slot the list size calls for, at most four, holds an icon; for
        // example, two entries need the first two. A null or empty list is never ready, and
        // non-folders need only primaryIcon.
        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {
            if (items != null) {
                if (items.size() >= 4) return primaryIcon != null && secondIcon != null && thirdIcon != null && fourthIcon != null;
                if (items.size() == 3) return primaryIcon != null && secondIcon != null && thirdIcon != null;
                if (items.size() == 2) return primaryIcon != null && secondIcon != null;
                if (items.size() == 1) return primaryIcon != null;
                return false;
            }
            return false;
        }
        return primaryIcon != null;
    }

    @Override
    public final void setBadgeCount(int i) {
        badgeCount = i;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }
}
