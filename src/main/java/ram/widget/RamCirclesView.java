/*
 * Draws a RAM card as a red rectangle with a cluster of equal red circles, a white-tinted icon,
 * the RAM label, the used percentage and total and available lines. The constructor derives sizes
 * from the widget's pixel dimensions and loads labels. Previews show a fixed 58 percent, while
 * live cards post a delayed WidgetUpdater and get a CardTouchListener. setTypeface, resetLabel and
 * postRefresh update the font, labels or data on request, and onDraw redraws everything from the
 * shared fields.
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
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.tiles.WidgetUpdater;

import java.util.HashMap;

public final class RamCirclesView extends RelativeLayout implements TypefaceListener
{
  public String availableValue = "";
  /**
   * Radius of every circle, recomputed as height/4 on each draw.
   */
  public float circleRadius;
  public final Context context;
  public Drawable icon;
  public boolean isAnimating;
  public boolean isPreview;
  public float spacing;
  public float innerRadius;
  public float offset;
  public float width;
  public float height;
  /**
   * Equal to width/30. A 300 px card gives 10, so the text sizes below come to 35 and 20.
   */
  public float unit;
  /**
   * Horizontal middle of the card; the circles are placed left and right of it by fractions of the
   * width.
   */
  public float centerX;
  public Path path;
  public Paint fillPaint;
  public TextPaint textPaint;
  public String totalLabel;
  public String totalValue = "";
  public long startTime;
  public long endTime;
  public String ramLabel = "";
  public long usedPercent;
  public Typeface typeface;

  public RamCirclesView(Context context, int widgetWidth, int widgetHeight, Typeface typeface, boolean isPreview)
  {
    super(context);

    this.context = context;
    this.typeface = typeface;
    // Only a non-zero size sets up the paints, path, icon and labels; with either dimension zero
    // they keep their null or empty initial values.
    if((widgetWidth != 0 && widgetHeight != 0))
    {
      this.width = widgetWidth;
      this.height = widgetHeight;
      this.unit = this.width / 30f;
      this.centerX = this.width / 2f;
      this.path = new Path();
      this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      this.textPaint.setTextAlign(Paint.Align.CENTER);
      this.textPaint.setColor(Color.BLACK);
      this.textPaint.setStyle(Paint.Style.FILL);
      this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.icon = context.getResources().getDrawable(R.drawable.ram_storage);
      // The icon is always tinted white, drawing over the red shapes.
      this.icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
      this.ramLabel = "" + context.getResources().getString(R.string.ram);

      this.availableLabel = context.getResources().getString(R.string.available);
      this.totalLabel = context.getResources().getString(R.string.total);
    
	  // Previews show a fixed 58 percent. totalValue and availableValue keep their empty initial
	  // values, so those lines show only their labels.
	  if(isPreview)
	  {
	  	this.usedPercent = 58;
	  }
	  else
    {
      // Live cards get their data later: a WidgetUpdater built with this view and 14 is posted to
      // run after 350 ms.
      Handler handler = new Handler();
      WidgetUpdater updater = new WidgetUpdater(this,14);
      // touches the launcher state before the refresh is posted
      HashMap registry = LauncherState.stateMap;
      handler.postDelayed(updater, 350);
    }
   

  }
  if(!isPreview)
  {
  	// Only non-preview cards get a CardTouchListener, built with the widget size and 24.
  	setOnTouchListener(new CardTouchListener(this,context,widgetWidth,widgetHeight,context,24));
  }



  }


  @Override
  public final void setTypeface(Typeface typeface)
  {
    this.typeface = typeface;
    this.invalidate();
  }

  /**
   * Cuts ramLabel to unit*15 px, half the card width, with a trailing ellipsis. It is measured
   * with textPaint as the last draw left it (size unit*2), or with the paint's default size before
   * any draw.
   */
  @Override
  public final void resetLabel()
  {
    this.ramLabel = "" + context.getResources().getString(R.string.ram);
    this.ramLabel = (String) TextUtils.ellipsize(this.ramLabel , this.textPaint, this.unit * 15f, TextUtils.TruncateAt.END);
    this.availableLabel = context.getResources().getString(R.string.available);
    this.totalLabel = context.getResources().getString(R.string.total);
    this.invalidate();
  }
  /**
   * Each call posts a new delayed WidgetUpdater, so repeated calls queue repeated updates.
   */
  @Override
  public final void postRefresh()
  {
    Handler handler = new Handler();
    WidgetUpdater updater = new WidgetUpdater(this,14);
    // touches the launcher state before the refresh is posted
    HashMap registry = LauncherState.stateMap;
    handler.postDelayed(updater, 350);
  }



  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.fillPaint.setColor(Color.parseColor("#da481d"));
    this.fillPaint.setStyle(Paint.Style.FILL);
    // The stroke width has no visible effect here, since every shape uses the FILL style.
    this.fillPaint.setStrokeWidth(this.unit / 3);
    this.path.reset();
    // The outline starts at (width/5, height/5) and runs to (width - width/5, height/5); the
    // LayoutHelpers calls add the two lower corners.
    this.path.moveTo(this.width / 5f, this.height / 5f);
    this.path.lineTo(this.width - this.width / 5f, this.height / 5f);
    LayoutHelpers.lineToLessQuotient(this.height, 5f, this.height, this.path, this.width - this.width / 5f);
    LayoutHelpers.lineToLessQuotient(this.height, 5f, this.height, this.path, this.width / 5f);
    this.path.lineTo(this.width / 5f, this.height / 5f);
    canvas.drawPath(this.path, this.fillPaint);
    this.path.reset();
    // All thirteen circles share this radius. Their centres sit near height/3, shifted by
    // height/12 or computed with scaleAndOffset, and spread sideways by fractions of the width.
    this.circleRadius = this.height / 4f;
    canvas.drawCircle(this.centerX, this.height / 3f, circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX + this.width / 10f, this.height / 3f - this.height / 12f, circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX - this.width / 10f, this.height / 3f - this.height / 12f, circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX + this.width / 4f, this.height / 3f - this.height / 12f, circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX + this.width / 3f, this.height / 3f + this.height / 12f, circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX + this.width / 4f, LayoutHelpers.scaleAndOffset(this.height ,36,100,this.height/3f), circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX + this.width / 7f, LayoutHelpers.scaleAndOffset(this.height ,40,100,this.height/3f), circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX , LayoutHelpers.scaleAndOffset(this.height ,36,100,this.height/3f), circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX - this.width / 4f, LayoutHelpers.scaleAndOffset(this.height ,40,100,this.height/3f), circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX - this.width / 3f, LayoutHelpers.scaleAndOffset(this.height ,30,100,this.height/3f), circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX - this.width / 3f, this.height / 2f - this.height / 7f, circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX - this.width / 3f + this.unit * 2, this.height / 2f - this.height / 4f, circleRadius, this.fillPaint);
    canvas.drawCircle(this.centerX - this.width / 4f, this.height / 2f, circleRadius, this.fillPaint);
    // The icon's top edge is fixed at zero because i2 - i2 is 0. For a 300 x 150 card the bounds
    // are (120, 0, 180, 60).
    int i1 = (int) (this.width / 2f);
    int i2 = (int) (this.height / 5f);
    if (this.icon != null)
    {
      this.icon.setBounds(i1 - i2, i2 - i2, i1 + i2, i2 + i2);
      this.icon.draw(canvas);
    }
    this.textPaint.setStyle(Paint.Style.FILL);
    this.textPaint.setColor(Color.WHITE);
    this.textPaint.setTypeface(typeface);
    // unit * 7 / 2 is 35 px for a 300 px card.
    this.textPaint.setTextSize(this.unit * 7f / 2f);
    this.textPaint.setTextAlign(Paint.Align.CENTER);
    this.path.reset();
    LayoutHelpers.moveToQuotient(this.height, 30f, this.height / 2f, this.path, 0f);
    LayoutHelpers.lineToQuotient(this.height, 30f, this.height / 2f, this.path, this.width);
    canvas.drawTextOnPath(this.ramLabel, this.path, 0f, 0f, this.textPaint);
    this.path.reset();
    this.textPaint.setTextSize(this.unit * 7f / 2f);
    LayoutHelpers.moveToQuotient(this.height, 10f, this.height / 2f, this.path, this.width / 6f);
    // StringBuilder.append(long) writes the integer percentage, for example "58 %". The vertical
    // offset of height/5 draws it below its path.
    canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 10f, this.height / 2f, this.path, this.width/3f).append(this.usedPercent).append(" %").toString(), this.path, 0f, this.height / 5f, this.textPaint);
    this.textPaint.setTextSize(this.unit * 2f);
    this.path.reset();
    LayoutHelpers.moveToQuotient(this.height, 30f, this.height / 2f, this.path, this.width/3f);
    // Total and available share one path. The available line's extra vertical offset of height/8
    // places it under the total line, and the offset of -unit moves both left.
    canvas.drawTextOnPath(LayoutHelpers.lineToQuotientBuilder(this.height, 30f, this.height / 2f, this.path, this.width).append(this.totalLabel).append(" : ").append(this.totalValue).toString(), this.path, -unit, this.height / 5f-unit/2, this.textPaint);
    canvas.drawTextOnPath(this.availableLabel + " : " + this.availableValue, this.path, -unit, this.height / 5f+this.height/8f-unit/2, this.textPaint);
  }

  /**
   * Assigned in the constructor and in resetLabel. It has no initial value, so it stays null when
   * either dimension is zero.
   */
  public String availableLabel;

}
