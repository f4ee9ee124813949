/*
 * Draws a storage card: an outlined title box and a lower panel outline whose bottom edge comes to
 * a point. The title goes in the box, and three lines of free, used and total text go in the
 * panel. Sizes are ints derived in the constructor. onDraw reuses one Paint and one Path, both for
 * the shapes and for the straight baselines that drawTextOnPath follows. With false_ST true the
 * text is fixed sample text; otherwise labels come from resources, a WidgetUpdater is posted after
 * 350 ms, postRefresh repeats that, and a touch listener is installed. resetLabel rebuilds the
 * three text lines from the byte counts held in the fields.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.tiles.WidgetUpdater;
import app.future.LayoutHelpers;

import java.util.HashMap;

public final class StorageInfoView extends RelativeLayout implements TypefaceListener {
    public final String colorHex;
    public int width;
    public int height;
    public int padding;
    public int unit;
    public Paint paint;
    public Path path;
    public int centerX;
    public Typeface typeface;
    public String title = "";
    public String freeText = "";
    public String usedText = "";
    public String totalText = "";
    public String freeLabel = "";
    public String usedLabel = "";
    public String totalLabel = "";
    public final Context context;
    public long freeBytes;
    public long usedBytes;
    public long totalBytes;
    public boolean isReady;
    public boolean isLoading;
    public float offsetX;
    public float offsetY;

    public StorageInfoView(Context context, int width, int height, Typeface typeface, boolean false_ST) {
        super(context);
        this.context = context;
        colorHex = "7fced8";
        this.typeface = typeface;

        if (width != 0) {
            this.width = width;
        }
        if (height != 0) {
            this.height = height;
        }
        // padding, unit, paint, path and centerX are set only when width or height is non-zero,
        // and onDraw uses them. Integer division applies: width 300 gives padding 10 and centerX
        // 150, and height 400 gives unit 10.
        if (width != 0 || height != 0) {
            padding = width / 30;
            unit = height / 40;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            centerX = width / 2;
        }

        if (false_ST) {
            // labelCache must hold an IconLabel under "RAM", or this line throws.
            title = ((IconLabel) LauncherState.labelCache.get("RAM")).label;
            freeText = "Free 900B";
            usedText = "Used 2.7KB";
            totalText = "Total 3.6KB";
        } else {
            title = context.getResources().getString(R.string.ram);
            totalLabel = context.getResources().getString(R.string.total);
            usedLabel = context.getResources().getString(R.string.used);
            freeLabel = context.getResources().getString(R.string.free);
            Handler handler = new Handler();
            WidgetUpdater updater = new WidgetUpdater(this, 8);
            HashMap data = LauncherState.stateMap;
            handler.postDelayed(updater, 350L);
        }

        if (!false_ST) {  
            setOnTouchListener(new CardTouchListener(this, context, width, height, context, 22));
        }  
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        title = context.getResources().getString(R.string.ram);
        totalLabel = context.getResources().getString(R.string.total);
        usedLabel = context.getResources().getString(R.string.used);
        freeLabel = context.getResources().getString(R.string.free);

        // Each line is the label, then " : ", then a number that LayoutHelpers appends from the
        // byte count.
        freeText = LayoutHelpers.appendNumber(freeBytes, new StringBuilder().append(freeLabel).append(" : "));
        usedText = LayoutHelpers.appendNumber(usedBytes, new StringBuilder().append(usedLabel).append(" : "));
        totalText = LayoutHelpers.appendNumber(totalBytes, new StringBuilder().append(totalLabel).append(" : "));
        invalidate();
    }

    @Override
    public final void postRefresh() {
        Handler handler = new Handler();
        WidgetUpdater updater = new WidgetUpdater(this, 8);
        HashMap data = LauncherState.stateMap;
        handler.postDelayed(updater, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(padding / 3f);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        path.reset();
        // The title box outline runs from (padding, unit) to (width - padding, height/5); for a
        // 300 by 400 view that is (10, 10) to (290, 80), stroked at padding/3.
        path.moveTo(padding, unit);
        path.lineTo(width - padding, unit);
        path.lineTo(width - padding, height / 5f);
        path.lineTo(padding, height / 5f);
        path.lineTo(padding, unit);
        canvas.drawPath(path, paint);

        // lower panel with a pointed bottom edge
        path.reset();
        // The panel starts at height/4, and its lowest point is (centerX, height - unit), which is
        // (150, 390) for a 300 by 400 view.
        path.moveTo(padding, height / 4f);
        path.lineTo(width - padding, height / 4f);
        LayoutHelpers.lineToLessQuotient(height, 4.0F, height, path, width - padding);
        path.lineTo(centerX, height - unit);
        LayoutHelpers.lineToLessQuotient(height, 4.0F, height, path, padding);
        path.lineTo(padding, height / 4f);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);

        paint.setColor(Color.WHITE);
        // CENTER alignment places each string about the middle of its path, and the vOffset
        // argument shifts it down from that line.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(unit * 4);
        path.reset();
        path.moveTo(padding * 2, height / 10f);
        path.lineTo(width - padding * 2, height / 10f);
        // The title baseline sits at height/10 + 2 unit, which is 60 for height 400.
        canvas.drawTextOnPath(title, path, 0, unit * 2, paint);

        paint.setTextSize(unit * 3);
        path.reset();
        path.moveTo(padding * 2, height / 3f);
        path.lineTo(width - padding * 2, height / 3f);
        // The three lines share a baseline path at height/3 and are offset by 4, 10 and 16 unit,
        // about 173, 233 and 293 for height 400.
        canvas.drawTextOnPath(freeText, path, 0, unit * 4, paint);

        path.reset();
        path.moveTo(padding * 2, height / 3f);
        path.lineTo(width - padding * 2, height / 3f);
        canvas.drawTextOnPath(usedText, path, 0, unit * 10, paint);

        path.reset();
        // The total line's path is inset by width/8 instead, but its midpoint is still width/2.
        path.moveTo(width / 8f, height / 3f);
        path.lineTo(width - (width / 8f), height / 3f);
        canvas.drawTextOnPath(totalText, path, 0, unit * 16, paint);
    }
}
