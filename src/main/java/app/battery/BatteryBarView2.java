/*
 * Draws a horizontal battery gauge: a see-through track across the view, a fill whose length
 * follows level, charge text centred in the left fifth and a label centred over the track. The
 * constructor sets sizes and the paint. When charging is true it loads fixed sample values;
 * otherwise it posts a delayed task and attaches a touch listener. refreshLabel and setTypeface2
 * change the text and typeface fields and invalidate, so onDraw repaints from those fields.
 * variant sets the charge text style, the task that is posted, whether refreshLabel reads the
 * battery and a touch-handler argument.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.activity.i_2;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.theme.IconLabel;
import com.alvaria.infographic.launcher.R;
import app.future.LayoutHelpers;

public final class BatteryBarView2 extends RelativeLayout implements TypefaceRefreshable {
    public final Context context;
    public final float width;
    public final float height;
    public final String colorHex;
    public final Path path;
    public final Paint paint;
    public final float strokeWidth;
    /**
     * 0 takes the first branch of every switch and any other value takes the default branch; 1
     * also passes 8 instead of 0 to the touch handler.
     */
    public final int variant;
    public String chargeText = "";
    public String labelText = "";
    public Typeface typeface;
    public float fillWidth;
    public int level;
    public boolean visible, enabled;
    public float topMargin, bottomMargin;

    public BatteryBarView2(Context context, float width, float height, String colorHex, Typeface typeface, boolean charging, int variant) {
        super(context);
        this.variant = variant;
        switch (variant) {
            case 0:
                this.chargeText = "";
                this.labelText = "";
                this.context = context;
                this.width = width;
                this.height = height;
                this.colorHex = colorHex;
                this.typeface = typeface;
                // width/40, e.g. 10 for width 400, used only for text size and text vertical
                // offset, never for the gauge thickness, which is height/2.
                this.strokeWidth = width / 40;
                this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.path = new Path();
                this.labelText = context.getResources().getString(R.string.battery);

                if (charging) {
                    // The cached "BATTERY" entry is cast to IconLabel, so it must be present and
                    // of that type when charging is true.
                    this.labelText = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
                    // Sample values: level 65 fills 0.65 of the track, and chargeText is "65"
                    // without the percent sign that refreshLabel adds.
                    this.level = 65;
                    this.chargeText = "65";
                } else {
                    // Nothing is read from the battery here; until the fields are updated, level
                    // stays 0 and chargeText stays empty.
                    scheduleRedraw();
                }
                break;
            default:
                this.chargeText = "";
                this.labelText = "";
                this.context = context;
                this.width = width;
                this.height = height;
                this.colorHex = colorHex;
                this.typeface = typeface;
                this.strokeWidth = width / 40;
                this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.path = new Path();
                this.labelText = context.getResources().getString(R.string.battery);

                if (charging) {
                    this.labelText = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
                    this.level = 65;
                    this.chargeText = "65";
                } else {
                    scheduleRedraw();
                }
                break;
        }
        if (!charging) {
            // The listener is attached only when charging is false; variant 1 passes 8 as the last
            // argument and every other variant passes 0.
            setOnTouchListener(new TouchHandler(this, context, width, height, context, variant != 1 ? 0 : 8));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.variant) {
            case 0:
                super.onDraw(canvas);
                // One paint is shared across passes, and the previous pass left it in FILL style
                // with text settings, so style, width, caps and colour are reset before stroking.
                paint.setStyle(Paint.Style.STROKE);
                // Gauge thickness is half the view height; ROUND caps add a further height/4 past
                // startX and endX.
                paint.setStrokeWidth(50 * height / 100);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                // "#4D" puts an alpha byte in front of colorHex, which must be six hex digits so
                // parseColor gets #AARRGGBB; any other form makes parseColor throw
                // IllegalArgumentException.
                paint.setColor(Color.parseColor("#4D" + colorHex));
                path.reset();
                // The track runs from 1/5 to 9/10 of the width at mid-height, e.g. x 80 to 360 for
                // width 400.
                float startX = width / 5F;
                float y = height / 2F;
                float endX = width * 9 / 10F;
                path.moveTo(startX, y);
                path.lineTo(endX, y);
                // The helper receives the track path and the paint; the builder it returns, with
                // colorHex appended after the "#80" prefix, is parsed as the colour of the fill
                // stroke drawn next.
                paint.setColor(Color.parseColor(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#80").append(colorHex).toString()));
                // Fill is level percent of the track length width*7/10: width 400 and level 65
                // give 0.65 * 280 = 182, so the fill ends at x 262. The float cast stops level/100
                // from truncating to 0.
                fillWidth = (float) level / 100 * (width - startX - width / 10F);
                path.reset();
                path.moveTo(startX, y);
                path.lineTo(fillWidth + startX, y);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                // Text size is 1.5 * strokeWidth, 15 px for width 400.
                paint.setTextSize(strokeWidth * 3F / 2);
                paint.setTypeface(typeface);
                paint.setColor(Color.WHITE);
                // Each text path is a horizontal line, so CENTER alignment centres chargeText over
                // x 0..startX and labelText over the track; a vOffset of strokeWidth/2 moves both
                // below the centre line.
                path.reset();
                path.moveTo(0, y);
                path.lineTo(startX, y);
                canvas.drawTextOnPath(chargeText, path, 0, strokeWidth / 2F, paint);
                path.reset();
                path.moveTo(startX, y);
                path.lineTo(endX, y);
                canvas.drawTextOnPath(labelText, path, 0, strokeWidth / 2F, paint);
                break;
            default:
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(50 * height / 100);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(Color.parseColor("#4D" + colorHex));
                path.reset();
                float startX2 = width / 5F;
                float y2 = height / 2F;
                float endX2 = width * 9 / 10F;
                path.moveTo(startX2, y2);
                path.lineTo(endX2, y2);
                paint.setColor(Color.parseColor(LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#80").append(colorHex).toString()));
                fillWidth = (float) level / 100 * (width - startX2 - width / 10F);
                path.reset();
                path.moveTo(startX2, y2);
                path.lineTo(fillWidth + startX2, y2);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                // In this branch chargeText is drawn larger (2 * strokeWidth) and black. The size
                // and colour are then set back to 1.5 * strokeWidth and white for labelText. The
                // order matters because both draws share the one paint.
                paint.setTextSize(strokeWidth * 2F);
                paint.setTypeface(typeface);
                paint.setColor(Color.BLACK);
                path.reset();
                path.moveTo(0, y2);
                path.lineTo(startX2, y2);
                canvas.drawTextOnPath(chargeText, path, 0, strokeWidth / 2F, paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(strokeWidth * 3F / 2);
                path.reset();
                path.moveTo(startX2, y2);
                path.lineTo(endX2, y2);
                canvas.drawTextOnPath(labelText, path, 0, strokeWidth / 2F, paint);
                break;
        }
    }

    /**
     * Posts one task 350 ms later. new Handler() binds to the calling thread's Looper, so this
     * must run on a thread that has one, such as the main thread. Variant 0 posts i_2 built with
     * 21; other variants post a BatteryUpdateTask built with 20.
     */
    public final void scheduleRedraw() {
        switch (variant) {
            case 0: {
                Handler handler = new Handler();
                i_2 task = new i_2(this, 21);
                handler.postDelayed(task, 350L);
                break;
            }
            default: {
                Handler handler = new Handler();
                BatteryUpdateTask task = new BatteryUpdateTask(this, 20);
                handler.postDelayed(task, 350L);
                break;
            }
        }
    }

    @Override
    public void startAnimation() {
        switch (variant) {
            case 0:
                scheduleRedraw();
                break;
            default:
                scheduleRedraw();
                break;
        }
    }

    @Override
    public void refreshLabel() {
        switch (variant) {
            case 0:
                labelText = context.getResources().getString(R.string.battery);
                level = (int) LauncherUtils.getBatteryPercent(context);
                chargeText = level + "%";
                invalidate();
                break;
            default:
                labelText = context.getResources().getString(R.string.battery);
                invalidate();
                break;
        }
    }

    @Override
    public void setTypeface2(Typeface typeface) {
        switch (variant) {
            case 0:
                this.typeface = typeface;
                invalidate();
                break;
            default:
                this.typeface = typeface;
                invalidate();
                break;
        }
    }
}
