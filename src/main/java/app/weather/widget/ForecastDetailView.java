/*
 * Draws a forecast tile in several layers. First comes an outer frame with rounded corners, filled
 * with a fixed dark colour and outlined with the colour LayoutHelpers.setBuiltColor derives from
 * colorHex. Next comes a left panel two fifths of the width wide, then the weather label over that
 * panel, three left-aligned rows of temperature text starting at half the width, and an optional
 * icon. Sizes derive from unit, one sixtieth of the width, and a single Path is reset and rebuilt
 * for each shape and text line. Outside preview mode, the constructor posts a WidgetUpdater and
 * installs a TileTouchListener; scheduleRefresh posts the update again, while setTypeface and
 * onLanguageChanged update fields and invalidate.
 */
package app.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.gesture.Prefs;
import app.widget2.TileTouchListener;

public final class ForecastDetailView extends RelativeLayout implements WeatherWidget
{
	public final Context context;
	public Drawable icon;
	public float width;
	public float height;
	public TextPaint textPaint;
	public Typeface typeface;
	public Paint paint;
	public Path path;
	public CornerPathEffect cornerEffect;
	/**
	 * One sixtieth of the width; e.g. width 600 gives unit 10, so the frame sits 5 px in from each
	 * edge and its corners round with radius 10.
	 */
	public float unit;
	public String colorHex;
	public String unitSuffix = "";
	public float unitSize;
	public String maxText = "";
	public String minText = "";
	public float baseSize;
	/**
	 * Whole-number temperature shown in the first right-hand row; it starts at 0.
	 */
	public int temp = 0;
	public final Prefs callback;
	public String tempLabel;
	public String maxLabel;
	public String minLabel;
	public String weatherLabel;
	public boolean loaded;
	public boolean ready;

	public ForecastDetailView(Context context, int width, int height,
			String colorHex, Typeface typeface, boolean preview,
			Prefs callback)
	{
		super(context);
		this.context = context;
		this.typeface = typeface;
		this.callback = callback;
		// Paints, path, corner effect and labels are created only when at least one dimension is
		// non-zero; when both are zero they stay null.
		if (width != 0 || height != 0)
		{
			this.width = width;
			this.height = height;
			this.unit = (this.width / 60.0F);
			this.colorHex = colorHex;
			this.paint = new Paint(1);
			this.path = new Path();
			// Rounds every corner of paths drawn with paint, using a radius of one unit.
			this.cornerEffect = new CornerPathEffect(this.unit);
			this.textPaint = new TextPaint(1);
			this.textPaint.setTextAlign(Paint.Align.CENTER);
			this.textPaint.setColor(-16777216);
			this.paint = new Paint(1);
			// Labels come from resources here and again in onLanguageChanged, so a locale change shows
			// after the next draw.
			this.tempLabel = context.getResources().getString(R.string.temp);
			this.minLabel = context.getResources().getString(R.string.min);
			this.maxLabel = context.getResources().getString(R.string.max);
			this.weatherLabel = context.getResources().getString(R.string.weather);
		}
		// Preview mode shows placeholder ranges instead of live data
		if (preview)
		{
			this.icon = context.getResources().getDrawable(R.drawable.cloud_white);
			// Preview tints the cloud drawable through a SRC_ATOP colour filter; outside preview
			// the constructor leaves icon null, and onDraw skips drawing it while it is null.
			this.icon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
			// unitSuffix is still empty at this point, so the preview ranges end in the degree
			// sign alone.
			this.maxText = ("4 - 13°" + this.unitSuffix);
			this.minText = ("1 - 15°" + this.unitSuffix);
		} else
		{
			Handler handler = new Handler();
			// The update runs 350 ms later on the Looper of the constructing thread, which must
			// have one.
			app.tiles.WidgetUpdater update = new app.tiles.WidgetUpdater(this, 25);
			handler.postDelayed(update, 350L);
		}
		if (!preview)
			setOnTouchListener(new TileTouchListener(this,
					context, width, height,
					context, 3));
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
		this.minLabel = this.context.getResources().getString(R.string.min);
		this.maxLabel = this.context.getResources().getString(R.string.max);
		this.weatherLabel = this.context.getResources().getString(R.string.weather);
		invalidate();
	}

	@Override
	public final void scheduleRefresh()
	{
		// Each call posts another delayed update, the same as the one the constructor posts.
		Handler handler = new Handler();
		app.tiles.WidgetUpdater update = new app.tiles.WidgetUpdater(this, 25);
		handler.postDelayed(update, 350L);
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		this.textPaint.setTypeface(this.typeface);
		this.textPaint.setTextSize(this.width / 8.0F);
		// (int) unit >> 1 halves the truncated unit: unit 10 gives 5, and unit 7.5 gives 7 >> 1 =
		// 3.
		this.paint.setStrokeWidth((int) this.unit >> 1);
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setColor(Color.parseColor("#372A46"));
		this.paint.setPathEffect(this.cornerEffect);
		// The outer frame is one run of lines inset by half a unit on every side; it is drawn
		// filled, then the same path is stroked without a reset, so the outline follows the fill
		// exactly.
		this.path.reset();
		Path frameStart = this.path;
		float startInset = this.unit;
		frameStart.moveTo(startInset / 2.0F, startInset / 2.0F);
		Path frameTopRight = this.path;
		float frameRight = this.width;
		float topRightInset = this.unit;
		frameTopRight.lineTo(frameRight - topRightInset / 2.0F, topRightInset / 2.0F);
		Path frameBottomRight = this.path;
		float bottomRightX = this.width;
		float bottomRightInset = this.unit;
		float frameBottom = this.height;
		frameBottomRight.lineTo(bottomRightX - bottomRightInset / 2.0F, frameBottom - bottomRightInset / 2.0F);
		Path frameBottomLeft = this.path;
		float bottomLeftInset = this.unit;
		float bottomLeftY = this.height;
		frameBottomLeft.lineTo(bottomLeftInset / 2.0F, bottomLeftY - bottomLeftInset / 2.0F);
		Path frameEnd = this.path;
		float endInset = this.unit;
		frameEnd.lineTo(endInset / 2.0F, endInset / 2.0F);
		canvas.drawPath(this.path, this.paint);
		this.paint.setStyle(Paint.Style.STROKE);
		Paint borderPaint = this.paint;
		LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colorHex, borderPaint);
		canvas.drawPath(this.path, this.paint);
		this.paint.setStyle(Paint.Style.FILL);
		// The left panel repeats the frame's shape but stops half a unit short of two fifths of
		// the width; it is filled with the colour the outline step left on the paint.
		this.path.reset();
		Path panelStart = this.path;
		float panelStartInset = this.unit;
		panelStart.moveTo(panelStartInset / 2.0F, panelStartInset / 2.0F);
		Path panelTopRight = this.path;
		float panelRight = 2.0F * this.width / 5.0F;
		float panelTopInset = this.unit;
		panelTopRight.lineTo(panelRight - panelTopInset / 2.0F, panelTopInset / 2.0F);
		Path panelBottomRight = this.path;
		float panelBottomX = 2.0F * this.width / 5.0F;
		float panelBottomInset = this.unit;
		float panelBottom = this.height;
		panelBottomRight.lineTo(panelBottomX - panelBottomInset / 2.0F, panelBottom - panelBottomInset / 2.0F);
		Path panelBottomLeft = this.path;
		float panelLeftInset = this.unit;
		float panelLeftY = this.height;
		panelBottomLeft.lineTo(panelLeftInset / 2.0F, panelLeftY - panelLeftInset / 2.0F);
		Path panelEnd = this.path;
		float panelEndInset = this.unit;
		panelEnd.lineTo(panelEndInset / 2.0F, panelEndInset / 2.0F);
		canvas.drawPath(this.path, this.paint);
		Paint accentPaint = this.paint;
		LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colorHex, accentPaint);
		this.textPaint.setTextSize(this.width / 10.0F);
		this.textPaint.setTextSize(this.width / 20.0F);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		this.textPaint.setColor(-1);
		this.path.reset();
		// The weather label is centred along a path whose ends LayoutHelpers derives from the
		// height, 20, a quarter of the height, and the values 0 and two fifths of the width.
		Path weatherStart = this.path;
		float weatherHeight = this.height;
		LayoutHelpers.moveToQuotient(weatherHeight, 20.0F, weatherHeight / 4.0F, weatherStart, 0.0F);
		Path weatherEnd = this.path;
		float weatherRight = this.width * 2.0F / 5.0F;
		float weatherEndHeight = this.height;
		LayoutHelpers.lineToQuotient(weatherEndHeight, 20.0F, weatherEndHeight / 4.0F, weatherEnd, weatherRight);
		canvas.drawTextOnPath(this.weatherLabel, this.path, 0.0F, 0.0F, this.textPaint);
		this.textPaint.setTextSize(this.width / 30.0F);
		this.textPaint.setTextAlign(Paint.Align.LEFT);
		this.textPaint.setColor(-1);
		this.path.reset();
		// The right-hand rows use text size width/30, left-aligned, starting from half the width.
		// lineToQuotientBuilder both ends the path and returns the builder that the row text is
		// appended to, so the path is complete before drawTextOnPath reads it.
		Path tempStart = this.path;
		float tempLeft = this.width / 2.0F;
		float tempHeight = this.height;
		LayoutHelpers.moveToQuotient(tempHeight, 20.0F, tempHeight / 4.0F, tempStart, tempLeft);
		Path tempEnd = this.path;
		float tempRight = this.width;
		float tempEndHeight = this.height;
		canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(tempEndHeight, 20.0F, tempEndHeight / 4.0F, tempEnd, tempRight).
				append(this.tempLabel).
				append(" : ").
				append(this.temp).
				append("°").
				append(this.unitSuffix).
				toString(), this.path, 0.0F, 0.0F, this.textPaint);

		this.path.reset();

		// The three rows differ only in the height-based argument passed to LayoutHelpers: a
		// quarter, a half and three quarters of the height.
		Path minStart = this.path;
		float minLeft = this.width / 2.0F;
		float minHeight = this.height;
		LayoutHelpers.moveToQuotient(minHeight, 20.0F, minHeight / 2.0F, minStart, minLeft);
		Path minEnd = this.path;
		float minRight = this.width;
		float minEndHeight = this.height;
		canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(minEndHeight, 20.0F, minEndHeight / 2.0F, minEnd, minRight)
				.append(this.minLabel)
				.append(" ").append(this.tempLabel).append(" : ")
				.append(this.maxText).toString(),
				this.path, 0.0F, 0.0F, this.textPaint);
		this.path.reset();
		Path maxStart = this.path;
		float maxLeft = this.width / 2.0F;
		float maxHeight = this.height;
		LayoutHelpers.moveToQuotient(maxHeight, 20.0F, maxHeight * 3.0F / 4.0F, maxStart, maxLeft);
		Path maxEnd = this.path;
		float maxRight = this.width;
		float maxEndHeight = this.height;
		canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(maxEndHeight, 20.0F, maxEndHeight * 3.0F / 4.0F, maxEnd, maxRight)
				.append(this.maxLabel)
				.append(" ").append(this.tempLabel).append(" : ")
				.append(this.minText).toString(),
				this.path, 0.0F, 0.0F, this.textPaint);
		this.textPaint.setTextSize(this.width / 30.0F);
		// The icon is centred at one fifth of the width and three fifths of the height, with a
		// half-size of a quarter of the height; width 600 and height 300 give bounds of 45 to 195
		// across and 105 to 255 down.
		int iconX = (int) (this.icon != null ? this.width / 5.0F : 0.0F);
		int iconTopY = (int) (this.icon != null ? 3.0F * this.height / 5.0F : 0.0F);
		int iconBottomY = (int) (this.icon != null ? 3.0F * this.height / 5.0F : 0.0F);
		int iconRadius = (int) (this.icon != null ? this.height / 4.0F : 0.0F);
		if (this.icon != null)
		{
			this.icon.setBounds(iconX - iconRadius, iconTopY - iconRadius, iconX + iconRadius, iconBottomY + iconRadius);
			this.icon.draw(canvas);
		}
	}
}
