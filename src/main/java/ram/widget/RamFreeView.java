/*
 * Draws a compact free-memory tag: an accent-filled arrow shape with a white outline, the RAM
 * label with a percentage on one line, and the free-memory text below it. Every length comes from
 * unit, which is width/60 in integer division. The paints and path exist only when at least one
 * dimension is nonzero. With init the texts are fixed strings and no touch listener is set.
 * Otherwise a WidgetUpdater with 13 is posted after 350 ms, as postRefresh also does, and
 * resetLabel rebuilds and ellipsizes the texts.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;
import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.tiles.WidgetUpdater;

public final class RamFreeView extends RelativeLayout implements TypefaceListener {

    public final Context context;

    public final String accentHex;
    public Typeface typeface;

    public int width;
    public int height;

    /**
     * Integer division: a 300 px width gives 5, and any width below 60 gives 0, which collapses
     * every length based on unit.
     */
    public int unit;

    public Paint paint;
    public TextPaint textPaint;

    public Path path;

    public String ramLabel = "";
    public String freeText = "";
    public String percentText = "";

    public long spareTotal;
    public long spareAvailable;
    public long availableMemory;
    public float spareA;
    public float spareB;
    public int percent;
    public boolean spareFlag;
    public boolean unusedFlag;

    public RamFreeView(Context context, int width, int height, Typeface typeface, boolean init) {
        super(context);

        this.context = context;

        this.accentHex = "7fced8";

        this.typeface = typeface;

        // Setup is skipped only when both sizes are zero; a single zero size still builds the
        // paints and path.
        if (width == 0 && height == 0) {
        } else {
            this.width = width;
            this.height = height;

            unit = width / 60;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            path = new Path();

            ramLabel = context.getResources().getString(R.string.ram);

            // appendResourceString fills the builder with R.string.free and " : ", then
            // appendNumber adds availableMemory, which is still 0 during construction.
            StringBuilder sb = new StringBuilder();
            LayoutHelpers.appendResourceString(context, R.string.free, sb, " : ");
            freeText = LayoutHelpers.appendNumber(availableMemory, sb);
        }

        if (init) {
            // Needs an IconLabel under "RAM" in LauncherState.labelCache; init shows fixed texts
            // instead of live figures.
            ramLabel = ((IconLabel) LauncherState.labelCache.get("RAM")).label;
            freeText = "Free 900B";
            percentText = "70%";
        } else {
            // Live views get their data later from the WidgetUpdater posted with 13.
            new Handler().postDelayed(new WidgetUpdater(this, 13), 350L);
        }

        if(!init)
        setOnTouchListener(new CardTouchListener(this, context, width, height,
                context, 23));
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        Context context = this.context;
        ramLabel = context.getResources().getString(R.string.ram);

        StringBuilder sb = new StringBuilder();
        LayoutHelpers.appendResourceString(context, R.string.free, sb, " : ");
        // Rebuilt from whatever availableMemory holds at this moment.
        freeText = LayoutHelpers.appendNumber(availableMemory, sb);

        // The label is limited to the length of the text path (275 px for 300), measured with
        // textPaint's size from the last draw.
        ramLabel = (String) TextUtils.ellipsize(ramLabel, textPaint, width - 5f * unit, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void postRefresh() {
        new Handler().postDelayed(new WidgetUpdater(this, 13), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        // The outline runs from the bottom-left to a shoulder 8 units from the right edge, then to
        // a tip one unit from the edge at mid-height, back to the top shoulder at 2% height, and
        // across to the left edge. For 300 px the tip is at x 295 and the shoulders at x 260.
        LayoutHelpers.moveToLessQuotient(height * 2, 100f, height, path, 0f);
        LayoutHelpers.lineToLessQuotient(height * 2, 100f, height, path, width - unit * 8);
        path.lineTo(width - 1f * unit, 50f * height / 100);
        path.lineTo(width - unit * 8, 2f * height / 100);
        path.lineTo(0, 2f * height / 100);
        LayoutHelpers.lineToLessQuotient(height * 2, 100f, height, path, 0f);

        paint.setStyle(Paint.Style.FILL);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), accentHex, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        // The outline is a quarter unit wide (1.25 px for unit 5) and is drawn in white over the
        // same path.
        paint.setStrokeWidth(unit / 4.0f);
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(4f * unit);

        path.reset();
        // The text baseline runs at 45% of the height, from 3 units in to 2 units short of the
        // right edge, so centered text sits at x 152.5 in a 300 px view.
        path.moveTo(3f * unit, 45f * height / 100);
        path.lineTo(width - 2f * unit, 45f * height / 100);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(5 * unit);
        textPaint.setColor(Color.WHITE);
        canvas.drawTextOnPath(ramLabel + " : " + percentText, path, 0, 0, textPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(4 * unit);
        // The free text uses the same path, moved down by a quarter of the height through vOffset,
        // in smaller, non-bold text.
        canvas.drawTextOnPath(freeText, path, 0, 25f * height / 100, textPaint);
    }
}
