/*
 * Renders a square launcher icon whose side is IconSettings.size, framed by four concentric layers
 * of short arcs, each repeated around the circle. Inside the frame it draws up to four folder
 * previews or one centred icon, then an optional label and a red count badge. computeLayout
 * derives integer geometry from the settings, creates the text paint and loads drawables. onDraw
 * depends on those fields, so the constructor and bindEntry call computeLayout first. The ring
 * colour comes from centerLabel, which is fixed at construction. Loading, drawing and isReady all
 * map folder previews to four slots by list index 0 to 3.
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

public final class FolderRingIconView extends BadgeBaseView {
    public final Context context;
    public IconSettings iconConfig;
    public QuoteRecord itemInfo;
    public int centerX;
    public int centerY;
    public RectF arcBounds;
    public int contentSize;
    public int contentLeft;
    public int contentTop;
    public int badgeSize;
    public int strokeWidth;
    public int iconSize;
    public String labelText;
    public float textPathY;
    public TextPaint textPaint;
    /**
     * Folder entries read from item.tags. Each element is cast to QuoteRecord, and only indices 0
     * to 3 map to preview slots.
     */
    public List items;
    public Drawable primaryIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    /**
     * Stays 0 until computeLayout sees a folder with a non-null tag list. setFolderItems reuses
     * whatever values are stored here.
     */
    public int previewRadius;
    public int previewIconSize;
    /**
     * onDraw writes this just before each drawPreviewIcon call, which reads it, so the assignment
     * must come first.
     */
    public double previewAngle = 0;
    public int badgeCount;
    /**
     * Holds settings.themeColor as read in the constructor. bindEntry does not update it, so the
     * ring keeps this colour after a rebind.
     */
    public final String centerLabel;

    /**
     * Shared between the ring strokes and the red badge fill. Each onDraw sets the width again and
     * passes STROKE to styleAndBuilder before drawing the rings.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path textPath = new Path();

    public FolderRingIconView(Context context, QuoteRecord item, IconSettings settings) {
        super(context);
        this.context = context;
        this.iconConfig = settings;
        this.centerLabel = settings.themeColor;
        this.itemInfo = item;
        // Must run before the first draw, because arcBounds and textPaint are only created in
        // computeLayout.
        computeLayout(item, settings);
    }

    public final void computeLayout(QuoteRecord item, IconSettings c) {
        // Integer division truncates every size. At size 120 the centre is 60, the stroke 2, and
        // with iconPercent 50 the single icon is 60 px.
        centerX = centerY = c.size / 2;
        // badge geometry
        badgeSize = LayoutHelpers.scaleDivide(c.size, c.widthPercent, 100, 15, 100);
        // The badge allowance is removed and the rest is centred. Size 120 with badgeSize 18 gives
        // contentSize 102 and a top-left of (9, 9), which anchor the badge.
        contentSize = c.size - badgeSize;
        contentLeft = centerX - contentSize / 2;
        contentTop = centerY - contentSize / 2;
        // primary icon geometry
        iconSize = (c.iconPercent * c.size) / 100;
        // label along a horizontal path below the icon
        textPathY = c.size * 1.25f;
        // ring stroke geometry
        strokeWidth = c.size / 60;
        arcBounds = new RectF();
        // A new paint on each pass, so a rebind starts from white centred text at the scaled size
        // rather than any state left by badge drawing.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, c.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Folders return before the single-icon branch, so for them primaryIcon is the first
        // preview slot.
        if (item != null && item.category.equals("FOLDER")) {
            if ((items = item.tags) != null) {
                // With contentSize 100 and folderIconPercent 80, d is 80, previewRadius 24 and
                // previewIconSize 30 after truncating 3040/100.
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
            // The caller must already have set previewAngle. LayoutHelpers derives the icon centre
            // from angle, radius and view centre, and the square bounds lose a pixel when
            // previewIconSize is odd.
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
        // A null cache map falls through to loadAppIcon instead of failing. The same key is looked
        // up twice.
        return LauncherState.appIcons != null && LauncherState.appIcons.get(i.getKey()) != null
                ? (Drawable) LauncherState.appIcons.get(i.getKey())
                : LauncherUtils.loadAppIcon(c, i.author, i.source, null, null);
    }

    public final void loadPreviewIcons(Context context) {
        // An entry with null text skips its slot instead of shifting later entries forward. The
        // break fires only if index 4 has text, but indices above 3 assign nothing anyway.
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
        // Base-class output comes first and is covered by the ring, icons and badge.
        super.onDraw(canvas);

        // Draw ring strokes
        paint.setStrokeWidth(strokeWidth * 2);
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), centerLabel, paint);
        // Layer 1 is four arcs, 2s wide and 60 degrees long, inset by s and centred on 270, 0, 90
        // and 180 (top, right, bottom, left, since Android measures clockwise from 3 o'clock). At
        // size 120, s is 2 and the rect is 2..118.
        arcBounds.set(strokeWidth, strokeWidth, iconConfig.size - strokeWidth, iconConfig.size - strokeWidth);
        canvas.drawArc(arcBounds, 240, 60, false, paint);
        canvas.drawArc(arcBounds, -30, 60, false, paint);
        canvas.drawArc(arcBounds, 60, 60, false, paint);
        canvas.drawArc(arcBounds, 150, 60, false, paint);

        paint.setStrokeWidth(strokeWidth);
        // Layer 2 is thin 80-degree arcs inset 2s and centred on 315, 45, 135 and 225, which
        // leaves 10-degree gaps at the quarter points.
        arcBounds.set(strokeWidth * 2, strokeWidth * 2, iconConfig.size - strokeWidth * 2, iconConfig.size - strokeWidth * 2);
        canvas.drawArc(arcBounds, 275, 80, false, paint);
        canvas.drawArc(arcBounds, 5, 80, false, paint);
        canvas.drawArc(arcBounds, 95, 80, false, paint);
        canvas.drawArc(arcBounds, 185, 80, false, paint);

        paint.setStrokeWidth(strokeWidth * 4);
        // Layer 3 is 2-degree ticks, 4s thick and inset 3s, centred on the quarter points. At size
        // 120 these are 8 px strokes on a 6..114 rect.
        arcBounds.set(strokeWidth * 3, strokeWidth * 3, iconConfig.size - strokeWidth * 3, iconConfig.size - strokeWidth * 3);
        canvas.drawArc(arcBounds, 269, 2, false, paint);
        canvas.drawArc(arcBounds, -1, 2, false, paint);
        canvas.drawArc(arcBounds, 89, 2, false, paint);
        canvas.drawArc(arcBounds, 179, 2, false, paint);

        paint.setStrokeWidth(strokeWidth);
        // Layer 4 is thin 20-degree arcs inset 5s, again centred on the quarter points, on a
        // 10..110 rect at size 120.
        arcBounds.set(strokeWidth * 5, strokeWidth * 5, iconConfig.size - strokeWidth * 5, iconConfig.size - strokeWidth * 5);
        canvas.drawArc(arcBounds, 260, 20, false, paint);
        canvas.drawArc(arcBounds, -10, 20, false, paint);
        canvas.drawArc(arcBounds, 80, 20, false, paint);
        canvas.drawArc(arcBounds, 170, 20, false, paint);

        // Draw content
        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {
            // The index-to-slot mapping mirrors loadPreviewIcons, so each index draws the icon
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
            // A single icon is a square of iconSize around the centre, 30..90 at size 120 with
            // iconSize 60.
            primaryIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                    centerX + iconSize / 2, centerY + iconSize / 2);
            primaryIcon.draw(canvas);
        }

        // Draw label along a horizontal path below the icon
        if (iconConfig.showLabel && labelText != null) {
            // Resetting clears every earlier segment on the shared path, including those built for
            // the badge, before the line at textPathY (1.25 times size, below the icon box) is
            // added.
            textPath.reset();
            textPath.moveTo(0f, textPathY);
            textPath.lineTo(iconConfig.size, textPathY);
            // Truncated to iconConfig.size pixels and stored back, so later draws measure the
            // already shortened text.
            labelText = (String) TextUtils.ellipsize(labelText, textPaint, iconConfig.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(labelText, textPath, 0.0f, 0.0f, textPaint);
        }

        // badge circle + count text
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The radius argument is badgeSize, so the disc is twice badgeSize across. Its centre
            // is half a badge in from the content square's top-right corner, (102, 18) for
            // contentLeft 9, contentSize 102 and badgeSize 18.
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
        // item must be non-null, because its fields are read for the view tags. Layout and icons
        // are then rebuilt and a redraw requested.
        iconConfig = settings;
        itemInfo = item;
        LauncherUtils.setViewTags(this, item.text, item.source, item.author, item.id, item.category, item.language, item.tags, iconConfig);
        computeLayout(item, settings);
        invalidate();
    }

    @Override
    public final void setIcon(Drawable d) {
        // For a folder this overrides preview slot 0, because onDraw draws primaryIcon in that
        // slot.
        primaryIcon = d;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
    }

    @Override
    public final void setFolderItems(List items) {
        // Null input is ignored. The icons reload into their slots, but preview radius and size
        // keep the values from the last computeLayout.
        if (items != null) {
            this.items = items;
            loadPreviewIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // A folder is ready once the slots implied by the list size, at most four, hold icons; for
        // example, three entries need the first three. A null or empty list is never ready, and
        // other items need only primaryIcon.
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
        // Any non-zero value, negative included, shows the badge on the next draw, and zero hides
        // it.
        badgeCount = i;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }
}
