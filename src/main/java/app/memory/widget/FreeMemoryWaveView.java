/*
 * Draws a memory card shaped like a banner: a right-pointing outline filled with hexColor and
 * edged in white. The memory label with percentText, and a line of free size, are centred on a
 * horizontal text path. The constructor sets up sizes, paints and path, then in overlay mode fills
 * in fixed sample text; otherwise it posts a delayed ViewUpdater and attaches a CardTouchListener.
 * refreshLabels re-reads the strings, formats endTime as the free size and ellipsizes the label,
 * and onDraw reads these fields on each pass.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.theme.IconLabel;
import app.widget3.ViewUpdater;
import app.future.LayoutHelpers;

public final class FreeMemoryWaveView extends RelativeLayout implements InfographicItem {
	public Context context;
	public Paint fillPaint;
	public TextPaint textPaint;
	public int width, height, unit;
	public String hexColor;
	public Typeface typeface;
	public Path path;
	public boolean animating;
	public float progress, touchX, touchY;
	public long startTime, endTime;
	public int percent;
	public String freeText, memoryLabel, percentText;
	public boolean enabled;

	public FreeMemoryWaveView(Context context, int widget_wid, int widget_hi, String hexColor, Typeface typeface, boolean isOverlay) {
		super(context);
		freeText = "";
		memoryLabel = "";
		percentText = "";
		this.context = context;
		this.hexColor = hexColor;
		this.typeface = typeface;

		// Sizes, paints and path are only set up when at least one dimension is nonzero. unit is a
		// sixtieth of the width in integer division, so width 300 gives 5 and any width under 60
		// gives 0.
		if(widget_wid != 0 || widget_hi != 0) {
			width = widget_wid;
			height = widget_hi;
			unit = width/60;
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			path = new Path();

			memoryLabel = context.getResources().getString(R.string.memory);
			freeText = context.getResources().getString(R.string.free) + " : " + LauncherUtils.formatFileSize(endTime);
		}
		// Overlay mode shows fixed sample values (150000 formatted as a size, and 60%). It reads
		// the label from LauncherState.labelCache under "MEMORY", and the cast throws if that
		// entry is not an IconLabel.
		if (isOverlay) {
			memoryLabel = ((IconLabel) LauncherState.labelCache.get("MEMORY")).label;
			freeText = context.getResources().getString(R.string.free) + " : " + LauncherUtils.formatFileSize(150000);
			percentText = "60%";
		} else {
			// Otherwise a ViewUpdater tagged 19 is posted on the calling thread's looper to run
			// after 350 ms, the same step scheduleRedraw repeats.
			Handler handler = new Handler();
			ViewUpdater updater = new ViewUpdater(this, 19);
			handler.postDelayed(updater, 350L);
		}
		if(!isOverlay) {
			this.setOnTouchListener(new CardTouchListener(this, context, widget_wid, widget_hi, context, 16));
		}

	}

	@Override
	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		this.invalidate();
	}

	@Override
	public void refreshLabels() {
		memoryLabel = context.getResources().getString(R.string.memory);
		freeText = context.getResources().getString(R.string.free) + " : " + LauncherUtils.formatFileSize(endTime);
		// The label is truncated at the end to fit the text path, measured at its drawn size. A
		// float is used here, so the limit does not suffer the integer rounding of unit.
		textPaint.setTextSize(5 * unit);
		memoryLabel = (String) TextUtils.ellipsize(memoryLabel, textPaint, width - width/60f*5, TextUtils.TruncateAt.END);
		this.invalidate();
	}

	@Override
	public void scheduleRedraw() {
		Handler handler = new Handler();
		ViewUpdater updater = new ViewUpdater(this, 19);
		handler.postDelayed(updater, 350L);
	}


	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// With width 300, height 100 and unit 5, the explicit points run from the tip at (295, 50)
		// back to (260, 2), then along the top edge to (0, 2).
		path.reset();
		LayoutHelpers.moveToLessQuotient(height * 2, 100, height, path, 0);
		LayoutHelpers.lineToLessQuotient((height * 2), 100, height, path, width - (8 * unit));
		path.lineTo(width - unit, height * 50 / 100f);
		path.lineTo(width - (8 * unit), height * 2 / 100f);
		path.lineTo(0, height * 2 / 100f);
		LayoutHelpers.lineToLessQuotient((height * 2), 100, height, path, 0);

		fillPaint.setStyle(Paint.Style.FILL);
		// The path is filled first with hexColor, which Color.parseColor needs as six or eight hex
		// digits. It is then stroked in white at unit/4, which is 1.25 px for unit 5.
		fillPaint.setColor(Color.parseColor("#" + hexColor));
		canvas.drawPath(path, fillPaint);
		fillPaint.setStyle(Paint.Style.STROKE);
		fillPaint.setStrokeWidth(unit/ 4f);
		fillPaint.setColor(Color.WHITE);
		canvas.drawPath(path, fillPaint);

		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setTypeface(typeface);
		fillPaint.setColor(Color.WHITE);
		fillPaint.setTextAlign(Paint.Align.CENTER);
		fillPaint.setTextSize(4 * unit);
		// Text follows a horizontal path at 45% of the height, from 3·unit to width − 2·unit, and
		// centre alignment centres each line on that span.
		path.reset();
		path.moveTo(3 * unit, height * 45 / 100f);
		path.lineTo(width - (2 * unit), height * 45 / 100f);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(typeface);
		textPaint.setFakeBoldText(true);
		textPaint.setTextSize(5 * unit);
		textPaint.setColor(Color.WHITE);
		canvas.drawTextOnPath(memoryLabel + " : " + percentText, path, 0, 0, textPaint);
		textPaint.setFakeBoldText(false);
		textPaint.setTextSize(4 * unit);
		// The free-size line reuses the path, lowered by a quarter of the height, so for height
		// 100 the baselines sit at 45 and 70. The second line is regular weight and one unit
		// smaller.
		canvas.drawTextOnPath(freeText, path, 0, height * 25 / 100f, textPaint);
		
	}
}
