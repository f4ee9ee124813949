/*
 * Draws a launcher icon as an octagon filled with a color captured from the settings at
 * construction. The octagon holds either one centered app icon or, for a record whose category is
 * "FOLDER", up to four small previews around the center. The constructor and bindEntry both run
 * applySettings, which derives sizes from IconSettings and loads drawables through loadIcon into
 * four icon fields; onDraw reads those fields and sizes on every frame. setFolderItems reloads
 * previews from a new list, and isReady reports whether every preview that list needs is loaded. A
 * nonzero badge count adds a red circle with the count drawn along a path.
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

public final class OctagonFolderIconView extends BadgeBaseView {

    /**
     * Color string copied from settings.themeColor once in the constructor; bindEntry replaces
     * settings but not this field, so the fill color stays the first one given.
     */
    public final String label;

    public IconSettings settings;

    public QuoteRecord info;

    /**
     * Folder entries, each cast to QuoteRecord when read; only indices 0 to 3 feed the four
     * preview fields.
     */
    public List items;

    public CornerPathEffect cornerEffect;

    public TextPaint textPaint;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path path = new Path();

    public final Context context;

    /**
     * Centered icon for a plain entry, or the preview for folder index 0.
     */
    public Drawable primaryIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;

    public int iconSize;
    public int contentWidth;
    public int badgeSize;
    public int badgeLeft;
    public int badgeTop;
    public int strokeWidth;
    public int drawWidth;
    public int drawHeight;
    public int centerX;
    public int centerY;
    /**
     * Both are set only for a folder with a non-null tag list: miniSlotSize is passed to
     * LayoutHelpers as each preview's offset from the center, and miniIconSize is each preview's
     * side.
     */
    public int miniSlotSize;
    public int miniIconSize;

    public String badgeText;
    public float textPathY;
    /**
     * Zero hides the badge; any other value, negative included, is drawn.
     */
    public int badgeCount = 0;

    /**
     * Read by drawIcon; onDraw sets it just before each preview call.
     */
    public double iconAngle = 0.0;

    /**
     * applySettings reads the context field through loadIcon and the text size, so context is
     * stored before it runs.
     */
    public OctagonFolderIconView(final Context context, final QuoteRecord record, final IconSettings settings) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.info = record;
        this.label = settings.themeColor;
        applySettings(record, settings);
    }

    public static Drawable loadIcon(Context context, QuoteRecord record) {
        // A drawable cached in LauncherState.appIcons wins over loading the app icon.
        if (LauncherState.appIcons != null && LauncherState.appIcons.get(record.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(record.getKey());
        }
        return LauncherUtils.loadAppIcon(context, record.author, record.source, null, null);
    }

    @Override
    public final void setIcon(final Drawable drawable) {
        primaryIcon = drawable;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
    }

    /**
     * A null list is ignored, keeping the current items and previews.
     */
    @Override
    public final void setFolderItems(final List items) {
        if (items != null) {
            this.items = items;
            loadFolderIcons(context);
            invalidate();
        }
    }

    /**
     * A non-folder is ready once the centered icon is loaded. A folder needs one drawable per item
     * up to four: three items need the first three fields, five or more need all four, and an
     * empty list returns false because the last check needs exactly one item.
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
     * Tags the view with the record's fields through LauncherUtils, then recomputes sizes and
     * reloads icons before redrawing.
     */
    @Override
    public final void bindEntry(final QuoteRecord record, final IconSettings settings) {
        this.settings = settings;
        this.info = record;
        LauncherUtils.setViewTags(this, record.text, record.source, record.author, record.id, record.category, record.language, record.tags, settings);
        applySettings(record, settings);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    /**
     * settings.size drives every size: the centers are half of it, badgeSize comes from
     * LayoutHelpers.scaleDivide and contentWidth is the rest. With size 100 and badgeSize 16,
     * contentWidth is 84 and badgeLeft = 50 - 42 = 8.
     */
    public final void applySettings(final QuoteRecord record, final IconSettings settings) {
        int size = settings.size;
        centerX = size / 2;
        centerY = size / 2;
        badgeSize = LayoutHelpers.scaleDivide(size, settings.widthPercent, 100, 15, 100);
        contentWidth = size - badgeSize;
        // These are set from settings.size again in onDraw; the corner radius below uses drawWidth
        // as it stands here, which is zero.
        strokeWidth = 0;
        drawWidth = 0;
        drawHeight = 0;
        badgeLeft = centerX - contentWidth / 2;
        badgeTop = badgeLeft;
        cornerEffect = new CornerPathEffect(drawWidth / 14.0f);
        iconSize = (settings.size * settings.iconPercent) / 100;
        // The label baseline sits a quarter of the size below the bottom edge: size 100 gives y =
        // 125.
        textPathY = settings.size * 1.25f;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12.0f, settings.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // A non-folder record loads only primaryIcon; a null record loads nothing and leaves the
        // earlier drawables in place.
        if (record == null || !record.category.equals("FOLDER")) {
            if (record != null) {
                primaryIcon = loadIcon(context, record);
                return;
            }
            return;
        }
        // items takes record.tags even when null, but preview sizes and icons change only for a
        // non-null list, so a folder with null tags keeps the earlier sizes.
        if ((items = record.tags) != null) {
            // Each integer step truncates: contentWidth 84 at folderIconPercent 50 gives 42, then
            // 42 * 30 / 100 = 12 here and 42 * 38 / 100 = 15 below.
            miniSlotSize = (((contentWidth * settings.folderIconPercent) / 100) * 30) / 100;
            miniIconSize = (((contentWidth * settings.folderIconPercent) / 100) * 38) / 100;
            loadFolderIcons(context);
        }
    }

    /**
     * Centers a miniIconSize square on the point LayoutHelpers derives from iconAngle,
     * miniSlotSize and the view center. With miniIconSize 31 the half size is 15, so the bounds
     * span 30 pixels. A null drawable is skipped.
     */
    public final void drawIcon(final Canvas canvas, final Drawable drawable) {
        if (drawable != null) {
            int x = (int) LayoutHelpers.sinPoint(iconAngle, miniSlotSize, centerX);
            int y = (int) LayoutHelpers.cosPoint(iconAngle, miniSlotSize, centerY);
            drawable.setBounds(x - (miniIconSize / 2), y - (miniIconSize / 2), x + (miniIconSize / 2), y + (miniIconSize / 2));
            drawable.draw(canvas);
        }
    }

    /**
     * Fills the field that matches each index from 0 to 3. An entry with null text is skipped and
     * its field keeps its old drawable. The loop returns on index 4 if that entry has text;
     * otherwise it runs over later entries without loading anything. items must be non-null here.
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
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The shape size is read from settings on every draw, while the centers and icon sizes
        // still come from the last applySettings.
        drawWidth = settings.size;
        drawHeight = drawWidth;
        // Integer division: size 100 gives a stroke width of 1, and any size below 60 gives 0.
        strokeWidth = drawWidth / 60;
        paint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(LayoutHelpers.strokeAndBuilder(paint, strokeWidth * 2, "#"), label, paint);
        paint.setPathEffect(cornerEffect);

        // Regular octagon around the view's center
        float cx = drawWidth / 2.0f;
        float cy = drawHeight / 2.0f;
        // The radius is half the width, so the vertices reach the view edges. Each vertex sits one
        // eighth of a full turn after the previous one, starting at angle 0, with its coordinates
        // computed by LayoutHelpers from the angle, radius and center.
        float radius = (drawWidth * 50) / 100.0f;
        path.reset();
        double step = 6.283185307179586 / 8;
        path.moveTo((float) LayoutHelpers.cosPoint(0.0, radius, cx), (float) LayoutHelpers.sinPoint(0.0, radius, cy));
        for (int i = 1; i < 8; i++) {
            double angle = i * step;
            path.lineTo((float) LayoutHelpers.cosPoint(angle, radius, cx), (float) LayoutHelpers.sinPoint(angle, radius, cy));
        }
        path.close();
        canvas.drawPath(path, paint);

        if (info != null && info.category.equals("FOLDER")) {
            // Up to four previews placed diagonally around the center
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (((QuoteRecord) items.get(i)).text != null) {
                        if (i == 4) {
                            break;
                        }
                        if (i == 0) {
                            // drawIcon reads iconAngle, so it is set before each call. All four
                            // angles are odd multiples of π/4, one per index.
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

        // The truncated label is stored back into badgeText, so each draw ellipsizes the already
        // shortened text to the view width.
        if (settings.showLabel && badgeText != null) {
            path.reset();
            path.moveTo(0, textPathY);
            path.lineTo(settings.size, textPathY);
            badgeText = (String) TextUtils.ellipsize(badgeText, textPaint, settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, 0, 0, textPaint);
        }
        // With size 100, badgeSize 16, badgeLeft and badgeTop 8 and contentWidth 84, the circle
        // centers at (84, 16) with radius 16. The shared textPaint and path are resized and
        // rebuilt here for the count.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((badgeLeft + contentWidth) - (badgeSize / 2.0f), (badgeTop + badgeSize / 2.0f), badgeSize, paint);
            LayoutHelpers.setScaledTextSize(context, 9.0f, 0, textPaint, path);
            LayoutHelpers.moveTo(badgeSize, 0.85f, badgeTop, path, (badgeLeft + contentWidth) - (badgeSize * 1.5f));
            LayoutHelpers.lineTo(badgeSize, 0.85f, badgeTop, path, badgeLeft + contentWidth + badgeSize);
            String countText = String.valueOf(badgeCount);
            countText = (String) TextUtils.ellipsize(countText, textPaint, settings.size, TextUtils.TruncateAt.END);
            // The horizontal offset of -5 shifts the count's start along the path.
            canvas.drawTextOnPath(countText, path, -5.0f, 0.0f, textPaint);
        }
    }
}
