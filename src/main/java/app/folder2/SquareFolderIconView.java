/*
 * Draws a launcher icon as a black rounded square outlined in the settings' theme color. It holds
 * either one centered app icon or, for a record whose category is "FOLDER", up to four small
 * previews around the center. applySettings, run from the constructor and bindEntry, derives sizes
 * from IconSettings and loads drawables through loadIcon into four fields, which onDraw reads on
 * each frame. setFolderItems swaps in a new list and reloads previews, and isReady checks that
 * each preview the list needs is present. A nonzero badge count draws a red circle holding the
 * count near the top right.
 */
package app.folder2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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

public final class SquareFolderIconView extends BadgeBaseView {

    public IconSettings settings;

    public QuoteRecord info;

    /**
     * Folder entries, cast to QuoteRecord on each read; only indices 0 to 3 reach a preview field.
     */
    public List items;

    public CornerPathEffect cornerEffect;

    public TextPaint textPaint;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path path = new Path();

    public final Context context;

    /**
     * Holds the centered icon for a plain entry, or the preview for folder index 0.
     */
    public Drawable primaryIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;

    public int iconSize;
    public int contentWidth;
    public int badgeSize;
    public int badgeX;
    public int badgeY;
    public int strokeWidth;
    public int drawWidth;
    public int drawHeight;
    public int centerX;
    public int centerY;
    /**
     * Set only for folders: miniSlotSize is the offset passed to LayoutHelpers for each preview's
     * center, and miniIconSize is each preview's side.
     */
    public int miniSlotSize;
    public int miniIconSize;

    public String badgeText;
    public float textPathY;
    /**
     * Any nonzero value, negative included, draws the badge.
     */
    public int badgeCount = 0;

    /**
     * Written by onDraw before each drawIcon call, which reads it.
     */
    public double iconAngle = 0.0;

    /**
     * The context field must be set before applySettings, which uses it for icon loading and text
     * scaling.
     */
    public SquareFolderIconView(Context context, QuoteRecord info, IconSettings savedSettings) {
        super(context);
        this.context = context;
        this.settings = savedSettings;
        this.info = info;
        applySettings(info, savedSettings);
    }

    public static Drawable loadIcon(Context context, QuoteRecord record) {
        // A drawable cached in LauncherState.appIcons under the record's key is used before
        // loading the app icon from author and source.
        if (LauncherState.appIcons != null && LauncherState.appIcons.get(record.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(record.getKey());
        }
        return LauncherUtils.loadAppIcon(context, record.author, record.source, null, null);
    }

    @Override
    public final void setIcon(Drawable drawable) {
        primaryIcon = drawable;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
    }

    /**
     * A null list changes nothing. A shorter list does not clear drawables already loaded for
     * higher indices.
     */
    @Override
    public final void setFolderItems(List items) {
        if (items != null) {
            this.items = items;
            loadFolderIcons(context);
            invalidate();
        }
    }

    /**
     * For a folder, one loaded drawable is needed per item, capped at four. Two items need
     * primaryIcon and secondIcon, six need all four, and zero items give false because the final
     * check asks for exactly one.
     */
    @Override
    public final boolean isReady() {
        if (info == null || !info.category.equals("FOLDER")) {
            return primaryIcon != null;
        }
        if (items == null) {
            return false;
        }
        if (items.size() < 4) {
            if (items.size() == 3) {
                return primaryIcon != null && secondIcon != null && thirdIcon != null;
            }
            if (items.size() == 2) {
                return primaryIcon != null && secondIcon != null;
            }
            return items.size() == 1 && primaryIcon != null;
        }
        return primaryIcon != null && secondIcon != null && thirdIcon != null && fourthIcon != null;
    }

    @Override
    public final void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    /**
     * Copies the record's fields into view tags through LauncherUtils, then reruns applySettings
     * for the new record and redraws.
     */
    @Override
    public final void bindEntry(final QuoteRecord source, final IconSettings settings) {
        this.settings = settings;
        this.info = source;
        LauncherUtils.setViewTags(this, source.text, source.source, source.author, source.id, source.category, source.language, source.tags, settings);
        applySettings(source, settings);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    /**
     * With size 100 and a badgeSize of 16 from scaleDivide, contentWidth is 84 and badgeX and
     * badgeY are 50 - 42 = 8.
     */
    public final void applySettings(QuoteRecord record, IconSettings settings) {
        int size = settings.size;
        centerX = size / 2;
        centerY = size / 2;
        badgeSize = LayoutHelpers.scaleDivide(size, settings.widthPercent, 100, 15, 100);
        contentWidth = size - badgeSize;
        badgeX = centerX - contentWidth / 2;
        badgeY = badgeX;
        iconSize = (size * settings.iconPercent) / 100;
        // The corner radius is a quarter of the size: 25 pixels at size 100.
        cornerEffect = new CornerPathEffect(settings.size / 4.0f);
        // Places the label baseline below the square: size 100 gives y = 125.
        textPathY = settings.size * 1.25f;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12.0f, settings.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // A plain record loads only primaryIcon, and a null record returns without touching any
        // drawable.
        if (record == null || !record.category.equals("FOLDER")) {
            if (record != null) {
                primaryIcon = loadIcon(context, record);
                return;
            }
            return;
        }
        // items is replaced by record.tags even when that is null. Previews are reloaded only for
        // a non-null list.
        // Integer math truncates at each step. contentWidth 84 at scale 100 gives an offset of
        // 84 * 30 / 100 = 25 and a preview size of 84 * 38 / 100 = 31.
        miniSlotSize = (((contentWidth * settings.folderIconPercent) / 100) * 30) / 100;
        miniIconSize = (((contentWidth * settings.folderIconPercent) / 100) * 38) / 100;
        if ((items = record.tags) != null) {
            loadFolderIcons(context);
        }
    }

    /**
     * A null drawable draws nothing. Otherwise a square of side miniIconSize is centered on the
     * point LayoutHelpers computes from iconAngle and miniSlotSize around the view center; odd
     * sides lose a pixel, so 31 gives bounds 30 wide.
     */
    public final void drawIcon(Canvas canvas, Drawable drawable) {
        if (drawable != null) {
            int x = (int) LayoutHelpers.sinPoint(iconAngle, miniSlotSize, centerX);
            int y = (int) LayoutHelpers.cosPoint(iconAngle, miniSlotSize, centerY);
            drawable.setBounds(x - (miniIconSize / 2), y - (miniIconSize / 2), x + (miniIconSize / 2), y + (miniIconSize / 2));
            drawable.draw(canvas);
        }
    }

    /**
     * Each non-null-text entry at index 0 to 3 loads into its own field; null-text entries leave
     * the old drawable. Reaching index 4 with text returns, and items must be non-null.
     */
    public final void loadFolderIcons(Context context) {
        for (int i = 0; i < items.size(); i++) {
            if (((QuoteRecord) items.get(i)).text != null) {
                if (i == 4) {
                    return;
                }
                if (i == 0) {
                    primaryIcon = loadIcon(context, (QuoteRecord) items.get(i));
                } else if (i == 1) {
                    secondIcon = loadIcon(context, (QuoteRecord) items.get(i));
                } else if (i == 2) {
                    thirdIcon =  loadIcon(context, (QuoteRecord) items.get(i));
                } else if (i == 3) {
                    fourthIcon =  loadIcon(context, (QuoteRecord) items.get(i));
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outline is rebuilt from settings.size on every draw, so it follows the current
        // settings even if applySettings has not run again.
        drawWidth = settings.size;
        drawHeight = drawWidth;
        // Size 120 gives a stroke width of 2 and size 50 gives 0, because of integer division.
        strokeWidth = drawWidth / 60;
        // The corners are inset by strokeWidth on each side so the outline stays inside the view.
        path.reset();
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(drawWidth - strokeWidth, strokeWidth);
        path.lineTo(drawWidth - strokeWidth, drawHeight - strokeWidth);
        path.lineTo(strokeWidth, drawHeight - strokeWidth);
        path.close();
        paint.setPathEffect(cornerEffect);
        // The same path is drawn twice: first filled black, then stroked in the theme color.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        LayoutHelpers.setBuiltColor(LayoutHelpers.strokeAndBuilder(paint, strokeWidth * 2, "#"), settings.themeColor, paint);
        canvas.drawPath(path, paint);
        // The corner effect is cleared so the badge and label drawing that reuse this paint are
        // not rounded.
        paint.setPathEffect(null);
        if (info != null && info.category.equals("FOLDER")) {
            // Up to four previews placed diagonally around the center
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (((QuoteRecord) items.get(i)).text != null) {
                        if (i == 4) {
                            break;
                        }
                        if (i == 0) {
                            // iconAngle must be set before each drawIcon call; all four values are
                            // odd multiples of π/4.
                            iconAngle = 3.9269908169872414;
                            drawIcon(canvas, primaryIcon);
                        } else if (i == 1) {
                            iconAngle = 2.356194490192345;
                            drawIcon(canvas, secondIcon);
                        } else if (i == 2) {
                            iconAngle = -0.7853981633974483;
                            drawIcon(canvas, thirdIcon);
                        } else if (i == 3) {
                            iconAngle = 0.7853981633974483;
                            drawIcon(canvas, fourthIcon);
                        }
                    }
                }
            }
        } else if (primaryIcon != null) {
            primaryIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
            primaryIcon.draw(canvas);
        }

        if (settings.showLabel && badgeText != null) {
            path.reset();
            path.moveTo(0, textPathY);
            path.lineTo(settings.size, textPathY);
            // The badge branch passes textPaint to LayoutHelpers.setScaledTextSize on every draw,
            // so the label size is set again here first.
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12.0f, settings.fontSize));
            // The shortened label replaces badgeText, so later draws truncate the already
            // truncated text.
            badgeText = (String) TextUtils.ellipsize(badgeText, textPaint, settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, 0, 0, textPaint);
        }
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // At size 100 with badgeSize 16, badgeX and badgeY 8 and contentWidth 84, the circle
            // is centered at (84, 16) with radius 16.
            canvas.drawCircle((badgeX + contentWidth) - (badgeSize / 2.0f), (badgeY + badgeSize / 2.0f), badgeSize, paint);
            LayoutHelpers.setScaledTextSize(context, 9.0f, 0, textPaint, path);
            LayoutHelpers.moveTo(badgeSize, 0.85f, badgeY, path, (badgeX + contentWidth) - (badgeSize * 1.5f));
            LayoutHelpers.lineTo(badgeSize, 0.85f, badgeY, path, badgeX + contentWidth + badgeSize);
            String countText = String.valueOf(badgeCount);
            countText = (String) TextUtils.ellipsize(countText, textPaint, settings.size, TextUtils.TruncateAt.END);
            // The count starts 5 pixels back along the path built above.
            canvas.drawTextOnPath(countText, path, -5.0f, 0.0f, textPaint);
        }
    }
}
