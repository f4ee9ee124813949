/*
 * Draws a wide network tile: a translucent header panel, a white card with Bluetooth, Wi-Fi and
 * flight-mode lines, a coloured circle holding the icon, two arcs and a row of dots. The
 * constructor loads localized strings. It then either fills the lines from
 * LauncherState.labelCache for previews, or posts a StatusIconUpdater after 350 ms and attaches a
 * ZoneTouchHandler. The NetworkStatusCallbacks setters store "label : value" text and invalidate.
 * onDraw recomputes all geometry from width and height and reads those strings. Only the
 * mobile-data callback is a no-op.
 */
package app.tiles;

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

import app.gesture.LauncherState;
import app.future.LayoutHelpers;
import app.memory.widget.StatusIconUpdater;
import app.theme.IconLabel;
import com.alvaria.infographic.launcher.R;

public final class NetworkWidget extends RelativeLayout implements NetworkStatusCallbacks {

    public boolean animating;
    public float offset;
    public float scale;
    public boolean connected;
    public int centerX;
    public int centerY;
    /**
     * Scratch values written during onDraw. circleY ends as the dots' baseline, height −
     * height/24.
     */
    public int circleY;
    public int arcRadius;
    public String wifiText = "";
    public String bluetoothText = "";
    public String flightText = "";
    public final Context context;
    public final int width;
    public final int height;
    public final String colorHex;
    public Typeface typeface;
    /**
     * One forty-fifth of the width, for example 20 for a 900 px tile. It sets the corner radius (4
     * units), the arc stroke width and the spacing of the dots.
     */
    public final int unit;
    /**
     * Half the width. The setters let the on/off value take a third of this, width/6, which is 150
     * px at width 900.
     */
    public final int textWidth;
    public final Paint paint;
    public final Path path;
    public final TextPaint textPaint;
    public final TextPaint labelPaint;
    /**
     * Rounds corners by 4 units while set on paint. onDraw removes it after the first tab, so the
     * second tab, the circles and the arcs keep exact outlines.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Reused for both arcs; it is reset with set() before each one.
     */
    public final RectF arcRect;
    public Drawable icon;
    public String onText;
    public String offText;
    public String networkInfoText;
    public String wifiLabel;
    public String bluetoothLabel;
    public String flightModeLabel;

    public NetworkWidget(Context context, float width, float height, String str, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.width = (int) width;
        this.height = (int) height;
        this.colorHex = str;
        this.typeface = typeface;
        this.unit = (int) (width / 45.0f);
        this.textWidth = (int) (width / 2.0f);
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + str));
        // The stroke uses one sixtieth of the width, truncated to int and quartered: width 900
        // gives 15/4 = 3.75 px. onDraw replaces it with unit before drawing the arcs.
        paint.setStrokeWidth(((int) (width / 60.0f)) / 4.0f);
        this.path = new Path();
        TextPaint textPaint = new TextPaint(1);
        this.textPaint = textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(height / 8.0f);
        textPaint.setColor(-1);
        textPaint.setTextAlign(Paint.Align.LEFT);
        TextPaint textPaint2 = new TextPaint(1);
        this.labelPaint = textPaint2;
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setColor(-1);
        textPaint2.setStyle(Paint.Style.FILL);
        this.cornerEffect = new CornerPathEffect(this.unit * 4.0f);
        this.arcRect = new RectF();

        this.icon = context
                .getResources()
                .getDrawable(R.drawable.network);
        this.onText = context
                .getResources()
                .getString(R.string.on);
        this.offText = context
                .getResources()
                .getString(R.string.off);
        this.networkInfoText = context
                .getResources()
                .getString(R.string.network_info);
        this.wifiLabel = context
                .getResources()
                .getString(R.string.wifi);
        this.bluetoothLabel = context
                .getResources()
                .getString(R.string.bluetooth);
        this.flightModeLabel = context
                .getResources()
                .getString(R.string.flightMode);
        // Preview lines use fixed English prefixes with labels from labelCache.
        if (isPreview) {
            this.wifiText = "Wifi :" + ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            this.flightText = "Flight :" + ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            this.bluetoothText = "Bluetooth :" + ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;
            this.icon = context
                    .getResources()
                    .getDrawable(R.drawable.network);
            // SRC_ATOP with white keeps the icon's alpha but paints every visible pixel white.
            this.icon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        } else {
            // Live tiles post a StatusIconUpdater built with this widget and 23, running 350 ms
            // later on the constructing thread's looper.
            new Handler().postDelayed(new StatusIconUpdater(this, 23), 350L);
        }
        if (!isPreview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, height, width, context, 4));
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Reloads the strings. The title keeps only the text before the first space, and an empty
     * string stays empty. No word is trimmed here; only the setters trim the on/off value. Another
     * StatusIconUpdater is posted 350 ms later.
     */
    @Override
    public final void refresh() {
        Context context = this.context;
        String networkInfo = context.getResources().getString(R.string.network_info);
        this.networkInfoText = networkInfo.split(" ")[0];
        this.onText = context
                .getResources()
                .getString(R.string.on);
        this.offText = context
                .getResources()
                .getString(R.string.off);
        this.wifiLabel = context
                .getResources()
                .getString(R.string.wifi);
        this.bluetoothLabel = context
                .getResources()
                .getString(R.string.bluetooth);
        this.flightModeLabel = context
                .getResources()
                .getString(R.string.flightMode);
        new Handler().postDelayed(new StatusIconUpdater(this, 23), 350L);
        invalidate();
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        if (enabled) {
            this.flightText = this.onText;
        } else {
            this.flightText = this.offText;
        }
        // The value is trimmed to textWidth/3, measured with textPaint at height/8 size. The label
        // prefix is kept whole.
        this.flightText = this.flightModeLabel + " : " + ((String) TextUtils.ellipsize(this.flightText, this.textPaint, this.textWidth / 3.0f, TextUtils.TruncateAt.END));
        invalidate();
    }

    /**
     * No-op; this tile has no data line.
     */
    @Override
    public final void setDataEnabled(boolean enabled) {
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        if (enabled) {
            this.wifiText = this.onText;
        } else {
            this.wifiText = this.offText;
        }
        this.wifiText = this.wifiLabel + " : " + ((String) TextUtils.ellipsize(this.wifiText, this.textPaint, this.textWidth / 3.0f, TextUtils.TruncateAt.END));
        invalidate();
    }

    @Override
    public final void setBluetoothEnabled(boolean enabled) {
        if (enabled) {
            this.bluetoothText = this.onText;
        } else {
            this.bluetoothText = this.offText;
        }
        this.bluetoothText = this.bluetoothLabel + " : " + ((String) TextUtils.ellipsize(this.bluetoothText, this.textPaint, this.textWidth / 3.0f, TextUtils.TruncateAt.END));
        invalidate();
    }

    /**
     * Layers from back to front: header panel, white card, two coloured tabs, a white strip, the
     * coloured circle, two arcs, a white ring, the dots, the title, three status lines and the
     * icon. Examples below use a 900 × 480 tile with unit 20.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = this.height;
        // centerX is the height, not half the width, so the circle centre is one height in from
        // the left: (480, 220), since centerY is h/2 − h/24.
        this.centerX = height;
        int halfHeight = height / 2;
        int smallGap = height / 24;
        this.centerY = halfHeight - smallGap;
        this.textPaint.setTypeface(this.typeface);
        Paint labelPaint = this.labelPaint;
        labelPaint.setTypeface(this.typeface);
        int width = this.width;
        float widthF = width;
        labelPaint.setTextSize(widthF / 8.0f);
        Paint paint = this.paint;
        Paint.Style fill = Paint.Style.FILL;
        paint.setStyle(fill);
        paint.setPathEffect(this.cornerEffect);
        // This builder is seeded with "#80" rather than the plain "#" used later for the circle's
        // colour.
        StringBuilder builder = new StringBuilder("#80");
        String colorHex = this.colorHex;
        LayoutHelpers.setBuiltColor(builder, colorHex, paint);
        Path path = this.path;
        path.reset();
        int centerX = this.centerX;
        int unit = this.unit;
        // The header panel spans x from one unit left of centerX to 8/10 of the width, and y from
        // 0 to half the height: 460..720 × 0..240, with corners rounded by cornerEffect.
        path.moveTo(centerX - unit, 0.0f);
        float panelRight = width * 8 / 10.0f;
        path.lineTo(panelRight, 0.0f);
        float heightF = height;
        float halfHeightF = heightF / 2.0f;
        path.lineTo(panelRight, halfHeightF);
        path.lineTo(this.centerX - unit, halfHeightF);
        path.lineTo(this.centerX - unit, 0.0f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        // The white card runs from centerX to the right edge, and from a quarter of the height
        // down to h − h/12: 480..900 × 120..440.
        float quarterHeight = heightF / 4.0f;
        path.moveTo(this.centerX, quarterHeight);
        path.lineTo(widthF, quarterHeight);
        float cardBottom = heightF - heightF / 12.0f;
        path.lineTo(widthF, cardBottom);
        path.lineTo(this.centerX, cardBottom);
        path.lineTo(this.centerX, quarterHeight);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        // A coloured tab from 3/4 of the width (675) runs from half height to the bottom edge. It
        // returns to its start through LayoutHelpers.quadTo with the points (675, 480) and (675,
        // 240).
        float tabLeft = width * 3 / 4.0f;
        path.moveTo(tabLeft, halfHeightF);
        path.lineTo(widthF, halfHeightF);
        path.lineTo(widthF, heightF);
        LayoutHelpers.quadTo(path, tabLeft, heightF, tabLeft, halfHeightF);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
        // A second tab starts 2 units right of 4/5 of the width, at 760, and has square corners
        // because the path effect is now cleared.
        path.reset();
        int fourWidths = width * 4;
        float fourWidthsF = fourWidths;
        float fourFifthsWidth = fourWidthsF / 5.0f;
        int doubleUnit = unit * 2;
        float stripLeft = doubleUnit + fourFifthsWidth;
        path.moveTo(stripLeft, halfHeightF);
        path.lineTo(widthF, halfHeightF);
        path.lineTo(widthF, heightF);
        LayoutHelpers.quadTo(path, stripLeft, heightF, stripLeft, halfHeightF);
        canvas.drawPath(path, paint);
        // Repaints white over the card from half height to its bottom edge. This hides both tabs
        // there, so they show only in the band below the card, 440..480.
        paint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        path.moveTo(this.centerX, halfHeightF);
        path.lineTo(widthF, halfHeightF);
        path.lineTo(widthF, cardBottom);
        path.lineTo(this.centerX, cardBottom);
        path.lineTo(this.centerX, halfHeightF);
        path.close();
        canvas.drawPath(path, paint);
        LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
        // The circle's centre y and radius are both h/2 − h/24 (220 here). At 480 px it spans y
        // 0..440, reaching the card's bottom edge.
        canvas.drawCircle(this.centerX, this.centerY, halfHeightF - heightF / 24.0f, paint);
        // Both arcs share centre x h/2 + unit (260) and radius h/2 (240).
        int arcCenterX = halfHeight + unit;
        this.circleY = height;
        this.arcRadius = halfHeight;
        RectF arcRect = this.arcRect;
        // The first arc's circle is centred on the bottom edge. Starting at 180° with a +150°
        // sweep, it runs clockwise on screen from its leftmost point over the top and ends at
        // 330°.
        arcRect.set(arcCenterX - halfHeight, height - halfHeight, arcCenterX + halfHeight, halfHeight + height);
        Paint.Style stroke = Paint.Style.STROKE;
        paint.setStyle(stroke);
        float unitF = unit;
        paint.setStrokeWidth(unitF);
        canvas.drawArc(arcRect, 180.0f, 150.0f, false, paint);
        this.circleY = 0;
        int arcRadius = this.arcRadius;
        // The second arc's circle is centred on the top edge. The −150° sweep runs
        // counterclockwise from 180° down through the bottom and ends at 30°.
        arcRect.set(arcCenterX - arcRadius, 0 - arcRadius, arcCenterX + arcRadius, arcRadius);
        paint.setStyle(stroke);
        paint.setStrokeWidth(unitF);
        canvas.drawArc(arcRect, 180.0f, -150.0f, false, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // The paint is still STROKE here, so this draws a white ring one unit wide at radius
        // unit/2 + h/3 (170), not a disc.
        canvas.drawCircle(this.centerX, this.centerY, unitF / 2.0f + heightF / 3.0f, paint);
        paint.setStyle(fill);
        // row of four dots under the card
        int dotsLeft = fourWidths / 5;
        // The dots use the white still on paint. They sit at y h − h/24 (460), at x = 4/5 of the
        // width plus 2, 4, 6 and 8 units (760, 800, 840, 880), with radius h/30 (16).
        int dotY = this.circleY = height - smallGap;
        float dotRadius = heightF / 30.0f;
        canvas.drawCircle(doubleUnit + dotsLeft, dotY, dotRadius, paint);
        canvas.drawCircle(unit * 4 + dotsLeft, this.circleY, dotRadius, paint);
        canvas.drawCircle(unit * 6 + dotsLeft, this.circleY, dotRadius, paint);
        canvas.drawCircle(unit * 8 + dotsLeft, this.circleY, dotRadius, paint);
        // The title is white at size 4w/100 (36). It is centred between x = height and 4/5 of the
        // width (480..720) on baseline h/5 − h/30 (80), so it sits on the header panel, and is
        // uppercased at draw time.
        labelPaint.setTextSize(fourWidthsF / 100.0f);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(-1);
        path.reset();
        float titleY = heightF / 5.0f - dotRadius;
        path.moveTo(heightF, titleY);
        path.lineTo(fourFifthsWidth, titleY);
        canvas.drawTextOnPath(this.networkInfoText.toUpperCase(), path, 0.0f, 0.0f, labelPaint);
        // The status lines are left-aligned from x = 3h/2 (720), in black at w/30. Their baselines
        // are about 186 (h/14 + h/4 + h/15), 296 (h/20 + h/2 + h/15) and 392 (3h/4 + h/15), all
        // inside the card's 120..440 band.
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setTextSize(widthF / 30.0f);
        labelPaint.setColor(-16777216);
        path.reset();
        float threeHeights = height * 3;
        float textLeft = threeHeights / 2.0f;
        float lineOffset = heightF / 15.0f;
        float bluetoothY = heightF / 14.0f + quarterHeight + lineOffset;
        path.moveTo(textLeft, bluetoothY);
        path.lineTo(widthF, bluetoothY);
        canvas.drawTextOnPath(this.bluetoothText, path, 0.0f, 0.0f, labelPaint);
        path.reset();
        float wifiY = heightF / 20.0f + halfHeightF + lineOffset;
        path.moveTo(textLeft, wifiY);
        path.lineTo(widthF, wifiY);
        canvas.drawTextOnPath(this.wifiText, path, 0.0f, 0.0f, labelPaint);
        path.reset();
        float flightY = threeHeights / 4.0f + lineOffset;
        path.moveTo(textLeft, flightY);
        path.lineTo(widthF, flightY);
        canvas.drawTextOnPath(this.flightText, path, 0.0f, 0.0f, labelPaint);
        // The icon's half-size is 22% of the height, truncated: 105 px at 480. It is centred on
        // the circle at (480, 220).
        int iconHalfSize = height * 22 / 100;
        Drawable drawable = this.icon;
        if (drawable != null) {
            int iconCenterX = this.centerX;
            int iconCenterY = this.centerY;
            drawable.setBounds(iconCenterX - iconHalfSize, iconCenterY - iconHalfSize, iconCenterX + iconHalfSize, iconCenterY + iconHalfSize);
            this.icon.draw(canvas);
        }
    }
}
