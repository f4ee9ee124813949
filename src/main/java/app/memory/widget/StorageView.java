/*
 * Draws a memory storage card. On the left is a bar in the widget colour ending in a ringed white
 * disc that holds the storage icon. Three text rows for total, free and used memory are drawn
 * across them. On the right are a coloured dot, a connector line and the memory label. The
 * constructor loads the four labels and the icon from resources; a theme preview takes its memory
 * label from LauncherState.labelCache, while a live view posts a ViewUpdater after 350 ms and gets
 * a TouchHandler. onDraw reuses arcPath and both paints for every element, setting style, size and
 * colour before each use.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.widget3.ViewUpdater;

import java.util.HashMap;

public final class StorageView extends RelativeLayout implements InfographicItem {
  public final Context context;
  /**
   * One fortieth of the width; the rim, insets and connector are multiples of it (10 for width
   * 400).
   */
  public final float strokeUnit;
  public final float viewHeight;
  public final float viewWidth;
  public Typeface typeface;
  public boolean enabled;
  public long lastUpdate;
  /**
   * Colour without its '#'; each Color.parseColor call throws IllegalArgumentException unless it
   * is 6 or 8 hex digits.
   */
  public final String colorHex;
  public long lastFrame;
  public final Paint strokePaint;
  /**
   * Recomputed on every draw as the disc centre.
   */
  public float centerX;
  public float centerY;
  /**
   * Scratch offset reused for the bar's half-height and the text baselines.
   */
  public float textOffset;
  public final Path arcPath;
  public boolean animating;
  public final TextPaint textPaint;
  public String memoryLabel;
  public String totalLabel;
  public String usedLabel;
  public String freeLabel;
  /**
   * Appended to the rows as they stand; a value that is still null prints as the text null.
   */
  public String totalValue;
  public String usedValue;
  public String freeValue;
  public float margin;
  public float padding;
  /**
   * Drawn inside the white disc; skipped when null.
   */
  public Drawable icon;

  /** Memory storages labels view showing total / used / free values. */
  public StorageView(Context context, float width, float height, String colorHex,
      Typeface typeface, boolean isThemePreview) {
    super(context);
    this.context = context;
    viewWidth = width;
    viewHeight = height;
    this.colorHex = colorHex;
    this.typeface = typeface;
    strokeUnit = width / 40;
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth((float) strokeUnit * 7);
    centerX = 0;
    centerY = 0;
    textOffset = 0;
    arcPath = new Path();
    float lineY = height * 3 / 4f;
    Path topLine = new Path();
    topLine.moveTo(0, lineY);
    topLine.lineTo(width, lineY);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(Color.BLACK);
    textPaint.setStyle(Paint.Style.FILL);
    totalLabel = context.getResources().getString(R.string.total);
    freeLabel = context.getResources().getString(R.string.free);
    usedLabel = context.getResources().getString(R.string.used);
    memoryLabel = context.getResources().getString(R.string.memory);
    icon = context.getResources().getDrawable(R.drawable.sd_storage_black);
    if (isThemePreview) {
      memoryLabel = ((IconLabel) LauncherState.labelCache.get("MEMORY")).label;
      icon = context.getResources().getDrawable(R.drawable.sd_storage_black);
    } else {
      scheduleUpdater();
    }

    // Only live views get touch handling.
    if (!isThemePreview) {
      TouchHandler touchController = new TouchHandler(this,
          context, width, height, context, 13);
      setOnTouchListener(touchController);
    }
  }

  @Override
  public final void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    invalidate();
  }

  @Override
  public final void refreshLabels() {
    totalLabel = context.getResources().getString(R.string.total);
    freeLabel = context.getResources().getString(R.string.free);
    usedLabel = context.getResources().getString(R.string.used);
    memoryLabel = context.getResources().getString(R.string.memory);
    // Each label is cut to a tenth of the width with a trailing ellipsis, measured with textPaint
    // at the size the last onDraw left (width/30), or its default size before the first draw.
    totalLabel = (String) TextUtils.ellipsize(totalLabel, textPaint, viewWidth / 10,
        TextUtils.TruncateAt.END);
    freeLabel = (String) TextUtils.ellipsize(freeLabel, textPaint, viewWidth / 10,
        TextUtils.TruncateAt.END);
    usedLabel = (String) TextUtils.ellipsize(usedLabel, textPaint, viewWidth / 10,
        TextUtils.TruncateAt.END);
    memoryLabel = (String) TextUtils.ellipsize(memoryLabel, textPaint, viewWidth / 10,
        TextUtils.TruncateAt.END);
    scheduleUpdater();
    invalidate();
  }

  @Override
  public final void scheduleRedraw() {
    scheduleUpdater();
  }

  public final void scheduleUpdater() {
    HashMap stateMap = LauncherState.stateMap;
    // new Handler() needs a Looper on the calling thread; each call posts a separate ViewUpdater
    // 350 ms later.
    new Handler().postDelayed(new ViewUpdater(this, 16), 350);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The path is cleared on entry so the bar starts from an empty contour.
    arcPath.reset();
    textPaint.setTypeface(typeface);
    textPaint.setTextSize(viewWidth / 8.0f);
    textPaint.setTextAlign(Paint.Align.LEFT);
    strokePaint.setStrokeWidth((float) strokeUnit);
    // FILL has to be set on every draw because the previous draw leaves strokePaint in STROKE
    // style for the connector line.
    strokePaint.setStyle(Paint.Style.FILL);
    strokePaint.setColor(Color.parseColor("#" + colorHex));
    // For width 400 and height 100, the disc centre is (150, 50).
    centerX = viewWidth / 2.0f - viewHeight / 2.0f;
    centerY = (float) (viewHeight / 2.0f);
    canvas.drawCircle(centerX, centerY, (float) viewHeight / 2.0f - strokeUnit, strokePaint);
    textOffset = (float) viewHeight / 2.0f;
    // The bar covers x 0..centerX over the full height, since textOffset is h/2 here.
    arcPath.moveTo(0, centerY - textOffset);
    arcPath.lineTo(centerX, centerY - textOffset);
    arcPath.lineTo(centerX, centerY + textOffset);
    arcPath.lineTo(0, centerY + textOffset);
    arcPath.lineTo(0, centerY - textOffset);
    canvas.drawPath(arcPath, strokePaint);
    strokePaint.setColor(Color.parseColor("#" + colorHex));
    // A full-height coloured disc under a white one half a unit smaller leaves a thin coloured rim
    // (radius 50 versus 45 for h = 100).
    canvas.drawCircle(centerX, centerY, (float) viewHeight / 2.0f, strokePaint);
    strokePaint.setColor(Color.parseColor("#ffffff"));
    canvas.drawCircle(centerX, centerY, (float) viewHeight / 2.0f - strokeUnit / 2f, strokePaint);
    textPaint.setTextSize((float) viewWidth / 10.0f);
    textOffset = (float) viewHeight / 10.0f;
    arcPath.reset();
    arcPath.moveTo(0, centerY + textOffset);
    arcPath.lineTo(centerX * 2, centerY + textOffset);
    textPaint.setTextSize(viewWidth / 40f);
    arcPath.reset();
    // The three rows sit on baselines h/20 + h/4, h/20 + h/2 and h/20 + 3h/4 (30, 55 and 80 for h
    // = 100). Each runs from half a unit in to mid-width, left-aligned at size width/40.
    arcPath.moveTo(strokeUnit / 2f, viewHeight / 20f + viewHeight / 4f);
    arcPath.lineTo(viewWidth / 2f, viewHeight / 20f + viewHeight / 4f);
    canvas.drawTextOnPath(totalLabel + " " + memoryLabel + " : " + totalValue, arcPath, 0, 0,
        textPaint);
    textPaint.setTextSize(viewWidth / 40f);
    arcPath.reset();
    arcPath.moveTo(strokeUnit / 2f, +viewHeight / 20f + viewHeight / 2f);
    arcPath.lineTo(viewWidth / 2f, viewHeight / 20f + viewHeight / 2f);
    canvas.drawTextOnPath(freeLabel + " " + memoryLabel + " : " + freeValue, arcPath, 0, 0,
        textPaint);
    textPaint.setTextSize(viewWidth / 40f);
    arcPath.reset();
    arcPath.moveTo(strokeUnit / 2f, +viewHeight / 20f + viewHeight * 3 / 4f);
    arcPath.lineTo(viewWidth / 2f, viewHeight / 20f + viewHeight * 3 / 4f);
    canvas.drawTextOnPath(usedLabel + " " + memoryLabel + " : " + usedValue, arcPath, 0, 0,
        textPaint);
    textPaint.setTextSize(viewWidth / 30f);
    textPaint.setTextAlign(Paint.Align.LEFT);
    textOffset = (float) viewHeight / 15.0f;
    arcPath.reset();
    // The memory label starts 7 units right of 3w/5 (310 for width 400), on a baseline h/15 below
    // the centre.
    arcPath.moveTo((viewWidth * 3f / 5f + strokeUnit * 7f), centerY + textOffset);
    arcPath.lineTo(viewWidth, centerY + textOffset);
    textPaint.setColor(Color.parseColor("#" + colorHex));
    canvas.drawTextOnPath("" + memoryLabel, arcPath, 0, 0, textPaint);
    // Restores black so the next draw's rows are not tinted with the widget colour.
    textPaint.setColor(Color.BLACK);
    strokePaint.setColor(Color.parseColor("#" + colorHex));
    // The dot sits one unit left of 3w/5 (230 for width 400), with radius h/5.
    canvas.drawCircle(viewWidth * 3f / 5f - strokeUnit * 1, centerY, viewHeight / 5f, strokePaint);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeUnit / 3f);
    // The connector runs from 3w/5 to 5 units beyond it, stopping 2 units short of the label.
    canvas.drawLine(viewWidth * 3f / 5f, centerY, viewWidth * 3f / 5f + strokeUnit * 5, centerY,
        strokePaint);
    // The icon fills a square of side 2h/3 centred on the disc (about 66 for h = 100).
    int pr1 = (int) (viewHeight / 3f);
    if (icon != null) {
      icon.setBounds((int) centerX - pr1, (int) centerY - pr1, (int) centerX + pr1,
          (int) centerY + pr1);
      icon.draw(canvas);
    }
    // Leaves the path empty between draws.
    arcPath.reset();
  }

}
