/*
 * Draws one launcher item as a square view: a single centred icon for an ordinary record, or up to
 * four small icons placed around the centre when the record's category is FOLDER, then an optional
 * label below and a red count badge near the top-right. The constructor and bindEntry both go
 * through applyItem, which derives the pixel geometry from IconSettings and loads the icons.
 * setIcon, setFolderItems and setBadgeCount each change one field and invalidate, so onDraw
 * repaints from the stored fields. isReady reports whether every icon slot the item needs has been
 * filled.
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

public final class BadgeIconView extends BadgeBaseView {
    public final Paint paint;
    public final Path path;
    public final Context context;
    /**
     * Replaced on each bindEntry; onDraw reads size and showLabel from it, so it must not be null
     * once drawing starts.
     */
    public IconSettings settings;
    public QuoteRecord item;
    /**
     * Serves as the only icon for a non-folder item and as folder slot 0, so setIcon and the
     * folder loader both write here.
     */
    public Drawable firstIcon;
    public Drawable secondIcon;
    public Drawable thirdIcon;
    public Drawable fourthIcon;
    /**
     * Raw list of QuoteRecord entries, taken from a folder record's tags or from setFolderItems;
     * list positions 0 to 3 map to the four icon fields.
     */
    public List folderItems;
    /**
     * Pixel geometry set by applyItem from settings.size; orbitRadius and subIconSize are computed
     * only for folder records that have a tag list.
     */
    public int orbitRadius, subIconSize, centerX, centerY, iconSize, badgeSize, contentWidth, contentLeft, badgeTop;
    public float textPathY;
    /**
     * Scratch value: onDraw sets it just before each drawIcon call, and drawIcon reads it to place
     * that sub-icon.
     */
    public double angle;
    /**
     * Zero hides the badge entirely; any other value, negative included, is drawn.
     */
    public int count;
    public TextPaint textPaint;
    /**
     * Drawn only when settings.showLabel is set; each draw replaces it with its ellipsized form.
     */
    public String badgeText;

    /**
     * A cached drawable in LauncherState.appIcons wins; otherwise the app icon is loaded.
     * quoteRecord must not be null.
     */
    public static Drawable loadIcon(Context context, QuoteRecord quoteRecord) {
        if (LauncherState.appIcons != null && LauncherState.appIcons.get(quoteRecord.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(quoteRecord.getKey());
        }
        return LauncherUtils.loadAppIcon(context, quoteRecord.author, quoteRecord.source, null, null);
    }

    @Override
    public final void setIcon(Drawable icon) {
        // Only slot 0 changes, so for a folder this swaps just the first sub-icon.
        firstIcon = icon;
        invalidate();
    }

    @Override
    public final void refreshLabel() {
    }

    @Override
    public final void setFolderItems(List items) {
        // A null list is ignored and the previous list stays. orbitRadius and subIconSize are not
        // recomputed here, so they keep the values applyItem last set.
        if (items != null) {
            folderItems = items;
            loadFolderIcons(this.context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        boolean hasIcons;
        if (this.item != null && this.item.category.equals("FOLDER")) {
            if (this.folderItems == null) {
                hasIcons = false;
            } else if (this.folderItems.size() >= 4) {
                hasIcons = firstIcon != null && secondIcon != null && thirdIcon != null && fourthIcon != null;
            } else if (this.folderItems.size() == 3) {
                hasIcons = firstIcon != null && secondIcon != null && thirdIcon != null;
            } else if (this.folderItems.size() == 2) {
                hasIcons = firstIcon != null && secondIcon != null;
            } else if (this.folderItems.size() == 1) {
                hasIcons = firstIcon != null;
            } else {
                hasIcons = false;
            }
        } else {
            hasIcons = firstIcon != null;
        }

        return hasIcons;
    }

    @Override
    public final void setBadgeCount(int count) {
        this.count = count;
        this.invalidate();
    }

    public BadgeIconView(Context context, QuoteRecord item, IconSettings settings) {
        super(context);

        this.context = context;
        angle = 0.0;
        count = 0;

        // The flag value 1 is Paint.ANTI_ALIAS_FLAG.
        paint = new Paint(1);
        path = new Path();

        this.settings = settings;
        this.item = item;
        // applyItem reads this.context to load icons and scale text, so context must be assigned
        // before this call.
        applyItem(item, settings);
    }

    @Override
    public final void bindEntry(QuoteRecord item, IconSettings settings) {
        this.settings = settings;
        this.item = item;
        // Unlike the constructor, this path reads fields of item directly, so the item passed here
        // must not be null.
        LauncherUtils.setViewTags(this, item.text, item.source, item.author, item.id, item.category, item.language, item.tags, settings);
        this.applyItem(item, settings);
        this.invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return this.count;
    }

    public final void applyItem(QuoteRecord quoteRecord, IconSettings settings) {
        // Worked example with size 100 and badgeSize 15: centre (50,50), contentWidth 85,
        // contentLeft 50 − 42 = 8. badgeTop reuses that inset, so the badge sits as far from the
        // top as the content does from the left.
        this.centerX = settings.size / 2;
        this.centerY = settings.size / 2;
        this.badgeSize = LayoutHelpers.scaleDivide(settings.size, settings.widthPercent, 100, 15, 100);
        this.contentWidth = settings.size - this.badgeSize;
        this.contentLeft = settings.size / 2 - this.contentWidth / 2;
        this.badgeTop = this.contentLeft;
        this.iconSize = settings.iconPercent * settings.size / 100;
        // The label baseline lies below the square, at 125 for a size of 100, so the label sits
        // under the icon.
        this.textPathY = (float) settings.size * 1.25f;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(LauncherUtils.scaleToDensity(this.context, 12.0f, settings.fontSize));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setStrokeWidth(5.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // A null record leaves every previously loaded icon untouched.
        if (quoteRecord != null) {
            if (quoteRecord.category.equals("FOLDER")) {
                this.folderItems = quoteRecord.tags;
                if (this.folderItems != null) {
                    // Integer maths, e.g. contentWidth 85 at 80 percent: w = 68, orbitRadius = 20,
                    // subIconSize = 2584 / 100 = 25.
                    int w = this.contentWidth * settings.folderIconPercent / 100;
                    this.orbitRadius = w * 30 / 100;
                    this.subIconSize = w * 38 / 100;
                    this.loadFolderIcons(this.context);
                }

                // Folders return here so firstIcon keeps sub-icon 0 and is not overwritten with
                // the folder record's own icon.
                return;
            }

            this.firstIcon = loadIcon(this.context, quoteRecord);
        }
    }

    public final void drawIcon(Canvas canvas, Drawable icon) {
        if (icon != null) {
            // The sub-icon centre is derived from the current angle, orbitRadius and the view
            // centre, so every sub-icon lies at the same distance from the centre.
            int iconX = (int) LayoutHelpers.sinPoint(angle, orbitRadius, centerX);
            int iconY = (int) LayoutHelpers.cosPoint(angle, orbitRadius, centerY);
            // The bounds form a square of subIconSize around that point; with subIconSize 25 the
            // half-width rounds down to 12, so a centre of (30,70) gives (18,58,42,82).
            icon.setBounds(iconX - subIconSize / 2, iconY - subIconSize / 2, iconX + subIconSize / 2, iconY + subIconSize / 2);
            icon.draw(canvas);
        }

    }

    public final void loadFolderIcons(Context context) {
        // Slots follow list positions, not the count of loaded entries. A null-text entry at
        // position 1 leaves secondIcon unset, and position 2 still fills thirdIcon.
        for (int i = 0; i < folderItems.size(); ++i) {
            if (((QuoteRecord) folderItems.get(i)).text == null) {
                continue;
            }

            // Reached only when the entry at position 4 has text; later entries never get a slot
            // either way.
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

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same index rules as loadFolderIcons apply, so slot i is always drawn with the angle
        // chosen for position i.
        if (this.item != null && this.item.category.equals("FOLDER")) {
            if (this.folderItems != null) {
                int i = 0;
                while (true) {
                    if (i >= this.folderItems.size()) {
                        break;
                    }

                    if (((QuoteRecord) this.folderItems.get(i)).text == null) {
                        ++i;
                        continue;
                    }

                    if (i == 4) {
                        break;
                    }

                    if (i == 0) {
                        // Each slot gets a fixed angle: 5π/4, 3π/4, −π/4 and π/4 for positions 0
                        // to 3, spaced a quarter turn apart.
                        this.angle = Math.PI / 4.0 * 5.0;
                        this.drawIcon(canvas, this.firstIcon);
                    } else if (i == 1) {
                        this.angle = Math.PI / 4.0 * 3.0;
                        this.drawIcon(canvas, this.secondIcon);
                    } else if (i == 2) {
                        this.angle = -Math.PI / 4.0 * 1.0;
                        this.drawIcon(canvas, this.thirdIcon);
                    } else if (i == 3) {
                        this.angle = Math.PI / 4.0 * 1.0;
                        this.drawIcon(canvas, this.fourthIcon);
                    }

                    ++i;
                }
            }

        } else {
            if (this.firstIcon != null) {
                // The single icon is centred; with size 100 and iconPercent 60 its bounds are
                // (20,20,80,80).
                this.firstIcon.setBounds(this.centerX - this.iconSize / 2, this.centerY - this.iconSize / 2, this.centerX + this.iconSize / 2, this.centerY + this.iconSize / 2);
                this.firstIcon.draw(canvas);
            }
        }

        if (this.settings.showLabel && this.badgeText != null) {
            this.path.reset();
            this.path.moveTo(0.0F, this.textPathY);
            this.path.lineTo((float) this.settings.size, this.textPathY);
            // The text is cut with an end ellipsis to the view width and stored back, so later
            // draws reuse the shortened text.
            this.badgeText = (String) TextUtils.ellipsize(this.badgeText, this.textPaint, (float) this.settings.size, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(this.badgeText, this.path, 0.0F, 0.0F, this.textPaint);
        }

        // A zero count returns early and skips the badge and its text.
        if (this.count == 0) {
            return;
        }

        this.paint.setColor(Color.RED);
        this.paint.setStyle(Paint.Style.FILL);
        // The circle's centre sits half a badge in from the content's right edge and half a badge
        // below badgeTop; with contentLeft 8, contentWidth 85 and badgeSize 15 it is (85.5,15.5),
        // with radius 15.
        canvas.drawCircle((float) (this.contentLeft + this.contentWidth) - (float) this.badgeSize / 2.0F, (float) this.badgeTop + (float) this.badgeSize / 2.0F, (float) this.badgeSize, this.paint);
        LayoutHelpers.setScaledTextSize(this.context, 9.0F, 0.0F, this.textPaint, this.path);
        // The shared path is rebuilt as the count's baseline, spanning from 1.5 badges left of the
        // content edge to one badge right of it, so the badge text reuses the path object the
        // label just used.
        LayoutHelpers.moveTo((float) this.badgeSize, 0.85F, this.badgeTop, this.path, (float) (this.contentLeft + this.contentWidth) - 1.5F * (float) this.badgeSize);
        LayoutHelpers.lineTo(this.badgeSize, 0.85F, this.badgeTop, this.path, this.contentLeft + this.contentWidth + this.badgeSize);
        String countText = (String) TextUtils.ellipsize(String.valueOf(this.count), this.textPaint, (float) this.settings.size, TextUtils.TruncateAt.END);
        // The −5 horizontal offset shifts the centred count slightly left along that baseline.
        canvas.drawTextOnPath(countText, this.path, -5.0F, 0.0F, this.textPaint);
    }
}
