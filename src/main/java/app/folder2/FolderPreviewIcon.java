/*
 * Draws a launcher icon as a rounded square outlined and filled in the theme color, with a
 * vertical gradient. It holds one centered app icon or, for a "FOLDER" record, up to four child
 * icons placed at fixed angles around the center, plus an optional label and a red count badge.
 * The constructor and bindEntry both call setup. setup builds geometry, the gradient, the corner
 * effect and the text paint from IconSettings.size, then loads drawables through loadDrawable,
 * checking the LauncherState.appIcons cache first. onDraw uses those fields and sets the angle
 * field before each drawIcon call. isReady reports whether the drawables for the current item
 * count are loaded.
 */
package app.folder2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.item.QuoteRecord;

import java.util.List;

public final class FolderPreviewIcon extends BadgeBaseView {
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
  public LinearGradient gradient;
  public int badgeSize;

  public CornerPathEffect cornerEffect;

  public QuoteRecord itemData;
  public List items;
  public IconSettings itemInfo;

  public String title;

  public int badgeCount;

  public TextPaint textPaint;
  public float textY;

  public final Path textPath;
  /**
   * Set once from itemInfo.themeColor. bindEntry keeps it, so outline, fill and gradient colors
   * stay those of the constructor's settings.
   */
  public final String itemId;

  public Drawable topLeftIcon;
  public Drawable topRightIcon;
  public Drawable bottomLeftIcon;
  public Drawable bottomRightIcon;
  public int smallIconSize;

  public int iconSize;

  /**
   * Radians written by onDraw just before each drawIcon call and read only there.
   */
  public double angle = 0.0;

  public FolderPreviewIcon(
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

    // Must be set before setup, because setup builds the gradient colors from itemId and reads the
    // context field.
    this.itemId = itemInfo.themeColor;

    setup(itemData, itemInfo);
  }

  /**
   * Prefers a drawable cached in LauncherState.appIcons under the record's key. Only when that
   * lookup is null does it load the app icon from author and source.
   */
  public static Drawable loadDrawable(Context context, QuoteRecord qr) {
    Drawable drawable;
    if (
            LauncherState.appIcons != null &&
                    LauncherState.appIcons.get(qr.getKey()) != null
    ) {
      drawable = (Drawable) LauncherState.appIcons.get(qr.getKey());
    } else {
      drawable = LauncherUtils.loadAppIcon(
              context,
              qr.author,
              qr.source,
              null,
              null
      );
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
    // A null list keeps the previous items and icons.
    if (newItems == null) {
      return;
    }
    // Unlike setup, smallIconSize and iconSize are not recomputed here, so children use the sizes
    // from the last setup.
    this.items = newItems;
    loadChildIcons(context);
    invalidate();
  }

  @Override
  public final boolean isReady() {
    // A folder needs one drawable per item, up to four slots. A null or empty list returns false.
    // A non-folder needs only topLeftIcon.
    if (itemData != null && itemData.category.equals("FOLDER")) {
      if (items != null) {
        if (items.size() >= 4) {
          return topLeftIcon != null &&
                  topRightIcon != null &&
                  bottomLeftIcon != null &&
                  bottomRightIcon != null;
        } else if (items.size() == 3) {
          return topLeftIcon != null &&
                  topRightIcon != null &&
                  bottomLeftIcon != null;
        } else if (items.size() == 2) {
          return topLeftIcon != null && topRightIcon != null;
        } else if (items.size() == 1) {
          return topLeftIcon != null;
        }
      }
    } else {
      return topLeftIcon != null;
    }
    return false;
  }

  @Override
  public final void setBadgeCount(int count) {
    this.badgeCount = count;
    invalidate();
  }

  @Override
  public final void bindEntry(QuoteRecord itemData, IconSettings itemInfo) {
    // The new binding replaces settings and record before setup rebuilds geometry and icons.
    // itemId is not refreshed.
    this.itemInfo = itemInfo;
    this.itemData = itemData;

    LauncherUtils.setViewTags(
            this,
            itemData.text,
            itemData.source,
            itemData.author,
            itemData.id,
            itemData.category,
            itemData.language,
            itemData.tags,
            itemInfo
    );

    setup(itemData, itemInfo);
    invalidate();
  }

  @Override
  public int getIconBadgeCount() {
    return badgeCount;
  }

  public final void setup(QuoteRecord itemData, IconSettings itemInfo) {

    int iconWidth = itemInfo.size;

    this.centerX = iconWidth / 2;
    this.centerY = iconWidth / 2;

    this.badgeSize=
            LayoutHelpers.scaleDivide(
                    iconWidth,
                    itemInfo.widthPercent,
                    100,
                    15,
                    100
            );

    // innerSize is the width left after the badge. iconLeft and iconTop center a square of that
    // size and are equal because both centers are equal.
    this.innerSize = iconWidth - badgeSize;

    // Assigned here because the gradient and corner effect below read width and height. Before the
    // first onDraw these fields are otherwise still 0.
    this.width = iconWidth;
    this.height = iconWidth;

    this.strokeWidth = 0;
    this.iconLeft = centerX - innerSize / 2;
    this.iconTop = iconLeft;

    // Vertical gradient from the top to the bottom of the icon. The end color is "#A6" followed by
    // itemId, which in Color.parseColor's #AARRGGBB form adds alpha A6 when itemId holds six hex
    // digits. The start color comes from LayoutHelpers with a "#25" prefix.
    this.gradient = new LinearGradient(
            0,
            0,
            0,
            height,
            LayoutHelpers.appendParseColor(
                    new StringBuilder("#25"),
                    itemId
            ),
            Color.parseColor(
                    "#A6"
                            + itemId
            ),
            Shader.TileMode.REPEAT
    );

    // Corner radius is a quarter of the width, for example 25 for size 100.
    this.cornerEffect =
            new CornerPathEffect((float) width / 4f);

    // For example, size 100 and iconPercent 60 give 60, drawn from 20 to 80.
    this.previewSize = iconWidth * itemInfo.iconPercent / 100;
    // Puts the label baseline a quarter width below the icon, for example 125 for size 100.
    this.textY = iconWidth * 1.25f;

    this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    this.textPaint.setTextSize(
            LauncherUtils.scaleToDensity(
                    context,
                    12.0f,
                    itemInfo.fontSize
            )
    );

    this.textPaint.setColor(Color.WHITE);
    this.textPaint.setStrokeWidth(5.0f);
    this.textPaint.setTextAlign(Paint.Align.CENTER);

    if (
            itemData != null &&
                    itemData.category.equals("FOLDER")
    ) {
      this.items = itemData.tags;
      if (items != null) {
        // iconWidth is reused as the folder area. For example, innerSize 85 at 80% gives 68, so
        // smallIconSize is 20 and iconSize is 25 after truncation.
        iconWidth = innerSize * itemInfo.folderIconPercent / 100;
        this.smallIconSize = iconWidth * 30 / 100;
        this.iconSize = iconWidth * 38 / 100;
        loadChildIcons(context);
      }
    } else if (itemData != null) {
      this.topLeftIcon = loadDrawable(
              context,
              itemData
      );
    }
  }

  public final void drawIcon(
          Canvas canvas,
          Drawable drawable
  ) {
    if (drawable != null) {
      // LayoutHelpers turns angle, smallIconSize and the center into a point. The child becomes an
      // iconSize square centered there, for example bounds 18 to 42 around (30,30) with iconSize
      // 25.
      int x = (int) LayoutHelpers.sinPoint(
              angle,
              smallIconSize,
              centerX
      );

      int y = (int) LayoutHelpers.cosPoint(
              angle,
              smallIconSize,
              centerY
      );

      drawable.setBounds(
              x - iconSize / 2,
              y - iconSize / 2,
              x + iconSize / 2,
              y + iconSize / 2
      );
      drawable.draw(canvas);
    }
  }

  public final void loadChildIcons(Context context) {
    // The list index picks the slot. A null-text entry leaves its slot as it was, and later
    // entries keep their own index. The break only runs when entry 4 has text. The cast needs
    // QuoteRecord elements.
    for (int i = 0; i < items.size(); i++) {
      if (((QuoteRecord) items.get(i)).text != null) {
        if (i == 4) {
          break;
        }
        if (i == 0) {
          this.topLeftIcon = loadDrawable(
                  context,
                  (QuoteRecord) items.get(i)
          );
        } else if (i == 1) {
          this.topRightIcon = loadDrawable(
                  context,
                  (QuoteRecord) items.get(i)
          );
        } else if (i == 2) {
          this.bottomLeftIcon = loadDrawable(
                  context,
                  (QuoteRecord) items.get(i)
          );
        } else if (i == 3) {
          this.bottomRightIcon = loadDrawable(
                  context,
                  (QuoteRecord) items.get(i)
          );
        }
      }
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Re-read on each draw since bindEntry may change settings. strokeWidth is width/60: 0 below
    // 60 px, and 2 at 120 px.
    this.width = itemInfo.size;
    this.height = itemInfo.size;

    this.strokeWidth = this.width / 60;

    paint.setStyle(
            Paint.Style.STROKE
    );

    LayoutHelpers.setBuiltColor(
            LayoutHelpers.strokeAndBuilder(
                    paint,
                    strokeWidth * 2,
                    "#"
            ),
            itemId,
            paint
    );

    paint.setPathEffect(cornerEffect);
    // textPath serves first as the square outline, inset by strokeWidth so the stroke stays inside
    // the view. With width 120 it runs from 2 to 118. The corner effect rounds it.
    textPath.reset();
    textPath.moveTo(strokeWidth, strokeWidth);
    textPath.lineTo(width - strokeWidth, strokeWidth);
    textPath.lineTo(width - strokeWidth, height - strokeWidth);
    textPath.lineTo(strokeWidth, height - strokeWidth);
    textPath.close();
    canvas.drawPath(textPath, paint);

    // The same path is filled with the gradient shader, which supplies the fill colors in place of
    // the color set below. The outline drawn earlier stays on top at the edges because the fill
    // covers the same inset square.
    paint.setShader(gradient);
    paint.setPathEffect(cornerEffect);
    paint.setStyle(Paint.Style.FILL);

    paint.setColor(
            Color.parseColor(
                    "#"
                            + itemId
            )
    );

    canvas.drawPath(textPath, paint);
    // The shader is cleared so the red badge circle is not drawn with the gradient.
    paint.setShader(null);

    if (itemData == null ||
            !itemData.category.equals("FOLDER")
    ) {

      if (topLeftIcon != null) {
        int topY, left, right, bottom;

        // The single icon is a previewSize square centered on the view.
        left = centerX
                - previewSize / 2;

        right = previewSize / 2
                + centerX;

        topY = centerY
                - previewSize / 2;

        bottom = previewSize / 2
                + centerY;

        topLeftIcon.setBounds(
                left,
                topY,
                right,
                bottom
        );

        topLeftIcon.draw(canvas);
      }

    } else {

      if (items != null) {
        // place up to four child icons around the center
        for (int i = 0; i < items.size(); i++) {
          // Follows the same index rules as loadChildIcons, so each slot is drawn at the angle
          // matching the icon loaded for it.
          if (((QuoteRecord) items.get(i)).text != null) {
            if (i == 4) {
              break;
            }
            if (i == 0) {
              // 5π/4
              angle = 3.9269908169872414;
              drawIcon(
                      canvas,
                      topLeftIcon
              );
            } else if (i == 1) {
              // 3π/4
              angle = 2.356194490192345;
              drawIcon(
                      canvas,
                      topRightIcon
              );
            } else if (i == 2) {
              // -π/4
              angle = -0.7853981633974483;
              drawIcon(
                      canvas,
                      bottomLeftIcon
              );
            } else if (i == 3) {
              // π/4
              angle = 0.7853981633974483;
              drawIcon(
                      canvas,
                      bottomRightIcon
              );
            }
          }
        }
      }
    }

    // The label is ellipsized to itemInfo.size pixels and kept in title, then drawn centered along
    // a horizontal line at textY. This rebuilds textPath, which the outline used earlier.
    if (itemInfo.showLabel && title != null) {
      textPath.reset();
      textPath.moveTo(
              0.0f,
              textY
      );
      textPath.lineTo(
              itemInfo.size,
              textY
      );
      title = (String) TextUtils.ellipsize(
              title,
              textPaint,
              itemInfo.size,
              TextUtils.TruncateAt.END
      );

      canvas.drawTextOnPath(
              title,
              textPath,
              0.0f,
              0.0f,
              textPaint
      );
    }

    if (badgeCount != 0) {

      paint.setColor(Color.RED);
      paint.setStyle(Paint.Style.FILL);

      // Centered half a badge inside the inner square's top-right corner. The radius is the full
      // badgeSize, so the circle overlaps past those edges.
      canvas.drawCircle(
              iconLeft
                      + innerSize
                      - badgeSize
                      / 2f,
              iconTop
                      + badgeSize
                      / 2f,
              badgeSize,
              paint
      );

      // The helpers resize textPaint for the badge count and rebuild textPath. The text size is
      // not restored afterward, so the next draw's label uses the badge size until setup runs
      // again.
      LayoutHelpers.setScaledTextSize(
              context,
              9.0f,
              0.0f,
              textPaint,
              textPath
      );

      LayoutHelpers.moveTo(
              badgeSize,
              0.85f,
              iconTop,
              textPath,
              iconLeft
                      + innerSize
                      - 1.5f
                      * badgeSize
      );

      LayoutHelpers.lineTo(
              badgeSize,
              0.85f,
              iconTop,
              textPath,
              iconLeft
                      + innerSize
                      + badgeSize
      );

      String badgeText = (String) TextUtils.ellipsize(
              String.valueOf(
                      badgeCount
              ),
              textPaint,
              itemInfo.size,
              TextUtils.TruncateAt.END
      );

      // The -5 offset moves the count left along the badge path.
      canvas.drawTextOnPath(
              badgeText,
              textPath,
              -5.0f,
              0.0f,
              textPaint
      );
    }
  }
}
