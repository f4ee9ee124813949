/*
 * Draws a launcher icon inside a decagon: a translucent filled decagon in the theme color, a
 * thicker outlined decagon over it, then either up to four folder child icons on the diagonals
 * around the center or one centered app icon, an optional label and a red count badge. The
 * constructor and bindEntry both run computeLayout, which derives every size from IconSettings and
 * loads drawables into the four tile fields. setFolderItems and setIcon swap tiles afterwards and
 * request a redraw. onDraw only reads this shared layout state, apart from the angle field it
 * writes before each drawTile call.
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

/**
 * Decagon (10-sided) folder icon displaying orbiting tiles and badges.
 */
public final class DecagonFolderIcon extends BadgeBaseView {
    /**
     * Angular step between decagon vertices.
     */
    public double angleStep;

    /**
     * Child records of a folder; each element is cast to QuoteRecord when read. Taken from
     * rec.tags in computeLayout or replaced wholesale by setFolderItems.
     */
    public List items;

    /**
     * Current angle (used during tile orbit drawing).
     */
    public double angle = 0.0D;
    /**
     * Badge left offset in pixels.
     */
    public int badgeX;
    /**
     * Center X coordinate.
     */
    public int centerX;
    /**
     * Center Y coordinate.
     */
    public int centerY;
    /**
     * Icon size in pixels.
     */
    public int iconSize;
    /**
     * Folder inner size.
     */
    public int innerSize;
    /**
     * Current style used for rendering.
     */
    public IconSettings style;
    /**
     * Current quote item.
     */
    public QuoteRecord item;
    /**
     * Orbit radius used for tile placement.
     */
    public int orbitRadius;
    /**
     * Size of each tile in pixels.
     */
    public int tileSize;
    /**
     * Text paint for label or badge.
     */
    public TextPaint textPaint;
    /**
     * Badge position top offset.
     */
    public int badgeY;
    /**
     * Current label.
     */
    public String label;
    /**
     * Sub-tile 1
     */
    public Drawable firstTile;
    /**
     * Sub-tile 2
     */
    public Drawable secondTile;
    /**
     * Sub-tile 3
     */
    public Drawable thirdTile;
    /**
     * Sub-tile 4
     */
    public Drawable fourthTile;
    /**
     * Stroke width.
     */
    public int strokeWidth;
    /**
     * Label Y offset.
     */
    public float labelY;
    /**
     * Anti-aliased paint (flag 1) shared by both decagons and the badge, so onDraw resets its
     * style and color before each use.
     */
    public final Paint paint = new Paint(1);
    /**
     * Shared by drawDecagon, the label baseline and the badge text line; drawDecagon and the label
     * code reset it before building.
     */
    public final Path path = new Path();
    public final Context context;
    /**
     * Current color hex.
     */
    public final String colorHex;
    /**
     * Badge count.
     */
    public int badgeCount = 0;
    /**
     * Badge size in pixels.
     */
    public int badgeSize;

    public DecagonFolderIcon(Context con, QuoteRecord item, IconSettings style) {
        super(con);
        this.context = con;
        this.style = style;
        this.item = item;
        // colorHex is fixed here: bindEntry replaces style but not this field, so onDraw keeps the
        // theme color of the constructor's style.
        this.colorHex = style.themeColor;
        // context must already be assigned, because computeLayout uses it to scale the text size
        // and to load icons.
        computeLayout(item, style);
    }

    /**
     * Looks up a cached drawable under rec.getKey() in LauncherState.appIcons first and falls back
     * to loading from rec.author and rec.source; rec must be non-null.
     */
    public static Drawable loadIcon(Context context, QuoteRecord rec) {
        if (LauncherState.appIcons != null && LauncherState.appIcons.get(rec.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(rec.getKey());
        } else {
            return LauncherUtils.loadAppIcon(context, rec.author, rec.source, null, null);
        }
    }

    @Override
    public final void setIcon(Drawable first) {
        // Only the first slot changes, which is the centered icon for a plain record and the first
        // diagonal tile for a folder.
        firstTile = first;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
    }

    @Override
    public final void setFolderItems(List items) {
        // A null list is ignored, leaving the earlier items and tiles in place.
        if (items != null) {
            this.items = items;
            // Same sizing as computeLayout, e.g. innerSize 100 and folderIconPercent 80 give
            // orbitalSize 80, orbitRadius 24 and tileSize 30 after integer division.
            int orbitalSize = (innerSize * style.folderIconPercent) / 100;
            orbitRadius = (orbitalSize * 30) / 100;
            tileSize = (orbitalSize * 38) / 100;
            loadTiles(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // A null item fails this test and falls to the else branch, so readiness then rests on
        // firstTile alone. For a folder, one loaded tile is needed per child up to four; a null or
        // empty list reports false.
        if (item != null && item.category.equals("FOLDER")) {
            if (items != null) {
                if (items.size() >= 4) {
                    return firstTile != null && secondTile != null && thirdTile != null && fourthTile != null;
                }
                if (items.size() == 3) {
                    return firstTile != null && secondTile != null && thirdTile != null;
                }
                if (items.size() == 2) {
                    return firstTile != null && secondTile != null;
                }
                if (items.size() == 1) {
                    return firstTile != null;
                }
            }
        } else {
            return firstTile != null;
        }
        return false;
    }

    @Override
    public final void setBadgeCount(int count) {
        // Any non-zero count, negative included, makes onDraw paint the badge.
        this.badgeCount = count;
        invalidate();
    }

    @Override
    public final void bindEntry(QuoteRecord rec, IconSettings style) {
        this.style = style;
        this.item = rec;
        // Tags the view from the record's fields before layout, so rec must be non-null here even
        // though computeLayout accepts null.
        LauncherUtils.setViewTags(this, rec.text, rec.source, rec.author, rec.id, rec.category, rec.language, rec.tags, style);
        computeLayout(rec, style);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    /**
     * Computes layout positions and assigns components.
     */
    public final void computeLayout(QuoteRecord rec, IconSettings style) {
        // Every dimension derives from style.size; for size 120 both centers are 60, strokeWidth
        // is 2 and labelY is 150, that is 1.25 times the size.
        centerX = style.size / 2;
        centerY = style.size / 2;
        strokeWidth = style.size / 60;
        badgeSize = LayoutHelpers.scaleDivide(style.size, style.widthPercent, 100, 15, 100);
        // innerSize is the area left after reserving badgeSize; badgeX and badgeY are the top-left
        // corner of that inner square centered in the view, and the badge is anchored at its
        // top-right corner.
        innerSize = style.size - badgeSize;
        badgeX = centerX - innerSize / 2;
        badgeY = centerY - innerSize / 2;
        iconSize = (style.size * style.iconPercent) / 100;
        labelY = style.size * 1.25F;
        // A fresh anti-aliased TextPaint on each layout, white (-1 is 0xFFFFFFFF) and
        // center-aligned, so text drawn along a path is centered on it.
        textPaint = new TextPaint(1);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12F, style.fontSize));
        textPaint.setColor(-1);
        textPaint.setStrokeWidth(5F);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (rec != null && rec.category.equals("FOLDER")) {
            // rec.tags holds the folder children; orbit sizes and tiles are recomputed only when
            // it is non-null, otherwise earlier values remain.
            items = rec.tags;
            if (items != null) {
                int orbitalSize = (innerSize * style.folderIconPercent) / 100;
                orbitRadius = (orbitalSize * 30) / 100;
                tileSize = (orbitalSize * 38) / 100;
                loadTiles(context);
            }
        } else if (rec != null) {
            // A non-folder record shows one centered icon held in firstTile.
            firstTile = loadIcon(context, rec);
        }
    }

    /**
     * Draws a tile at its orbiting position.
     */
    public final void drawTile(Canvas canvas, Drawable tile) {
        // A missing tile is skipped so the other slots still draw.
        if (tile == null) return;

        // The tile center comes from LayoutHelpers.sinPoint for x and cosPoint for y, using the
        // angle set by onDraw, orbitRadius and the view center. The bounds are a tileSize square
        // around that point.
        int x = (int) LayoutHelpers.sinPoint(angle, (double) orbitRadius, (double) centerX);
        int y = (int) LayoutHelpers.cosPoint(angle, (double) orbitRadius, (double) centerY);

        tile.setBounds(x - tileSize / 2, y - tileSize / 2, x + tileSize / 2, y + tileSize / 2);
        tile.draw(canvas);
    }

    /**
     * Builds and draws a decagon on canvas.
     */
    public final void drawDecagon(float cx, float cy, float radius, Path path, Paint paint, Canvas canvas) {
        // Ten vertices spaced 2π/10, i.e. 36 degrees apart; the step is also kept in the angleStep
        // field.
        angleStep = 6.283185307179586D / 10;

        path.reset();
        // The vertex at angle 0 comes from LayoutHelpers, and the loop adds the other nine as cx +
        // r·cos and cy + r·sin, e.g. i = 1 lands 36 degrees round.
        path.moveTo((float) LayoutHelpers.cosPoint(0.0, radius, cx),
                (float) LayoutHelpers.sinPoint(0.0, radius, cy));

        for (int i = 1; i < 10; i++) {
            double angle = angleStep * (double) i;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            path.lineTo(x, y);
        }

        // close() joins the ninth added vertex back to the first, completing the ten sides.
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void loadTiles(Context con) {
        // The slot follows the list index, not a count of loaded records. A child with null text
        // is skipped but still uses up its index, and reaching index 4 ends the method, so only
        // the first four positions can fill tiles. items must be non-null.
        for (int i = 0; i < items.size(); i++) {
            QuoteRecord item = (QuoteRecord) items.get(i);
            if (item.text == null) continue;

            if (i == 4) {
                return;
            }
            if (i == 0) {
                firstTile = loadIcon(con, (QuoteRecord) items.get(i));
            } else if (i == 1) {
                secondTile = loadIcon(con, (QuoteRecord) items.get(i));
            } else if (i == 2) {
                thirdTile = loadIcon(con, (QuoteRecord) items.get(i));
            } else if (i == 3) {
                fourthTile = loadIcon(con, (QuoteRecord) items.get(i));
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fill pass: the builder starts from the prefix "#4D" and LayoutHelpers appends colorHex
        // to set the paint color. An inner decagon of radius 40 percent of size is then filled.
        StringBuilder colorBuilder = LayoutHelpers.styleAndBuilder(paint, Paint.Style.FILL, "#4D");
        LayoutHelpers.setBuiltColor(colorBuilder, colorHex, paint);
        drawDecagon(centerX, centerY, (float) style.size * 40 / 100F, path, paint, canvas);
        // Stroke pass: an outer decagon at 50 percent radius, three times strokeWidth thick, in
        // the opaque theme color, drawn over the fill.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 3);
        paint.setColor(Color.parseColor("#" + colorHex));
        drawDecagon(centerX, centerY, (float) style.size * 50 / 100F, path, paint, canvas);

        // Uses the same index rule as loadTiles, so slot i is drawn only when child i has non-null
        // text.
        if (item != null && item.category.equals("FOLDER")) {
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    QuoteRecord item = (QuoteRecord) items.get(i);
                    if (item.text == null) continue;

                    if (i == 4) {
                        break;
                    }
                    if (i == 0) {
                        // The four angles are 5π/4, 3π/4, -π/4 and π/4, diagonals a quarter turn
                        // apart. The field is set here because drawTile reads it instead of taking
                        // a parameter.
                        angle = 3.9269908169872414D;
                        drawTile(canvas, firstTile);
                    } else if (i == 1) {
                        angle = 2.356194490192345D;
                        drawTile(canvas, secondTile);
                    } else if (i == 2) {
                        angle = -0.78539816339744830961566084581988D;
                        drawTile(canvas, thirdTile);
                    } else if (i == 3) {
                        angle = 0.78539816339744830961566084581988D;
                        drawTile(canvas, fourthTile);
                    }
                }
            }
        } else {
            if (firstTile != null) {
                firstTile.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX + iconSize / 2, centerY + iconSize / 2);
                firstTile.draw(canvas);
            }
        }

        if (style.showLabel) {
            if (label != null) {
                path.reset();
                path.moveTo(0F, labelY);
                path.lineTo(style.size, labelY);
                // The ellipsized text replaces the field, so a label wider than style.size is cut
                // with an ellipsis and later frames reuse the shortened string.
                label = (String) TextUtils.ellipsize(label, textPaint, style.size, TextUtils.TruncateAt.END);
                canvas.drawTextOnPath(label, path, 0F, 0F, textPaint);
            }
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // The circle center sits radius3, half of badgeSize, in from the inner square's
            // top-right corner, but the radius passed is the full badgeSize.
            float radius3 = badgeSize / 2.0F;
            canvas.drawCircle(badgeX + innerSize - radius3, badgeY + radius3, badgeSize, paint);
            LayoutHelpers.setScaledTextSize(context, 9F, 0F, textPaint, path);
            // The count is drawn along a path that LayoutHelpers builds from badgeSize, the factor
            // 0.85 and the badge anchor, shifted 5 pixels back along that path.
            LayoutHelpers.moveTo((float) badgeSize, 0.85F, badgeY, path, badgeX + innerSize - 1.5F * badgeSize);
            LayoutHelpers.lineTo(badgeSize, 0.85F, badgeY, path, badgeX + innerSize + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, style.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5F, 0F, textPaint);
        }
    }
}
