/*
 * Draws a ring-style icon tile in onDraw: a filled dark disc at 40% of the size, two thin
 * theme-colored rings at 40% and 48%, a wide band in the theme color with an alpha prefix at 44%,
 * then the centered icon, an optional label and a red count badge. Geometry is fixed in the
 * constructor from theme.size and the IconSettings percentages, using the same formulas as the
 * color wheel view. The setters store a value or write into the shared IconSettings and call
 * invalidate. theme.themeColor must be six hex digits without a leading '#', because onDraw
 * prefixes it with "#" and with "#50" before Color.parseColor, which throws
 * IllegalArgumentException on any other form.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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


public final
class ThemedIconView extends BaseIconView
{

	public final IconSettings theme;
	public final Context context;
	public final int centerX;
	public final int centerY;
	public final int strokeWidth;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public String text;
	public Drawable icon;
	public final String type;

	public final int size;
	public final int diameter;
	public final int iconPadding;
	public final int badgeX;
	public final int badgeY;
	public final int badgeSize;
	public final int iconSize;
	public final Path path = new Path();
	public final TextPaint textPaint;
	public final float textX;
	public final float textY;
	public final float textWidth;
	public int badgeCount = 0;

	public ThemedIconView(Context context, IconSettings themeColor, String type, float width) {
		super(context);
		this.context = context;
		theme = themeColor;
		this.type = type;
		centerX = theme.size / 2;
		centerY = centerX;
		strokeWidth = theme.size / 60;
		// Both hold theme.size; every circle is centered at (diameter / 2, size / 2), i.e. (60,
		// 60) for size 120.
		size = diameter = theme.size;

		Log.d("themecolor-", theme.themeColor);
		int badgePadding = LayoutHelpers.scaleDivide
		(
		 theme.size,
		 theme.widthPercent,
		 100,
		 15,
		 100
		);
		badgeSize = badgePadding;
		// Size 120 with a badgePadding of 18 gives iconPadding 102 and badgeX = 60 - 51 = 9.
		iconPadding = theme.size - badgePadding;
		int paddingBottom = theme.heightPercent * theme.size / 100;
		badgeX = (centerY - (iconPadding / 2));
		badgeY = (centerY - (paddingBottom / 2));
		iconSize = theme.size * theme.iconPercent / 100;

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		LayoutHelpers.appendColorStroke(new StringBuilder("#"), theme.textColor, textPaint, 5f);
		textPaint.setTextAlign(Paint.Align.CENTER);

		// Grid labels go below the tile at 1.25 × size, centered; other types get a left-aligned
		// label from iconPadding + 3 × badgeX to the caller's width.
		if (type.equals("GRID_TYPE")) {
			textY = (float) theme.size * 1.25f;
			textX = 0;
			textWidth = theme.size;
		} else
		{
			textY = paddingBottom * 60 / 100f;
			textX = iconPadding + (badgeX * 3);
			textWidth = width;
			textPaint.setTextAlign(Paint.Align.LEFT);
		}
	}

	@Override
	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	@Override
public
void setFontConfig(int fontSize, Typeface typeface)
{
		theme.fontSize = fontSize;
		theme.typeface = typeface;
		invalidate();
	}

	/* A count of 0 hides the badge. */
	@Override
	public void setBadgeCount(int badgeCount) {
		this.badgeCount = badgeCount;
		invalidate();
	}

	@Override
	public void setThemeColor(String color) {
		theme.themeColor = color;
		invalidate();
	}

	@Override
	public void setIcon(Drawable icon) {
		this.icon = icon;
		invalidate();
	}

	@Override
	public int getIconBadgeCount() {
		return 0;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Drawing the base external circle
		paint.setStyle(Paint.Style.FILL);
		// paint is shared across shapes and frames, and the previous frame ended in stroke or
		// badge-fill state, so style and color are set again here.
		paint.setColor(Color.parseColor("#80000000"));
		// Radius is 40% of the size, 48 for size 120.
		canvas.drawCircle(diameter / 2f, size / 2f, (diameter * 40 / 100f), paint);

		paint.setStyle(Paint.Style.STROKE);
		// The builder returned by LayoutHelpers.strokeAndBuilder, with themeColor appended, forms
		// the "#RRGGBB" string used for both thin rings: 57.6 and 48 for size 120.
		paint.setColor(Color.parseColor(LayoutHelpers.strokeAndBuilder(paint, strokeWidth * 2, "#").append(theme.themeColor).toString()));
		canvas.drawCircle(diameter / 2f, size / 2f, (diameter * 48 / 100f), paint);
		canvas.drawCircle(diameter / 2f, size / 2f, (diameter * 40 / 100f), paint);

		// "#50" plus the six digits makes an #AARRGGBB string; with width 5 × strokeWidth (10 at
		// size 120) the band at radius 52.8 spans the gap between the two thin rings.
		paint.setColor(Color.parseColor("#50" + theme.themeColor));
		paint.setStrokeWidth(strokeWidth * 5 );
		canvas.drawCircle(diameter / 2f, size / 2f, (diameter * 44 / 100f), paint);

		if (icon != null)
		 {
			// The icon is an iconSize square centered on (centerX, centerY).
			int left = centerX - iconSize / 2;
			int top = centerY - iconSize / 2;
			int right = centerX + iconSize / 2;
			int bottom = centerY + iconSize / 2;
			icon.setBounds(left, top, right, bottom);
			icon.draw(canvas);
		}

		 if (theme.showLabel)
		{
			if (text != null) {
				textPaint.setTypeface(theme.typeface);
				// Alignment is reset to left because the badge step switches textPaint to center;
				// types other than these two keep the last text size.
				if (type.equals("LIST_TYPE")) {
					textPaint.setTextAlign(Paint.Align.LEFT);
					textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15, theme.fontSize));
				} else if (type.equals("GRID_TYPE")) {
					textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12, theme.fontSize));
				}
				path.reset();
				// textWidth is the path's end x, not a length.
				path.moveTo(this.textX, this.textY);
				path.lineTo(textWidth, this.textY);
				// The ellipsized label replaces text, so later frames start from the shortened
				// string.
				text = (String) TextUtils.ellipsize(text, textPaint, textWidth - textX, TextUtils.TruncateAt.END);
				canvas.drawTextOnPath(text, path, 0, 0, textPaint);
			}
		}

		// Any nonzero count, negative included, draws the badge.
		if (badgeCount != 0) {
			paint.setColor(Color.RED);
			paint.setStyle(Paint.Style.FILL);
			// For the example numbers the badge is centered at (102, 57) with radius 18.
			canvas.drawCircle((float) (badgeX + iconPadding) - (badgeSize / 2f), (float) badgeY + (badgeSize / 2f), badgeSize, paint);
			textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 9, 0));
			textPaint.setTextAlign(Paint.Align.CENTER);
			path.reset();
			// The value returned by LayoutHelpers.moveToScaled becomes the y of the path's end
			// point.
			float newY = LayoutHelpers.moveToScaled(badgeSize, 0.85f, badgeY, path, (float) (badgeX + iconPadding) - 1.5f * badgeSize);
			path.lineTo(badgeX + iconPadding + badgeSize, newY);
			canvas.drawTextOnPath((String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint, theme.size, TextUtils.TruncateAt.END), path, (float) -5, 0, textPaint);
		}
	}
}
