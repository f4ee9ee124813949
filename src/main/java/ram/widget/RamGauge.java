/*
 * Draws a circular RAM gauge: a ring path from `dial`, a centre circle holding `valueText`, two
 * thin arcs open at the bottom and a half-transparent accent arc whose length is `sweepAngle`
 * degrees. Two short tick lines sit at the arc ends, the free label curves under the centre and
 * the RAM label sits near the bottom. Sizes derive from `unit` = width/30 and `radius` = width/3.
 * Updates are scheduled through `WidgetUpdater` 350 ms later.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import java.util.HashMap;

import app.battery.AppEntry;
import app.shapes.AdListener;
import app.gesture.LauncherState;
import app.tiles.WidgetUpdater;
import app.future.LayoutHelpers;

public final class RamGauge extends RelativeLayout implements TypefaceListener{
    public int unit;
    public String ramLabel = "", valueText = "", freeLabel = "";
    public boolean enabled, highlighted;
    public float downX, downY;
    public RectF arcBounds;
    public Paint strokePaint;
    public TextPaint textPaint;
    public Path arcPath;
    public int width;
    public int height;
    public int centerX;
    public int centerY;
    public int radius;
    public final Context context;
    public Typeface typeface;
    public int sweepAngle;
    public float ringPadding;
    public float ringSpacing;
    public float hand1StartX,hand1StartY,hand1EndX,hand1EndY;
    public float hand2StartX,hand2StartY,hand2EndX,hand2EndY;
    public double angle;
    public long lastUpdate;
    public TextPaint accentPaint;
    public AdListener dial;

    public RamGauge(Context context, int width, int height, String colorPalette, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        // Unlike `RamBadge`, this needs only one dimension to be nonzero.
        if (width != 0 || height != 0) {

            this.width = width;
            this.height = height;

            // Integer division: for width = height = 300, unit is 10, the centre is (150, 120) and
            // radius is 100; later examples use these numbers.
            unit = width / 30;

            arcBounds = new RectF();
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            arcPath = new Path();

            centerX = width / 2;
            centerY = 2 * height / 5;
            radius = width / 3;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(width / 20f);
            textPaint.setColor(Color.WHITE);

            accentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            accentPaint.setStyle(Paint.Style.STROKE);
            accentPaint.setTextAlign(Paint.Align.CENTER);
            accentPaint.setColor(Color.WHITE);
            // The "#80" prefix makes the #AARRGGBB form with alpha 0x80, about half opacity;
            // `parseColor` accepts it only if `colorPalette` is six hex digits.
            accentPaint.setColor(Color.parseColor("#80" + colorPalette));
            accentPaint.setStrokeWidth(width / 20f);


            dial = new AdListener(16);

            ramLabel = context.getResources().getString(R.string.ram);
            freeLabel = context.getResources().getString(R.string.free);

            // The preview shows fixed values and schedules no update.
            if(isPreview){
                sweepAngle = 50;
                ramLabel = "Ram";
                valueText = "75%";
            }else{
                // Same scheduling as `postRefresh`: argument 9, run 350 ms later on this thread's
                // Looper.
                Handler handler = new Handler();
                WidgetUpdater updater = new WidgetUpdater(this, 9);
                // static read; initialises LauncherState before the update is scheduled
                HashMap map = LauncherState.stateMap;
                handler.postDelayed(updater, 350);
            }
        }

        if(!isPreview) {
            setOnTouchListener(new AppEntry(this, context, width, height,14));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        ramLabel = context.getResources().getString(R.string.ram);
        freeLabel = context.getResources().getString(R.string.free);
        invalidate();
    }

    @Override
    public final void postRefresh() {
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 9);
        // static read; initialises LauncherState before the update is scheduled
        HashMap map = LauncherState.stateMap;
        handler.postDelayed(updater, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setTypeface(typeface);
        accentPaint.setTypeface(typeface);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 6f);
        strokePaint.setColor(Color.parseColor("#ffffff"));


        // In the example the ring path is built with 150, 120, radius 120 and 6, and drawn with
        // the paint from `getPaint(15)`.
        dial.build(centerX, centerY, width / 2f - 3 * unit, 6);
        canvas.drawPath((Path) dial.path, dial.getPaint(3 * unit / 2));

        // Half of `radius`: 50 in the example.
        int smallDotRadius = 50 * radius / 100;
        canvas.drawCircle(centerX, centerY, smallDotRadius, strokePaint);

        textPaint.setTextSize(width / 15f);
        canvas.drawText(valueText, centerX, centerY + unit / 2f, textPaint);

        // Both thin arcs start at 160° and sweep 220° clockwise to 380° (20°), leaving a 140° gap
        // at the bottom; their radii are 60 and 76 in the example.
        int smallArcRadius1 = 3 * radius / 5;
        arcBounds.set(centerX - smallArcRadius1, centerY - smallArcRadius1, centerX + smallArcRadius1, centerY + smallArcRadius1);
        canvas.drawArc(arcBounds, 160, 220, false, strokePaint);

        int smallArcRadius2 = 3 * radius / 5 + radius / 6;
        arcBounds.set(centerX - smallArcRadius2, centerY - smallArcRadius2, centerX + smallArcRadius2, centerY + smallArcRadius2);
        canvas.drawArc(arcBounds, 160, 220, false, strokePaint);

        // In the example this is 50 + 50 + 4 + 16 = 120, which gives an accent radius of 60 + 10 =
        // 70. The arc runs from 160° for `sweepAngle` degrees, so the preview value 50 covers
        // 160°–210°.
        int accent = radius / 2 + radius / 2 + radius / 22 + radius / 6;
        int accentRadius = accent / 2 + unit;
        arcBounds.set(centerX - accentRadius, centerY - accentRadius, centerX + accentRadius, centerY + accentRadius);
        canvas.drawArc(arcBounds, 160, sweepAngle, false, accentPaint);

        // 160 degrees in radians
        angle = 2.792526803190927;
        // The two angles match the start (160°) and end (380°) of the thin arcs; the radii passed
        // in are 55 and 75 in the example.
        hand1StartX = (float) LayoutHelpers.cosPoint(angle, radius / 2 + radius / 20, centerX);
        hand1StartY = (float) LayoutHelpers.sinPoint(angle, radius / 2 + radius / 20, centerY);
        hand1EndX = (float) LayoutHelpers.cosPoint(angle, radius / 2 + radius / 4, centerX);
        hand1EndY = (float) LayoutHelpers.sinPoint(angle, radius / 2 + radius / 4, centerY);

        // 380 degrees in radians
        angle = 6.632251157578453;
        hand2StartX = (float) LayoutHelpers.cosPoint(angle, radius / 2 + radius / 20, centerX);
        hand2StartY = (float) LayoutHelpers.sinPoint(angle, radius / 2 + radius / 20, centerY);
        hand2EndX = (float) LayoutHelpers.cosPoint(angle, radius / 2 + radius / 4, centerX);
        hand2EndY = (float) LayoutHelpers.sinPoint(angle, radius / 2 + radius / 4, centerY);

        canvas.drawLine(hand1StartX, hand1StartY, hand1EndX, hand1EndY, strokePaint);
        canvas.drawLine(hand2StartX, hand2StartY, hand2EndX, hand2EndY, strokePaint);

        // 60 + 11 + 10 = 81 in the example, with the bounds raised by 3·unit = 30. Sweeping −100°
        // from 140° runs through 90° to 40°, so the free label reads left to right along the lower
        // edge, offset by 2·unit.
        int freeRadius = 3 * radius / 5 + radius / 9 + unit;
        arcBounds.set(centerX - freeRadius, centerY - freeRadius - 3 * unit, centerX + freeRadius, centerY + freeRadius - 3 * unit);
        arcPath.reset();
        arcPath.addArc(arcBounds, 140, -100);
        textPaint.setTextSize(width / 20f);
        canvas.drawTextOnPath(freeLabel, arcPath, 0, 2 * unit, textPaint);

        textPaint.setTextSize(3 * unit);
        arcPath.reset();
        // In the example this baseline path lies at y = 250, and the label is drawn 3·unit = 30
        // tall and offset a further 20.
        arcPath.moveTo(0, height * 8 / 10f + unit);
        arcPath.lineTo(width, height * 8 / 10f + unit);
        canvas.drawTextOnPath(ramLabel, arcPath, 0, 2 * unit, textPaint);
    }


}
