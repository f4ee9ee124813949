/*
 * Draws a dial gauge from a colour palette: a rosette of eighteen overlapping circles around the
 * centre, a dotted ring, a ticked progress ring filled for sweepAngle degrees, the value text, a
 * label near the bottom and a white icon at the top. Sizes come from width and height in the
 * constructor. onDraw reuses one Paint and one RectF, and it clears the shader and the path effect
 * after each use so that later strokes are plain. Mode true fixes sample text; otherwise a
 * WidgetUpdater is posted after 350 ms, postRefresh repeats that, and a touch handler is
 * installed.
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
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.tiles.WidgetUpdater;
import app.tiles.ZoneTouchHandler;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;

import java.util.HashMap;

public final class DialGaugeView extends RelativeLayout implements TypefaceListener {
    public String label = "";
    public String value = "";
    public float sweepAngle = 340f;
    public final Paint p;
    public final RectF oval;
    public final float gap;
    public final float width;
    public final String[] col;
    public float dotY;
    public float arcRadius;
    public double ang;
    public Typeface typeface;
    public final float height;
    public final DashPathEffect dottedPE;
    public final float centerX;
    public final float centerY;
    public float x;
    public final float rad;
    /**
     * These are the stops for the SweepGradient, and there must be as many as the six colours each
     * circle passes in.
     */
    public final float[] positions = {0.0F, 0.125F, 0.375F, 0.625F, 0.875F, 1.0F};
    public Drawable icon;
    public long lastUpdate;
    public long startTime;
    public float touchX;
    public float touchY;
    public boolean isLoaded;
    public boolean isLoading;
    public final Context context;

    public DialGaugeView(Context context, float width, float height, String[] col, Typeface typeface, boolean mode) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.typeface = typeface;

        this.col = col;
        // With width 400, gap is 10, rad is 190 and centerX is 200.
        gap = width / 40;
        rad = (width / 2) - gap;
        centerX = width / 2;
        centerY = height / 2;
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        dottedPE = new DashPathEffect(new float[]{5f, 3f}, 1.0F);
        oval = new RectF();

        label = context.getResources().getString(R.string.ram);
        icon = this.getResources().getDrawable(R.drawable.ram_storage);

        if (mode) {
            icon = this.getResources().getDrawable(R.drawable.ram_storage);
            // labelCache must hold an IconLabel under "RAM", or this line throws.
            label = ((IconLabel) LauncherState.labelCache.get("RAM")).label;
            sweepAngle = 208.79999F;
            value = "58%";
        } else {
            Handler handler = new Handler();
            WidgetUpdater updater = new WidgetUpdater(this, 6);
            HashMap data = LauncherState.stateMap;
            handler.postDelayed(updater, 350L);
        }
        if (!mode) {
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context, 11));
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
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 6);
        HashMap data = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(gap);
        p.setColor(Color.WHITE);

        // Circle centres sit 15% of rad from the dial centre (28.5 at rad 190), and each circle
        // has a radius of 40% of rad (76), so neighbouring circles overlap heavily.
        arcRadius = (15 * rad) / 100f;

        // colour index cycles through the palette, wrapping back to 0 after 8
        int index = 3;

        // The loop makes eighteen passes, one every 20° from 20° to 360°.
        for (int i = 20; i <= 360; i += 20) {
            p.setStyle(Paint.Style.FILL);
            p.setStrokeWidth(gap);
            p.setColor(Color.parseColor("#000000"));

            ang = i * Math.PI / 180;
            x = (float) LayoutHelpers.sinPoint(ang, arcRadius, centerX);
            dotY = (float) LayoutHelpers.cosPoint(ang, arcRadius, centerY);
            canvas.drawCircle(x, dotY, (40 * rad) / 100F, p);

            // Each circle is filled black, filled again after LayoutHelpers.setBuiltColor is given
            // col[1], and then outlined with the gradient.
            LayoutHelpers.setBuiltColor(new StringBuilder("#4D"), col[1], p);
            canvas.drawCircle(x, dotY, (40 * rad) / 100F, p);

            // Over the 18 passes, index runs 3 to 8, then 0 to 8, then 0 to 2, so col needs at
            // least nine entries.
            if (index > 8) {
                index = 0;
            }

            LayoutHelpers.setBuiltColor(new StringBuilder("#"), col[index], p);

            int[] colors = {LayoutHelpers.appendParseColor(new StringBuilder("#BF"), col[index]),
                    LayoutHelpers.appendParseColor(new StringBuilder("#BF"), col[index]),
                    LayoutHelpers.appendParseColor(new StringBuilder("#BF"), col[index]),
                    LayoutHelpers.appendParseColor(new StringBuilder("#BF"), col[index]),
                    LayoutHelpers.appendParseColor(new StringBuilder("#BF"), col[index]),
                    LayoutHelpers.appendParseColor(new StringBuilder("#BF"), col[index])};

            float cX = width / 2;
            float cY = height / 2;

            // All six gradient colours are the same, so the outline comes out as a single colour;
            // a stroke width of 0 draws a hairline.
            Shader shader = new SweepGradient(cX, cY, colors, positions);

            p.setShader(shader);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(0);

            canvas.drawCircle(x, dotY, (40 * rad) / 100F, p);

            // Clearing the shader keeps it from overriding the colours of the later rings and the
            // text.
            p.setShader(null);
            index++;
        }

        Paint.Style style = Paint.Style.STROKE;
        p.setColor(Color.parseColor(LayoutHelpers.styleAndBuilder(p, style, "#").append(col[0]).toString()));
        p.setStyle(style);
        p.setStrokeWidth(gap);
        // The dashes are 5 on and 3 off; the effect is cleared before the solid ring, so only this
        // ring is dotted.
        p.setPathEffect(dottedPE);

        arcRadius = (60 * rad) / 100F;

        oval.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(oval, 0f, 360f, false, p);

        p.setPathEffect(null);
        // The progress ring sits at 70% of rad: first a full white track, then col[1] from just
        // left of the top for sweepAngle degrees clockwise.
        arcRadius = (70 * rad) / 100F;

        oval.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);

        p.setColor(Color.WHITE);
        canvas.drawArc(oval, -89.5f, 360f, false, p);

        LayoutHelpers.setBuiltColor(new StringBuilder("#"), col[1], p);

        canvas.drawArc(oval, -90.5f, sweepAngle, false, p);

        p.setColor(Color.BLACK);

        // Black 1° ticks every 10°, 36 in all, cut both the track and the coloured arc into
        // segments.
        for (float i = -0.5f; i < 360.0F; i += 10F) {
            canvas.drawArc(oval, i, 1.0F, false, p);
        }

        p.setColor(Color.WHITE);

        p.setStyle(Paint.Style.FILL);

        p.setStrokeWidth(width / 10);

        p.setTextSize(height / 10f);
        p.setTypeface(typeface);
        // The value sits right of centre at centerX + centerY/4, for example 250 for a 400 by 400
        // view.
        drawCenteredText(value, (int) ((centerX) + centerY / 4), (int) centerY, p, canvas);

        p.setTextSize(height / 14f);

        // The cast binds to height alone, so 90% of height is computed in int arithmetic; a height
        // of 400 gives 360.
        drawCenteredText(label, (int) centerX, (int) height * 90 / 100, p, canvas);

        if (icon != null) {
            // With width 400 the icon spans x 160 to 240 and y 4 to 64, centred horizontally at
            // the top.
            float iconMargin = (50 * width) / 100f;
            float halfIcon = gap * 4;
            float top = (height * 1) / 100f;
            icon.setBounds((int) (iconMargin - halfIcon), (int) top, (int) (halfIcon + iconMargin),
                    (int) (gap * 6 + top));

            DrawableCompat.setTint(icon, Color.parseColor("#FFFFFF"));
            icon.draw(canvas);
        }
    }
}
