/*
 * Draws a round launcher icon as a dark disc filled with a diagonal gradient, with the app
 * drawable centred on it, an optional label and a red count bubble. The constructor builds the
 * gradient, the corner effect and all positions once from IconSettings. The setters store a value
 * and call invalidate. The one Paint carries the gradient shader, so the badge step clears it
 * before painting red.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import app.future.LayoutHelpers;
import app.gesture.IconSettings;
import app.gesture.LauncherUtils;

public final class ThemeGradientBadgeView extends BaseIconView {

	public final Context context;
	public final IconSettings style;
	public final Paint paint;
	public final Path path;
	public final TextPaint textPaint;
	public final CornerPathEffect cornerEffect;
	public final LinearGradient gradient;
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


	public ThemeGradientBadgeView(Context context, IconSettings style, String type, float textWidth) {
		super(context);
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.context = context;
		this.style = style;
		this.type = type;
		this.halfSize = style.size/2;
		this.center = halfSize;
		// The gradient runs from the top-left corner to (size, size) between two dark greys and
		// repeats past that span, so the disc shades along its diagonal.
		this.gradient = new LinearGradient(0, 0, style.size, style.size, Color.parseColor("#212121"), Color.parseColor("#141414"), Shader.TileMode.REPEAT);
		// The corner radius is a third of the size, for example 40 for size 120, and it is set on
		// the paint before the disc is filled.
		this.cornerEffect = new CornerPathEffect(style.size / 3f);
		Log.d("themecolor-", this.style.themeColor);

		this.badgeSize = LayoutHelpers.scaleDivide(style.size, style.widthPercent, 100, 15, 100);
		this.innerSize = style.size - badgeSize;

		// With size 120 and heightPercent 80, innerSizeDp is 96 and textY is 60 - 48 = 12. With
		// iconPercent 50 the icon is 60 wide.
		int innerSizeDp = style.size * style.heightPercent / 100;
		this.textX = center - innerSize / 2;
		this.textY = center - innerSizeDp / 2;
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
		// These fields live in the IconSettings passed in, so any other view holding the same
		// object sees the change.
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

		// 繪圖
		paint.setStyle(Paint.Style.FILL);
		paint.setPathEffect(cornerEffect);
		paint.setShader(gradient);
		// The disc radius equals halfSize, so it touches all four edges of a square of style.size.
		canvas.drawCircle(halfSize, center, halfSize, paint);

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
			// Without clearing the shader the bubble would be painted with the gradient instead of
			// red. The shader is set again at the start of each draw.
			paint.setShader(null);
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
            // The count text is centred on that path and moved 5 pixels back.
            canvas.drawTextOnPath(countText, path, -5, 0, textPaint);
		}
	}
}
