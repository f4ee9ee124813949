/*
 * Abstract RelativeLayout base that lets callers set an icon view's label, font, badge count,
 * theme color and drawable, and read its badge count, without depending on which concrete drawing
 * style is used.
 */
package app.badge;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

public abstract
class BaseIconView extends RelativeLayout {
	public abstract
void setText(String text);

	public abstract
void setFontConfig(int fontScaleFactor, Typeface typeface);

	public abstract
void setBadgeCount(int badgeCount);

	public abstract
void setThemeColor(String hexColor);

	public abstract
void setIcon(Drawable drawable);

	public BaseIconView(Context context) {
		super(context);
	}

	public abstract
int getIconBadgeCount();
}
