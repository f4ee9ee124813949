/*
 * Draws a simpler RAM card: a coloured rounded rectangle with a white inset, a centred title and
 * three centred rows for total, available and used memory. Sizes derive from the pixel width and
 * height. Preview reads the memory figures immediately; otherwise a WidgetUpdater is posted after
 * 350 ms and a CardTouchListener is attached. onDraw rebuilds all shapes and text from width,
 * height and unit on every pass.
 */
package ram.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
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

import app.theme.IconLabel;

import app.tiles.WidgetUpdater;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

public final class RamTextWidget extends RelativeLayout implements TypefaceListener {
    public final Context context;
    /**
     * unit is a 45th of the width and sets both the border thickness, at two units, and the corner
     * radius, at five units.
     */
    public float lineSpacing, baseline, width, height, unit;
    public Path path;
    public TextPaint textPaint;
    public Paint paint;

    public Drawable icon;
    public boolean loaded, pressed;
    public final String colorHex;
    public final PorterDuff.Mode tintMode;
    public Typeface typeface;

    public String availableText = "", totalText = "", usedText = "";
    public String totalLabel = "", usedLabel = "", availableLabel = "", ramLabel = "";
    public CornerPathEffect cornerEffect;

    public RamTextWidget(final Context context, final int widgetWidthPx, final int widgetHeightPx, final String colorHex, final Typeface typeface, final boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // Everything onDraw uses is only created when both dimensions are non-zero; otherwise
        // those fields stay null or empty.
        if (widgetWidthPx != 0 && widgetHeightPx != 0) {
            this.width = widgetWidthPx;
            this.height = widgetHeightPx;
            this.unit = this.width / 45;
            this.path = new Path();
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setTextAlign(Paint.Align.CENTER);

            this.textPaint.setColor(Color.BLACK);
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            this.textPaint.setStyle(Paint.Style.FILL);
            this.icon = context.getResources().getDrawable(R.drawable.ram_storage);
            this.cornerEffect = new CornerPathEffect(this.unit * 5);

            ramLabel = context.getResources().getString(R.string.ram);
            usedLabel = context.getResources().getString(R.string.used);
            availableLabel = context.getResources().getString(R.string.available);
            totalLabel = context.getResources().getString(R.string.total);
            // Preview skips the delayed refresh. The title comes from the RAM entry of
            // LauncherState.labelCache cast to IconLabel, and used memory is total minus
            // available, passed through LauncherUtils.formatMemory.
            if (preview) {
                ramLabel = ((IconLabel) LauncherState.labelCache.get("RAM")).label;
                long totalMemory = LauncherUtils.getTotalMemoryMb(context), availableMemory = LauncherUtils.getAvailableMemoryMb(context);
                totalText = "" + totalMemory;
                availableText = "" + availableMemory;
                usedText = "" + LauncherUtils.formatMemory(totalMemory - availableMemory);
            } else scheduleRefresh();
        }
        tintMode = PorterDuff.Mode.SRC_ATOP;
        // Touch handling is attached only outside preview, using the raw width and height
        // arguments.
        if (!preview) setOnTouchListener(new CardTouchListener(this, context, widgetWidthPx, widgetHeightPx, context, 26));
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        ramLabel = context.getResources().getString(R.string.ram);
        usedLabel = context.getResources().getString(R.string.used);
        availableLabel = context.getResources().getString(R.string.available);
        totalLabel = context.getResources().getString(R.string.total);

        // The title and the total label are each cut to three tenths of the width with a trailing
        // ellipsis, measured with textPaint as it was last configured.
        ramLabel = TextUtils.ellipsize(ramLabel, textPaint, this.width * 3 / 10, TextUtils.TruncateAt.END).toString();
        totalLabel = TextUtils.ellipsize(totalLabel, textPaint, this.width * 3 / 10, TextUtils.TruncateAt.END).toString();
        scheduleRefresh();
    }

    @Override
    public final void postRefresh() {
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        // Handler() uses the calling thread's Looper, and the update is posted to run 350 ms
        // later.
        new Handler().postDelayed(new WidgetUpdater(this, 16), 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize(this.width / 8);

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setPathEffect(cornerEffect);
        // The full-size coloured rectangle is rounded by the five-unit corner effect, for example
        // 50 px on a 450 px wide card.
        this.paint.setColor(Color.parseColor("#" + this.colorHex));

        this.path.reset();

        this.path.moveTo(0, 0);
        this.path.lineTo(this.width, 0);
        this.path.lineTo(this.width, this.height);
        this.path.lineTo(0, this.height);
        this.path.lineTo(0, 0);

        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#ffffff"));
        this.path.reset();

        // The white inset sits two units in from each edge and is also rounded, leaving a coloured
        // frame 20 px thick on a 450 px wide card.
        this.path.moveTo(this.unit * 2, this.unit * 2);
        this.path.lineTo(this.width - this.unit * 2, this.unit * 2);
        this.path.lineTo(this.width - this.unit * 2, this.height - this.unit * 2);
        this.path.lineTo(this.unit * 2, this.height - this.unit * 2);
        this.path.lineTo(this.unit * 2, this.unit * 2);

        this.path.close();
        canvas.drawPath(this.path, this.paint);
        canvas.drawPath(this.path, this.paint);
        this.textPaint.setTextSize(this.width / 10);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(Color.BLACK);

        // Each path spans the full width with CENTER alignment, so each text line is centred
        // horizontally; the title sits at a quarter of the height, a 10th of the width in size.
        this.path.reset();
        this.path.moveTo(0, this.height / 4);
        this.path.lineTo(this.width, this.height / 4);

        canvas.drawTextOnPath(ramLabel, this.path, 0, 0, this.textPaint);
        this.textPaint.setTextSize(this.width / 15);

        this.path.reset();
        // The rows are a 15th of the width in size, with baselines at height/14 + height/4 +
        // height/10, height/2 + height/20 + height/15 and 3/4 height + height/15. A height of 280
        // gives about 118, 172.7 and 228.7.
        this.path.moveTo(0, this.height / 14 + this.height / 4 + this.height / 10);
        this.path.lineTo(this.width, this.height / 14 + this.height / 4 + this.height / 10);
        canvas.drawTextOnPath(totalLabel + " " + ramLabel + " : " + totalText, this.path, 0, 0, this.textPaint);

        this.path.reset();
        this.path.moveTo(0, this.height / 2 + this.height / 20 + this.height / 15);
        this.path.lineTo(this.width, this.height / 2 + this.height / 20 + this.height / 15);
        canvas.drawTextOnPath(availableLabel + " " + ramLabel + " : " + availableText, this.path, 0, 0, this.textPaint);

        this.path.reset();
        this.path.moveTo(0, this.height * 3 / 4 + this.height / 15);
        this.path.lineTo(this.width, this.height * 3 / 4 + this.height / 15);
        canvas.drawTextOnPath(usedLabel + " " + ramLabel + " : " + usedText, this.path, 0, 0, this.textPaint);

    }
}
