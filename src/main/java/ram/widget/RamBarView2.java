/*
 * Draws a RAM usage card on a canvas: a tinted slanted band, a dark backing shape, a white panel,
 * the RAM label and used percentage, three detail lines for total, available and used memory, and
 * the RAM icon. The constructor sizes everything from the widget's pixel width and height and
 * loads labels from resources. For a preview it fills in figures from the device's memory at once;
 * otherwise it posts a delayed WidgetUpdater and adds a CardTouchListener. setTypeface, resetLabel
 * and postRefresh let outside code change the font, reload labels or schedule another update, and
 * onDraw rebuilds every shape on each pass from the shared fields.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.tiles.WidgetUpdater;
import app.theme.IconLabel;
import app.future.LayoutHelpers;

import java.util.HashMap;

public final class RamBarView2 extends RelativeLayout implements TypefaceListener
{
  public String availableLabel = "";
  /**
   * Hex colour digits without a leading '#'. Every use prefixes '#', so in preview construction a
   * value that Color.parseColor cannot read throws IllegalArgumentException.
   */
  public final String colorHex;
  public final Context context;
  public Drawable icon;
  public boolean isAnimating;
  public boolean isPreview;
  public float spacing;
  public float innerRadius;
  public float width;
  public float height;
  /**
   * Layout step equal to width/45. A 450 px card gives 10, which onDraw turns into a 5 px stroke
   * width.
   */
  public float unit;
  /**
   * One Path and two paints are reused for every shape and text line in onDraw, so each step
   * resets the path and sets again the paint state it relies on.
   */
  public Path path;
  public Paint fillPaint;
  public TextPaint textPaint;
  public String totalLabel = "";
  public String totalValue = "";
  public String freeValue = "";
  public long startTime;
  public long endTime;
  public String ramLabel = "";
  public String usedLabel = "";
  /**
   * Percentage of memory in use, drawn as an integer followed by '%'.
   */
  public long usedPercent;
  public String usedValue = "";
  public Typeface typeface;
  /**
   * SRC_ATOP keeps the icon's own transparency and replaces its visible pixels with the theme
   * colour.
   */
  public final PorterDuff.Mode filterMode = PorterDuff.Mode.SRC_ATOP;

  public RamBarView2(Context context, int widgetWidth, int widgetHeight, String colorHex, Typeface typeface, boolean isPreview)
  {
    super(context);

    this.context = context;
    this.colorHex = colorHex;
    this.typeface = typeface;
    // Only a non-zero size sets up the paints, path, icon and labels; with either dimension zero
    // they keep their null or empty initial values.
    if((widgetWidth != 0 && widgetHeight != 0))
    {
      this.width = widgetWidth;
      this.height = widgetHeight;
      this.unit = this.width / 45f;
      this.path = new Path();
      this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      this.textPaint.setColor(Color.BLACK);
      this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.textPaint.setStyle(Paint.Style.FILL);
      this.icon = context.getResources().getDrawable(R.drawable.ram_storage);
      this.ramLabel = context.getResources().getString(R.string.ram);

      this.usedLabel = context.getResources().getString(R.string.used);
      this.availableLabel = context.getResources().getString(R.string.available);
      this.totalLabel = context.getResources().getString(R.string.total);


	  // Preview cards show real numbers immediately instead of waiting for an update. The fixed 58
	  // is replaced by the measured percentage computed further down.
	  if(isPreview)
	  {
	  this.icon = context.getResources().getDrawable(R.drawable.ram_storage);
    this.icon.setColorFilter(Color.parseColor("#" + colorHex), this.filterMode);

		this.usedPercent = 58;
    // The cached "RAM" entry is cast to IconLabel, so it must be one; its label replaces the
    // resource string loaded above.
    this.ramLabel = ((IconLabel) LauncherState.labelCache.get("RAM")).label;

    long totalMemoryMb = LauncherUtils.getTotalMemoryMb(context);
    long availableMemoryMb = LauncherUtils.getAvailableMemoryMb(context);
    // Memory figures are megabyte counts from LauncherUtils, each turned into a string with a
    // fresh builder.
    this.totalValue =  LayoutHelpers.appendNumber(totalMemoryMb, new StringBuilder(""));
    this.freeValue = LayoutHelpers.appendNumber(availableMemoryMb, new StringBuilder(""));
    this.usedValue =  LayoutHelpers.appendNumber(totalMemoryMb - availableMemoryMb, new StringBuilder(""));
    // Example: total 4000, available 1680 gives (2320 * 100) / 4000 = 58. The division is in
    // float, so a zero total does not throw; when both are zero the result is NaN, which the cast
    // turns into 0.
    this.usedPercent = (long) (((totalMemoryMb - availableMemoryMb) * 100f) / LauncherUtils.getTotalMemoryMb(context));
    this.usedLabel = context.getResources().getString(R.string.used);
    this.availableLabel = context.getResources().getString(R.string.available);
    this.totalLabel = context.getResources().getString(R.string.total);
 
	   }
	  else
    {
      // Live cards get their data later: a WidgetUpdater built with this view and 15 is posted on
      // this thread's Handler to run 350 ms after construction.
      Handler handler = new Handler();
      WidgetUpdater updater = new WidgetUpdater(this,15);
      // touches the launcher state before the refresh is posted
      HashMap registry = LauncherState.stateMap;
      handler.postDelayed(updater, 350);
    }
   
  }
  // Only non-preview cards get a CardTouchListener, built with the widget size and 25.
  if(!isPreview)
  {
  	setOnTouchListener(new CardTouchListener(this,context,widgetWidth,widgetHeight,context,25));
  }



  }

  /**
   * Stores the font and invalidates. The next onDraw applies it to textPaint; the paint itself is
   * not changed here.
   */
  @Override
  public final void setTypeface(Typeface typeface)
  {
    this.typeface = typeface;
    this.invalidate();
  }

  /**
   * Reloads all four labels from resources, which also replaces a preview's cached RAM label, then
   * cuts ramLabel to width/10 px with a trailing ellipsis. Measuring uses textPaint as onDraw last
   * left it (size width/30 after any draw), so where it is cut depends on whether the card has
   * been drawn yet.
   */
  @Override
  public final void resetLabel()
  {
    this.ramLabel = context.getResources().getString(R.string.ram);
    this.usedLabel = context.getResources().getString(R.string.used);
    this.availableLabel = context.getResources().getString(R.string.available);
    this.totalLabel = context.getResources().getString(R.string.total);
    this.ramLabel = (String) TextUtils.ellipsize(this.ramLabel, this.textPaint, this.width / 10f, TextUtils.TruncateAt.END);
    this.invalidate();
  }
  /**
   * Posts the same delayed WidgetUpdater as the live constructor path. Each call posts a new one,
   * so repeated calls queue repeated updates.
   */
  @Override
  public final void postRefresh()
  {
    Handler handler = new Handler();
    WidgetUpdater updater = new WidgetUpdater(this,15);
    // touches the launcher state before the refresh is posted
    HashMap registry = LauncherState.stateMap;
    handler.postDelayed(updater, 350);
  }


  /**
   * Draws back to front, so each later shape covers earlier ones where they overlap.
   */
  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);

    this.textPaint.setTypeface(this.typeface);
    this.textPaint.setTextSize(this.width / 8f);
    // The cast binds before the shift: unit 10.0 becomes 10, and 10 >> 1 gives 5.
    this.fillPaint.setStrokeWidth((int) this.unit >> 1);
    this.fillPaint.setStyle(Paint.Style.FILL);
    LayoutHelpers.setBuiltColor(new StringBuilder("#"), this.colorHex, this.fillPaint);
    this.path.reset();
    // Slanted coloured band. For a 450 x 200 card its corners are (0,0), (75,200), (187.5,200) and
    // (112.5,0).
    this.path.moveTo(0f, 0f);
    this.path.lineTo(this.width / 6f, this.height);
    this.path.lineTo(this.width / 6f+this.width / 4f, this.height);
    this.path.lineTo(this.width / 4f, 0f);
    this.path.lineTo(0f, 0f);
    canvas.drawPath(this.path, this.fillPaint);
    // Dark shape whose top edge runs across the full width at height/10. The LayoutHelpers calls
    // add its lower corners at x = width - width/10 and x = width/10.
    this.fillPaint.setColor(Color.parseColor("#372A46"));
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.path.reset();
    this.path.moveTo(0f, this.height / 10f);
    this.path.lineTo(this.width, this.height / 10f);
    LayoutHelpers.lineToLessQuotient(this.height, 10f, this.height, this.path, this.width- this.width / 10f);
    LayoutHelpers.lineToLessQuotient(this.height, 10f, this.height, this.path, this.width / 10f);
    this.path.lineTo(0f, this.height / 10f);
    canvas.drawPath(this.path, this.fillPaint);
    // White panel, drawn over the dark shape, whose top edge runs from x = 2*unit to width -
    // width/6 at height/5.
    this.fillPaint.setColor(Color.parseColor("#ffffff"));
    this.path.reset();
    this.path.moveTo(this.unit * 2, this.height / 5f);
    this.path.lineTo(this.width - this.width / 6f, this.height / 5f);
    LayoutHelpers.lineToLessQuotient(this.height, 5f, this.height, this.path, this.width - this.width / 4f);
    LayoutHelpers.lineToLessQuotient(this.height, 5f, this.height, this.path, this.width / 10f);
    this.path.lineTo(this.unit * 2, this.height / 5f);
    canvas.drawPath(this.path, this.fillPaint);
    // A second coloured triangle, from (0,0) to (width/4,0) to (width/8,height), is drawn over the
    // left side of the panels.
    LayoutHelpers.setPrefixedColor("#" , this.colorHex, this.fillPaint);
    this.path.reset();
    this.path.moveTo(0f, 0f);
    this.path.lineTo(this.width / 4f, 0f);
    this.path.lineTo(this.width / 8f, this.height);
    this.path.lineTo(0f, 0f);
    canvas.drawPath(this.path, this.fillPaint);
    this.textPaint.setTextSize(this.width / 10f);
    // The width/30 size is the one in effect for the text that follows: 15 px for a 450 px card.
    this.textPaint.setTextSize(this.width / 30f);
    this.textPaint.setTextAlign(Paint.Align.CENTER);
    this.textPaint.setColor(Color.WHITE);
    this.path.reset();
    // Centred text on a path from x 0 to width/4 lands around x = width/8, over the band. The
    // label sits at a quarter of the height and the percentage at half the height.
    this.path.moveTo(0f, this.height / 4f);
    this.path.lineTo(this.width / 4f, this.height / 4f);
    canvas.drawTextOnPath(this.ramLabel, this.path, 0f, 0f, this.textPaint);
    this.path.reset();
    this.path.moveTo(0f, this.height / 2f);
    this.path.lineTo(this.width / 4f, this.height / 2f);
    canvas.drawTextOnPath(LayoutHelpers.appendNumberAndText(new StringBuilder(), (int) this.usedPercent, "%"), this.path, 0f, 0f, this.textPaint);
    this.textPaint.setTextSize(this.width / 30f);
    // Detail lines switch to left-aligned black text starting at x = width/4 on the white panel.
    this.textPaint.setTextAlign(Paint.Align.LEFT);
    this.textPaint.setColor(Color.BLACK);
    this.path.reset();
    LayoutHelpers.moveToQuotient(this.height, 10f, this.height / 4f, this.path, this.width / 4f);
    // The builder returned after the path is extended is filled with the label, a space, the RAM
    // label, " : " and the value.
    canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 10f, this.height / 4f, this.path, this.width-this.width / 5f).append(this.totalLabel).append(" ").append(this.ramLabel).append(" : ").append(this.totalValue).toString(), this.path, 0f, 0f, this.textPaint);
    this.path.reset();
    LayoutHelpers.moveToQuotient(this.height, 20f, this.height / 2f, this.path, this.width / 4f);
    canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 20f, this.height / 2f, this.path, this.width-this.width / 5f).append(this.availableLabel).append(" ").append(this.ramLabel).append(" : ").append(this.freeValue).toString(), this.path, 0f, 0f, this.textPaint);
    this.path.reset();
    LayoutHelpers.moveToFraction(this.height, 3f, 4f, this.path, this.width / 4f);
    // The used line builds its path directly, ending at x = width - width/5 at three quarters of
    // the height.
    this.path.lineTo(this.width-this.width / 5f, this.height * 3 / 4f);
    canvas.drawTextOnPath(this.usedLabel + " " + this.ramLabel + " : " + this.usedValue, this.path, 0f, 0f, this.textPaint);
    this.textPaint.setTextSize(this.width / 30f);
    // Icon is centred at (width - width/8, height/2) with half-size height/5. A 450 x 200 card
    // gives bounds (353, 60, 433, 140).
    float iconCenterX = width - width / 8f;
    float iconCenterY = height / 2f;
    int iconSize = (int) (height / 5f);
    if (icon != null)
    {
      int cx = (int) iconCenterX;
      int cy = (int) iconCenterY;
      icon.setBounds(cx - iconSize, cy - iconSize, cx + iconSize, cy + iconSize);
      icon.draw(canvas);
    }
  }



}
