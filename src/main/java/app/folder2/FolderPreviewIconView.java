/*
 * Draws a folder or app icon on a disc coloured from the theme colour in settings. It places up to
 * four folder previews around the centre, or one centred icon, then an optional label and a red
 * count badge. layout() derives every size and the text paint from IconSettings and loads the
 * drawables. onDraw() recomputes the canvas dimensions from settings on each pass and then paints
 * the layers in order. layout must therefore run before the first draw, either from the
 * constructor or from bindEntry.
 */
package app.folder2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.List;

import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.item.QuoteRecord;

public final class FolderPreviewIconView extends BadgeBaseView {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final Context context;
    public Drawable firstIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    public List items;
    public IconSettings settings;
    public TextPaint textPaint;

    /**
     * Taken from settings.themeColor once, at construction. It stays fixed even when bindEntry
     * later supplies different settings.
     */
    public final String label;
    public QuoteRecord itemInfo;
    public int badgeSize;
    public int badgeCountValue = 0;
    public int contentSize;
    /**
     * In this class previewSize is the distance of each preview from the centre. miniIconSize is
     * the edge of each preview square.
     */
    public int previewSize;
    public int miniIconSize;
    public double previewAngle = 0d;

    public int centerX, centerY;
    public float textBaseline;
    public String title;

    public int left, top;
    public int iconSize;
    /**
     * Cleared to 0 in layout and filled in at the start of each onDraw.
     */
    public int canvasWidth, canvasHeight, canvasPadding;

    public FolderPreviewIconView(Context context, QuoteRecord quoteInfo, IconSettings settings) {
        super(context);
        this.context = context;
        this.settings = settings;
        itemInfo = quoteInfo;
        label = settings.themeColor;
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
     * A null list leaves the current items and slot icons untouched.
     */
    @Override public void setFolderItems(List items) {
        if (items == null)
            return;
        this.items = items;
        loadPreviewIcons(context);
        invalidate();
    }

    /**
     * Readiness means one loaded slot icon for each of the first four folder items, or firstIcon
     * for any other entry. A folder with no items is never ready.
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
        badgeCountValue = count;
        invalidate();
    }

    /**
     * The view tags are set first, then layout rebuilds the sizes, paint and icons for the new
     * record.
     */
    @Override public void bindEntry(QuoteRecord quoteInfo, IconSettings settings) {
        this.settings = settings;
        itemInfo = quoteInfo;
        LauncherUtils.setViewTags(this,
                quoteInfo.text, quoteInfo.source,
                quoteInfo.author, quoteInfo.id,
                quoteInfo.category,
                quoteInfo.language,
                quoteInfo.tags,
                settings);

        layout(quoteInfo, settings);
        invalidate();
    }

    @Override public int getIconBadgeCount() {
        return badgeCountValue;
    }

    public void layout(QuoteRecord quoteInfo, IconSettings settings) {
        centerY = centerX = settings.size / 2;

        // With size 100 and a badgeSize of 15 from scaleDivide, contentSize is 85. left and top
        // are then 50 - 42 = 8.
        badgeSize = LayoutHelpers.scaleDivide(settings.size, settings.widthPercent, 100, 15, 100);
        contentSize = settings.size - badgeSize;

        canvasWidth = canvasHeight = canvasPadding = 0;

        left = centerX - contentSize / 2;
        // top is based on centerX, which gives the same value as centerY because both are set to
        // size / 2.
        top = centerX - contentSize / 2;

        iconSize = (settings.size * settings.iconPercent) / 100;
        textBaseline = 1.25f * settings.size;

        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, settings.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (quoteInfo != null && quoteInfo.category.equals("FOLDER")) {

            // Folder members come from the record's tags.
            items = quoteInfo.tags;

            if (items != null) {
                // With contentSize 85 and folderIconPercent 80, size is 68. This gives a preview
                // radius of 20 and a preview square of 25.
                int size = (contentSize * settings.folderIconPercent) / 100;
                previewSize = (30 * size) / 100;
                miniIconSize = (38 * size) / 100;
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
        int x = (int) LayoutHelpers.sinPoint(previewAngle, previewSize, centerX);
        int y = (int) LayoutHelpers.cosPoint(previewAngle, previewSize, centerY);
        icon.setBounds(x - miniIconSize / 2, y - miniIconSize / 2,
                x + miniIconSize / 2, y + miniIconSize / 2);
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

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvasWidth = settings.size;
        canvasHeight = settings.size;
        // For example, size 120 gives a padding of 2. That padding is doubled before it reaches
        // the paint builder.
        canvasPadding = settings.size / 60;

        paint.setStyle(Paint.Style.FILL);

        // The fill colour comes from the fixed label string and is applied by LayoutHelpers. The
        // badge later overwrites it with red on the same paint.
        LayoutHelpers.setBuiltColor(LayoutHelpers.strokeAndBuilder(paint, canvasPadding * 2, "#"), label, paint);

        // The disc radius is 48% of the width, for example 57.6 for size 120.
        float centerRadius = canvasWidth * 48 / 100f;
        canvas.drawCircle(canvasWidth / 2f, canvasHeight / 2f, centerRadius, paint);

        boolean drawOneIcon = true;

        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {

            if (items != null) {
                for (int i = 0; i < items.size(); i++) {

                    QuoteRecord item = (QuoteRecord) items.get(i);

                    if (item.text == null) continue;
                    if (i == 4) break;

                    if (i == 0) {
                        // Each angle is stored before drawPreviewIcon reads it. The four slots sit
                        // a quarter turn apart.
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
            // Folders skip the single-icon branch whether or not any preview was drawn.
            drawOneIcon = false;
        }

        if (drawOneIcon && firstIcon != null) {
            int size = iconSize / 2;
            firstIcon.setBounds(centerX - size, centerY - size,
                    centerX + size, centerY + size);
            firstIcon.draw(canvas);
        }

        // title is drawn along the baseline below the icon.
        if (settings.showLabel && title != null) {
            path.reset();
            path.moveTo(0, textBaseline);
            path.lineTo(settings.size, textBaseline);
            // title is overwritten with its ellipsized form, truncated to the view width.
            title = (String) TextUtils.ellipsize(title, textPaint, settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(title, path, 0, 0, textPaint);
        }

        if (badgeCountValue != 0) {

            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // The circle has radius badgeSize and is centred half a badge in from the top-right of
            // the content square. With the example numbers that is (85.5, 15.5).
            canvas.drawCircle(left + contentSize - badgeSize / 2f, top + badgeSize / 2f, badgeSize, paint);

            // This changes the text size of the shared textPaint. The smaller size stays in place
            // until layout builds a new TextPaint.
            LayoutHelpers.setScaledTextSize(context, 9, 0, textPaint, path);

            // The badge text runs along a path from 1.5 badge widths inside the right content edge
            // to one badge width beyond it.
            LayoutHelpers.moveTo(badgeSize, 0.85f, top, path, left + contentSize - badgeSize * 1.5f);
            LayoutHelpers.lineTo(badgeSize, 0.85f, top, path, left + contentSize + badgeSize);
            String badgeText = String.valueOf(badgeCountValue);
            badgeText = (String) TextUtils.ellipsize(badgeText, textPaint, settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
        }
    }

}
