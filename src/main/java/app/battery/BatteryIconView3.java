/*
 * Draws a battery-shaped icon: a colored fill whose height follows chargePercent, two white side
 * panels with curved notches outlined in black, black cap bands at the bottom and top, and the
 * label near the bottom edge. Geometry is proportional: strokeWidth is width/40, fixed at
 * construction, and cornerRadius is height/6, recomputed on each draw. One Paint and one Path are
 * reset between shapes, so the drawing order decides what covers what. The preview shows the
 * cached label at 65%; otherwise the constructor posts a delayed task and installs a TouchHandler.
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

import com.alvaria.infographic.launcher.R;

import androidx.activity.i_2;
import app.gesture.LauncherState;
import app.theme.IconLabel;

public final class BatteryIconView3 extends RelativeLayout implements TypefaceRefreshable {
    /**
     * Read as a percentage of the fill height that is available between the caps.
     */
    public int chargePercent;
    public final float width;
    public final float height;
    public final Paint paint;
    public final Path path;
    public final String[] colorHexes;
    public Typeface typeface;
    public String batteryLabel = "";
    public float cornerRadius;
    public boolean active;
    public final Context context;
    public float outerWidth;
    public float outerHeight;
    public final float strokeWidth;
    public boolean filled;
    public float fillHeight;

    public BatteryIconView3(final Context context, float width, float height, String[] colorHexes, Typeface typeface, boolean inIconView) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHexes = colorHexes;
        this.typeface = typeface;
        strokeWidth = width / 40.0f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        if (inIconView) {
            // Fixed sample values for the icon preview
            batteryLabel = ((IconLabel) LauncherState.labelCache.get("BATTERY")).label;
            chargePercent = 65;
        } else {
            batteryLabel = context.getResources().getString(R.string.battery);
            // Runs 350 ms after construction; startAnimation posts the same task again on each
            // call.
            new Handler().postDelayed(new i_2(this, 26), 350L);
        }
        if (!inIconView) {
            setOnTouchListener(new TouchHandler(this, context, width, height, context, 2));
        }
    }

    @Override // app.battery.TypefaceRefreshable
    
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override // app.battery.TypefaceRefreshable
    
    public void refreshLabel() {
        this.batteryLabel = this.context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override // app.battery.TypefaceRefreshable
    
    public void startAnimation() {
        new Handler().postDelayed(new i_2(this, 26), 350L);
    }

    @Override
    
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        Paint.Style style = Paint.Style.STROKE;
        // The paint persists between draws, so its style, color and width are set again at the
        // start, overriding the text settings left from the previous draw.
        paint.setStyle(style);
        float unit = this.strokeWidth;
        paint.setStrokeWidth(unit);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(-16777216);
        Paint.Style fillStyle = Paint.Style.FILL;
        paint.setStyle(fillStyle);
        float h = this.height;
        this.cornerRadius = h / 6.0f;
        // Fill height scales with the charge percentage
        this.fillHeight = (((h - (11.0f * unit)) - (this.cornerRadius * 2.0f)) * this.chargePercent) / 100.0f;
        float edge = 3.0f * unit;
        float inset = (unit / 4.0f) + edge;
        Path path = this.path;
        path.reset();
        paint.setColor(Color.parseColor(this.colorHexes[0]));
        float w = this.width;
        float fillRight = w - inset;
        float innerEdge = unit * 4.0f;
        float fillBottom = h - innerEdge;
        // With those numbers, the fill rectangle spans x 32.5 to 367.5 and has its bottom at
        // 600-40-100 = 460 and its top at 271.5. Shapes drawn later cover it wherever they
        // overlap.
        path.moveTo(fillRight, fillBottom - this.cornerRadius);
        path.lineTo(inset, fillBottom - this.cornerRadius);
        path.lineTo(inset, (fillBottom - this.cornerRadius) - this.fillHeight);
        path.lineTo(fillRight, (fillBottom - this.cornerRadius) - this.fillHeight);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        paint.setColor(-1);
        float lowerY = h - edge;
        // The left panel runs from the bottom inner edge, curves in to a notch point 5 units left
        // of center just below the middle, curves back to a point just above the middle, then
        // curves out to the outer top edge and descends the outer edge. Filling it closes the
        // shape implicitly.
        path.moveTo(innerEdge, lowerY - this.cornerRadius);
        float midY = h / 2.0f;
        float fifth = h / 5.0f;
        float lowerCtrlY = fifth + midY;
        float midX = w / 2.0f;
        float notch = 5.0f * unit;
        float leftNotchX = midX - notch;
        float twentieth = h / 20.0f;
        float notchLowY = twentieth + midY;
        path.quadTo(innerEdge, lowerCtrlY, leftNotchX, notchLowY);
        float notchHighY = midY - twentieth;
        path.quadTo(midX - edge, midY, leftNotchX, notchHighY);
        float upperCtrlY = midY - fifth;
        path.quadTo(innerEdge, upperCtrlY, edge, this.cornerRadius + edge);
        path.lineTo(edge, lowerY - this.cornerRadius);
        canvas.drawPath(path, paint);
        paint.setColor(-16777216);
        paint.setStyle(style);
        // Each side panel is outlined in black with a half-unit stroke after its white fill.
        float outline = unit / 2.0f;
        paint.setStrokeWidth(outline);
        canvas.drawPath(path, paint);
        path.reset();
        paint.setColor(-1);
        paint.setStyle(fillStyle);
        float rightInnerEdge = w - innerEdge;
        // The right panel mirrors the left one about midX.
        path.moveTo(rightInnerEdge, fillBottom - this.cornerRadius);
        float rightNotchX = notch + midX;
        path.quadTo(rightInnerEdge, lowerCtrlY, rightNotchX, notchLowY);
        path.quadTo((w - midX) + edge, midY, rightNotchX, notchHighY);
        float rightEdge = w - edge;
        path.quadTo(rightInnerEdge, upperCtrlY, rightEdge, this.cornerRadius + edge);
        path.lineTo(rightEdge, fillBottom - this.cornerRadius);
        canvas.drawPath(path, paint);
        paint.setColor(-16777216);
        paint.setStyle(style);
        paint.setStrokeWidth(outline);
        canvas.drawPath(path, paint);
        path.reset();
        // The bottom band lies between two curves that bow downward between the outer edges,
        // filled black.
        path.moveTo(edge, lowerY - this.cornerRadius);
        float twoUnits = 2.0f * unit;
        path.quadTo(midX, (twoUnits + h) - this.cornerRadius, rightEdge, lowerY - this.cornerRadius);
        float baseY = h - (8.0f * unit);
        path.lineTo(rightEdge, baseY - this.cornerRadius);
        path.quadTo(midX, (h - unit) - this.cornerRadius, edge, baseY - this.cornerRadius);
        path.close();
        paint.setStyle(fillStyle);
        paint.setColor(-16777216);
        canvas.drawPath(path, paint);
        path.reset();
        // The top band lies between two curves at 2 and 7 units below cornerRadius, filled black.
        path.moveTo(edge, this.cornerRadius + twoUnits);
        float negUnit = -unit;
        path.quadTo(midX, negUnit + this.cornerRadius, rightEdge, twoUnits + this.cornerRadius);
        float capY = 7.0f * unit;
        path.lineTo(rightEdge, this.cornerRadius + capY);
        path.quadTo(midX, (10.0f * unit) + this.cornerRadius, edge, capY + this.cornerRadius);
        path.lineTo(edge, this.cornerRadius + edge);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(0.0f, h);
        path.lineTo(w, h);
        paint.setColor(-1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(w / 4.0f);
        paint.setTypeface(typeface);
        // The path runs along the bottom edge, and the negative vertical offset lifts the text 4
        // units above it. With width 400, the text is 100 px tall and is drawn 40 px up.
        canvas.drawTextOnPath(this.batteryLabel, path, 0.0f, negUnit * 4.0f, paint);
    }
}
