/*
 * Draws a launcher icon as a black disc inside a dashed ring in the theme color, holding one
 * centered app icon or, for a "FOLDER" record, up to four child icons at fixed angles around the
 * center, plus an optional label and a red count badge. The constructor and bindEntry both run
 * setup, which derives all geometry from IconSettings.size and loads drawables through
 * loadDrawable. onDraw then reads those fields. drawIcon places each child from the angle field,
 * which onDraw sets just before each call. isReady reports whether the drawables needed for the
 * current item count are present.
 */
package app.folder2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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

public final class CircleFolderIcon extends BadgeBaseView {
  public final Context context;

  public final Paint paint;

  public int width;
  public int height;

  public int strokeWidth;
  public int centerX;
  public int centerY;
  public int innerSize;
  public int iconLeft;
  public int iconTop;
  public int previewSize;
  public DashPathEffect dashEffect;

  public int badgeSize;

  public QuoteRecord itemData;
  public List items;
  public IconSettings itemInfo;

  public String title;

  public int badgeCount;

  public TextPaint textPaint;
  public float textY;

  public final Path textPath;
  /**
   * Taken from itemInfo.themeColor once in the constructor; bindEntry does not update it, so the
   * ring keeps the first settings' color.
   */
  public final String itemId;

  public Drawable topLeftIcon;
  public Drawable topRightIcon;
  public Drawable bottomLeftIcon;
  public Drawable bottomRightIcon;
  public int smallIconSize;

  public int iconSize;

  /**
   * Radians shared between onDraw and drawIcon; it only has meaning right after onDraw sets it for
   * the slot being drawn.
   */
  public double angle = 0.0;

  public CircleFolderIcon(
          Context context,
          QuoteRecord itemData,
          IconSettings itemInfo
  ) {
    super(context);
    this.badgeCount = 0;
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.textPath = new Path();

    this.context = context;
    this.itemInfo = itemInfo;
    this.itemData = itemData;

    this.itemId = itemInfo.themeColor;

    // The fields above must be assigned first, because setup reads the context field for text size
    // and icon loading.
    setup(itemData, itemInfo);
  }

  /**
   * Checks the LauncherState.appIcons cache by record key before loading the app icon from author
   * and source.
   */
  public static Drawable loadDrawable(Context context, QuoteRecord qr) {
    Drawable drawable;
    // A key whose cached value is null falls through to loading the app icon from author and
    // source.
    if (LauncherState.appIcons != null && LauncherState.appIcons.get(qr.getKey()) != null) {
      drawable = (Drawable) LauncherState.appIcons.get(qr.getKey());
    } else {
      drawable = LauncherUtils.loadAppIcon(context, qr.author, qr.source, null, null);
    }
    return drawable;
  }

  @Override
  public final void setIcon(Drawable d) {
    this.topLeftIcon = d;
    invalidate();
  }

  @Override
  public final void refreshLabel() {
    // nothing to do here
  }

  @Override
  public final void setFolderItems(List newItems) {
    // A null list is ignored, so the previous items and icons stay in place.
    if (newItems == null) return;
    this.items = newItems;
    // Same sizing as setup. For example, innerSize 85 and folderIconPercent 80 give 68, then
    // smallIconSize 20 and iconSize 25 after integer truncation.
    int size = innerSize * itemInfo.folderIconPercent / 100;
    this.smallIconSize = size * 30 / 100;
    this.iconSize = size * 38 / 100;
    loadChildIcons(context);
    invalidate();
  }

  @Override
  public final boolean isReady() {
    // A folder needs one loaded drawable per item, capped at four slots. A null or empty item list
    // returns false. A non-folder only needs topLeftIcon.
    if (itemData != null && itemData.category.equals("FOLDER")) {
      if (items != null) {
        if (items.size() >= 4) {
          return topLeftIcon != null
                  && topRightIcon != null
                  && bottomLeftIcon != null
                  && bottomRightIcon != null;
        } else if (items.size() == 3) {
          return topLeftIcon != null
                  && topRightIcon != null
                  && bottomLeftIcon != null;
        } else if (items.size() == 2) return topLeftIcon != null && topRightIcon != null;
        else if (items.size() == 1) return topLeftIcon != null;
      }
    } else return topLeftIcon != null;
    return false;
  }

  @Override
  public final void setBadgeCount(int count) {
    this.badgeCount = count;
    invalidate();
  }

  @Override
  public final void bindEntry(QuoteRecord itemData, IconSettings itemInfo) {
    // The new settings and record replace the old before setup runs, so geometry and icons follow
    // the new binding.
    this.itemInfo = itemInfo;
    this.itemData = itemData;

    LauncherUtils.setViewTags(this,
            itemData.text,
            itemData.source,
            itemData.author,
            itemData.id,
            itemData.category,
            itemData.language,
            itemData.tags,
            itemInfo);

    setup(itemData, itemInfo);
    invalidate();
  }

  @Override
  public int getIconBadgeCount() {
    return badgeCount;
  }

  public final void setup(QuoteRecord itemData, IconSettings itemInfo) {
    final int iconWidth = itemInfo.size;
    this.centerX = iconWidth / 2;
    this.centerY = iconWidth / 2;
    // innerSize is the width left after the badge. iconLeft and iconTop center a square of that
    // size, and they are equal because centerX equals centerY.
    this.badgeSize = LayoutHelpers.scaleDivide(iconWidth,
            itemInfo.widthPercent, 100, 15, 100);
    this.innerSize = iconWidth - this.badgeSize;
    this.iconLeft = centerX - innerSize / 2;
    this.iconTop = iconLeft;
    // For example, size 100 and iconPercent 60 give 60, so the single icon is drawn from 20 to 80
    // on both axes.
    this.previewSize = iconWidth * itemInfo.iconPercent / 100;

    // Puts the label baseline a quarter width below the icon square, for example 125 for size 100.
    this.textY = iconWidth * 1.25f;

    // uses the icon width from the settings
    this.dashEffect = new DashPathEffect(new float[]{iconWidth * 13 / 100f, 4}, 0);

    this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    this.textPaint.setTextSize(LauncherUtils.
            scaleToDensity(context,
                    12.0f,
                    itemInfo.fontSize));
    this.textPaint.setColor(Color.WHITE);
    this.textPaint.setStrokeWidth(5.0f);
    this.textPaint.setTextAlign(Paint.Align.CENTER);

    if (itemData != null && itemData.category.equals("FOLDER")) {
      // Children come from the record's tags. With null tags nothing loads and isReady returns
      // false.
      this.items = itemData.tags;
      if (items != null) {
        int size = innerSize * itemInfo.folderIconPercent / 100;
        this.smallIconSize = size * 30 / 100;
        this.iconSize = size * 38 / 100;

        loadChildIcons(context);
      }
    } else if (itemData != null) {
      this.topLeftIcon = loadDrawable(context,
              itemData);
    }
  }

  public final void drawIcon(Canvas canvas, Drawable drawable) {
    if (drawable != null) {
      // LayoutHelpers turns angle, smallIconSize and the center into a point. The child is drawn
      // as an iconSize square centered there: a point (30,30) with iconSize 25 gives bounds 18 to
      // 42.
      final int x = (int) LayoutHelpers.sinPoint(angle, smallIconSize, centerX);
      final int y = (int) LayoutHelpers.cosPoint(angle, smallIconSize, centerY);
      drawable.setBounds(x - iconSize / 2,
              y - iconSize / 2,
              x + iconSize / 2,
              y + iconSize / 2);
      drawable.draw(canvas);
    }
  }

  public final void loadChildIcons(Context context) {
    // The list position picks the slot. An entry with null text leaves its slot as it was, and
    // later entries still use their own index. The break only runs when entry 4 has text. Elements
    // must be QuoteRecord because of the cast.
    for (int i = 0; i < items.size(); i++) {
      if (((QuoteRecord) items.get(i)).text != null) {
        if (i == 4) break;
        if (i == 0) this.topLeftIcon = loadDrawable(context, (QuoteRecord) items.get(i));
        else if (i == 1) this.topRightIcon = loadDrawable(context, (QuoteRecord) items.get(i));
        else if (i == 2) this.bottomLeftIcon = loadDrawable(context, (QuoteRecord) items.get(i));
        else if (i == 3) this.bottomRightIcon = loadDrawable(context, (QuoteRecord) items.get(i));
      }
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Size is re-read on every draw because bindEntry may swap the settings. strokeWidth is
    // width/60, so widths under 60 give 0, and 120 gives 2, passed on as 16.
    this.width = itemInfo.size;
    this.height = itemInfo.size;

    this.strokeWidth = this.width / 60;

    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.BLACK);
    // The black disc has a radius of 45% of the width, for example 45 for size 100. It sits under
    // the dashed ring of the same radius.
    canvas.drawCircle(width / 2, height / 2, width * 45 / 100, paint);
    paint.setStyle(Paint.Style.STROKE);

    StringBuilder sBuilder = LayoutHelpers.strokeAndBuilder(paint, strokeWidth * 8, "#");
    LayoutHelpers.setBuiltColor(sBuilder, itemId, paint);

    paint.setPathEffect(dashEffect);
    canvas.drawCircle(width / 2, height / 2, width * 45 / 100, paint);
    // The dash is cleared so the badge circle drawn later is solid.
    paint.setPathEffect(null);

    if (itemData == null || !itemData.category.equals("FOLDER")) {
      if (this.topLeftIcon != null) {
        topLeftIcon.setBounds(centerX
                        - previewSize / 2,
                centerY
                        - previewSize / 2,
                previewSize / 2
                        + centerX,
                previewSize / 2
                        + centerY);

        topLeftIcon.draw(canvas);
      }
    } else {
      if (items != null) {
        // place up to four child icons around the center
        for (int i = 0; i < items.size(); i++) {
          // Uses the same index rules as loadChildIcons, so each slot is drawn at the angle
          // matching the icon it loaded.
          if (((QuoteRecord) items.get(i)).text != null) {
            if (i == 4) break;
            if (i == 0) {
              // 5π/4
              angle = 3.9269908169872414;
              drawIcon(canvas, topLeftIcon);
            } else if (i == 1) {
              // 3π/4
              angle = 2.356194490192345;
              drawIcon(canvas, topRightIcon);
            } else if (i == 2) {
              // -π/4
              angle = -0.7853981633974483;
              drawIcon(canvas, bottomLeftIcon);
            } else if (i == 3) {
              // π/4
              angle = 0.7853981633974483;
              drawIcon(canvas, bottomRightIcon);
            }
          }
        }
      }
    }

    // The label is ellipsized to itemInfo.size pixels and stored back into title. It is then drawn
    // centered along a horizontal path at textY.
    if (itemInfo.showLabel && title != null) {
      textPath.reset();
      textPath.moveTo(0.0f, textY);
      textPath.lineTo(itemInfo.size, textY);
      title = (String) TextUtils.ellipsize(title,
              textPaint,
              itemInfo.size,
              TextUtils.TruncateAt.END);

      canvas.drawTextOnPath(
              title,
              textPath,
              0.0f,
              0.0f,
              textPaint);
    }

    if (badgeCount != 0) {
      paint.setColor(Color.RED);
      paint.setStyle(Paint.Style.FILL);
      // Centered half a badge in from the inner square's right edge and half a badge down from its
      // top. The radius is the full badgeSize, so the circle reaches past those edges.
      canvas.drawCircle(iconLeft + innerSize - badgeSize / 2f,
              iconTop + badgeSize / 2f,
              badgeSize,
              paint);

      // Saved because the helpers below resize textPaint for the badge and rebuild textPath. The
      // size is restored at the end so the next label draw uses its own size.
      float labelTextSize = textPaint.getTextSize();
      LayoutHelpers.setScaledTextSize(context,
              9.0f,
              0.0f,
              textPaint,
              textPath);

      LayoutHelpers.moveTo(badgeSize,
              0.85f,
              iconTop,
              textPath,
              iconLeft + innerSize - 1.5f * badgeSize);

      LayoutHelpers.lineTo(badgeSize,
              0.85f,
              iconTop,
              textPath,
              iconLeft + innerSize + badgeSize);

      String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount),
              textPaint,
              itemInfo.size,
              TextUtils.TruncateAt.END);

      // The -5 horizontal offset shifts the count left along the badge path.
      canvas.drawTextOnPath(
              badgeText,
              textPath,
              -5.0f,
              0.0f,
              textPaint);
      textPaint.setTextSize(labelTextSize);
    }
  }
}
