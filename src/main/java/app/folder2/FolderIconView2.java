/*
 * Draws a launcher icon as a dark gradient disc. A folder entry gets up to four preview icons
 * placed a quarter turn apart around the centre. Any other entry gets one centred icon. Below that
 * come an optional label and a red count badge near the top-right of the content square. layout()
 * computes every size and paint from IconSettings and loads the drawables. onDraw() only reads
 * those fields, so layout has to run (constructor or bindEntry) before the view draws.
 * setFolderItems and setIcon replace the drawables afterwards.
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

import java.util.List;

import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.item.QuoteRecord;

public final class FolderIconView2 extends BadgeBaseView {


    /**
     * Shared by the background disc and the badge. onDraw sets its style, shader and path effect
     * afresh on every pass.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Context context;
    public final Path path = new Path();
    /**
     * The four slots hold the icons of folder items 0 to 3 by list index. For a non-folder entry,
     * firstIcon is the single icon.
     */
    public Drawable firstIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    public int badgeCount = 0;
    public List items;
    public QuoteRecord itemInfo;
    public IconSettings settings;
    public TextPaint textPaint;

    public int centerX, centerY;
    public String title;
    public float textBaseline;

    public LinearGradient backgroundGradient;
    public CornerPathEffect cornerEffect;

    public int previewPadding;
    public int previewSize;
    /**
     * Set by onDraw just before each drawPreviewIcon call, which reads it as the direction of the
     * current slot.
     */
    public double previewAngle = 0d;

    public int badgeSize;
    public int contentSize;
    public int iconLeft;
    public int iconTop;
    public int iconSize;

    public FolderIconView2(Context context, QuoteRecord quoteInfo, IconSettings settings) {
        super(context);
        this.context = context;
        this.settings = settings;
        itemInfo = quoteInfo;
        layout(quoteInfo, settings);
    }


    /**
     * A non-null entry in LauncherState.appIcons under the item's key is used first. Otherwise
     * the icon is loaded from the item's author and source.
     */
    public static Drawable loadIcon(Context context, QuoteRecord item) {
        if (LauncherState.appIcons != null && LauncherState.appIcons.get(item.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(item.getKey());
        } else
            return LauncherUtils.loadAppIcon(context, item.author, item.source, null, null);
    }

    @Override public void setIcon(Drawable icon) {
        firstIcon = icon;
        invalidate();
    }

    @Override public void refreshLabel() {

    }

    /**
     * A null list is ignored, so the items and icons already loaded stay in place.
     */
    @Override public void setFolderItems(List items) {
        if (items == null)
            return;
        this.items = items;
        loadPreviewIcons(context);
        invalidate();
    }

    /**
     * A folder is ready only when each of its first four items has a loaded slot icon. Three items
     * need three icons; an empty or null list is never ready. Non-folder entries need only
     * firstIcon.
     */
    @Override public boolean isReady() {
        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {
            if (items != null) {
                if (items.size() >= 4) {
                    return firstIcon != null
                            && secondIcon != null
                            && thirdIcon != null
                            && fourthIcon != null;
                }
                if (items.size() == 3) {
                    return firstIcon != null
                            && secondIcon != null
                            && thirdIcon != null;
                }
                if (items.size() == 2) {
                    return firstIcon != null
                            && secondIcon != null;
                }
                if (items.size() == 1) {
                    return firstIcon != null;
                }
            }
            return false;
        }
        return firstIcon != null;
    }

    @Override public void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    /**
     * Tags the view with the record's fields, then reruns layout so sizes, paints and icons match
     * the new record and settings.
     */
    @Override public void bindEntry(QuoteRecord quoteRecord, IconSettings settings) {
        this.settings = settings;
        itemInfo = quoteRecord;
        LauncherUtils.setViewTags(this,
                quoteRecord.text, quoteRecord.source,
                quoteRecord.author, quoteRecord.id,
                quoteRecord.category,
                quoteRecord.language,
                quoteRecord.tags,
                settings);

        layout(quoteRecord, settings);
        invalidate();
    }

    @Override public int getIconBadgeCount() {
        return badgeCount;
    }

    /**
     * Every size here follows from settings.size. As an example, take size 100 and suppose
     * scaleDivide returns a badgeSize of 15. Then contentSize is 85, and iconLeft and iconTop are
     * 50 - 42 = 8. The label baseline sits at 125, below the icon square.
     */
    public void layout(QuoteRecord quoteInfo, IconSettings settings) {
        centerY = centerX = settings.size / 2;

        backgroundGradient = new LinearGradient(0, 0, settings.size, settings.size,
                Color.parseColor("#212121"),
                Color.parseColor("#141414"),
                Shader.TileMode.REPEAT);

        cornerEffect = new CornerPathEffect(settings.size / 3f);

        badgeSize = LayoutHelpers.scaleDivide(settings.size, settings.widthPercent, 100, 15, 100);
        contentSize = settings.size - badgeSize;
        iconLeft = centerX - contentSize / 2;
        iconTop = centerY - contentSize / 2;

        // Size of the single centred icon for non-folder entries; for example, iconPercent 60 of
        // size 100 gives 60.
        iconSize = (settings.size * settings.iconPercent) / 100;
        textBaseline = 1.25f * settings.size;

        // A new TextPaint is built on every layout. This also discards any text size left behind
        // by the badge pass.
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, settings.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (quoteInfo != null && quoteInfo.category.equals("FOLDER")) {

            // A folder takes its members from the record's tags list. This replaces whatever
            // setFolderItems stored before.
            items = quoteInfo.tags;

            if (items != null) {
                // With contentSize 85 and folderIconPercent 80, size is 68. previewPadding becomes
                // 20 (the distance of each preview from the centre) and previewSize becomes 25
                // (the edge of each preview square).
                int size = (contentSize * settings.folderIconPercent) / 100;
                previewPadding = (30 * size) / 100;
                previewSize = (38 * size) / 100;
                loadPreviewIcons(context);
            }

        } else {

            if (quoteInfo != null)
                firstIcon = loadIcon(context, quoteInfo);

        }
    }

    // Draws a preview icon placed at previewAngle around the centre.
    public void drawPreviewIcon(Canvas canvas, Drawable icon) {
        if (icon == null)
            return;
        int x = (int) LayoutHelpers.sinPoint(previewAngle, previewPadding, centerX);
        int y = (int) LayoutHelpers.cosPoint(previewAngle, previewPadding, centerY);
        icon.setBounds(x - previewSize / 2, y - previewSize / 2,
                x + previewSize / 2, y + previewSize / 2);
        icon.draw(canvas);
    }

    // Loads the icons of up to the first four folder items.
    public void loadPreviewIcons(Context context) {
        for (int i = 0; i < items.size(); i++) {
            QuoteRecord quoteInfo = ((QuoteRecord) items.get(i));

            if (quoteInfo.text == null) continue;
            if (i == 4) break;

            if (i == 0)
                firstIcon = loadIcon(context, (QuoteRecord) items.get(i));
            else if (i == 1)
                secondIcon = loadIcon(context, (QuoteRecord) items.get(i));
            else if (i == 2)
                thirdIcon = loadIcon(context, (QuoteRecord) items.get(i));
            else if (i == 3)
                fourthIcon = loadIcon(context, (QuoteRecord) items.get(i));
        }
    }

    /**
     * The drawing order is background disc, icons, label, then badge, so each layer paints over
     * the ones before it.
     */
    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerEffect);
        paint.setShader(backgroundGradient);
        // The radius equals centerX, so the disc spans the view's full width.
        canvas.drawCircle(centerX, centerY, centerX, paint);

        boolean drawOneIcon = true;

        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {

            if (items != null) {
                for (int i = 0; i < items.size(); i++) {

                    QuoteRecord item = (QuoteRecord) items.get(i);

                    if (item.text == null) continue;
                    // The index is checked after the null-text skip. Either way, only indices 0 to
                    // 3 are ever drawn.
                    if (i == 4) break;

                    if (i == 0) {
                        // The four angles 5π/4, 3π/4, -π/4 and π/4 are a quarter turn apart. Each
                        // is written to the field before its slot is drawn.
                        previewAngle = 5 * Math.PI / 4;
                        drawPreviewIcon(canvas, firstIcon);

                    } else if (i == 1) {
                        previewAngle = 3 * Math.PI / 4;
                        drawPreviewIcon(canvas, secondIcon);

                    } else if (i == 2) {
                        previewAngle = -Math.PI / 4;
                        drawPreviewIcon(canvas, thirdIcon);

                    } else if (i == 3) {
                        previewAngle = Math.PI / 4;
                        drawPreviewIcon(canvas, fourthIcon);
                    }
                }
            }
            // A folder never falls through to the single-icon path, even with no items.
            drawOneIcon = false;
        }

        if (drawOneIcon && firstIcon != null) {
            int size = iconSize / 2;
            firstIcon.setBounds(centerX - size, centerY - size,
                    centerX + size, centerY + size);
            firstIcon.draw(canvas);
        }

        // title holds only the label text; the badge pass draws its count from its own string.
        if (settings.showLabel && title != null) {
            path.reset();
            path.moveTo(0, textBaseline);
            path.lineTo(settings.size, textBaseline);
            // The ellipsized text is stored back into title, so later draws reuse the truncated
            // string.
            title = (String) TextUtils.ellipsize(title, textPaint, settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(title, path, 0, 0, textPaint);
        }

        if (badgeCount != 0) {

            // The shader and corner effect from the background are cleared first. Without this the
            // badge would be filled with the gradient instead of red.
            paint.setShader(null);
            paint.setPathEffect(null);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // The radius is badgeSize, not half of it. With the example numbers the circle is
            // centred at (85.5, 15.5) with radius 15.
            canvas.drawCircle(iconLeft + contentSize - badgeSize / 2f, iconTop + badgeSize / 2f, badgeSize, paint);

            // The label text size is saved because setScaledTextSize changes the shared textPaint.
            // It is put back at the end of this block, so the next label draws at its own size.
            float labelTextSize = textPaint.getTextSize();
            LayoutHelpers.setScaledTextSize(context, 9, 0, textPaint, path);

            // The text path runs from 1.5 badge widths left of the content's right edge to one
            // badge width past it. With the example numbers that is from 70.5 to 108.
            LayoutHelpers.moveTo(badgeSize, 0.85f, iconTop, path, iconLeft + contentSize - badgeSize * 1.5f);
            LayoutHelpers.lineTo(badgeSize, 0.85f, iconTop, path, iconLeft + contentSize + badgeSize);
            String badgeText = String.valueOf(badgeCount);
            badgeText = (String) TextUtils.ellipsize(badgeText, textPaint, settings.size, TextUtils.TruncateAt.END);
            // The horizontal offset of -5 shifts the centred count 5 pixels back along the path.
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
            textPaint.setTextSize(labelTextSize);
        }
    }
}
