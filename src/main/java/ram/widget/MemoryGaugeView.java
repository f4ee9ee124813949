/*
 * Draws a cylinder-like gauge: a coloured fill rising from the base, white pinched side walls
 * outlined in black, black caps at the bottom and top, and a label along the bottom edge. Geometry
 * scales from the constructor's width and height, with unit one fortieth of the width. The single
 * paint and path are reset and reused for every shape, so each shape's colour and style must be
 * set before it is drawn. Live instances post a WidgetUpdater with code 3 and attach a
 * ZoneTouchHandler; previews show 85% with the cached "RAM" label.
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

import java.util.HashMap;

import app.tiles.WidgetUpdater;
import app.tiles.ZoneTouchHandler;
import app.theme.IconLabel;
import app.gesture.LauncherState;

public final class MemoryGaugeView extends RelativeLayout implements TypefaceListener {
    public float touchX, touchY;
    public final float viewHeight, viewWidth, unit;
    public float halfWidth;
    /**
     * halfWidth is a sixth of the height and sizes both caps; fillHeight is the height of the fill
     * in pixels for the current percent.
     */
    public float fillHeight;
    public final Paint paint;
    public final Path path;
    public Typeface typeface;
    public final Context context;
    public long percent;
    public boolean animating, pressed;
    public String label = "";
    public long startTime;
    /**
     * Only barColors[0] is read, as the fill colour, and it must be in a format Color.parseColor
     * accepts.
     */
    public final String[] barColors;

    public MemoryGaugeView(Context context, float width, float height, String[] barColors, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        viewWidth = width;
        viewHeight = height;
        this.barColors = barColors;
        this.typeface = typeface;
        unit = width / 40;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        if (isPreview) {
            label = ((IconLabel) LauncherState.labelCache.get("RAM")).label;
            percent = 85;
        } else {
            label = context.getResources().getString(R.string.ram);
            // Same scheduling as postRefresh: the handler binds to the constructing thread's
            // Looper and runs the updater 350 ms later.
            Handler handler = new Handler();
            WidgetUpdater updater = new WidgetUpdater(this, 3);
            HashMap stateMap = LauncherState.stateMap;
            handler.postDelayed(updater, 350);

        }
        if (!isPreview) {
            setOnTouchListener(new ZoneTouchHandler(this, context, width, height, context, 9));
        }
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
        WidgetUpdater updater = new WidgetUpdater(this, 3);
        HashMap stateMap = LauncherState.stateMap;
        handler.postDelayed(updater, 350);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setColor(0xff000000);
        paint.setStyle(Paint.Style.FILL);
        halfWidth = viewHeight / 6;
        // The fill space is the height less 11 units and twice halfWidth. Example: a 400 by 600
        // view gives unit 10, halfWidth 100 and a space of 290, so 85% fills 246.5 pixels.
        fillHeight = ((viewHeight - unit * 11 - 2 * halfWidth) * percent) / 100;

        // filled level inside the cylinder
        float width = (unit / 4) + (unit * 3);
        path.reset();
        paint.setColor(Color.parseColor(barColors[0]));
        path.moveTo(viewWidth - width, viewHeight - (unit * 4) - halfWidth);
        path.lineTo(width, viewHeight - (unit * 4) - halfWidth);
        path.lineTo(width, viewHeight - (unit * 4) - halfWidth - fillHeight);
        path.lineTo(viewWidth - width, viewHeight - (unit * 4) - halfWidth - fillHeight);

        path.close();
        canvas.drawPath(path, paint);
        path.reset();

        // left side wall
        paint.setColor(0xffffffff);
        path.moveTo(unit * 4, viewHeight - (unit * 3) - halfWidth);
        path.quadTo(unit * 4, (viewHeight / 2) + (viewHeight / 5), (viewWidth / 2) - (unit * 5), (viewHeight / 2) + (viewHeight / 20));
        path.quadTo((viewWidth / 2) - (unit * 3), viewHeight / 2, (viewWidth / 2) - (unit * 5), (viewHeight / 2) - (viewHeight / 20));
        path.quadTo(unit * 4, (viewHeight / 2) - (viewHeight / 5), unit * 3, unit * 3 + halfWidth);


        path.lineTo(unit * 3, viewHeight - (unit * 3) - halfWidth);
        canvas.drawPath(path, paint);

        paint.setColor(0xff000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2);
        canvas.drawPath(path, paint);

        // right side wall
        path.reset();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        path.moveTo(viewWidth - (unit * 4), viewHeight - (unit * 4) - halfWidth);

        path.quadTo(viewWidth - (unit * 4), (viewHeight / 2) + (viewHeight / 5), (viewWidth / 2) + (unit * 5), (viewHeight / 2) + (viewHeight / 20));
        path.quadTo(viewWidth - (viewWidth / 2) + (unit * 3), viewHeight / 2, (viewWidth / 2) + (unit * 5), (viewHeight / 2) - (viewHeight / 20));
        path.quadTo(viewWidth - (unit * 4), (viewHeight / 2) - (viewHeight / 5), viewWidth - (unit * 3), unit * 3 + halfWidth);


        path.lineTo(viewWidth - (unit * 3), viewHeight - (unit * 4) - halfWidth);
        canvas.drawPath(path, paint);

        paint.setColor(0xff000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2);
        canvas.drawPath(path, paint);

        // bottom cap
        path.reset();
        path.moveTo(unit * 3, viewHeight - (unit * 3) - halfWidth);
        path.quadTo((viewWidth / 2), viewHeight + (unit * 2) - halfWidth, viewWidth - (unit * 3), viewHeight - (unit * 3) - halfWidth);

        path.lineTo(viewWidth - (unit * 3), viewHeight - (unit * 8) - halfWidth);
        path.quadTo((viewWidth / 2), viewHeight - (unit) - halfWidth, unit * 3, viewHeight - (unit * 8) - halfWidth);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff000000);
        canvas.drawPath(path, paint);

        // top cap
        path.reset();
        path.moveTo(unit * 3, unit * 2 + halfWidth);
        path.quadTo((viewWidth / 2), -unit + halfWidth, viewWidth - (unit * 3), unit * 2 + halfWidth);

        path.lineTo(viewWidth - (unit * 3), unit * 7 + halfWidth);
        path.quadTo((viewWidth / 2), unit * 10 + halfWidth, unit * 3, unit * 7 + halfWidth);
        path.lineTo(unit * 3, unit * 3 + halfWidth);

        canvas.drawPath(path, paint);

        // The label is centred on the bottom edge and lifted four units by the vertical offset, at
        // a text size of a quarter of the width.
        path.reset();
        path.moveTo(0, viewHeight);
        path.lineTo(viewWidth, viewHeight);
        paint.setColor(0xffffffff);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(viewWidth/4);
        paint.setTypeface(typeface);
        canvas.drawTextOnPath(label, path, 0, -unit*4, paint);
    }

}
