/*
 * Draws a current-weather strip: an icon near the right edge, two text lines built from localized
 * label strings and the tempText, cityText and conditionText fields, and a row of nine
 * left-pointing chevrons near the bottom. All geometry scales from unit, one thirtieth of the
 * width. Outside preview mode, the constructor posts a WidgetUpdater to run 350 ms later and
 * installs a ZoneTouchHandler, and scheduleRefresh posts the same update again. setTypeface and
 * onLanguageChanged store new state and invalidate, so the next onDraw uses it.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.theme.IconLabel;
import app.tiles.ZoneTouchHandler;

public final class CurrentConditionView extends RelativeLayout implements WeatherWidget
{
	public final float width;
	public final float height;
	/**
	 * One thirtieth of the width; every size and offset in onDraw scales from it, e.g. a width of
	 * 300 gives unit 10 and doubleUnit 20.
	 */
	public final float unit;
	public final float doubleUnit;
	public final Prefs callback;
	public final Context context;
	public final Paint paint;
	public Drawable icon;
	public Typeface typeface;
	public float offset;
	public float margin;
	public String tempLabel;
	public String rightNowLabel;
	public String isLabel;
	public String inLabel;
	public String outsideLabel;
	public String conditionLabel;
	public final Path path;
	public String tempText = "";
	public String conditionText = "";
	public String cityText = "";
	public String statusText = "";
	public boolean enabled;
	public boolean active;

	public CurrentConditionView(Context context,
			Typeface typeface, float width, float height,
			boolean preview, Prefs callback)
	{
		super(context);
		this.width = width;
		this.height = height;
		this.callback = callback;
		this.unit = (width / 30.0F);
		this.doubleUnit = (2.0F * this.unit);
		this.context = context;
		this.typeface = typeface;
		this.statusText = "";
		this.tempLabel = "";
		this.rightNowLabel = "";
		this.isLabel = "";
		this.inLabel = "";
		this.conditionLabel = "";
		this.outsideLabel = "";
		this.paint = new Paint(1);
		this.path = new Path();
		this.icon = getResources().getDrawable(R.drawable.weather_white);
		// The labels are read once here and read again in onLanguageChanged.
		this.tempLabel = context.getResources().getString(R.string.temp);
		this.rightNowLabel = context.getResources().getString(R.string.rightNow);
		this.isLabel = context.getResources().getString(R.string.is);
		this.inLabel = context.getResources().getString(R.string.in);
		this.conditionLabel = context.getResources().getString(R.string.condition);
		this.outsideLabel = context.getResources().getString(R.string.outside);
		// Preview mode shows placeholder weather instead of live data
		if (preview)
		{
			this.tempText = "7°C";
			this.cityText = "New York";
			this.conditionText = "Cloudy";
			// Preview replaces the default drawable with the icon cached under "CLOUD" in
			// LauncherState.labelCache.
			this.icon = ((IconLabel) LauncherState.labelCache.get("CLOUD")).icon;
		} else
		{
			// new Handler() binds to the calling thread's Looper, so the view has to be built on a
			// thread that has one.
			Handler handler = new Handler();
			app.tiles.WidgetUpdater update = new app.tiles.WidgetUpdater(this, 27);
			handler.postDelayed(update,
					350L);
		}
		// Preview views get no touch listener.
		if (!preview)
			setOnTouchListener(new ZoneTouchHandler(this,
					context, width, height,
					context, 15));
	}

	@Override
	public final void setTypeface(Typeface typeface)
	{
		this.typeface = typeface;
		invalidate();
	}

	@Override
	public final void onLanguageChanged()
	{
		this.tempLabel = this.context.getResources().getString(R.string.temp);
		this.rightNowLabel = this.context.getResources().getString(R.string.rightNow);
		this.isLabel = this.context.getResources().getString(R.string.is);
		this.inLabel = this.context.getResources().getString(R.string.in);
		this.conditionLabel = this.context.getResources().getString(R.string.condition);
		this.outsideLabel = this.context.getResources().getString(R.string.outside);
		invalidate();
	}

	@Override
	public final void scheduleRefresh()
	{
		// Queues the same delayed update as the constructor; each call posts another one.
		Handler handler = new Handler();
		app.tiles.WidgetUpdater update = new app.tiles.WidgetUpdater(this, 27);
		handler.postDelayed(update, 350L);
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (this.icon != null)
		{
			// The bounds run from 6 units left of 95% of the width to 3 units right of it, and 4
			// units above and below mid-height; width 300 and height 200 give 225 to 315 across
			// and 60 to 140 down.
			this.icon.setBounds(
					(int) ((95 * this.width / 100.0F) - this.doubleUnit * 3.0F),
					(int) ((50 * this.height / 100.0F) - 2 * this.doubleUnit),
					(int) ((95 * this.width / 100.0F) + 3 * this.unit),
					(int) ((50 * this.height / 100.0F) + 2 * this.doubleUnit));
			DrawableCompat.setTint(this.icon, -1);
			this.icon.draw(canvas);
		}
		Paint labelPaint = this.paint;
		// The style is set back to FILL here because the chevron loop of the previous draw left
		// the shared paint in STROKE style.
		labelPaint.setColor(-16777216);
		labelPaint.setStyle(Paint.Style.FILL);
		// 5 * unit / 5 equals unit, so the text is one unit high.
		labelPaint.setTextSize(5.0F * this.unit / 5.0F);
		labelPaint.setTypeface(this.typeface);
		Path labelPath = this.path;
		labelPath.reset();
		// Both lines share one horizontal path at 20% of the height, inset by a unit at each end;
		// the second line is lowered by a further 20% of the height through its vertical offset,
		// so it lands at 40%.
		labelPath.moveTo(this.unit, 20 * this.height / 100.0F);
		labelPath.lineTo(this.width - this.unit, 20 * this.height / 100.0F);
		canvas.drawTextOnPath(
				LayoutHelpers.appendTwo(new StringBuilder().
						append(tempLabel).
						append(" ").
						append(rightNowLabel).
						append(" ").
						append(isLabel).
						append(" ").
						append(tempText).
						append(" ").
						append(inLabel).
						append(" "), cityText, "."), labelPath,
				0.0F, 0.0F, labelPaint);
		canvas.drawTextOnPath(
				LayoutHelpers.appendTwo(new StringBuilder().
						append(conditionLabel).
						append(" ").
						append(outsideLabel).
						append(" ").
						append(isLabel).
						append(" "), conditionText, "."), labelPath,
				0.0F, 20 * this.height / 100.0F, labelPaint);
		// Row of chevrons along the bottom
		for (int i = 1; i < 10; i++)
		{
			// Chevron tips sit at 2 through 18 units, which reaches 60% of the width, at 80% of
			// the height; each chevron is a '<' whose arms reach three quarters of a unit to the
			// right of the tip, both up and down.
			float arrowX = i * this.doubleUnit;
			float arrowY = 80 * this.height / 100.0F;
			Paint arrowPaint = this.paint;
			float arrowSize = 3.0F * this.unit / 4.0F;
			this.paint.setStrokeWidth(this.unit / 3.0F);
			arrowPaint.setColor(-16777216);
			this.paint.setStyle(Paint.Style.STROKE);
			this.path.reset();
			this.path.moveTo(arrowX + arrowSize, arrowY - arrowSize);
			this.path.lineTo(arrowX, arrowY);
			this.path.lineTo(arrowSize + arrowX, arrowSize + arrowY);
			canvas.drawPath(this.path, this.paint);
		}
	}
}
