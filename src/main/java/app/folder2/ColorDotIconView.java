/*
 * Draws a square launcher icon of side deviceProfile.size: four coloured corner discs under a
 * larger central disc, then up to four folder sub-icons or one centred app icon, an optional text
 * label below the square, and a red count badge. The constructor and bindEntry both run layout,
 * which turns the IconSettings into pixel geometry and fills the icon slots through loadIcon,
 * taking each drawable from the shared LauncherState cache or from LauncherUtils. setIcon,
 * setFolderItems and setBadgeCount change fields and invalidate, so the next onDraw repaints from
 * that state. A record counts as a folder when its category equals "FOLDER", and its tags list
 * then supplies the children.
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

public final class ColorDotIconView extends BadgeBaseView
{
    public final Path textPath;
    public final Paint paint;
    public final Context context;
    public IconSettings deviceProfile;
    public QuoteRecord itemInfo;
    /**
     * Children of a folder record; layout takes them from the record's tags and setFolderItems
     * replaces them. Only list positions 0 to 3 map to icon slots, and each element is cast to
     * QuoteRecord when read.
     */
    public List items;
    public int innerWidth;
    public int centerX;
    public int centerY;
    /**
     * Distance of each corner disc's centre from the icon centre on both axes; layout sets it
     * equal to radius, a quarter of the icon size. For size 200, centerX is 100 and both are 50.0.
     */
    public float offset;
    public float radius;
    /**
     * One sixtieth of the icon size as a float, used as a spacing unit: the corner discs shrink by
     * six of these and the central disc grows by six.
     */
    public float dotSize;
    /**
     * Scratch value that onDraw assigns just before each drawSubIcon call, which reads it to place
     * the drawable, so the assignment must come first.
     */
    public double subIconAngle;
    public int subIconInset;
    public int subIconSize;
    public int badgeCount;
    public int badgeSize;
    public int badgeLeft;
    public int badgeCenterY;
    /**
     * Holds the single app icon for non-folder records and the first child's icon for folders;
     * setIcon replaces it in both cases.
     */
    public Drawable topLeftIcon;
    public Drawable topRightIcon;
    public Drawable bottomLeftIcon;
    public Drawable bottomRightIcon;
    public TextPaint badgeTextPaint;
    public String badgeText;
    public int iconSize;
    public float textPathY;

    /**
     * Uses a drawable cached in LauncherState.appIcons under the item's key. It falls back to
     * loading by author and source only when the map is null or lacks the key.
     */
    public static Drawable loadIcon(Context context, QuoteRecord item) {
        HashMap appIcons = LauncherState.appIcons;
        if (appIcons != null && appIcons.get(item.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(item.getKey());
        }
        return LauncherUtils.loadAppIcon(context, item.author, item.source, null, null);
    }

    public ColorDotIconView(final Context context, final QuoteRecord itemInfo, final IconSettings deviceProfile) {
        super(context);
        this.subIconAngle = 0.0;
        this.badgeCount = 0;
        this.paint = new Paint(1);
        this.textPath = new Path();
        this.context = context;
        this.deviceProfile = deviceProfile;
        this.itemInfo = itemInfo;
        // Runs last because layout reads this.context for the text size and icon loading.
        // deviceProfile must be non-null, while a null itemInfo only skips icon loading.
        this.layout(itemInfo, deviceProfile);
    }

    @Override
    public final void setIcon(Drawable drawable) {
        this.topLeftIcon = drawable;
        this.invalidate();
    }

    @Override
    public final void refreshLabel() {
    }

    @Override
    public final void setFolderItems(List list) {
        // A null list is ignored, so the previous items and icons stay in place.
        if (list != null) {
            this.items = list;
            this.loadSubIcons(this.context);
            this.invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // Readiness follows the list size, not how many children have text. With three items the
        // first three slots must be non-null, and with five or more all four; a null or empty list
        // on a folder reports false.
        if (this.itemInfo != null && this.itemInfo.category.equals("FOLDER")) {
            if (this.items != null) {
                if (this.items.size() >= 4) {
                    return this.topLeftIcon != null && this.topRightIcon != null && this.bottomLeftIcon != null && this.bottomRightIcon != null;
                }
                if (this.items.size() == 3) {
                    return this.topLeftIcon != null && this.topRightIcon != null && this.bottomLeftIcon != null;
                }
                if (this.items.size() == 2) {
                    return this.topLeftIcon != null && this.topRightIcon != null;
                }
                if (this.items.size() == 1) {
                    return this.topLeftIcon != null;
                }
            }
            return false;
        }
        return this.topLeftIcon != null;
    }

    @Override
    public final void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        this.invalidate();
    }

    @Override
    public final void bindEntry(QuoteRecord itemInfo, IconSettings deviceProfile) {
        this.deviceProfile = deviceProfile;
        this.itemInfo = itemInfo;
        LauncherUtils.setViewTags(this, itemInfo.text, itemInfo.source, itemInfo.author, itemInfo.id, itemInfo.category, itemInfo.language, itemInfo.tags, deviceProfile);
        this.layout(itemInfo, deviceProfile);
        this.invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return this.badgeCount;
    }

    public final void layout(final QuoteRecord itemInfo, final IconSettings deviceProfile) {
        // Integer halves of the icon size; for an odd size such as 201 both are 100.
        this.centerX = deviceProfile.size / 2;
        this.centerY = deviceProfile.size / 2;
        // centerX is already an int, so this quarter is taken from the rounded half: sizes 200 and
        // 201 both give 50.0.
        this.offset = this.radius = this.centerX / 2.0f;
        this.dotSize = deviceProfile.size / 60.0f;
        // Everything after this depends on badgeSize, so this must come first. With size 200 and a
        // badgeSize of 30, innerWidth is 170 and badgeLeft is 100 - 85 = 15.
        this.badgeSize = LayoutHelpers.scaleDivide(deviceProfile.size, deviceProfile.widthPercent, 100, 15, 100);
        this.innerWidth = deviceProfile.size - this.badgeSize;
        this.badgeLeft = this.centerX - this.innerWidth / 2;
        this.badgeCenterY = this.badgeLeft;
        // Integer percentage of the icon size for a single app icon; size 200 at 60 percent gives
        // 120.
        this.iconSize = deviceProfile.size * deviceProfile.iconPercent / 100;
        // The label baseline sits a quarter of the icon size below the square's bottom edge, 250
        // for size 200.
        this.textPathY = deviceProfile.size * 1.25f;
        (this.badgeTextPaint = new TextPaint(1)).setTextSize(LauncherUtils.scaleToDensity(this.context, 12.0f, deviceProfile.fontSize));
        this.badgeTextPaint.setColor(Color.WHITE);
        this.badgeTextPaint.setStrokeWidth(5.0f);
        this.badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        // category must be non-null here. With innerWidth 170 and folderIconPercent 80, subIconMax
        // is 136, the inset 40 and the sub-icon side 51. When tags is null the sub-icon metrics
        // are not recomputed, so icons added later through setFolderItems use the values from an
        // earlier layout, or 0 if none.
        if (itemInfo != null && itemInfo.category.equals("FOLDER")) {
            this.items = itemInfo.tags;
            if (this.items != null) {
                final int subIconMax = this.innerWidth * deviceProfile.folderIconPercent / 100;
                this.subIconInset = subIconMax * 30 / 100;
                this.subIconSize = subIconMax * 38 / 100;
                this.loadSubIcons(this.context);
            }
        } else if (itemInfo != null) {
            // Non-folder records fill only the top-left slot; the other three keep their previous
            // drawables.
            this.topLeftIcon = loadIcon(this.context, itemInfo);
        }
    }

    /**
     * A null drawable draws nothing. The bounds form a square around the computed point whose side
     * is subIconSize rounded down to even: 51 gives a half of 25 and a 50-pixel square.
     */
    public final void drawSubIcon(final Canvas canvas, final Drawable drawable) {
        if (drawable != null) {
            final int iconX = (int) LayoutHelpers.sinPoint(this.subIconAngle, this.subIconInset, this.centerX);
            final int iconY = (int) LayoutHelpers.cosPoint(this.subIconAngle, this.subIconInset, this.centerY);
            final int subIconSize = this.subIconSize;
            drawable.setBounds(iconX - subIconSize / 2, iconY - subIconSize / 2, iconX + subIconSize / 2, iconY + subIconSize / 2);
            drawable.draw(canvas);
        }
    }

    public final void loadSubIcons(final Context context) {
        // items must be non-null. A child with null text is skipped without shifting later
        // children, so the list index picks the slot and a skipped slot keeps its old drawable;
        // the return at index 4 fires only when that fifth child has text, and later indices match
        // no branch.
        for (int i = 0; i < this.items.size(); ++i) {
            if (((QuoteRecord) this.items.get(i)).text != null) {
                if (i == 4) {
                    return;
                }
                if (i == 0) {
                    this.topLeftIcon = loadIcon(context, (QuoteRecord) this.items.get(i));
                } else if (i == 1) {
                    this.topRightIcon = loadIcon(context, (QuoteRecord) this.items.get(i));
                } else if (i == 2) {
                    this.bottomLeftIcon = loadIcon(context, (QuoteRecord) this.items.get(i));
                } else if (i == 3) {
                    this.bottomRightIcon = loadIcon(context, (QuoteRecord) this.items.get(i));
                }
            }
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        paint.setColor(Color.parseColor("#29bb89"));
        // Each corner disc sits offset pixels from the centre on both axes with radius minus six
        // dotSize units. For size 200 the centres are (50,50), (150,50), (150,150) and (50,150),
        // each with radius 50 - 20 = 30.
        canvas.drawCircle(this.centerX - this.offset, this.centerY - this.offset, this.radius - this.dotSize * 6, paint);
        paint.setColor(Color.parseColor("#f5b461"));
        canvas.drawCircle(this.centerX + this.offset, this.centerY - this.offset, this.radius - this.dotSize * 6, paint);
        paint.setColor(Color.parseColor("#3da4ab"));
        canvas.drawCircle(this.centerX + this.offset, this.centerY + this.offset, this.radius - this.dotSize * 6, paint);
        paint.setColor(Color.parseColor("#ec524b"));
        canvas.drawCircle(this.centerX - this.offset, this.centerY + this.offset, this.radius - this.dotSize * 6, paint);
        paint.setColor(-16777216);
        // Drawn after the corner discs so it covers their inner parts; its radius is a third of
        // the size plus six dotSize units, about 66.7 + 20 = 86.7 for size 200.
        canvas.drawCircle(this.centerX, this.centerY, this.deviceProfile.size / 3.0f + this.dotSize * 6, paint);
        if (this.itemInfo != null && this.itemInfo.category.equals("FOLDER")) {
            if (this.items != null) {
                // Up to four sub-icons, each placed at its own angle around the centre
                for (int i = 0; i < this.items.size(); ++i) {
                    if (((QuoteRecord) this.items.get(i)).text != null) {
                        if (i == 4) {
                            break;
                        }
                        if (i == 0) {
                            // Each slot gets its own angle right before drawing; the point an
                            // angle maps to comes from LayoutHelpers.sinPoint and cosPoint.
                            this.subIconAngle = 3.9269908169872414;
                            this.drawSubIcon(canvas, this.topLeftIcon);
                        } else if (i == 1) {
                            this.subIconAngle = 2.356194490192345;
                            this.drawSubIcon(canvas, this.topRightIcon);
                        } else if (i == 2) {
                            this.subIconAngle = -0.7853981633974483;
                            this.drawSubIcon(canvas, this.bottomLeftIcon);
                        } else if (i == 3) {
                            this.subIconAngle = 0.7853981633974483;
                            this.drawSubIcon(canvas, this.bottomRightIcon);
                        }
                    }
                }
            }
        } else if (this.topLeftIcon != null) {
            // A non-folder icon is a centred square of side iconSize, spanning 40 to 160 on both
            // axes for size 200 and iconSize 120.
            this.topLeftIcon.setBounds(this.centerX - this.iconSize / 2, this.centerY - this.iconSize / 2, this.centerX + this.iconSize / 2, this.centerY + this.iconSize / 2);
            this.topLeftIcon.draw(canvas);
        }
        // The badge block below keeps its count string in a local, so this field holds only the
        // label.
        if (this.deviceProfile.showLabel && this.badgeText != null) {
            this.textPath.reset();
            this.textPath.moveTo(0.0f, this.textPathY);
            this.textPath.lineTo((float) this.deviceProfile.size, this.textPathY);
            // The field is replaced by its ellipsized form, so the label is shortened to the icon
            // width and measured again on each later draw.
            this.badgeText = (String) TextUtils.ellipsize(this.badgeText, this.badgeTextPaint, (float) this.deviceProfile.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.badgeText, this.textPath, 0.0f, 0.0f, this.badgeTextPaint);
        }
        if (this.badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The badge centre works out to (size - badgeSize, badgeSize) up to integer rounding,
            // with radius badgeSize; size 200 and badgeSize 30 give a circle at (170, 30) of
            // radius 30.
            canvas.drawCircle(this.badgeLeft + this.innerWidth - this.badgeSize / 2.0f, this.badgeCenterY + this.badgeSize / 2.0f, this.badgeSize, paint);
            LayoutHelpers.setScaledTextSize(this.context, 9.0f, 0.0f, this.badgeTextPaint, this.textPath);
            LayoutHelpers.moveTo(this.badgeSize, 0.85f, this.badgeCenterY, this.textPath, this.badgeLeft + this.innerWidth - this.badgeSize * 1.5f);
            LayoutHelpers.lineTo(this.badgeSize, 0.85f, this.badgeCenterY, this.textPath, this.badgeLeft + this.innerWidth + this.badgeSize);
            // The count is ellipsized to the full icon width and drawn along textPath, which the
            // two LayoutHelpers calls above receive after the label has used it, with a 5-pixel
            // backward offset.
            final String countText = (String) TextUtils.ellipsize(String.valueOf(this.badgeCount), this.badgeTextPaint, (float) this.deviceProfile.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(countText, this.textPath, -5.0f, 0.0f, this.badgeTextPaint);
        }
    }
}
