/*
 * Draws a battery infographic: a translucent accent bar, two white bands, an accent disc with a
 * white ring and an optional icon, a row of small dots, a title label, and three black text lines
 * for availability, capacity and status. Every shape and text size comes from the width and height
 * passed to the constructor. The constructor builds the paints and loads labels and drawables,
 * then either fixes sample values for a preview or posts a BatteryUpdateTask after 350 ms.
 * refreshLabel and setTypeface2 change fields and call invalidate, and onDraw reads those fields
 * again on every pass.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.gesture.LauncherUtils;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.R;

/**
 * The fields are public and onDraw reads them on each pass; capacityLabel keeps its empty default
 * unless it is assigned from outside this class.
 */
public final class BatteryIconView2 extends RelativeLayout implements TypefaceRefreshable {
    public int centerX;
    public int centerY;
    public int arcRadius;
    /**
     * Base step of width / 45, used for corner rounding, stroke widths and horizontal offsets; a
     * width of 450 gives 10.
     */
    public int unit;
    public int width;
    public int height;
    public int arcY;
    public CornerPathEffect cornerEffect;
    public RectF bounds;
    public Paint fillPaint;
    public TextPaint textPaint;
    public Typeface typeface;
    public Path path;
    public Context context;
    public boolean animating;
    public boolean ready;
    public String colorHex;
    public float level;
    public float scale;
    public String status = "";
    public float percent;
    public Drawable batteryIcon;
    public Drawable chargingIcon;
    public String chargingLabel = "";
    public String disChargingLabel = "";
    public String batteryLabel = "";
    public String capacityLabel = "";
    public Drawable icon;

    public BatteryIconView2(Context context, int width, int height, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        // When both sizes are zero, no paint, path or label is created here, so only the touch
        // listener can still be attached.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;

            unit = width / 45;
            this.context = context;
            this.colorHex = colorHex;
            this.typeface = typeface;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, so edges are smoothed.
            fillPaint = new Paint(1);
            path = new Path();
            // With a width of 450 the corner radius is 40 px; it applies only while fillPaint
            // carries this effect.
            cornerEffect = new CornerPathEffect(unit * 4);
            textPaint = new TextPaint(1);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            bounds = new RectF();

            chargingLabel = context.getResources().getString(R.string.charging);
            disChargingLabel = context.getResources().getString(R.string.disCharging);
            batteryLabel = context.getResources().getString(R.string.battery);

            chargingIcon = context.getResources().getDrawable(R.drawable.battery_verticle_charging);
            batteryIcon = context.getResources().getDrawable(R.drawable.battery_verticle);

            // The preview shows a fixed 70 percent, "Charging" and a white-tinted icon, and posts
            // no update task.
            if (preview) {
                status = "Charging";
                percent = 70;
                icon = getResources().getDrawable(R.drawable.battery_verticle);
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                batteryLabel = context.getResources().getString(R.string.battery);
            } else {
                // The first battery update runs 350 ms after construction, on a Handler created on
                // the constructing thread.
                new Handler().postDelayed(new BatteryUpdateTask(this, 16), 350L);
            }
        }
        if (!preview) {
            // The listener is attached for every non-preview view, even one built with zero size.
            setOnTouchListener(new GestureRegionListener(this, context, width, height, context, 17));
        }
    }

    @Override
    public void setTypeface2(Typeface tf) {
        this.typeface = tf;
        invalidate();
    }

    @Override
    public void refreshLabel() {
        chargingLabel = context.getResources().getString(R.string.charging);
        disChargingLabel = context.getResources().getString(R.string.disCharging);
        batteryLabel = context.getResources().getString(R.string.battery);
        // Ellipsizing uses textPaint's current size, which after a draw is the width / 30 left by
        // the last text block in onDraw. It needs the paints from the constructor, so the view
        // must have a nonzero size.
        batteryLabel = (String) TextUtils.ellipsize(batteryLabel, textPaint, width / 10f, TextUtils.TruncateAt.END);
        // status shows the charging or discharging label as LauncherUtils reports at call time.
        if (LauncherUtils.isCharging(context)) {
            status = chargingLabel;
        } else {
            status = disChargingLabel;
        }
        invalidate();
    }

    @Override
    public void startAnimation() {
        // Each call posts another task, so repeated calls queue several updates.
        new Handler().postDelayed(new BatteryUpdateTask(this, 16), 350L);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // The disc is centred one height from the left edge and slightly above the middle; a
        // height of 240 gives (240, 110).
        centerX = height;
        centerY = (height / 2) - (height / 24);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(width / 8f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(cornerEffect);
        // The "#80" prefix sets alpha 0x80, about half opacity. This requires colorHex to be six
        // hex digits, or parseColor throws IllegalArgumentException.
        fillPaint.setColor(Color.parseColor("#80" + colorHex));
        path.reset();
        // Rounded rectangle from just left of the disc centre to 80% of the width, covering the
        // top half.
        path.moveTo(centerX - unit, 0);
        path.lineTo(width * 8 / 10f, 0);
        path.lineTo(width * 8 / 10f, height / 2f);
        path.lineTo(centerX - unit, height / 2f);
        path.lineTo(centerX - unit, 0);
        path.close();
        c.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        path.moveTo(centerX, height / 4f);
        path.lineTo(width, height / 4f);
        // The lower corners come from LayoutHelpers, given the height, 12 and the x coordinate of
        // each corner.
        LayoutHelpers.lineToLessQuotient(height, 12f, height, path, width);
        LayoutHelpers.lineToLessQuotient(height, 12f, height, path, centerX);
        path.lineTo(centerX, height / 4f);
        path.close();
        c.drawPath(path, fillPaint);
        // The opaque accent block fills the right quarter of the lower half.
        fillPaint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        path.moveTo(width * 3 / 4f, height / 2f);
        path.lineTo(width, height / 2f);
        path.lineTo(width, height);
        path.lineTo(width * 3 / 4f, height);
        path.lineTo(width * 3 / 4f, height / 2f);
        path.close();
        c.drawPath(path, fillPaint);
        // The corner effect is cleared, so the next accent rectangle and everything after it keep
        // sharp corners.
        fillPaint.setPathEffect(null);

        path.reset();
        // The sharp rectangle starts 2 units past 80% of the width and overlaps the rounded block,
        // squaring its right side.
        path.moveTo(width * 4 / 5f + unit * 2, height / 2f);
        path.lineTo(width, height / 2f);
        path.lineTo(width, height);
        path.lineTo(width * 4 / 5f + unit * 2, height);
        path.lineTo(width * 4 / 5f + unit * 2, height / 2f);
        path.close();
        c.drawPath(path, fillPaint);

        // The second white band starts at half height, so it covers the lower part of the first
        // band.
        fillPaint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        path.moveTo(centerX, height / 2f);
        path.lineTo(width, height / 2f);
        LayoutHelpers.lineToLessQuotient(height, 12f, height, path, width);
        LayoutHelpers.lineToLessQuotient(height, 12f, height, path, centerX);
        path.lineTo(centerX, height / 2f);
        path.close();
        c.drawPath(path, fillPaint);


        fillPaint.setColor(Color.parseColor("#" + colorHex));
        // Radius is height/2 − height/24. With a height of 240 this is 110 around (240, 110), so
        // the disc touches the top edge.
        c.drawCircle(centerX, centerY, height / 2f - (height / 24f), fillPaint);
        int arcCenterX = height / 2 + unit;
        arcY = height;
        arcRadius = height / 2;
        // Arc box of radius height/2 centred on the bottom edge. A 150° sweep from 180° runs
        // clockwise from the left point over the top, ending at 330°.
        bounds.set(arcCenterX - arcRadius, arcY - arcRadius, arcCenterX + arcRadius, arcY + arcRadius);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit);
        c.drawArc(bounds, 180, 150, false, fillPaint);
        arcCenterX = height / 2 + unit;
        arcY = 0;
        bounds.set(arcCenterX - arcRadius, arcY - arcRadius, arcCenterX + arcRadius, arcY + arcRadius);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit);
        fillPaint.setColor(Color.parseColor("#ffffff"));
        // The white ring is a stroke one unit wide, at radius height/3 + unit/2 inside the disc.
        c.drawCircle(centerX, centerY, height / 3f + unit / 2f, fillPaint);
        fillPaint.setStyle(Paint.Style.FILL);
        // arcY is reassigned inline to height − height/24 and reused for all four dots, which are
        // spaced 2 units apart from 80% of the width.
        c.drawCircle(width * 4 / 5 + unit * 2, arcY = height - (height / 24), height / 30f, fillPaint);
        c.drawCircle(width * 4 / 5 + unit * 4, arcY, height / 30f, fillPaint);
        c.drawCircle(width * 4 / 5 + unit * 6, arcY, height / 30f, fillPaint);
        c.drawCircle(width * 4 / 5 + unit * 8, arcY, height / 30f, fillPaint);

        textPaint.setTextSize(width / 20f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        path.reset();
        // The centred title runs along a horizontal path from x = height to 80% of the width.
        LayoutHelpers.moveToLessQuotient(height, 30f, height / 5f, path, height);
        LayoutHelpers.lineToLessQuotient(height, 30f, height / 5f, path, width * 4 / 5f);
        c.drawTextOnPath(batteryLabel, path, 0, 0, textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(width / 30f);
        textPaint.setColor(Color.BLACK);
        path.reset();
        // The three left-aligned lines share x offsets and differ only in the vertical offset
        // passed to LayoutHelpers.
        LayoutHelpers.moveToQuotient(height, 15f, height / 14f + height / 4f, path, height * 3 / 2f);
        StringBuilder availableText = LayoutHelpers.lineToQuotientBuilder(height, 15f, height / 14f + height / 4f, path, width);
        LayoutHelpers.appendResourceString(context, R.string.available, availableText, " ");
        // (int) truncates, so a level of 70.9 shows as 70%.
        c.drawTextOnPath(LayoutHelpers.appendNumberAndText(availableText.append(batteryLabel).append(" : "), (int) percent, "%"), path, 0, 0, textPaint);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 15f, height / 20f + height / 2f, path, height * 3 / 2f);
        StringBuilder capacityText = LayoutHelpers.lineToQuotientBuilder(height, 15f, height / 20f + height / 2f, path, width);
        capacityText.append(batteryLabel);
        capacityText.append(" ");
        LayoutHelpers.appendResourceString(context, R.string.capacity, capacityText, " : ");
        c.drawTextOnPath(capacityText.append(capacityLabel).toString(), path, 0, 0, textPaint);
        path.reset();
        LayoutHelpers.moveToQuotient(height, 15f, height * 3 / 4f, path, height * 3 / 2f);
        StringBuilder statusText = LayoutHelpers.lineToQuotientBuilder(height, 15f, height * 3 / 4f, path, width);
        statusText.append(batteryLabel);
        statusText.append(" ");
        LayoutHelpers.appendResourceString(context, R.string.status, statusText, " ");
        c.drawTextOnPath(statusText.append(status).toString(), path, 0, 0, textPaint);
        path.reset();


        // The icon square is 44% of the height, centred on the disc; a height of 240 gives radius
        // 52 from 52.8.
        int radius = height * 22 / 100;
        if (icon != null) {
            icon.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            icon.draw(c);
        }
    }
}
