/*
 * Draws a circular launcher icon: a dimmed disc with theme-coloured rings, then either one centred
 * app icon or up to four mini icons for a folder, an optional label below and a red count badge
 * near the inner square's top-right corner. The constructor and bindEntry run layout(), which
 * computes all geometry into fields and loads drawables from the bound QuoteRecord and
 * IconSettings. setIcon and setFolderItems replace drawables later, and onDraw only reads the
 * resulting fields. Folder mode is chosen by category "FOLDER", whose tags list holds the child
 * items. Each icon comes from LauncherState.appIcons when cached there, otherwise from
 * LauncherUtils.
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


import java.util.HashMap;
import java.util.List;


public final class FolderIconView6 extends BadgeBaseView {

    public final Context context;
    /**
     * Child items of a folder, read as QuoteRecord; layout() takes it from the bound item's tags
     * and setFolderItems replaces it. Only the first four positions get icons.
     */
    public List appItems;
    public QuoteRecord itemInfo;
    public IconSettings settings;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path textPath = new Path();
    public TextPaint textPaint;

    /**
     * Pixel geometry written by layout() and read by onDraw; width and height both equal the
     * settings size, and the inner square is that size minus the badge size, centred.
     */
    public int width, height, iconSize, centerX, centerY;
    public int innerSize, badgeSize, strokeUnit, innerLeft, innerTop;
    public int badgeCount = 0;

    public int miniIconSize;
    public int miniIconSpacing;

    public String title;
    public float titleY;
    /**
     * Shared with drawMiniIcon: onDraw sets it just before each call, so a mini icon is placed by
     * the last angle written.
     */
    public double angle = 0;

    // Individual item icons
    public Drawable icon1, icon2, icon3, icon4;

    /**
     * Runs layout() at once so geometry and icons exist before the first draw; for a folder that
     * also loads child icons from the item's tags.
     */
    public FolderIconView6(Context context, QuoteRecord itemInfo, IconSettings settings) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.itemInfo = itemInfo;
        layout(itemInfo, settings);
    }

    /**
     * A drawable stored in LauncherState.appIcons under info.getKey() takes precedence. Only when
     * there is none is the app icon loaded from author and source.
     */
    public static Drawable loadIcon(Context context, QuoteRecord info) {
        HashMap appIcons = LauncherState.appIcons;
        if (appIcons != null && appIcons.get(info.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(info.getKey());
        }

        return LauncherUtils.loadAppIcon(context, info.author, info.source, null, null);
    }

    @Override
    public final void setIcon(Drawable d) {
        // Only the first slot is replaced, which is the single icon in non-folder mode and the
        // first mini icon in folder mode.
        icon1 = d;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
        // nothing to do
    }

    @Override
    public final void setFolderItems(List items) {
        // A null list is ignored, keeping the current items and icons.
        if (items != null) {
            appItems = items;
            loadItemIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // Folder readiness counts slots from the list size capped at four: a list of 6 needs icon1
        // to icon4, a list of 2 needs icon1 and icon2, and an empty list is never ready. A null
        // item or any other category needs only icon1.
        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {
            if (appItems != null) {
                if (appItems.size() >= 4) {
                    return icon1 != null && icon2 != null && icon3 != null && icon4 != null;
                } else if (appItems.size() == 3) {
                    return icon1 != null && icon2 != null && icon3 != null;
                } else if (appItems.size() == 2) {
                    return icon1 != null && icon2 != null;
                } else if (appItems.size() == 1) {
                    return icon1 != null;
                }
            }

            return false;
        } else {
            return icon1 != null;
        }
    }

    /** Set badge count and redraw. */
    @Override
    public final void setBadgeCount(int count) {
        this.badgeCount = count;
        invalidate();
    }

    @Override
    public final void bindEntry(QuoteRecord item, IconSettings newSettings) {
        // settings is assigned before setViewTags, which receives the new settings, and layout
        // then rebuilds geometry, paint and icons from the new item.
        this.settings = newSettings;
        this.itemInfo = item;

        LauncherUtils.setViewTags(this,
                itemInfo.text, itemInfo.source, itemInfo.author, itemInfo.id, itemInfo.category,
                itemInfo.language, itemInfo.tags, settings);

        layout(itemInfo, newSettings);
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    public final void layout(QuoteRecord info, IconSettings st) {
        // shell geometry: badge takes a corner, the rest is the inner square
        centerX = st.size / 2;
        centerY = st.size / 2;
        badgeSize = LayoutHelpers.scaleDivide(st.size, st.widthPercent, 100, 15, 100);
        // With size 120 and a badgeSize of 20, innerSize is 100 and innerLeft = innerTop = 60 - 50
        // = 10, so the inner square spans 10 to 110.
        innerSize = st.size - badgeSize;
        // strokeUnit scales the ring widths: size 120 gives 2, so the outer rings are 4 px and the
        // middle ring 10 px; sizes under 60 give 0.
        strokeUnit = st.size / 60;
        width = st.size;
        height = st.size;
        innerTop = innerLeft = centerX - innerSize / 2;
        // Side of the single centred icon, e.g. 120 * 50 / 100 = 60.
        iconSize = st.size * st.iconPercent / 100;

        // text paint
        titleY = 1.25f * st.size;
        // titleY is 1.25 times the size, placing the label baseline below the icon square; the
        // paint is recreated on each layout with white, centred text.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, st.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Folder mode: the item's tags list becomes appItems; a folder with null tags leaves
        // appItems null, so no mini icons are drawn and isReady returns false.
        if (info != null && info.category.equals("FOLDER")) {
            if ((appItems = info.tags) != null) {
                // scale mini icons using the folder ring ratio
                int ringSize = innerSize * st.folderIconPercent / 100;
                // With innerSize 100 and folderIconPercent 100, the ring is 100, miniIconSize 30
                // (the offset handed to sinPoint and cosPoint) and miniIconSpacing 38 (the side of
                // each icon's square bounds).
                miniIconSize = ringSize * 30 / 100;
                miniIconSpacing = ringSize * 38 / 100;
                loadItemIcons(context);
            }
        } else if (info != null) {
            // A non-null non-folder item gets one icon; a null item loads nothing and keeps the
            // current icons.
            icon1 = loadIcon(context, info);
        }
    }

    /**
     * Centres the drawable on a point LayoutHelpers derives from the current angle field,
     * miniIconSize and the view centre, in a square of side miniIconSpacing; with spacing 38 the
     * bounds run from cx-19 to cx+19. A null drawable is skipped.
     */
    public final void drawMiniIcon(Canvas canvas, Drawable drawable) {
        if (drawable != null) {
            int cx = (int) LayoutHelpers.sinPoint(angle, miniIconSize, centerX);
            int cy = (int) LayoutHelpers.cosPoint(angle, miniIconSize, centerY);
            drawable.setBounds(
                    cx - miniIconSpacing / 2,
                    cy - miniIconSpacing / 2,
                    cx + miniIconSpacing / 2,
                    cy + miniIconSpacing / 2);
            drawable.draw(canvas);
        }
    }

    /**
     * Fills icon1 to icon4 from list positions 0 to 3; entries with null text are skipped and
     * leave their slot unchanged, and the loop stops when it reaches a fifth entry with text.
     * appItems must be non-null; both callers check it first.
     */
    public final void loadItemIcons(Context context) {

        for (int i = 0; i < appItems.size(); i++) {
            if (((QuoteRecord) appItems.get(i)).text != null) {
                if (i == 4) {
                    break;
                }
                if (i == 0) {
                    icon1 = loadIcon(context, ((QuoteRecord) appItems.get(i)));
                } else if (i == 1) {
                    icon2 = loadIcon(context, ((QuoteRecord) appItems.get(i)));
                } else if (i == 2) {
                    icon3 = loadIcon(context, ((QuoteRecord) appItems.get(i)));
                } else if (i == 3) {
                    icon4 = loadIcon(context, ((QuoteRecord) appItems.get(i)));
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // dimmed backdrop and accent rings
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80000000"));
        // The backdrop disc has a radius of 40% of the width, the same radius as the inner accent
        // ring drawn over it.
        canvas.drawCircle(width / 2.0f, height / 2.0f, width * 40 / 100.0f, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Both thin rings use a stroke of strokeUnit*2 in the theme colour, at 48% and 40% of the
        // width.
        LayoutHelpers.setBuiltColor(LayoutHelpers.strokeAndBuilder(paint, strokeUnit * 2, "#"), settings.themeColor, paint);
        canvas.drawCircle(width / 2.0f, height / 2.0f, width * 48 / 100.0f, paint);
        canvas.drawCircle(width / 2.0f, height / 2.0f, width * 40 / 100.0f, paint);
        // The wider middle ring at 44% uses strokeUnit*5 and a colour built from a "#50" prefix
        // plus the theme colour.
        LayoutHelpers.setBuiltColor(new StringBuilder("#50"), settings.themeColor, paint);
        paint.setStrokeWidth(strokeUnit * 5);
        canvas.drawCircle(width / 2.0f, height / 2.0f, width * 44 / 100.0f, paint);

        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {
            if (appItems != null) {
                // List position sets each mini icon's angle: positions 0 to 3 go to 5π/4, 3π/4,
                // -π/4 and π/4, one per quadrant; entries with null text are skipped here just as
                // in loadItemIcons.
                for (int i = 0; i < appItems.size(); i++) {
                    if (((QuoteRecord) appItems.get(i)).text != null) {
                        if (i == 4) {
                            break;
                        }
                        if (i == 0) {
                            angle = Math.PI / 4 + Math.PI;
                            drawMiniIcon(canvas, icon1);
                        } else if (i == 1) {
                            angle = -Math.PI / 4 + Math.PI;
                            drawMiniIcon(canvas, icon2);
                        } else if (i == 2) {
                            angle = -Math.PI / 4;
                            drawMiniIcon(canvas, icon3);
                        } else if (i == 3) {
                            angle = Math.PI / 4;
                            drawMiniIcon(canvas, icon4);
                        }
                    }
                }
            }
        } else {
            if (icon1 != null) {
                // Non-folder mode centres icon1 in a square of side iconSize, e.g. side 60 at
                // centre 60 gives 30 to 90.
                icon1.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                        centerX + iconSize / 2, centerY + iconSize / 2);
                icon1.draw(canvas);
            }
        }

        if (settings.showLabel && title != null) {
            // textPaint is shared with the badge step below, so its size is set again on every
            // draw; the path is a horizontal line from 0 to size at titleY, and centre alignment
            // places the text mid-line.
            textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, settings.fontSize));
            textPath.reset();
            textPath.moveTo(0, titleY);
            textPath.lineTo(settings.size, titleY);
            // Ellipsizing to the view size cuts long titles with an ellipsis, and the shortened
            // text is kept in title.
            title = (String) TextUtils.ellipsize(title, textPaint, settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(title, textPath, 0, 0, textPaint);
        }

        // Any non-zero count draws the badge, negative ones included.
        if (badgeCount != 0) {
            // badge background + number
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            float right = innerLeft + innerSize;
            float half = badgeSize / 2.0f;
            // The circle centre sits half a badge in from the inner square's top-right corner,
            // with a radius of a full badgeSize; size 120, badgeSize 20 and an inner square of 10
            // to 110 give centre (100, 20) and radius 20.
            canvas.drawCircle(right - half, half + innerTop, badgeSize, paint);
            LayoutHelpers.setScaledTextSize(context, 9, 0, textPaint, textPath);
            LayoutHelpers.moveTo(badgeSize, 0.85f, innerTop, textPath, innerLeft + innerSize - 1.5f * badgeSize);
            LayoutHelpers.lineTo(badgeSize, 0.85f, innerTop, textPath, innerLeft + innerSize + badgeSize);
            // Badge text is ellipsized to the full view width and drawn along the path shifted 5
            // px left.
            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, textPath, -5, 0, textPaint);
        }
    }
}
