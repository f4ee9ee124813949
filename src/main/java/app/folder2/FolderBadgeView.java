/*
 * Draws one launcher item on a theme-coloured ten-sided background. The item is either one centred
 * app icon or, for a FOLDER record, up to four small icons placed around the centre, followed by
 * an optional label and a red count badge. The constructor and bindEntry both call applyItem,
 * which derives all pixel sizes from IconSettings and loads icons through loadIcon. The setters
 * store one value and invalidate, and onDraw repaints purely from fields. The single paint object
 * is restyled in a fixed order during each draw, so later steps depend on the settings earlier
 * steps left on it.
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

public final class FolderBadgeView extends BadgeBaseView {
    public final Paint paint;
    public final Path path;
    public final Context context;
    /**
     * Replaced by bindEntry; onDraw reads themeColor, size and showLabel from it on every draw, so
     * it must not be null by then.
     */
    public IconSettings settings;
    public QuoteRecord item;
    public int centerX;
    public int centerY;
    public int contentWidth;
    public int contentLeft;
    public int badgeTop;
    /**
     * outerSize and diameter both equal settings.size; onDraw uses them as the background centre
     * on each axis.
     */
    public int outerSize;
    public int diameter;
    /**
     * One sixtieth of the size, for example 2 at size 120; the background stroke uses three times
     * this value.
     */
    public int ringStrokeWidth;
    public int iconSize;
    public int count;
    /**
     * QuoteRecord entries from a folder record's tags or setFolderItems; positions 0 to 3 map to
     * firstIcon through fourthIcon.
     */
    public List folderItems;
    public Drawable firstIcon, secondIcon, thirdIcon, fourthIcon;
public int orbitRadius;
	public int subIconSize;
	/**
	 * Set by onDraw right before each drawIcon call, which reads it to place the sub-icon.
	 */
	public double angle;
    public int badgeSize;

    public float textPathY;
    public TextPaint textPaint;
    /**
     * Drawn only when settings.showLabel is on; ellipsized in place on each draw.
     */
    public String badgeText;

    /**
     * A cached drawable in LauncherState.appIcons under the record's key wins; the app icon is
     * loaded only on a miss. The record must not be null.
     */
    public static Drawable loadIcon(Context context, QuoteRecord quoteRecord) {
        if (LauncherState.appIcons != null && LauncherState.appIcons.get(quoteRecord.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(quoteRecord.getKey());
        }
        return LauncherUtils.loadAppIcon(context, quoteRecord.author, quoteRecord.source, null, null);
    }

    @Override
    public final void setIcon(Drawable icon) {
        // Only slot 0 is replaced, so for a folder just the first sub-icon changes.
        firstIcon = icon;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
        // No-op in FolderBadgeView
    }

    @Override
    public final void setFolderItems(List items) {
        if (items != null) {
            folderItems = items;
            // These values depend on contentWidth and settings from the last applyItem. With
            // contentWidth 85 and folderIconPercent 80: w = 68, orbitRadius = 20, subIconSize =
            // 25, all using integer division.
            int w = contentWidth * settings.folderIconPercent / 100;
            orbitRadius = w * 30 / 100;
            subIconSize = w * 38 / 100;
            loadFolderIcons(this.context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        if (item != null && item.category.equals("FOLDER")) {
            if (folderItems != null) {
                if (folderItems.size() >= 4) {
                    // Readiness follows the list size, not how many entries have text: four or
                    // more entries need all four slots, and an empty list returns false.
                    return firstIcon != null && secondIcon != null && thirdIcon != null && fourthIcon != null;
                }
                if (folderItems.size() == 3) {
                    return firstIcon != null && secondIcon != null && thirdIcon != null;
                }
                if (folderItems.size() == 2) {
                    return firstIcon != null && secondIcon != null;
                }
                if (folderItems.size() == 1) {
                    return firstIcon != null;
                }
            }
            return false;
        }
        // A non-folder item is ready once its single icon is loaded.
        return firstIcon != null;
    }

    @Override
    public final void setBadgeCount(int count) {
        this.count = count;
        invalidate();
    }

    public FolderBadgeView(Context context, QuoteRecord item, IconSettings settings) {
        super(context);

        this.context = context;
        angle = 0.0;
        count = 0;

        // The flag value 1 is Paint.ANTI_ALIAS_FLAG.
        paint = new Paint(1);
        path = new Path();

        this.settings = settings;
        this.item = item;
        // applyItem reads this.context, so the assignment above must come first.
        applyItem(item, settings);
    }

    @Override
    public final void bindEntry(QuoteRecord item, IconSettings settings) {
        this.settings = settings;
        this.item = item;
        // This path reads item's fields directly, so a null item fails here even though applyItem
        // tolerates one.
        LauncherUtils.setViewTags(this, item.text, item.source, item.author, item.id, item.category, item.language, item.tags, settings);
        applyItem(item, settings);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return count;
    }

    public final void applyItem(QuoteRecord quoteRecord, IconSettings settings) {
        int width = settings.size;
        centerX = width / 2;
        centerY = width / 2;
        // contentWidth is what remains after the badge; with size 100 and badgeSize 15 it is 85,
        // and contentLeft = 50 − 42 = 8, which badgeTop reuses as its inset from the top.
        badgeSize = LayoutHelpers.scaleDivide(settings.size, settings.widthPercent, 100, 15, 100);
        contentWidth = settings.size - badgeSize;
        contentLeft = (settings.size / 2) - (contentWidth / 2);
        iconSize = settings.iconPercent * settings.size / 100;
        outerSize = settings.size;
        diameter = settings.size;
        ringStrokeWidth = settings.size / 60;
        badgeTop = contentLeft;
        // The label baseline lies below the square, at 125 for size 100.
        textPathY = settings.size * 1.25f;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12F, settings.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5F);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // A null record changes only the geometry and text paint; icons already loaded stay.
        if (quoteRecord != null) {
            if (quoteRecord.category.equals("FOLDER")) {
                folderItems = quoteRecord.tags;
                if (folderItems != null) {
                    int w = contentWidth * settings.folderIconPercent / 100;
                    orbitRadius = w * 30 / 100;
                    subIconSize = w * 38 / 100;
                    loadFolderIcons(context);
                }
            } else {
                firstIcon = loadIcon(context, quoteRecord);
            }
        }
    }

    public final void drawIcon(Canvas canvas, Drawable icon) {
        if (icon != null) {
            int iconX = (int) LayoutHelpers.sinPoint(angle, orbitRadius, centerX);
            int iconY = (int) LayoutHelpers.cosPoint(angle, orbitRadius, centerY);
            icon.setBounds(iconX - subIconSize / 2, iconY - subIconSize / 2, iconX + subIconSize / 2, iconY + subIconSize / 2);
            icon.draw(canvas);
        }
    }

    public final void loadFolderIcons(Context context) {
        for (int i = 0; i < folderItems.size(); i++) {
            // Entries with null text are skipped but still use up their position, so slots follow
            // list indices. Position 4 ends the loop, capping it at four icons.
            if (((QuoteRecord) folderItems.get(i)).text != null) {
                if (i == 4) {
                    return;
                }
                if (i == 0) {
                    firstIcon = loadIcon(context, (QuoteRecord) folderItems.get(i));
                } else if (i == 1) {
                    secondIcon = loadIcon(context, (QuoteRecord) folderItems.get(i));
                } else if (i == 2) {
                    thirdIcon = loadIcon(context, (QuoteRecord) folderItems.get(i));
                } else if (i == 3) {
                    fourthIcon = loadIcon(context, (QuoteRecord) folderItems.get(i));
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each draw starts by resetting the paint to fill style with a colour built from
        // settings.themeColor. This undoes the stroke and red settings left from the previous
        // draw.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.FILL, "#4D"), settings.themeColor, paint);
        float centerXf = outerSize / 2.0F;
        float centerYf = diameter / 2.0F;
        path.reset();
        // Ten-sided background shape
        double step = (Math.PI * 2) / 10;
        // int multiplication, then float division: size 100 gives a radius of 40 around (50,50).
        double innerRadius = outerSize * 40 / 100.0F;
        path.moveTo((float) LayoutHelpers.cosPoint(0.0, innerRadius, centerXf), (float) LayoutHelpers.sinPoint(0.0, innerRadius, centerYf));
        // Nine lineTo calls after the first moveTo, 36 degrees apart, then close() adds the tenth
        // edge back to the start.
        for (int i = 1; i < 10; i++) {
            double pointAngle = step * i;
            path.lineTo((float) LayoutHelpers.cosPoint(pointAngle, innerRadius, centerXf), (float) LayoutHelpers.sinPoint(pointAngle, innerRadius, centerYf));
        }
        path.close();
        canvas.drawPath(path, paint);

        // The stroke setup applies to the paint, while the sub-icons below draw themselves, so it
        // only matters for whatever next uses paint before the badge restyles it.
        paint.setStyle(Paint.Style.STROKE);
        LayoutHelpers.setBuiltColor(LayoutHelpers.strokeAndBuilder(paint, ringStrokeWidth * 3, "#"), settings.themeColor, paint);
        if (item != null && item.category.equals("FOLDER")) {
            if (folderItems != null) {
                for (int i = 0; i < folderItems.size(); i++) {
                    if (((QuoteRecord) folderItems.get(i)).text != null) {
                        if (i == 4) {
                            break;
                        }
                        if (i == 0) {
                            // Fixed angles per position: 5π/4, 3π/4, −π/4 and π/4, a quarter turn
                            // apart, at the same orbitRadius.
                            this.angle = ((Math.PI / 4.0) * 5);
                            drawIcon(canvas, firstIcon);
                        } else if (i == 1) {
                            this.angle = ((Math.PI / 4.0) * 3);
                            drawIcon(canvas, secondIcon);
                        } else if (i == 2) {
                            this.angle = ((-Math.PI / 4.0) * 1);
                            drawIcon(canvas, thirdIcon);
                        } else if (i == 3) {
                            this.angle = ((Math.PI / 4.0) * 1);
                            drawIcon(canvas, fourthIcon);
                        }
                    }
                }
            }
        } else if (firstIcon != null) {
            // The single icon is centred; with size 100 and iconPercent 60 it spans (20,20) to
            // (80,80).
            firstIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
            firstIcon.draw(canvas);
        }

        if (settings.showLabel && badgeText != null) {
            path.reset();
            path.moveTo(0f, textPathY);
            path.lineTo(settings.size, textPathY);
            // The label is cut to the view width with an end ellipsis and stored back.
            badgeText = (String) TextUtils.ellipsize(badgeText, textPaint, settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, 0f, 0f, textPaint);
        }

        // A zero count skips the badge; any other value, negative included, is drawn.
        if (count != 0) {
            paint.setColor(Color.RED);
            // The fill style must be set again because the paint was left in stroke style above;
            // without it the badge would be drawn as a ring.
            paint.setStyle(Paint.Style.FILL);
            // With contentLeft 8, contentWidth 85 and badgeSize 15 the centre is (85.5,15.5) and
            // the radius is 15.
            float x = contentLeft + contentWidth - badgeSize / 2.0F;
            float y = badgeTop + badgeSize / 2.0F;
            float radius = badgeSize;
            canvas.drawCircle(x, y, radius, paint);

            LayoutHelpers.setScaledTextSize(context, 9f, 0.0f, textPaint, path);
            // The shared path is rebuilt as the count's baseline, from 1.5 badges left of the
            // content's right edge to one badge beyond it.
            LayoutHelpers.moveTo((float) badgeSize, 0.85f, badgeTop, path, contentLeft + contentWidth - 1.5f * badgeSize);
            LayoutHelpers.lineTo(badgeSize, 0.85f, badgeTop, path, contentLeft + contentWidth + badgeSize);
            String countText = (String) TextUtils.ellipsize(String.valueOf(count), textPaint, settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(countText, path, -5f, 0f, textPaint);
            // This restores the text size applyItem set, so the next label draw does not keep
            // whatever size setScaledTextSize left for the count.
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12F, settings.fontSize));
        }
    }
}
