/*
 * Draws a round launcher icon: a blurred dark disc, a grey ring, a blurred orange outline and four
 * coloured 60-degree arcs around the app drawable, then an optional label and a red count bubble.
 * The constructor fixes all geometry from the IconSettings size and percentages, and it uses type
 * to choose grid or list label placement. The setters only store a value and call invalidate, so
 * each change shows at the next onDraw. One Paint and one Path are reused for every shape, so
 * onDraw sets style, mask filter and colour again before each step.
 */
package app.badge;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;

public final class ThemeArcBadgeView extends BaseIconView {

	public final Context context;
	public final IconSettings style;
	public final Paint paint;
	public final Path path;
	public final TextPaint textPaint;
	public final BlurMaskFilter shadowFilter;
	public final RectF arcRect;
	public final int center;
	public final int halfSize;
	public final int badgeSize;
	public final int innerSize;
	public final int textX;
	public final int textY;
	public final int iconSize;
	public final float textLineY;
	public final float textStartX;
	public final float textEndX;
	public final String type;

	public String text;
	public Drawable icon;
	public int badgeCount = 0;

	public final int radius;
	public final int strokeWidthBase;

	public ThemeArcBadgeView(Context context, IconSettings style, String type, float textWidth) {
		super(context);
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.context = context;
		this.style = style;
		this.type = type;
		// With style.size 120, halfSize and center are 60, and strokeWidthBase is 2. radius is 60
		// - 60/7 = 52 in integer maths, so the 12-pixel grey stroke reaches only to 58, inside the
		// 60-pixel half width.
		this.halfSize = style.size/2;
		this.center = halfSize;
		this.strokeWidthBase = style.size/60;
		this.radius = center - center/7;
		this.arcRect = new RectF();
		this.shadowFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
		Log.d("themecolor-", this.style.themeColor);

		// badgeSize is whatever the helper returns for the size and width percent. innerSize is
		// the icon width left once badgeSize is taken off.
		this.badgeSize = LayoutHelpers.scaleDivide(style.size, style.widthPercent, 100, 15, 100);
		this.innerSize = style.size - badgeSize;

		// innerSizeDp is the height percent of the size. For example, 80% of 120 gives 96, so
		// textY = 60 - 48 = 12 is the top edge the count bubble is placed from.
		int innerSizeDp = style.size * style.heightPercent / 100;
		this.textX = center - innerSize / 2;
		this.textY = center - innerSizeDp / 2;
		// With iconPercent 50 and size 120 the icon is 60 wide, and onDraw places it from 30 to 90
		// on both axes.
		this.iconSize = style.size * style.iconPercent / 100;

		// Load Settings
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		LayoutHelpers.appendColorStroke(new StringBuilder("#"), style.textColor, textPaint, 5);
		textPaint.setTextAlign(Paint.Align.CENTER);

		// 根據圖標類型設置文字的位置
		if (type.equals("GRID_TYPE")) {
			this.textLineY = style.size * 1.25f;
			this.textStartX = 0;
			this.textEndX = style.size;
		} else {
			this.textLineY = ((float) (innerSizeDp * 60) / 100);
			// If badgeSize were 18 with size 120, innerSize is 102 and textX is 9, so the list
			// label starts at 102 + 27 = 129.
			this.textStartX = innerSize + (textX * 3);
			this.textEndX = textWidth;
			textPaint.setTextAlign(Paint.Align.LEFT);
		}
	}

	/**
	 * 设置绘制的文字
	 *
	 * @param text 要绘制的文字
	 */
	@Override
	public final void setText(String text) {
		this.text = text;
		invalidate();
	}

	/**
	 * 设置绘制的文字字体样式
	 *
	 * @param fontSize 字体大小
	 * @param typeface 字体
	 */
	@Override
	public final void setFontConfig(int fontSize, Typeface typeface) {
		// This writes into the IconSettings passed to the constructor, so any other holder of that
		// object sees the new font size and typeface too.
		style.fontSize = fontSize;
		style.typeface = typeface;
		invalidate();
	}

	/**
	 * 设置圖標提醒數量
	 *
	 * @param badgeCount 提醒数量
	 */
	@Override
	public final void setBadgeCount(int badgeCount) {
		this.badgeCount = badgeCount;
		invalidate();
	}

	/**
	 * 设置样式
	 *
	 * @param color 主题颜色
	 */
	@Override
	public final void setThemeColor(String color) {
		style.themeColor = color;
		invalidate();
	}

	/**
	 * 替換Icon樣式
	 *
	 * @param icon 新的樣式
	 */
	@Override
	public final void setIcon(Drawable icon) {
		this.icon = icon;
		invalidate();
	}

	@Override
	public int getIconBadgeCount() {
		return 0;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 背景陰影
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		paint.setMaskFilter(shadowFilter);
		// The shadow disc uses 90% of the ring radius (46.8 for radius 52), so the blur stays
		// mostly under the ring.
		canvas.drawCircle(halfSize, center, (radius * 90) / 100f, paint);

		paint.setStyle(Paint.Style.STROKE);

		// 繪圖
		paint.setStrokeWidth(style.size / 10f);
		// The mask filter must be cleared here or the grey ring would also be blurred. arcRect is
		// set once here and reused by every later arc.
		paint.setMaskFilter(null);
		paint.setColor(Color.parseColor("#393e46"));
		arcRect.set(halfSize - radius, center - radius, halfSize + radius, center + radius);
		canvas.drawArc(arcRect, 0, 360, false, paint);

		// 模糊描邊
		paint.setStrokeWidth(strokeWidthBase * 3);
		paint.setMaskFilter(shadowFilter);
		paint.setColor(Color.parseColor("#ffb037"));
		canvas.drawArc(arcRect, 0, 360, false, paint);

		// Draw each arc separately 四個不同的弧線
		paint.setMaskFilter(null);
		paint.setStrokeWidth(style.size / 8f);

		paint.setColor(Color.parseColor("#29bb89")); // 绿色弧线
		canvas.drawArc(arcRect, 0, 60, false, paint);

		paint.setColor(Color.parseColor("#f5b461")); // 黄色弧线
		canvas.drawArc(arcRect, 90, 60, false, paint);

		paint.setColor(Color.parseColor("#3da4ab")); // 蓝色弧线
		canvas.drawArc(arcRect, 180, 60, false, paint);

		paint.setColor(Color.parseColor("#ec524b")); // 红色弧线
		canvas.drawArc(arcRect, 270, 60, false, paint);

		// 圖標
		if (icon != null) {
			int halfIconSize = iconSize / 2;
			icon.setBounds(halfSize - halfIconSize, center - halfIconSize, halfSize + halfIconSize, center + halfIconSize);
			icon.draw(canvas);
		}

		// 文字
		if (style.showLabel && text != null) {
			textPaint.setTypeface(style.typeface);
			if (type.equals("LIST_TYPE")) {
				textPaint.setTextAlign(Paint.Align.LEFT);
				textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15, style.fontSize));
			} else if (type.equals("GRID_TYPE")) {
				textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12f, style.fontSize));
			}
			path.reset();
			path.moveTo(textStartX, textLineY);
			path.lineTo(textEndX, textLineY);
			text = (String) TextUtils.ellipsize(text, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
			canvas.drawTextOnPath(text, path, 0, 0, textPaint);
		}

		// 提醒顯示
		if (badgeCount != 0) {
			paint.setColor(0xFFFF0000);
			paint.setStyle(Paint.Style.FILL);
            // With badgeSize 18, innerSize 102 and textX 9, cx is 111, so the bubble is centred at
            // (102, textY + 9) with radius 18.
            int cx = textX + innerSize;
            float w = badgeSize / 2f;
            canvas.drawCircle(cx - w, textY + w, badgeSize, paint);

			textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9, 0));
			textPaint.setTextAlign(Paint.Align.CENTER);
			path.reset();
			// 先移動到指定的位置
			path.lineTo(cx + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, textY, path, (float) cx - 1.5f * badgeSize));
			String countText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, style.size, TextUtils.TruncateAt.END);
			// The count is centred on the path and shifted 5 pixels back by the negative
			// horizontal offset.
			canvas.drawTextOnPath(countText, path, -5, 0, textPaint);
		}
	}
}
