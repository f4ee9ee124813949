/*
 * Draws a network status tile with four radio icons (Wi-Fi, mobile data, airplane, Bluetooth) in
 * one of two layouts, chosen by which constructor runs. A palette of color strings gives four
 * rotated lobes around one tip. A typeface gives a text label above a two-by-two icon grid.
 * Outside editor mode each constructor posts a StatusIconUpdater through scheduleUpdate and
 * attaches a touch handler, while editor mode uses cached label icons and stays static. The
 * set*Enabled callbacks recolor one icon and call invalidate, then onDraw repaints from the shared
 * paint, path and geometry fields, several of which hold different quantities per variant.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import app.gesture.LauncherState;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alvaria.infographic.launcher.R;

public final class NetworkStatusView2 extends RelativeLayout implements NetworkStatusCallbacks
{
  // 0: colored arc layout built from a color palette, 1: labelled icon grid built from a typeface
  public final int variant;
  public boolean refreshing;
  public final Context context;
  public float ringGap;
  public float ringStep;
  public boolean interactive;
  /**
   * Half the side of each square icon box: size/7 in variant 1, size/10 in variant 0.
   */
  public final int iconRadius;
  public final float size;
  /**
   * Variant 1: size/60, the scale for text size and offsets; variant 0: height/2, used as the
   * vertical center.
   */
  public final float unit;
  /**
   * Variant 1: size/2, the horizontal center; variant 0 stores the raw height here and its drawing
   * never reads it.
   */
  public final float centerX;
  /**
   * Variant 1: height/2; variant 0: size/2, used as the horizontal center of the lobes and icons.
   */
  public final float centerY;
  /**
   * Variant 0 sets it once to size/60 and scales the lobes by it; variant 1 overwrites it on each
   * draw with the icon offset from the center.
   */
  public float stroke;
  public Drawable airplaneIcon;
  public Drawable bluetoothIcon;
  public Drawable dataIcon;
  public Drawable wifiIcon;
  /**
   * A String[] of color strings in variant 0, a Typeface in variant 1; onDraw and setTypeface cast
   * or replace it by variant.
   */
  public Object styleData;
  public final Paint paint;
  public final Path path;
  /**
   * Variant 1: the label text; variant 0: the RectF for the left lobe in drawArcSegment.
   */
  public Object content;
  /**
   * RectF for the right lobe; only variant 0 allocates it, so it stays null in variant 1.
   */
  public Object innerBounds;
  // StatusIconUpdater (kind 20) steps this through the four icons while it tints them.
  public Object currentIcon;

  /**
   * Builds variant 1 with unit = size/60, so a size of 120 gives unit 2, text size 16 and icon
   * boxes 34 px wide (iconRadius 17). Editor mode swaps in the fixed label and the cached
   * IconLabel icons, and neither posts an update nor installs a touch listener.
   */
  public NetworkStatusView2(Context context, float size, float height, Typeface typeface, boolean editor_mode)
  {
    super(context);
    variant = 1;
    this.context = context;
    this.size = size;
    styleData = typeface;
    unit = size / 60.0f;
    centerX = size / 2.0f;
    centerY = height / 2.0f;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
    iconRadius = (int)(size / 7);
    content = context.getResources().getString(R.string.network_info);
    wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
    bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
    dataIcon = context.getResources().getDrawable(R.drawable.data);
    airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
    if (editor_mode)
    {
      content = "Network Info";
      wifiIcon = ((IconLabel)LauncherState.labelCache.get("WIFI")).icon;
      airplaneIcon = ((IconLabel)LauncherState.labelCache.get("AIRPLANE")).icon;
      bluetoothIcon = ((IconLabel)LauncherState.labelCache.get("BLUETOOTH")).icon;
      dataIcon = ((IconLabel)LauncherState.labelCache.get("MOBILE_DATA")).icon;
    }
    else {
      // Only the live tile posts the first delayed StatusIconUpdater; refresh posts later ones.
      scheduleUpdate();
    }
    if (!editor_mode)
      setOnTouchListener(new ZoneTouchHandler(this, context, size, height, context, 1));
  }

  /**
   * SRC_ATOP keeps the icon's own alpha and paints every visible pixel white when enabled or gray
   * when not; a null icon is skipped, so callers need not check.
   */
  public static void tintIcon(Drawable icon, boolean enabled)
  {
    if (icon != null)
    {
      if (enabled)
        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
      else
        icon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
    }
  }

  /**
   * Sets a square of side 2 * max_icon_bounds centered on (x, y), truncating x and y to int first;
   * e.g. x 100.7, y 50, bounds 15 gives 85, 35, 115, 65. A null icon draws nothing.
   */
  public static void drawIcon(float x, float y, int max_icon_bounds, Drawable icon, Canvas canvas)
  {
    if (icon != null)
    {
      icon.setBounds((int)x - max_icon_bounds, (int)y - max_icon_bounds, (int)x + max_icon_bounds, (int)y + max_icon_bounds);
      icon.draw(canvas);
    }
  }

  /**
   * Same bounds rule as drawIcon; variant 1's onDraw calls this one.
   */
  public static void drawIconInCenter(float x, float y, int max_icon_bounds, Drawable icon, Canvas canvas)
  {
    if (icon != null)
    {
      icon.setBounds((int)x - max_icon_bounds, (int)y - max_icon_bounds, (int)x + max_icon_bounds, (int)y + max_icon_bounds);
      icon.draw(canvas);
    }
  }

  @Override
  public final void setTypeface(Typeface typeface)
  {
    // Variant 0 draws no text, so it ignores the typeface; variant 1 stores it in styleData for
    // the next onDraw.
    switch (this.variant) {
      case 0:
        break;
      default:
        styleData = typeface;
        invalidate();
        break;
    }
  }

  @Override
  public final void refresh()
  {
    // Variant 1 reloads the label from resources first, which also replaces the fixed editor text;
    // both variants then post another delayed StatusIconUpdater, each call adding one more post.
    switch (this.variant) {
      case 0:
        scheduleUpdate();
        break;
      default:
        content = context.getResources().getString(R.string.network_info);
        scheduleUpdate();
        invalidate();
        break;
    }
  }

  @Override
  public final void setAirplaneEnabled(boolean enabled)
  {
    // Both branches load the icon if it is null, but variant 0 recolors through
    // DrawableCompat.setTint while variant 1 applies a SRC_ATOP color filter via tintIcon; the
    // other three setters follow the same pattern.
    switch (this.variant) {
      case 0:
        Context context = this.context;
        if (airplaneIcon == null)
          airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
        Drawable icon = airplaneIcon;
        if (enabled)
          DrawableCompat.setTint(icon, Color.WHITE);
        else
          DrawableCompat.setTint(icon, Color.GRAY);
        // invalidate requests a later onDraw rather than drawing now.
        invalidate();
        break;
      default:
        context = this.context;
        if (airplaneIcon == null)
          airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
        tintIcon(airplaneIcon, enabled);
        invalidate();
        break;
    }
  }

  @Override
  public final void setDataEnabled(boolean enabled)
  {
    switch (this.variant) {
      case 0:
        Context context = this.context;
        if (dataIcon == null)
          dataIcon = context.getResources().getDrawable(R.drawable.data);
        Drawable icon = dataIcon;
        if (enabled)
          DrawableCompat.setTint(icon, Color.WHITE);
        else
          DrawableCompat.setTint(icon, Color.GRAY);
        invalidate();
        break;
      default:
        context = this.context;
        if (dataIcon == null)
          dataIcon = context.getResources().getDrawable(R.drawable.data);
        tintIcon(dataIcon, enabled);
        invalidate();
        break;
    }
  }

  @Override
  public final void setWifiEnabled(boolean enabled)
  {
    switch (this.variant) {
      case 0:
        Context context = this.context;
        if (wifiIcon == null)
          wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
        Drawable icon = wifiIcon;
        if (enabled)
          DrawableCompat.setTint(icon, Color.WHITE);
        else
          DrawableCompat.setTint(icon, Color.GRAY);
        invalidate();
        break;
      default:
        context = this.context;
        if (wifiIcon == null)
          wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
        tintIcon(wifiIcon, enabled);
        invalidate();
        break;
    }
  }

  @Override
  public final void setBluetoothEnabled(boolean enabled)
  {
    switch (this.variant) {
      case 0:
        Context context = this.context;
        if (bluetoothIcon == null)
          bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
        Drawable icon = bluetoothIcon;
        if (enabled)
          DrawableCompat.setTint(icon, Color.WHITE);
        else
          DrawableCompat.setTint(icon, Color.GRAY);
        invalidate();
        break;
      default:
        context = this.context;
        if (bluetoothIcon == null)
          bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
        tintIcon(bluetoothIcon, enabled);
        invalidate();
        break;
    }
  }

  /**
   * Builds one lobe pair with R = stroke * 11 and its tip at (cx, cy + 2 * stroke), then draws it
   * rotated by rotation degrees about that tip. It casts content and innerBounds to RectF, so it
   * may run only in variant 0.
   */
  public final void drawArcSegment(float cx, float cy, int rotation, Canvas canvas)
  {
    float outer_radius = stroke * 11.0f;
    float arc_base_y = stroke * 2.0f + cy;
    Path path = this.path;
    path.reset();
    RectF outer_rect = (RectF)content;
    float gap = outer_radius * 2.0f;
    float inner_top = arc_base_y - gap;
    float inner_bottom = arc_base_y - outer_radius;
    // The left box spans x from cx - R to cx and y from tip - 2R to tip - R; with stroke 2 (R 22)
    // and the tip at cy + 4, that is y cy - 40 to cy - 18.
    outer_rect.set(cx - outer_radius, inner_top, cx, inner_bottom);

    // forceMoveTo starts the contour at the arc's own start point; the 200-degree sweep from 150
    // degrees traces the left lobe.
    path.arcTo((RectF)content, 150.0f, 200.0f, true);
    ((RectF)innerBounds).set(cx, inner_top, outer_radius + cx, inner_bottom);

    // Without forceMoveTo, a straight line joins this arc to the end of the left one, giving a
    // single outline across both boxes.
    path.arcTo((RectF)innerBounds, 190.0f, 200.0f);

    // Runs back down to the tip below the two lobes and closes the outline there.
    path.lineTo(cx, arc_base_y);
    path.close();

    // save/restore keeps the rotation to this one path, so the next call starts from an unrotated
    // canvas.
    canvas.save();
    canvas.rotate(rotation, cx, arc_base_y);
    canvas.drawPath(path, paint);
    canvas.restore();
  }

  /**
   * The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
   * that has one, such as the UI thread building the view. Each call posts one StatusIconUpdater
   * 350 ms later, with kind 6 for variant 0 and kind 20 for variant 1.
   */
  public final void scheduleUpdate()
  {
    switch (this.variant) {
      case 0:
        Handler handler1 = new Handler();
        StatusIconUpdater runnable1 = new StatusIconUpdater(this, 6);
        handler1.postDelayed(runnable1, 350L);
        break;
      default:
        Handler handler2 = new Handler();
        StatusIconUpdater runnable2 = new StatusIconUpdater(this, 20);
        handler2.postDelayed(runnable2, 350L);
        break;
    }
  }

  @Override
  public final void onDraw(Canvas canvas)
  {
    switch (this.variant) {
      case 0:
        Paint paint = this.paint;
        int max_icon_bounds = iconRadius;
        super.onDraw(canvas);

        // The palette must have at least seven entries, since index 6 is read. Each entry must be
        // a color string that Color.parseColor accepts, or it throws.
        paint.setColor(Color.parseColor(((String[])styleData)[2]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(stroke);

        // With size 120: stroke 2, base_radius 40, max_radius 46 and r about 15.3, the icon offset
        // used below.
        float base_radius = size / 3.0f;
        float max_radius = base_radius + stroke * 3.0f;
        paint.setColor(Color.parseColor(((String[])styleData)[1]));
        // All four lobes share one tip at (centerY - 2 * stroke, unit - 2 * stroke) and differ
        // only by 90-degree rotations, so they fan out in four directions around it, each in its
        // own palette color.
        drawArcSegment(centerY - stroke * 2.0f, unit - stroke * 2.0f, 45, canvas);

        paint.setColor(Color.parseColor(((String[])styleData)[4]));
        drawArcSegment(centerY - stroke * 2.0f, unit - stroke * 2.0f, 135, canvas);

        paint.setColor(Color.parseColor(((String[])styleData)[6]));
        drawArcSegment(centerY - stroke * 2.0f, unit - stroke * 2.0f, 225, canvas);

        paint.setColor(Color.parseColor(((String[])styleData)[2]));
        drawArcSegment(centerY - stroke * 2.0f, unit - stroke * 2.0f, 315, canvas);

        paint.setPathEffect(null);
        paint.setColor(Color.GRAY);

        float r = max_radius / 3.0f;

        // Wi-Fi and data sit right of the tip, airplane and Bluetooth left; Wi-Fi and airplane
        // above, data and Bluetooth below. The offsets are uneven, e.g. r + stroke below against r
        // + stroke / 2 above.
        drawIcon(
                centerY + r - (stroke / 2.0f),
                unit - r - (stroke / 2.0f),
                max_icon_bounds,
                wifiIcon,
                canvas
        );

        drawIcon(
                centerY + r - (stroke / 2.0f),
                unit + r + stroke,
                max_icon_bounds,
                dataIcon,
                canvas
        );

        drawIcon(
                centerY - r - (stroke * 2.0f),
                unit - r - (stroke / 2.0f),
                max_icon_bounds,
                airplaneIcon,
                canvas
        );

        drawIcon(
                centerY - r - (stroke * 2.0f),
                unit + r + stroke,
                max_icon_bounds,
                bluetoothIcon,
                canvas
        );
        break;
      default:
        paint = this.paint;
        max_icon_bounds = iconRadius;
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#8c8c8c"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface((Typeface)styleData);
        paint.setTextSize(unit * 8.0f);
        paint.setTextAlign(Paint.Align.CENTER);

        float mid_y = centerY;
        Path path = this.path;
        // The label is laid along a horizontal line from x 0 to size at centerY; Align.CENTER with
        // hOffset 0 centers it on that line, and vOffset unit * 2 drops it two units below.
        path.moveTo(0.0f, mid_y);
        path.lineTo(size, centerY);
        canvas.drawTextOnPath((String)content, path, 0.0f, unit * 2.0f, paint);

        // Offset of each icon center from the tile center: size 120 gives 30 - 2 = 28, so the
        // icons sit at centerX ± 28 and centerY ± 28.
        stroke = size / 4 - unit;
        paint.setPathEffect(null);

        // Grid: Wi-Fi top right, data bottom right, airplane top left, Bluetooth bottom left,
        // since y grows downward.
        drawIconInCenter(centerX + stroke, centerY - stroke, max_icon_bounds, wifiIcon, canvas);
        drawIconInCenter(centerX + stroke, centerY + stroke, max_icon_bounds, dataIcon, canvas);
        drawIconInCenter(centerX - stroke, centerY - stroke, max_icon_bounds, airplaneIcon, canvas);
        drawIconInCenter(centerX - stroke, centerY + stroke, max_icon_bounds, bluetoothIcon, canvas);
        break;
    }
  }

  /**
   * Builds variant 0, which centers its drawing on centerY horizontally and unit vertically, so
   * size/2 and height/2 go into those fields and centerX gets the raw height. Editor mode tints
   * the cached icons gray at once; a live tile loads untinted drawables and posts a
   * StatusIconUpdater.
   */
  public NetworkStatusView2(Context context, float size, float height, String[] colors, boolean editor_mode)
  {
    super(context);
    variant = 0;
    this.context = context;
    this.size = size;
    this.centerX = height;
    styleData = colors;
    stroke = size / 60.0f;
    centerY = size / 2.0f;
    unit = height / 2.0f;
    // 1 is the value of Paint.ANTI_ALIAS_FLAG, matching the other constructor.
    paint = new Paint(1);
    path = new Path();
    // Both RectFs are allocated once here and reused by every drawArcSegment call.
    content = new RectF();
    innerBounds = new RectF();
    iconRadius = (int)(size / 10);
    if (editor_mode)
    {
      wifiIcon = ((IconLabel)LauncherState.labelCache.get("WIFI")).icon;
      DrawableCompat.setTint(wifiIcon, Color.GRAY);

      airplaneIcon = ((IconLabel)LauncherState.labelCache.get("AIRPLANE")).icon;
      DrawableCompat.setTint(airplaneIcon, Color.GRAY);

      bluetoothIcon = ((IconLabel)LauncherState.labelCache.get("BLUETOOTH")).icon;
      DrawableCompat.setTint(bluetoothIcon, Color.GRAY);

      dataIcon = ((IconLabel)LauncherState.labelCache.get("MOBILE_DATA")).icon;
      DrawableCompat.setTint(dataIcon, Color.GRAY);
    }
    else
    {
      wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
      bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
      dataIcon = context.getResources().getDrawable(R.drawable.data);
      airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
      scheduleUpdate();
    }
    // The live tile gets a TouchHandler with argument 24, while variant 1 gets a ZoneTouchHandler
    // with 1.
    if (!editor_mode)
      setOnTouchListener(new TouchHandler(this, context, size, height, context, 24));
  }
}
