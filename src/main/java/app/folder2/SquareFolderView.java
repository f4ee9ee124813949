/*
 * Draws a launcher icon as a rounded, white-bordered square, holding either one centered app icon
 * or, when the item's category is "FOLDER", up to four mini icons at fixed angles. applyStyle, run
 * by the constructor and bindEntry, derives sizes from style.size and loads drawables through
 * getIconDrawable; onDraw then builds the square path from style.size on each call. The shared
 * angle field is written by onDraw before each drawMiniIcon call, which reads it. A label and a
 * red count badge come last, with the label text size saved and restored around the badge.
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

public final class SquareFolderView extends BadgeBaseView {
    public final String colorHex;
    /**
     * width and height are zeroed by applyStyle and only set during onDraw, so they hold
     * style.size only after a draw.
     */
    public int height;
    public int width;
    public IconSettings style;
    public int centerX, centerY, innerSize, miniSize, offsetX, offsetY, badgeSize;
    /**
     * borderWidth is derived in onDraw as width / 60; badgeCount zero hides the badge.
     */
    public int borderWidth, badgeCount;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public CornerPathEffect cornerEffect;
    public float textY;
    public TextPaint textPaint;
    public String badgeText;
    public final Context context;
    public Drawable topIcon, rightIcon, bottomIcon, leftIcon;
    public double angle = 0;
    public int miniIconSize;
    public int miniIconDrawSize;
    public QuoteRecord item;
    public List items;

    public SquareFolderView(Context context, QuoteRecord record, IconSettings style) {
        super(context);
        this.context = context;
        this.style = style;
        this.item = record;
        colorHex = style.themeColor;
        applyStyle(record, style);
    }

    /**
     * A drawable stored in LauncherState.appIcons under the item's key wins. The loader is only
     * called when the map is null or has no entry for that key.
     */
    public static Drawable getIconDrawable(Context context, QuoteRecord item) {
        // 1. فولڈر والا ضروری کیس پہلے رکھو
        if (LauncherState.appIcons != null && LauncherState.appIcons.get(item.getKey()) != null) {
            return (Drawable) LauncherState.appIcons.get(item.getKey());
        }

        // 2. پھر عام ایپس کے لیے لوڈر کال کرو
        return LauncherUtils.loadAppIcon(
                context,
                item.author,
                item.source,
                null,
                null
        );
    }

    @Override
    public final void setIcon(Drawable icon) {
        // For a folder this replaces the drawable for the first list position.
        topIcon = icon;
        // فورس ری-ڈرا
        invalidate();
    }

    @Override
    public final void refreshLabel() {
    }

    @Override
    public final void setFolderItems(List items) {
        if (items != null) {
            this.items = items;
            // Drawables are loaded at once, so isReady reflects the new list before the next draw.
            loadMiniIcons(context);
            invalidate();
        }
    }

    @Override
    public final boolean isReady() {
        // category must be non-null, since equals is called on it directly.
        if (item != null && item.category.equals("FOLDER")) {
            // فولڈر کے لیے سب subicons چیک کریں
            if (items != null) {
                // Uses the list size, not the count of entries with text, so each of the first
                // min(size, 4) slots must hold a drawable; an empty list reaches the final false.
                if (items.size() >= 4) {
                    return topIcon != null && rightIcon != null && bottomIcon != null && leftIcon != null;
                }
                else if (items.size() == 3) {
                    return topIcon != null && rightIcon != null && bottomIcon != null;
                }
                else if (items.size() == 2) {
                    return topIcon != null && rightIcon != null;
                }
                else if (items.size() == 1) {
                    return topIcon != null;
                }

            }
            return false;
        } else {
            // عام آئٹم کے لیے صرف main icon
            return topIcon != null;
        }
    }

    @Override
    public final void setBadgeCount(int count) {
        badgeCount = count;
        invalidate(); // دوبارہ ڈرا
    }

    // --- Core methods ---

    @Override
    public final void bindEntry(QuoteRecord item, IconSettings style) {
        this.style = style;
        this.item = item;
        LauncherUtils.setViewTags(this, item.text, item.source, item.author, item.id, item.category, item.language, item.tags, style);
        // Recomputes geometry and reloads drawables for the new item before the redraw.
        applyStyle(item, style);
        invalidate();
    }

    /**
     * Returns the current icon-level badge count for this view.
     */
    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }



    public final void applyStyle(QuoteRecord record, IconSettings style) {
        // --- شکلیں/رنگ ---

        width = 0;
        height = 0;
        borderWidth = 0;
        int size = style.size;
        centerX = centerY = size / 2;
        // badgeSize is assigned inside the expression, and what remains of size becomes innerSize.
        innerSize = size - (badgeSize = LayoutHelpers.scaleDivide(size, style.widthPercent, 100, 15, 100));
        // Centers the inner square; centerY 60 and innerSize 100 give offsets of 10.
        offsetX=offsetY=centerY-innerSize/2;
        // Corner radius scales with size; 140 gives 20.
        cornerEffect = new CornerPathEffect(size / 7f);

        // Side of the centered main icon for non-folder items; size 120 with iconPercent 50 gives
        // 60.
        miniIconSize = (style.size * style.iconPercent) / 100;
        textY = (size * 1.25f);



        // A fresh TextPaint is built on each call, so its settings come only from style here.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, style.fontSize));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (record != null) {
            if (record.category.equals("FOLDER")) {
                // Sizes are computed only when tags is non-null; otherwise items becomes null,
                // miniSize and miniIconDrawSize keep earlier values, and isReady returns false.
                // For innerSize 100 and folderIconPercent 80, subSize is 80, miniSize 24 and
                // miniIconDrawSize 30.
                if ((items = record.tags) != null) {
                    int subSize = (innerSize* style.folderIconPercent) / 100;
                    miniSize = (subSize * 30) / 100;
                    miniIconDrawSize = (subSize * 38) / 100;

                    loadMiniIcons(context); // → لوڈنگ
                }
                // Folders return before the main icon is loaded, so topIcon keeps the first mini
                // icon.
                return;
            }
        }
        if (record!= null) {
            topIcon = getIconDrawable(context, record);
        }
    }



    // --- Drawing ---

    public final void drawMiniIcon(Canvas canvas, Drawable icon) {
        if (icon != null) {
            // The position comes from the shared angle, radius miniSize and the view center; the
            // bounds are a square of side miniIconDrawSize around it.
            int iconX = (int) LayoutHelpers.sinPoint(angle, miniSize, centerX);
            int iconY = (int) LayoutHelpers.cosPoint(angle, miniSize, centerY);

            icon.setBounds(
                    iconX - miniIconDrawSize / 2,
                    iconY - miniIconDrawSize / 2,
                    iconX + miniIconDrawSize / 2,
                    iconY + miniIconDrawSize / 2
            );
            icon.draw(canvas);
        }
    }

    public final void loadMiniIcons(Context context) {
        // items must be non-null. Each position maps to a fixed slot, so an entry with null text
        // leaves its slot unchanged; slots are assigned, never cleared, and only indices 0 to 3
        // fill any.
        for (int i = 0;i<items.size();i++){
            if (((QuoteRecord)items.get(i)).text != null) {
                if (i == 4) {
                    break;
                }else if (i== 0) {
                    topIcon = getIconDrawable(context, (QuoteRecord) items.get(i));

                }else if (i== 1) {
                    rightIcon = getIconDrawable(context, (QuoteRecord) items.get(i));
                }else if (i== 2) {
                    bottomIcon = getIconDrawable(context, (QuoteRecord) items.get(i));
                }else if (i== 3) {
                    leftIcon = getIconDrawable(context, (QuoteRecord) items.get(i));
                }

            }
        }

    }




    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = height = style.size;

        // Size 120 gives borderWidth 2 and a stroke of 4 below.
        borderWidth = width / 60;

        // The one path is reused for the square, then the label, then the badge, and is reset
        // before each.
        path.reset();

        path.moveTo(0, 0);
        path.lineTo(width, 0);

        path.lineTo(width, height);

        path.lineTo(0, height);

        path.close();

        LayoutHelpers.setBuiltColor(LayoutHelpers.styleAndBuilder(paint, Paint.Style.FILL, "#"), colorHex, paint);
        // The corner effect stays set on paint, so the white stroke that follows is rounded the
        // same way.
        paint.setPathEffect(cornerEffect);
        canvas.drawPath(path, paint);

        // The stroke is centered on the path edge, so half its width lies outside the square's
        // outline.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth * 2);
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);


        boolean isFolder=false;

        if (item!= null) {
            if (item.category.equals("FOLDER")) {
                // a folder shows only its mini icons, never the main icon
                isFolder = true;
                if (items != null) {

                    for (int i = 0;i<items.size();i++) {
                        if (((QuoteRecord) items.get(i)).text != null) {
                            if (i == 4) {
                                break;
                            } else if (i == 0) {
                                // Each index has a fixed angle a quarter turn from the next; the
                                // assignment must precede drawMiniIcon, which reads the field.
                                angle = 5 * Math.PI / 4;
                                drawMiniIcon(canvas, topIcon);

                            } else if (i == 1) {
                                angle = 3 * Math.PI / 4;
                                drawMiniIcon(canvas, rightIcon);

                            } else if (i == 2) {
                                angle = -Math.PI / 4;
                                drawMiniIcon(canvas, bottomIcon);

                            } else if (i == 3) {
                                angle = Math.PI / 4;
                                drawMiniIcon(canvas, leftIcon);

                            }

                        }
                    }

                }
            }
        }
        if (!isFolder){
            if (topIcon != null) {

                // Non-folder items get one icon of side miniIconSize centered on the view.
                topIcon.setBounds(centerX - miniIconSize / 2, centerY - miniIconSize / 2, centerX + miniIconSize / 2, centerY + miniIconSize / 2);
                topIcon.draw(canvas);
            }
        }
        if (style.showLabel) {

            if (badgeText != null) {
                path.reset();
                path.moveTo(0, textY);
                path.lineTo(style.size, textY);
                // The shortened text is written back to badgeText, so later draws start from it.
                badgeText = (String) TextUtils.ellipsize(badgeText, textPaint, style.size, TextUtils.TruncateAt.END);
                canvas.drawTextOnPath(badgeText, path, 0, 0, textPaint);
            }
        }

        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The radius is badgeSize while the center sits badgeSize / 2 in from the inner
            // square's right and top edges, so the circle extends past that corner.
            canvas.drawCircle(offsetX + innerSize - badgeSize / 2f, offsetY+badgeSize / 2f, badgeSize, paint);
            // The label size is saved so that the badge's own text size does not carry over into
            // the next label draw.
            float labelTextSize = textPaint.getTextSize();
            LayoutHelpers.setScaledTextSize(context, 9, 0, textPaint, path);

            LayoutHelpers.moveTo(badgeSize, .85f, offsetY, path, offsetX + innerSize - 1.5f * badgeSize);
            LayoutHelpers.lineTo(badgeSize, .85f, offsetY, path, offsetX + innerSize + badgeSize);
            String countText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, style.size, TextUtils.TruncateAt.END);

            // The -5 offset moves the count back along the path.
            canvas.drawTextOnPath(countText, path, -5, 0, textPaint);
            textPaint.setTextSize(labelTextSize);

        }
    }

}
