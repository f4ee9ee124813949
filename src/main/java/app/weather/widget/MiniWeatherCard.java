/*
 * Draws a small weather card. It draws the icon twice near the top, first a black copy and then a
 * smaller white copy over it, and then draws the temperature, condition and city in white text.
 * Sizes come from unit, one thirtieth of the width, and from fractions of the width and height.
 * Outside preview mode, the constructor loads the cloud drawable, posts a WidgetUpdater to run 350
 * ms later and installs a ButtonTouchListener; scheduleRefresh posts the update again.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import androidx.core.graphics.drawable.DrawableCompat;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.theme.IconLabel;
import app.tiles.ButtonTouchListener;

public final class MiniWeatherCard extends RelativeLayout implements WeatherWidget
{
	public final Prefs callback;
	public final float unit;
	public final float width;
	public final float height;
	public final float halfWidth;
	public final float labelSize;
	public final float halfHeight;
	public Typeface typeface;
	public final Paint paint;
	public final Drawable icon;
	public final int iconRadius;
	public float offset;
	public float margin;
	public String tempText = "";
	public String conditionText = "";
	public String cityText = "";
	public String statusText = "";
	public boolean enabled;
	public boolean active;

	public MiniWeatherCard(float width, float height, Context context, Typeface typeface, Prefs callback, boolean preview)
	{
		super(context);
		this.width = width;
		this.height = height;
		this.typeface = typeface;
		this.callback = callback;
		this.unit = width / 30.0F;
		this.halfWidth = width / 2.0F;
		this.labelSize = (30.0F * width / 100.0F);
		this.halfHeight = height / 2.0F;
		// The icon half-size is three and a half units, truncated to an int: width 300 gives unit
		// 10 and radius 35.
		int radius = (int) ((unit / 2.0F) + (unit * 3.0F));
		this.iconRadius = radius;
		this.paint = new Paint(1);
		// Preview mode shows placeholder weather instead of live data
		if (preview)
		{
			this.tempText = "7°C";
			this.cityText = "New York";
			this.conditionText = "Cloudy";
			this.icon = ((IconLabel) LauncherState.labelCache.get("CLOUD")).icon;
			// Preview returns here, so no update is posted and no touch listener is set.
			return;
		}
		this.icon = getResources().getDrawable(R.drawable.cloud_white);
		// new Handler() binds to the calling thread's Looper, so construction has to happen on a
		// thread that has one.
		Handler handler = new Handler();
		WidgetUpdater update = new WidgetUpdater(this, 24);
		handler.postDelayed(update, 350L);
		setOnTouchListener(new ButtonTouchListener(this, context, context, 10));
	}

	@Override
	public final void setTypeface(Typeface typeface)
	{
		this.typeface = typeface;
		invalidate();
	}

	/**
	 * There is nothing to reload here: the card draws only its text fields and no resource
	 * strings.
	 */
	@Override
	public final void onLanguageChanged()
	{
	}

	@Override
	public final void scheduleRefresh()
	{
		Handler handler = new Handler();
		WidgetUpdater update = new WidgetUpdater(this, 24);
		handler.postDelayed(update, 350L);
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		Paint basePaint = this.paint;
		basePaint.setTypeface(this.typeface);
		basePaint.setColor(-1);
		basePaint.setStyle(Paint.Style.FILL);
		basePaint.setStrokeWidth(this.unit);
		basePaint.setTextSize(this.width / 2.0F);
		if (this.icon != null)
		{
			int radius = this.iconRadius;
			int centerTop = (int) this.height * 32 / 100;
			int centerBottom = (int) (32.0F * this.height / 100.0F);
			// The outer copy reaches radius on each side of half the width and of 32% of the
			// height.
			this.icon.setBounds((int) (this.halfWidth - radius), centerTop - radius, (int) (radius + this.halfWidth), centerBottom + radius);
			// setTint changes the drawable itself, so the drawable keeps the white tint applied
			// below after the draw.
			DrawableCompat.setTint(this.icon, Color.parseColor("#000000"));
			this.icon.draw(canvas);
			// Smaller white copy drawn over the black outline
			int innerRadius = radius * 3 / 4;
			// With radius 35 the white copy uses 35 * 3 / 4 = 26, leaving a black rim about 9 px
			// wide.
			this.icon.setBounds((int) (this.halfWidth - innerRadius), centerTop - innerRadius, (int) (this.halfWidth + innerRadius), innerRadius + centerBottom);
			DrawableCompat.setTint(this.icon, Color.parseColor("#ffffff"));
			this.icon.draw(canvas);
		}
		Paint labelPaint = this.paint;
		labelPaint.setColor(-1);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		// Fake bold is turned on and never turned off, so all three strings are drawn bold.
		labelPaint.setFakeBoldText(true);
		labelPaint.setTextSize(this.width / 8.0F);
		// The temperature is centred at 60% of the width; the condition and city are left-aligned
		// at 4%, with the city on the same 90% baseline as the temperature.
		canvas.drawText(this.tempText, 60 * this.width / 100.0F, 90 * this.height / 100.0F, labelPaint);
		labelPaint.setTextAlign(Paint.Align.LEFT);
		labelPaint.setTextSize(this.width / 10.0F);
		canvas.drawText(this.conditionText, 4 * this.width / 100.0F, 58 * this.height / 100.0F, labelPaint);
		canvas.drawText(this.cityText, 4 * this.width / 100.0F, 90 * this.height / 100.0F, labelPaint);
	}
}
