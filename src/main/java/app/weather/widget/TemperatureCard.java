/*
 * Draws a temperature card in layers. First a square-cornered right half is drawn, then a full
 * rectangle with rounded corners over it, both in the colour LayoutHelpers.setBuiltColor derives
 * from colorHex. A dark gradient is laid along the left edge, the cloud icon is drawn near the
 * top, and the city, condition and temperature text are stacked upward from one baseline near the
 * bottom. Sizes derive from padding, one thirtieth of the width. Outside preview mode, the
 * constructor posts a WidgetUpdater and installs an AppEntry touch listener, while scheduleRefresh
 * posts the update again.
 */
package app.weather.widget;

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
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.AppEntry;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.gesture.Prefs;
import app.theme.IconLabel;

public final class TemperatureCard extends RelativeLayout implements WeatherWidget
{
	public final Context context;
	public final Prefs callback;
	public Drawable cloudIcon;
	public int width = 0;
	public int height = 0;
	/**
	 * Uses integer division: width 300 gives 10. Text sizes, the stroke width and the corner
	 * radius scale from it.
	 */
	public int padding;
	public TextPaint textPaint;
	public Typeface typeface;
	public Paint strokePaint;
	public CornerPathEffect cornerEffect;
	public int iconSize;
	public String city = "";
	public String condition = "";
	public String temperature = "";
	public String colorHex = "";
	public String unit = "";
	public boolean visible;
	public boolean pressed;
	public float alpha;
	public float shift;
	public LinearGradient shadowGradient;
	public Path path;

	public TemperatureCard(Context context, int width, int height, String colorHex,
			Typeface typeface, boolean preview, Prefs callback)
	{
		super(context);
		this.context = context;
		this.typeface = typeface;
		this.callback = callback;
		if (width == 0 && height == 0)
			return;
		this.width = width;
		this.height = height;
		this.colorHex = colorHex;
		this.padding = width / 30;
		this.textPaint = new TextPaint(1);
		this.textPaint.setStyle(Paint.Style.FILL);
		this.textPaint.setTypeface(typeface);
		this.textPaint.setTextSize(height / 4.0F);
		this.textPaint.setColor(-1);
		this.strokePaint = new Paint(1);
		this.strokePaint.setStyle(Paint.Style.FILL);
		this.strokePaint.setStrokeWidth(this.padding / 2.0F);
		this.cornerEffect = new CornerPathEffect(this.padding * 6);
		// A horizontal shadow from the left edge toward mid-width: translucent black fading to
		// clear by 40% of that span. With width 300 it is clear from x 60 onward, and CLAMP keeps
		// it clear to the right.
		this.shadowGradient = new LinearGradient(0.0F, height / 2.0F,
				width / 2.0F, height / 2.0F,
				new int[]
				{ Color.parseColor("#4D000000"),
						Color.parseColor("#00000000") },
				new float[] { 0.0F, 0.4F }, Shader.TileMode.CLAMP);
		this.path = new Path();
		this.cloudIcon = getResources().getDrawable(R.drawable.cloud_white);
		// Preview mode shows placeholder weather instead of live data
		if (preview)
		{
			this.temperature = "7°C";
			this.city = "New York";
			this.condition = "Cloudy";
			this.cloudIcon = ((IconLabel) LauncherState.labelCache.get("CLOUD")).icon;
		} else
		{
			Handler handler = new Handler();
			WidgetUpdater update = new WidgetUpdater(this, 23);
			handler.postDelayed(update, 350L);
			setOnTouchListener(new AppEntry(this, context, width, height, 17));
		}
		// Set after the preview branch so it applies in both modes; e.g. width 300 gives 100.
		this.iconSize = (width / 3);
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
	}

	@Override
	public final void scheduleRefresh()
	{
		Handler handler = new Handler();
		WidgetUpdater update = new WidgetUpdater(this, 23);
		handler.postDelayed(update, 350L);
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		Paint fillPaint = this.strokePaint;
		LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colorHex, fillPaint);
		// The shader and path effect are cleared first because the previous draw left the gradient
		// shader set; without this, the right half would be painted with the shadow instead of the
		// solid colour.
		this.strokePaint.setShader(null);
		this.strokePaint.setPathEffect(null);
		this.path.reset();
		// The square-cornered right half lies under the rounded rectangle, so only the left
		// corners show rounding.
		this.path.moveTo(this.width / 2.0F, 0.0F);
		this.path.lineTo(this.width, 0.0F);
		this.path.lineTo(this.width, this.height);
		this.path.lineTo(this.width / 2.0F, this.height);
		this.path.close();
		canvas.drawPath(this.path, this.strokePaint);
		this.strokePaint.setPathEffect(this.cornerEffect);
		this.path.reset();
		this.path.moveTo(0.0F, 0.0F);
		this.path.lineTo(this.width, 0.0F);
		this.path.lineTo(this.width, this.height);
		this.path.lineTo(0.0F, this.height);
		this.path.close();
		canvas.drawPath(this.path, this.strokePaint);
		// The same rounded outline is drawn again with the gradient as shader, darkening the left
		// side on top of the fill.
		this.strokePaint.setShader(this.shadowGradient);
		canvas.drawPath(this.path, this.strokePaint);
		if (this.cloudIcon != null)
		{
			// The icon is centred on half the width and one eighth of the height and extends
			// iconSize in each direction.
			this.cloudIcon.setBounds(this.width / 2 - this.iconSize,
					this.height / 8 - this.iconSize,
					this.width / 2 + this.iconSize,
					this.height / 8 + this.iconSize);
			this.cloudIcon.draw(canvas);
		}
		this.textPaint.setTextSize(this.padding * 4);
		this.textPaint.setColor(-1);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		this.textPaint.setTypeface(this.typeface);
		Path textPath = this.path;
		textPath.reset();
		Path lineStart = this.path;
		// One baseline path at 95% of the height, inset by padding at both ends, carries all three
		// centred strings, each lifted by a negative vertical offset. With height 300 the
		// baselines land at 210 for the city, 166.25 for the condition and 110 for the
		// temperature.
		lineStart.moveTo(this.padding, this.height * 95 / 100.0F);
		Path lineEnd = this.path;
		int right = this.width;
		int inset = this.padding;
		lineEnd.lineTo(right - inset, this.height * 95 / 100.0F);
		canvas.drawTextOnPath(city, this.path, 0.0F, -this.height / 4.0F, this.textPaint);
		this.textPaint.setTextSize(this.width / 4.0F);
		String conditionText = this.condition;
		Path conditionPath = this.path;
		int conditionHeight = this.height;
		int lineHeight = this.height;
		canvas.drawTextOnPath(conditionText, conditionPath, 0.0F,
				-conditionHeight / 3.0F - lineHeight / 16.0F, this.textPaint);

		this.textPaint.setTextSize(this.padding * 7);
		String temperatureText = this.temperature;
		Path temperaturePath = this.path;
		int fullHeight = this.height;
		canvas.drawTextOnPath(temperatureText, temperaturePath, 0.0F,
				-fullHeight / 2.0F - this.height / 12.0F, this.textPaint);
	}
}
