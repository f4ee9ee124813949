/*
 * Renders a launcher icon as a hexagon painted three times over: opaque black, then a translucent
 * theme tint, then a theme-colored outline. After that it draws up to four folder child icons on
 * the diagonals or one centered app icon, an optional label and a red count badge. computeLayout,
 * run by the constructor and by bindEntry, sizes everything from IconSettings and fills the four
 * tile fields. setFolderItems and setIcon replace tiles later and invalidate. onDraw reads this
 * state, writes angle before each drawTile call, and reads the theme color from style on every
 * pass, so a new style recolors the shape.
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
 * Hexagon folder icon that displays up to 4 orbiting tiles and supports badges.
 */
public final class HexagonFolderIcon extends BadgeBaseView {

    /**
     * Label Y position.
     */
    public float labelY;

    /**
     * Folder children, each cast to QuoteRecord on access. Set from rec.tags by computeLayout or
     * replaced by setFolderItems.
     */
    public List items;

    /**
     * Angle.
     */
    public double angle = 0.0D;
    /**
     * Height.
     */
    public int height;
    /**
     * Width.
     */
    public int width;
    /**
     * Badge left offset.
     */
    public int badgeX;
    /**
     * Badge top offset.
     */
    public int badgeY;
    /**
     * Badge size in pixels.
     */
    public int badgeSize;
    /**
     * Inner usable folder size.
     */
    public int innerSize;
    /**
     * Center X coordinate.
     */
    public int centerX;
    /**
     * Center Y coordinate.
     */
    public int centerY;
    /**
     * Icon dimension.
     */
    public int iconSize;
    /**
     * Current style settings.
     */
    public IconSettings style;
    /**
     * Current quote item.
     */
    public QuoteRecord item;
    /**
     * Orbit radius for tiles.
     */
    public int orbitRadius;
    /**
     * Size of each orbiting tile.
     */
    public int tileSize;
    /**
     * Text paint for labels.
     */
    public TextPaint textPaint;
    /**
     * Badge count.
     */
    public int badgeCount = 0;
    /**
     * Current label string.
     */
    public String label;
    /**
     * Tile 1
     */
    public Drawable firstTile;
    /**
     * Tile 2
     */
    public Drawable secondTile;
    /**
     * Tile 3
     */
    public Drawable thirdTile;
    /**
     * Tile 4
     */
    public Drawable fourthTile;
    /**
     * Main paint.
     */
    public final Paint paint = new Paint(1);
    /**
     * Path reused for glyph drawing.
     */
    public final Path path = new Path();
    /**
     * Context reference.
     */
    public final Context context;

    public HexagonFolderIcon(Context con, QuoteRecord item, IconSettings style) {
        super(con);
        this.context = con;
        this.style = style;
        this.item = item;
        // computeLayout needs context for text scaling and icon loading, so context is assigned
        // first.
        computeLayout(item, style);
    }

    /**
     * Prefers the drawable cached under the record's key in LauncherState.appIcons and otherwise
     * loads the app icon from author and source. rec must be non-null.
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
        // Replaces only slot one: the centered icon for a plain record, the first diagonal tile
        // for a folder.
        firstTile = first;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
    }

    @Override
    public final void setFolderItems(List items) {
        // A null argument leaves the earlier list and tiles untouched.
        if (items != null) {
            this.items = items;
            // For example, innerSize 90 with folderIconPercent 100 gives orbitalSize 90,
            // orbitRadius 27 and tileSize 34, since 3420 / 100 truncates to 34.
            int orbitalSize = (innerSize * style.folderIconPercent) / 100;
            this.orbitRadius = (orbitalSize * 30) / 100;
            this.tileSize = (orbitalSize * 38) / 100;
            loadTiles(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // When item is null the condition fails and the else branch checks firstTile only. A
        // folder is ready once every child slot up to four holds a drawable; a null or empty child
        // list yields false.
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
        // Non-zero means shown; onDraw does not treat negative counts differently.
        this.badgeCount = count;
        invalidate();
    }

    @Override
    public final void bindEntry(QuoteRecord rec, IconSettings style) {
        this.style = style;
        this.item = rec;
        // Reads rec's fields directly, so bindEntry requires a non-null record while computeLayout
        // tolerates null.
        LauncherUtils.setViewTags(this, rec.text, rec.source, rec.author, rec.id, rec.category, rec.language, rec.tags, style);
        computeLayout(rec, style);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    /**
     * Computes hexagon layout.
     */
    public final void computeLayout(QuoteRecord rec, IconSettings style) {
        // With style.size 96 the centers are 48 and labelY is 120, 1.25 times the size.
        centerX = style.size / 2;
        centerY = style.size / 2;
        badgeSize = LayoutHelpers.scaleDivide(style.size, style.widthPercent, 100, 15, 100);
        // The inner square excludes badgeSize and is centered; its top-left corner, badgeX and
        // badgeY, is the anchor from which the badge is placed at the top-right.
        innerSize = style.size - badgeSize;
        badgeX = centerX - innerSize / 2;
        badgeY = centerY - innerSize / 2;
        iconSize = (style.size * style.iconPercent) / 100;
        labelY = style.size * 1.25F;
        // Rebuilt on every layout: anti-aliased, white (-1 is 0xFFFFFFFF), center-aligned so path
        // text centers on the path.
        textPaint = new TextPaint(1);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12F, style.fontSize));
        textPaint.setColor(-1);
        textPaint.setStrokeWidth(5F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (rec != null && rec.category.equals("FOLDER")) {
            // Orbit sizing and tile loading run only for a non-null child list; otherwise previous
            // values persist.
            this.items = rec.tags;
            if (items != null) {
                int orbitalSize = (innerSize * style.folderIconPercent) / 100;
                this.orbitRadius = (orbitalSize * 30) / 100;
                this.tileSize = (orbitalSize * 38) / 100;
                loadTiles(context);
            }
        } else if (rec != null) {
            // Plain records keep their single icon in firstTile, drawn centered.
            firstTile = loadIcon(context, rec);
        }
    }

    /**
     * Draws an icon tile at its orbiting position.
     */
    public final void drawTile(Canvas canvas, Drawable tile) {
        // A null tile draws nothing, so other slots are unaffected.
        if (tile != null) {
            // LayoutHelpers.sinPoint gives x and cosPoint gives y from the angle chosen in onDraw,
            // orbitRadius and the center; the bounds are a tileSize square around that point.
            int x = (int) LayoutHelpers.sinPoint(angle, (double) orbitRadius, (double) centerX);
            int y = (int) LayoutHelpers.cosPoint(angle, (double) orbitRadius, (double) centerY);
            tile.setBounds(x - tileSize / 2, y - tileSize / 2, x + tileSize / 2, y + tileSize / 2);
            tile.draw(canvas);
        }
    }

    /**
     * Builds and draws a hexagon on canvas.
     */
    public final void drawHexagon(final float cx, final float cy, final float radius,
                                  final Path path, final Paint paint, final Canvas canvas) {
        // Six vertices at multiples of 2π/6, i.e. 60 degrees.
        final double angleStep = 6.283185307179586D / (double) 6;
        path.reset();
        // Every vertex, including this one at angle 0, comes from LayoutHelpers.cosPoint for x and
        // sinPoint for y around the center.
        path.moveTo((float) LayoutHelpers.cosPoint(0.0D, (double) radius, (double) cx),
                (float) LayoutHelpers.sinPoint(0.0D, (double) radius, (double) cy));

        for (int i = 1; i < 6; ++i) {
            double vertexAngle = angleStep * (double) i;
            path.lineTo((float) LayoutHelpers.cosPoint(vertexAngle, (double) radius, (double) cx),
                    (float) LayoutHelpers.sinPoint(vertexAngle, (double) radius, (double) cy));
        }

        // Closing connects the sixth vertex back to the first.
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void loadTiles(Context con) {
        // Slots follow list index: a child with null text is skipped but keeps its index, and
        // index 4 returns early, so only the first four positions are loaded. items must be
        // non-null.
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

    /**
     * Draws the hexagon folder background and tiles.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // width and height are reset to style.size on each frame; for size 120 strokeWidth is 2
        // and the paint stroke is 4.
        int sizeConstraint = style.size;
        width = height = sizeConstraint;
        int strokeWidth = sizeConstraint / 60;
        float radius1 = (float) width / 2;
        float radius2 = (float) height / 2F;
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setStyle(Paint.Style.FILL);
        // The opaque black fill goes first so the translucent tint that follows sits on a solid
        // base; all three passes use radius 50 percent of width.
        paint.setColor(Color.BLACK);

        drawHexagon(radius1, radius2, (float) width * 50 / 100F, path, paint, canvas);

        // "#4D" plus themeColor is parsed as ARGB, alpha 0x4D (77 of 255) over the theme RGB, so
        // themeColor must be six hex digits for parseColor to accept it.
        paint.setColor(Color.parseColor("#4D" + style.themeColor));
        paint.setStyle(Paint.Style.FILL);

        drawHexagon(radius1, radius2, (float) width * 50 / 100F, path, paint, canvas);

        // Outline pass: stroke style, with the color built by LayoutHelpers from "#" and
        // themeColor, keeping the stroke width set above.
        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.STROKE, "#"), style.themeColor, paint);

        drawHexagon(radius1, radius2, (float) width * 50 / 100F, path, paint, canvas);

        // Same index rule as loadTiles: slot i is drawn only if child i has non-null text.
        if (item != null && item.category.equals("FOLDER")) {
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    QuoteRecord item = (QuoteRecord) items.get(i);
                    if (item.text == null) continue;

                    if (i == 4) {
                        break;
                    }
                    if (i == 0) {
                        // Angles 5π/4, 3π/4, -π/4 and π/4 are four diagonals a quarter turn apart,
                        // stored in the field because drawTile reads angle from there.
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
                // The truncated string is written back, so a label wider than style.size ends in
                // an ellipsis and stays shortened on later frames.
                label = (String) TextUtils.ellipsize(label, textPaint, style.size, TextUtils.TruncateAt.END);
                canvas.drawTextOnPath(label, path, 0F, 0F, textPaint);
            }
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);

            // The center is half of badgeSize in from the inner square's top-right corner, while
            // the drawn radius is the whole badgeSize.
            float radius3 = badgeSize / 2.0F;
            canvas.drawCircle(badgeX + innerSize - radius3, badgeY + radius3, badgeSize, paint);
            LayoutHelpers.setScaledTextSize(context, 9F, 0F, textPaint, path);
            // LayoutHelpers lays the badge text path from badgeSize, the 0.85 factor and the badge
            // anchor; the text is drawn 5 pixels back along it.
            LayoutHelpers.moveTo((float) badgeSize, 0.85F, badgeY, path, badgeX + innerSize - 1.5F * badgeSize);
            LayoutHelpers.lineTo(badgeSize, 0.85F, badgeY, path, badgeX + innerSize + badgeSize);
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, style.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5F, 0F, textPaint);
        }
    }
}
