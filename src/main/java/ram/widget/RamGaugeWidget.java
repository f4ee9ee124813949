/*
 * Draws a RAM infographic card made of a translucent band, white label panels, coloured blocks, a
 * ringed disc with an icon and two arcs. It also draws a title and three rows for total, available
 * and used memory. The constructor derives all sizes from the pixel width and height and fills in
 * the labels. In preview it reads the memory figures at once through LauncherUtils; otherwise it
 * posts a delayed WidgetUpdater and attaches a CardTouchListener. setTypeface, resetLabel and
 * postRefresh swap the font or reload the labels and request another refresh, and onDraw rebuilds
 * every shape on each pass by reusing one Path.
 */
package ram.widget;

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

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;

import app.theme.IconLabel;

import app.tiles.WidgetUpdater;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

public final class RamGaugeWidget extends RelativeLayout implements TypefaceListener {
    public final Context context;
    /**
     * unit is the layout step, a 45th of the width: a width of 450 gives a unit of 10, which then
     * sets the stroke width, the dot spacing and the corner radius.
     */
    public float lineSpacing, baseline, width, height, unit;
    public Path path;
    public TextPaint textPaint;
    public Paint paint;
    public CornerPathEffect cornerEffect;
    public Drawable icon;
    public boolean pressed, loaded;
    /**
     * The hex colour has no '#'. onDraw prefixes it with '#' for the solid paint and with '#80'
     * for the half-transparent band, so it must be six hex digits for both forms to parse.
     */
    public final String colorHex;
    public final PorterDuff.Mode tintMode;
    public Typeface typeface;

    public String availableText = "", totalText = "", usedText = "";
    public String totalLabel = "", usedLabel = "", availableLabel = "", ramLabel = "";

    /**
     * onDraw recomputes these. centerX equals the height, so the disc sits one height in from the
     * left, and centerY lies a 24th of the height above the middle.
     */
    public int centerX, centerY;
    /**
     * These are scratch values for the arcs and the row of dots, and onDraw overwrites them on
     * every pass.
     */
    public int arcY, arcRadius;
    public RectF arcBounds;

    public RamGaugeWidget(final Context context, final int widgetWidthPx, final int widgetHeightPx, final String colorHex, final Typeface typeface, final boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // The paints, path, bounds, icon and labels are only created when both dimensions are
        // non-zero; otherwise they stay null or empty and only tintMode and the touch listener are
        // set.
        if (widgetWidthPx != 0 && widgetHeightPx != 0) {
            this.width = widgetWidthPx;
            this.height = widgetHeightPx;
            this.unit = this.width / 45;
            this.arcBounds = new RectF();
            this.path = new Path();
            this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setTextAlign(Paint.Align.CENTER);

            this.textPaint.setColor(Color.BLACK);

            // The corner radius is four units, for example 40 px on a 450 px wide card, and it
            // rounds each panel drawn while the effect is set on paint.
            this.cornerEffect = new CornerPathEffect(this.unit * 4);
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            this.textPaint.setStyle(Paint.Style.FILL);
            this.icon = context.getResources().getDrawable(R.drawable.ram_storage);

            ramLabel = context.getResources().getString(R.string.ram);
            usedLabel = context.getResources().getString(R.string.used);
            availableLabel = context.getResources().getString(R.string.available);
            totalLabel = context.getResources().getString(R.string.total);
            // Preview fills in the texts immediately. The title comes from the RAM entry of
            // LauncherState.labelCache, which must hold an IconLabel, and used memory is total
            // minus available, passed through LauncherUtils.formatMemory.
            if (preview) {
                this.icon = context.getResources().getDrawable(R.drawable.ram_storage);
                ramLabel = ((IconLabel) LauncherState.labelCache.get("RAM")).label;
                // SRC_ATOP keeps the icon's shape but paints every visible pixel white.
                this.icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                long totalMemory = LauncherUtils.getTotalMemoryMb(context), availableMemory = LauncherUtils.getAvailableMemoryMb(context);
                totalText = "" + totalMemory;
                availableText = "" + availableMemory;
                usedText = "" + LauncherUtils.formatMemory(totalMemory - availableMemory);

                usedLabel = context.getResources().getString(R.string.used);
                availableLabel = context.getResources().getString(R.string.available);
                totalLabel = context.getResources().getString(R.string.total);
            } else scheduleRefresh();
        }
        this.tintMode = PorterDuff.Mode.SRC_ATOP;
        // Only non-preview cards get touch handling, and they receive the raw width and height
        // arguments, even when these are zero.
        if (!preview) setOnTouchListener(new CardTouchListener(this, context, widgetWidthPx, widgetHeightPx, context, 27));
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        // Only the typeface is stored here; invalidate makes the next onDraw apply it to
        // textPaint.
        invalidate();
    }

    @Override
    public final void resetLabel() {
        ramLabel = context.getResources().getString(R.string.ram);
        usedLabel = context.getResources().getString(R.string.used);
        availableLabel = context.getResources().getString(R.string.available);
        totalLabel = context.getResources().getString(R.string.total);

        // Cuts the title to a tenth of the width with a trailing ellipsis. It is measured with
        // textPaint's current size and typeface, which after a draw are the last ones onDraw set.
        ramLabel = TextUtils.ellipsize(ramLabel, textPaint, this.width / 10, TextUtils.TruncateAt.END).toString();
        scheduleRefresh();
    }

    @Override
    public final void postRefresh() {
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the WidgetUpdater then runs 350 ms later.
        new Handler().postDelayed(new WidgetUpdater(this, 17), 350L);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // With a height of 240, centerX is 240 and centerY is 120 - 10 = 110, so the disc of
        // radius 110 drawn later touches the top edge.
        this.centerX = (int) this.height;
        this.centerY = (int) ((this.height / 2.0f) - (this.height / 24.0f));

        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize(this.width / 8);

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setPathEffect(cornerEffect);
        // '#80' prepends an alpha of 0x80, which is about half opacity.
        this.paint.setColor(Color.parseColor("#80" + this.colorHex));

        // The translucent band runs from one unit left of centerX to 80% of the width, across the
        // top half.
        this.path.reset();

        // Mid
        this.path.moveTo(centerX - this.unit, 0);
        this.path.lineTo(this.width * 8 / 10, 0);
        this.path.lineTo(this.width * 8 / 10, this.height / 2);
        this.path.lineTo(centerX - this.unit, this.height / 2);
        this.path.lineTo(centerX - this.unit, 0);

        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#ffffff"));
        // The rounded white panel starts at centerX and spans from a quarter of the height down to
        // 11/12 of it.
        this.path.reset();

        // Label
        this.path.moveTo(centerX, this.height / 4);
        this.path.lineTo(this.width, this.height / 4);
        this.path.lineTo(this.width, this.height - this.height / 12);
        this.path.lineTo(centerX, this.height - this.height / 12);
        this.path.lineTo(centerX, this.height / 4);

        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#" + this.colorHex));
        // The rounded coloured block covers the bottom half, from three quarters of the width to
        // the right edge.
        this.path.reset();

        // Bottom Right
        this.path.moveTo(this.width * 3 / 4, this.height / 2);
        this.path.lineTo(this.width, this.height / 2);
        this.path.lineTo(this.width, this.height);
        this.path.lineTo(this.width * 3 / 4, this.height);
        this.path.lineTo(this.width * 3 / 4, this.height / 2);

        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // Without the corner effect, the second block, which starts two units past 80% of the
        // width, redraws the right end with square corners while the left end of the first block
        // stays rounded.
        this.paint.setPathEffect(null);
        this.path.reset();

        // Bottom Right
        this.path.moveTo(this.width * 4 / 5 + this.unit * 2, this.height / 2);
        this.path.lineTo(this.width, this.height / 2);
        this.path.lineTo(this.width, this.height);
        this.path.lineTo(this.width * 4 / 5 + this.unit * 2, this.height);
        this.path.lineTo(this.width * 4 / 5 + this.unit * 2, this.height / 2);

        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#ffffff"));
        // The square white panel over the lower half hides the coloured blocks except for a strip
        // along the bottom twelfth of the height.
        this.path.reset();

        // Label
        this.path.moveTo(centerX, this.height / 2);
        this.path.lineTo(this.width, this.height / 2);
        this.path.lineTo(this.width, this.height - this.height / 12);
        this.path.lineTo(centerX, this.height - this.height / 12);
        this.path.lineTo(centerX, this.height / 2);

        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#" + this.colorHex));
        // The disc's radius equals centerY, so it spans from the top edge down to 11/12 of the
        // height, level with the bottom of the panels.
        canvas.drawCircle(centerX, centerY, ((this.height / 2.0f) - (this.height / 24.0f)), this.paint);

        // Arc
        int arcX = (int) (((this.height / 2.0f)) + this.unit);

        // The first arc has a radius of half the height and is centred on the bottom edge at x =
        // height/2 + unit. Android angles start at 3 o'clock and grow clockwise, so 150 degrees
        // from 180 traces the top of that circle.
        this.arcY = (int) this.height;
        this.arcRadius = (int) ((this.height / 2.0f));
        this.arcBounds.set(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit);
        canvas.drawArc(arcBounds, 180.0F, 150.0F, false, this.paint);

        arcX = (int) ((this.height / 2.0f) + this.unit);

        // The second arc mirrors the first about the top edge: its negative sweep runs
        // counter-clockwise from the left, through the bottom of a circle centred at y = 0.
        this.arcY = 0;
        this.arcBounds.set(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit);
        canvas.drawArc(arcBounds, 180.0F, -150.0F, false, this.paint);

        this.paint.setColor(Color.parseColor("#ffffff"));
        // The white disc of radius height/3 + unit/2 over the coloured one leaves a ring; with a
        // height of 240 and a unit of 10 that is 85 inside 110.
        canvas.drawCircle(centerX, centerY, (((this.height / 3.0f)) + (this.unit / 2)), this.paint);

        this.paint.setStyle(Paint.Style.FILL);
        // Four white dots of radius height/30 sit in the middle of the bottom strip at 23/24 of
        // the height, two units apart, starting two units right of 80% of the width.
        arcY = (int) (this.height - (this.height / 24.0f));

        canvas.drawCircle((int) ((this.width * 4 / 5) + (this.unit * 2)), arcY, this.height / 30, this.paint);
        canvas.drawCircle((int) ((this.width * 4 / 5) + (this.unit * 4)), arcY, this.height / 30, this.paint);
        canvas.drawCircle((int) ((this.width * 4 / 5) + (this.unit * 6)), arcY, this.height / 30, this.paint);
        canvas.drawCircle((int) ((this.width * 4 / 5) + (this.unit * 8)), arcY, this.height / 30, this.paint);

        // The title is white, a 20th of the width in size, and centred on a line that runs from x
        // = height to 80% of the width.
        this.textPaint.setTextSize(this.width / 20);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(Color.WHITE);

        this.path.reset();
        this.path.moveTo(this.height, this.height / 5 - this.height / 30);
        this.path.lineTo(this.width * 4 / 5, this.height / 5 - this.height / 30);

        canvas.drawTextOnPath(ramLabel, this.path, 0, 0, this.textPaint);

        // The rows are left-aligned, black and a 30th of the width in size, starting at 1.5
        // heights from the left; a height of 240 puts their baselines near y = 93, 148 and 196.
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTextSize(this.width / 30);
        this.textPaint.setColor(Color.BLACK);

        this.path.reset();
        this.path.moveTo(this.height * 3 / 2, this.height / 4 + this.height / 14 + this.height / 15);
        this.path.lineTo(this.width, this.height / 4 + this.height / 14 + this.height / 15);

        canvas.drawTextOnPath(totalLabel + " " + ramLabel + " : " + totalText, this.path, 0, 0, this.textPaint);

        this.path.reset();
        this.path.moveTo((this.height * 3 / 2), this.height / 2 + this.height / 20 + this.height / 15);
        this.path.lineTo(this.width, this.height / 2 + this.height / 20 + this.height / 15);

        canvas.drawTextOnPath(availableLabel + " " + ramLabel + " : " + availableText, this.path, 0, 0, this.textPaint);

        this.path.reset();
        this.path.moveTo((this.height * 3 / 2), this.height * 3 / 4 + this.height / 15);
        this.path.lineTo(this.width, this.height * 3 / 4 + this.height / 15);

        canvas.drawTextOnPath(usedLabel + " " + ramLabel + " : " + usedText, this.path, 0, 0, this.textPaint);

        // The icon is a square centred on the disc with a half-side of 22% of the height; a height
        // of 240 gives a half-side of 52, and so a 104 px box.
        int iconWidth = (int) (this.height * 22 / 100), iconHeight = iconWidth;
        if (this.icon != null) {
            icon.setBounds(centerX - iconWidth, centerY - iconHeight, centerX + iconWidth, centerY + iconHeight);
            this.icon.draw(canvas);
        }
    }
}
