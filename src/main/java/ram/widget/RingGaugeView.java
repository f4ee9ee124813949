/*
 * Draws a single-colour ring gauge: eighteen thin circles around the centre drawn with a
 * translucent sweep gradient, a thin dotted ring, a ticked progress ring filled for sweepAngle
 * degrees, centred value text, a label near the bottom and a white icon at the top. Two paints are
 * used: tp only for the circles and p for everything else, with p's path effect cleared after the
 * dotted ring. Mode true fixes sample text. Otherwise the label and icon come from resources and a
 * WidgetUpdater is posted after 350 ms. No touch listener is set here.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.tiles.WidgetUpdater;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;

import java.util.HashMap;

public final class RingGaugeView extends RelativeLayout implements TypefaceListener {
    public String label = "";
    public String value = "";
    public float sweepAngle = 340f;
    public final Paint p;
    public final RectF oval;
    public final float gap;
    public float arcRadius;
    public double ang;
    /**
     * This must be six hex digits without a '#': onDraw parses both "#" + colorHex and "#BF" +
     * colorHex, and Color.parseColor accepts only the 7- and 9-character hex forms.
     */
    public final String colorHex;
    public Typeface typeface;
    public final float width;
    public final float height;
    public final DashPathEffect dottedPE;
    public final float centerX;
    public final float centerY;
    public float x;
    public final float rad;
    public final TextPaint tp;
    public long lastUpdate;
    public long startTime;
    public final Drawable icon;
    public final Context context;

    public RingGaugeView(Context context, float width, float height, String colorHex, Typeface typeface, boolean mode) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // With width 400, gap is 10, rad is 190 and centerX is 200; the circles are stroked at
        // gap/6.
        gap = width / 40;
        rad = (width / 2) - gap;
        centerX = width / 2;
        centerY = height / 2;
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        dottedPE = new DashPathEffect(new float[]{5f, 3f}, 1.0F);
        tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        oval = new RectF();

        if (mode) {
            icon = this.getResources().getDrawable(R.drawable.ram_storage);
            // labelCache must hold an IconLabel under "RAM", or this line throws.
            label = ((IconLabel) LauncherState.labelCache.get("RAM")).label;
            sweepAngle = 208.79999F;
            value = "58%";
        } else {
            label = context.getResources().getString(R.string.ram);
            icon = context.getResources().getDrawable(R.drawable.ram_storage);
            Handler handler = new Handler();
            WidgetUpdater updater = new WidgetUpdater(this, 7);
            HashMap data = LauncherState.stateMap;
            handler.postDelayed(updater, 350L);
        }
    }

    /**
     * The baseline moves down by half of descent plus ascent, so the glyphs straddle centerY.
     */
    public static void drawCenteredText(String text, int centerX, int centerY, Paint paint, Canvas canvas) {
        float textWidth = paint.measureText(text);
        float textHeight = paint.descent() + paint.ascent();

        float textX = centerX - (int) (textWidth / 2.0F);
        float textY = (int) (centerY - textHeight / 2.0F);

        canvas.drawText(text, textX, textY, paint);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        label = context.getResources().getString(R.string.ram);

        invalidate();
    }

    @Override
    public final void postRefresh() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        tp.setStyle(Paint.Style.STROKE);
        tp.setStrokeWidth(gap/6);
        tp.setColor(Color.parseColor("#" + colorHex));

        final float[] bitsPositions = new float[6];

        bitsPositions[0] = 0.0F;
        bitsPositions[1] = 0.125F;
        bitsPositions[2] = 0.375F;
        bitsPositions[3] = 0.625F;
        bitsPositions[4] = 0.875F;
        bitsPositions[5] = 1.0F;

        // In the #AARRGGBB form, BF is the alpha byte. All six stops share it, so the shader,
        // which overrides tp's colour, draws one translucent colour.
        int[] bitsColor = {Color.parseColor("#BF" + colorHex),
                Color.parseColor("#BF" + colorHex),
                Color.parseColor("#BF" + colorHex),
                Color.parseColor("#BF" + colorHex),
                Color.parseColor("#BF" + colorHex),
                Color.parseColor("#BF" + colorHex)};

        float cX = width / 2;
        float cY = height / 2;

        Shader shader = new SweepGradient(cX, cY, bitsColor, bitsPositions);

        tp.setShader(shader);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(gap);
        p.setColor(Color.WHITE);

        // Circle centres lie 15% of rad from the centre and each circle's radius is 40% of rad,
        // with one circle every 20° for eighteen in all.
        arcRadius = (15 * rad) / 100f;

        for (int i = 20; i <= 360; i += 20) {
            ang = i * Math.PI / 180;
            x = (float) LayoutHelpers.sinPoint(ang, arcRadius, centerX);
            float dotY = (float) LayoutHelpers.cosPoint(ang, arcRadius, centerY);
            canvas.drawCircle(x, dotY, (40 * rad) / 100F, tp);
        }

        arcRadius = (60 * rad) / 100F;

        p.setColor(Color.parseColor("#FFFFFF"));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(gap/6);
        // The dotted ring is white at gap/6, with dashes of 5 on and 3 off; the effect is cleared
        // before the solid ring.
        p.setPathEffect(dottedPE);
        oval.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(oval, 0f, 360f, false, p);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(gap);
        p.setPathEffect(null);
        p.setColor(Color.WHITE);

        arcRadius = (70 * rad) / 100F;
        oval.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);

        p.setColor(Color.WHITE);
        // This is a full white track at 70% of rad; the colorHex arc then runs from just left of
        // the top for sweepAngle degrees clockwise.
        canvas.drawArc(oval, -89.5f, 360f, false, p);

        LayoutHelpers.setPrefixedColor("#", colorHex, p);

        float ang2 = -90.5f;
        float sweepAng = sweepAngle;
        canvas.drawArc(oval, ang2, sweepAng, false, p);

        p.setColor(Color.BLACK);

        // Thirty-six black 1° ticks, one every 10°, cut the track and the arc into segments.
        for (float i = -0.5f; i < 360.0F; i += 10F) {
            canvas.drawArc(oval, i, 1.0F, false, p);
        }

        p.setColor(Color.WHITE);

        p.setStyle(Paint.Style.FILL);

        p.setStrokeWidth(width / 10);

        p.setTypeface(typeface);
        p.setTextSize(height / 10f);
        // The value is centred exactly on the ring's centre, not shifted right as on the dial.
        drawCenteredText(value, (int) centerX, (int) centerY, p, canvas);

        p.setTextSize(height / 14f);

        // The cast binds to height alone, so the label's centre is 90% of height in int
        // arithmetic.
        drawCenteredText(label, (int) centerX, (int) height * 90 / 100, p, canvas);

        if (icon != null) {
            float iconMargin = (50 * width) / 100f;
            float halfIcon = 4 * gap;
            float top = (height * 1) / 100f;
            // The icon spans half-width ± 4 gap across and 6 gap down from 1% of height; width 400
            // gives x 160 to 240.
            icon.setBounds((int) (iconMargin - halfIcon), (int) top, (int) (halfIcon + iconMargin),
                    (int) (gap * 6 + top));

            DrawableCompat.setTint(icon, Color.parseColor("#FFFFFF"));
            icon.draw(canvas);
        }
    }
}
