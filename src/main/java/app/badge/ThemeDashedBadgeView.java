/*
 * Draws a round launcher icon as a dashed circle in a theme colour around the app drawable, with
 * an optional label and a red count bubble. The constructor fixes the label, icon and badge
 * positions from IconSettings. The circle's size, centre and stroke are recomputed from style.size
 * on every onDraw. The setters store a value and call invalidate so the next draw picks it up.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;

public final class ThemeDashedBadgeView extends BaseIconView {

	public final Context context;
	public final IconSettings style;
	public final Paint paint;
	public final DashPathEffect dashEffect;
	public final Path path;
	public final TextPaint textPaint;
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
	public String color;
	public int badgeCount = 0;

	public float size;
	public float strokeWidth = 0;
	public float centerY = 0;

	public ThemeDashedBadgeView(Context context, IconSettings style, String type, float textWidth) {
		super(context);
		this.size = textWidth;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.context = context;
		this.style = style;
		this.type = type;
		this.center = style.size / 2;
		this.halfSize = center;

		// The dash pattern is 8 pixels drawn, then 5 pixels skipped, with no phase. It is built
		// once and reused on every draw.
		this.dashEffect = new DashPathEffect(new float[] { 8, 5 }, 0);
		// color starts as the theme colour from style, and onDraw passes it to the colour helper
		// for the dashed circle.
		this.color = style.themeColor;
		Log.d("themecolor-", this.color);

		this.badgeSize = LayoutHelpers.scaleDivide(style.size, style.widthPercent, 100, 15, 100);
		this.innerSize = style.size - badgeSize;

		// With size 120 and heightPercent 80, innerSizeDp is 96 and textY is 12. textX and
		// innerSize depend on the badgeSize the helper returns.
		int innerSizeDp = style.size * style.heightPercent / 100;
		this.textX = halfSize - innerSize / 2;
		this.textY = halfSize - innerSizeDp / 2;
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
		// This writes into the IconSettings shared with the caller, so any other view holding the
		// same object changes too.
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
		// This keeps color and style.themeColor in step; onDraw reads only color.
		this.color = color;
		this.style.themeColor = color;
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

		// size is replaced by style.size on each draw. With size 120 the stroke is 2 × 2 = 4, the
		// centre is (60, 60) and the radius is 57.6, so the outer edge at 59.6 stays inside the
		// 60-pixel half width.
		size = style.size;
		centerY = size;
		strokeWidth = size / 60;

		// 繪圖
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * strokeWidth);
		LayoutHelpers.setBuiltColor(new StringBuilder("#"), color, paint);
		paint.setPathEffect(dashEffect); // 设置虚线参数
		canvas.drawCircle(size / 2, centerY / 2, size * 48 / 100, paint);
		// Clearing the dash keeps the later red bubble a solid circle, since it uses the same
		// paint.
		paint.setPathEffect(null); // 清空引用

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
			int cx = textX + innerSize;
			float w = badgeSize / 2f;
			canvas.drawCircle(cx - w, textY + w, badgeSize, paint);

			textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9, 0));
			textPaint.setTextAlign(Paint.Align.CENTER);
			path.reset();
			// 先移動到指定的位置
			path.lineTo(cx + badgeSize, LayoutHelpers.moveToScaled(badgeSize, 0.85f, textY, path, (float) cx - 1.5f * badgeSize));
			String countText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, style.size, TextUtils.TruncateAt.END);
			canvas.drawTextOnPath(countText, path, -5, 0, textPaint);
		}
	}
}
