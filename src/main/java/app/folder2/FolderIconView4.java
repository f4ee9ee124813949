/*
 * Renders a square launcher icon on a 24-point star outline with a translucent dark fill and a
 * theme-colored stroke. On top it draws either one centered icon or, for records whose category is
 * "FOLDER", up to four mini icons taken from the record's tags, then an optional label and a red
 * count badge. The constructor and bindEntry both go through applyLayout, which derives every size
 * from settings.size and loads the drawables; onDraw only reads that state. setFolderItems,
 * setIcon and setBadgeCount change the drawn state and request a redraw.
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

import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.item.QuoteRecord;

import java.util.List;

public final class FolderIconView4 extends BadgeBaseView {
    private int badgeCount = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    private TextPaint textPaint;
    private String label;
    private float pathY;
    /**
     * Slots for the centered icon and the four folder positions. firstIcon serves both the
     * single-icon case and folder slot 0, so setIcon also replaces the first mini icon of a
     * folder.
     */
    private Drawable firstIcon, secondIcon, thirdIcon, fourthIcon;
    /**
     * All of these are derived in applyLayout from settings.size and are not recomputed in onDraw,
     * so a new size takes effect only after bindEntry.
     */
    private int iconSize, radius, height, width, centerX, centerY, badgeSize, badgeX, badgeTop, contentWidth, strokeWidth,
            miniIconWidth, miniIconHeight;
    /**
     * Folder entries, read by casting each element to QuoteRecord. applyLayout sets this to the
     * record's tags, and setFolderItems can replace it later.
     */
    List items;
    Context context;
    IconSettings settings;
    private QuoteRecord item;
    /**
     * Shared by two steps: the star loop counts it in degrees, and before each drawMiniIcon call
     * it is set in radians.
     */
    private double angle = 0;
    private float pointX, pointY;

    /**
     * Uses the drawable cached in LauncherState.appIcons under the record's key when present.
     * Otherwise it loads one from the record's author and source. The record must not be null.
     */
    public static Drawable loadIcon(Context context, QuoteRecord quoteRecord) {
        return (LauncherState.appIcons != null && LauncherState.appIcons.get(quoteRecord.getKey()) != null) ? (Drawable) LauncherState.appIcons.get(quoteRecord.getKey()) : LauncherUtils.loadAppIcon(context, quoteRecord.author, quoteRecord.source, null, null);
    }

    @Override
    public void setIcon(Drawable drawable) {
        firstIcon = drawable;
        invalidate();
    }

    @Override
    public void refreshLabel() {
    }

    @Override
    public void setFolderItems(List l) {
        // A null list is ignored and keeps the previous entries and icons. Without this check,
        // loadItemIcons would fail on items.size().
        if (l != null) {
            this.items = l;
            loadItemIcons(context);
            invalidate();
        }
    }

    @Override
    public boolean isReady() {
        // Readiness goes by list size, not by how many entries have text. A list of 3 needs slots
        // 0 to 2 loaded, and a list of 6 needs only the four slots. A folder with a null or empty
        // list reports not ready. A null category throws here.
        if (item != null && item.category.equals("FOLDER")) {
            if (items != null) {
                if (items.size() >= 4) {
                    return firstIcon != null && secondIcon != null && thirdIcon != null && fourthIcon != null;
                } else if (items.size() == 3) {
                    return firstIcon != null && secondIcon != null && thirdIcon != null;
                } else if (items.size() == 2) {
                    return firstIcon != null && secondIcon != null;
                } else if (items.size() == 1) {
                    return firstIcon != null;
                }
            }
            return false;
        }
        return firstIcon != null;
    }

    @Override
    public void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    @Override
    public void bindEntry(QuoteRecord quoteRecord, IconSettings quodeSettings) {
        // Both are stored before the layout step so that onDraw reads the same record and settings
        // the sizes were built from.
        settings = quodeSettings;
        item = quoteRecord;
        LauncherUtils.setViewTags(this, quoteRecord.text, quoteRecord.source, quoteRecord.author, quoteRecord.id, quoteRecord.category, quoteRecord.language, quoteRecord.tags, quodeSettings);
        // Recomputes all sizes and reloads icons for the new record. Slots that are not reloaded
        // keep their earlier drawables.
        applyLayout(quoteRecord, quodeSettings);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    private void applyLayout(QuoteRecord item, IconSettings settings) {
        // With settings.size 120 the center is (60, 60), the radius is 60 and strokeWidth is 2.
        // Integer division drops remainders, so a size of 121 still gives a center of 60.
        centerX = settings.size / 2;
        centerY = settings.size / 2;
        badgeSize = LayoutHelpers.scaleDivide(settings.size, settings.widthPercent, 100, 15, 100);
        // If badgeSize came out as 18, contentWidth would be 102 and badgeX would be 60 - 51 = 9.
        // badgeTop uses centerX, which equals centerY because width and height are both
        // settings.size.
        contentWidth = settings.size - badgeSize;
        badgeX = centerX - contentWidth / 2;
        badgeTop = centerX - contentWidth / 2;
        strokeWidth = settings.size / 60;
        height = settings.size;
        width = settings.size;
        radius = settings.size / 2;
        iconSize = ((settings.iconPercent * settings.size) / 100);
        // Puts the label baseline below the icon square, at 1.25 times its size; with size 120
        // that is y = 150.
        pathY = ((float) settings.size) * 1.25f;
        // A new TextPaint for each layout, used by both the label and the badge text in onDraw.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, settings.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (item != null && item.category.equals("FOLDER")) {
            items = item.tags;
            if (items != null) {
                // This local shadows the field and gives the folder area as folderIconPercent of
                // contentWidth. With contentWidth 102 at 100 percent, miniIconWidth is 30 and the
                // mini icon side is 38. These sizes change only when tags are present.
                int contentWidth = (settings.folderIconPercent * this.contentWidth) / 100;
                miniIconWidth = contentWidth * 30 / 100;
                miniIconHeight = contentWidth * 38 / 100;
                loadItemIcons(context);
            }
        } else if (item != null) {
            // A non-folder record loads a single icon into slot 0; the other slots keep their
            // values.
            firstIcon = loadIcon(context, item);
        }
    }

    /**
     * Places one folder icon at the point LayoutHelpers derives from the current angle, as a square of
     * side miniIconHeight. Null drawables are skipped.
     */
    private void drawMiniIcon(final Canvas canvas, Drawable drawable) {
        if (drawable != null) {
            int x = (int) LayoutHelpers.sinPoint(angle, miniIconWidth, centerX),
                    y = (int) LayoutHelpers.cosPoint(angle, miniIconWidth, centerY);
            // Halves use integer division, so an odd miniIconHeight such as 39 gives bounds 38
            // pixels wide.
            drawable.setBounds(x - miniIconHeight / 2, y - miniIconHeight / 2, x + miniIconHeight / 2, y + miniIconHeight / 2);
            drawable.draw(canvas);
        }
    }

    private void loadItemIcons(Context context) {
        // The slot index is the list index. An entry with null text leaves its slot holding
        // whatever it held before, and later entries do not move up into it.
        for (int i = 0; i < items.size(); i++) {
            if (((QuoteRecord) items.get(i)).text != null) {
                // Only four slots exist. Because this check sits inside the text test, a fifth
                // entry with null text does not stop the loop, but nothing past index 3 is loaded.
                if (i == 4) {
                    break;
                }
                if (i == 0) {
                    firstIcon = loadIcon(context, (QuoteRecord) items.get(i));
                } else if (i == 1) {
                    secondIcon = loadIcon(context, (QuoteRecord) items.get(i));
                } else if (i == 2) {
                    thirdIcon = loadIcon(context, (QuoteRecord) items.get(i));
                } else if (i == 3) {
                    fourthIcon = loadIcon(context, (QuoteRecord) items.get(i));
                }
            }
        }
    }


    public FolderIconView4(Context context, QuoteRecord item1, IconSettings settings1) {
        super(context);
        // The field is set before applyLayout because that method reads it for text scaling and
        // icon loading.
        this.context = context;
        this.settings = settings1;
        this.item = item1;
        applyLayout(item1, settings1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset on every frame so that the star always starts at 0 degrees.
        angle = 0;
        path.reset();
        // Star outline: vertices alternate between the full radius and 90% of it
        for (int i = 0; i <= 24; i++) {
            // The loop places 25 points 15 degrees apart, from i = 0 to 24. Point 24 lands at 360
            // degrees on the outer radius and closes the shape onto point 0. With radius 60, the
            // inner points use 60 * 90 / 100 = 54.
            if (i % 2 == 0) {
                pointX = (float) (Math.cos(Math.toRadians(angle)) * radius + width / 2);
                pointY = (float) (Math.sin(Math.toRadians(angle)) * radius + height / 2);
            } else {
                pointX = (float) (Math.cos(Math.toRadians(angle)) * (radius * 90 / 100) + width / 2);
                pointY = (float) (Math.sin(Math.toRadians(angle)) * (radius * 90 / 100) + height / 2);
            }
            if (i == 0) {
                path.moveTo(pointX, pointY);
            } else {
                path.lineTo(pointX, pointY);
            }
            angle += 360.0 / 24;
        }
        // The path is filled first and then stroked, so the theme-colored outline sits over the
        // translucent fill.
        paint.setColor(Color.parseColor("#80000000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), settings.themeColor, paint);
        // With strokeWidth 2 the outline is 2.5 pixels wide; the float divisor keeps the fraction.
        paint.setStrokeWidth(strokeWidth * 5 / 4f);
        canvas.drawPath(path, paint);
        if (item != null && item.category.equals("FOLDER")) {
            if (items != null) {
                // Uses the same index and text checks as loadItemIcons, so each position draws the
                // drawable loaded for that list index.
                for (int i = 0; i < items.size(); i++) {
                    if (((QuoteRecord) items.get(i)).text != null) {
                        if (i == 4) {
                            break;
                        }
                        if (i == 0) {
                            // The four angles are diagonals a quarter turn apart, one for each
                            // position of the folder grid.
                            angle = Math.PI * 5 / 4;
                            drawMiniIcon(canvas, firstIcon);
                        } else if (i == 1) {
                            angle = Math.PI * 3 / 4;
                            drawMiniIcon(canvas, secondIcon);
                        } else if (i == 2) {
                            angle = -Math.PI / 4;
                            drawMiniIcon(canvas, thirdIcon);
                        } else if (i == 3) {
                            angle = Math.PI / 4;
                            drawMiniIcon(canvas, fourthIcon);
                        }
                    }
                }
            }
        } else {
            if (firstIcon != null) {
                // A centered square of side iconSize. With size 120 and iconPercent 50 it spans 30
                // to 90 on both axes.
                firstIcon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
                firstIcon.draw(canvas);
            }
        }

        // The ellipsized label is written back to the field, so later frames start from the
        // already shortened text.
        if (settings.showLabel && label != null) {
            path.reset();
            path.moveTo(0, pathY);
            path.lineTo(settings.size, pathY);
            label = (String) TextUtils.ellipsize(label, textPaint, settings.size, TextUtils.TruncateAt.END);
            // With center alignment, the text is centered on the midpoint of the path, which runs
            // from 0 to size.
            canvas.drawTextOnPath(label, path, 0f, 0f, textPaint);
        }

        // Any nonzero count, including a negative one, draws the badge.
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The circle is centered half a badge in from the right and top edges of the content
            // area, and its radius is the full badgeSize. With badgeX 9, contentWidth 102 and
            // badgeSize 18, the center is (102, 18) and the radius is 18.
            canvas.drawCircle((float) badgeX + contentWidth - ((float) badgeSize / 2),
                    (float) badgeTop + ((float) badgeSize / 2),
                    ((float) badgeSize), paint);
            LayoutHelpers.setScaledTextSize(context, 9, 0, textPaint, path);
            // The shared path is reused as the badge baseline. It runs from one and a half badges
            // left of the content edge to one badge right of it.
            LayoutHelpers.moveTo(badgeSize, 0.85f, badgeTop, path, (badgeX + contentWidth) - ((float) badgeSize * 1.5f));
            LayoutHelpers.lineTo(badgeSize, 0.85f, badgeTop, path, badgeX + contentWidth + badgeSize);
            // Ellipsizing to settings.size keeps a long count within the icon width. The -5
            // horizontal offset shifts the text back along the path.
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -1 * 5, 0, textPaint);
        }
    }
}
