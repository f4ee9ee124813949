/*
 * Builds a fixed dial of concentric rings of short radial strokes once in the constructor and
 * repaints it over black in onDraw. The constructor picks one colour and gives both paints that
 * colour and the same stroke style. It then fills three paths: ticksPath holds spokes from the
 * centre, while markPath and hourPath hold alternating rings of strokes that tile outward from the
 * spokes' ends with no gaps. All radii are measured from centerX, which is half the width, so the
 * outer rings reach past the left and right edges. onDraw only replays the paths, so a new size
 * needs a new instance.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * 描述:刻度盘
 */
public final class DialTicksView extends BaseView {

    /**
     * Twenty-four spokes from the centre out to centerX - 10 * tickSize.
     */
    public final Path ticksPath;
    /**
     * Three rings, where t is tickSize: radii centerX - 10t to centerX - 5t, centerX to centerX +
     * 5t, and centerX + 10t to centerX + 15t.
     */
    public final Path markPath;
    /**
     * Two rings that fill the gaps between markPath's rings: centerX - 5t to centerX, and centerX
     * + 5t to centerX + 10t.
     */
    public final Path hourPath;

    public final Paint dialPaint;
    public final Paint markPaint;

    /**
     * Integer division; a width of 1080 gives 30, which makes the spokes 540 - 300 = 240 long and
     * the stroke width 30 / 5 = 6.
     */
    public final int tickSize;

    public final int centerX;
    /**
     * height / 2 is integer division done before widening to float, so an odd height loses its
     * half pixel.
     */
    public final float centerY;

    public final String[] colors;

    /**
     * Scratch fields that the constructor loops overwrite; after construction radius holds the
     * last loop's value, centerX + 10 * tickSize.
     */
    public double angle;
    public int tickX;
    public int radius;

    /**
     * An index of -1 with a non-null themeColor takes the theme colour. Any other case picks a
     * palette entry, falling back to entry 0 when the index is out of range.
     */
    public DialTicksView(int width, int height, int index, Context context, String themeColor) {
        super(context);

        //获取颜色
        if (index == -1 && themeColor != null) {
            // Color.parseColor accepts #RRGGBB or #AARRGGBB, so themeColor must be six hex digits;
            // the "#26" prefix supplies the same alpha that every palette entry carries.
            this.colors = new String[]{"#26" + themeColor};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            String[] colors;
            if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
                colors = possibleColorList.get(index);
            } else {
                colors = possibleColorList.get(0);
            }
            this.colors = colors;
        }
        //单位,坐标等
        this.tickSize = width / 35;
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.radius = centerX - tickSize * 10;

        //画笔
        this.dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ticksPath = new Path();
        this.hourPath = new Path();
        this.markPath = new Path();
        // stylePaint reads colors[0], so the colour must already be chosen when these calls run.
        stylePaint(tickSize, this.dialPaint);
        stylePaint(tickSize, this.markPaint);

        // Ticks
        for (int i = 15; i <= 360; i += 15) {
            angle = i * (Math.PI / 180f);

            tickX = (int) (Math.cos(angle) * radius);
            // addTick starts this stroke at (centerX, centerY), so each one is a spoke from the
            // centre.
            addTick(centerX, tickX, ticksPath, centerX, centerY, (int) (Math.sin(angle) * radius) + this.centerY);


        }

        // Worked with width 1080 and height 1920 at 90 degrees: the inner point is (540, 960 +
        // 240) and the outer point is (540, 960 + 390); the int cast drops the tiny cosine
        // remainder to 0.
        for (int i = 15; i <= 360; i += 15) {
            radius = centerX - tickSize * 10;
            angle = i * (Math.PI / 180f);
            int tickiX = (int) (Math.cos(angle) * radius);
            int tickiY = (int) (Math.sin(angle) * radius);
            int tickoX = (int) (Math.cos(angle) * (centerX - tickSize * 5));
            int tickoY = (int) (Math.sin(angle) * (centerX - tickSize * 5));
            // The start x and both y values passed here are absolute, while tickoX is an offset
            // that addTick adds to centerX.
            addTick(centerX, tickoX, markPath, centerX + tickiX, centerY + tickiY, centerY + tickoY);
        }

        for (int i = 15; i <= 360; i += 15) {
            radius = centerX - tickSize * 5;
            angle = i * (Math.PI / 180f);

            int tickiX = (int) (Math.cos(angle) * radius);
            int tickiY = (int) (Math.sin(angle) * radius);
            int tickoX = (int) (Math.cos(angle) * centerX);
            int tickoY = (int) (Math.sin(angle) * centerX);
            addTick(centerX, tickoX, hourPath, centerX + tickiX, centerY + tickiY, centerY + tickoY);
        }

        for (int i = 15; i <= 360; i += 15) {
            radius = centerX;
            angle = i * (Math.PI / 180f);

            int tickiX = (int) (Math.cos(angle) * radius);
            int tickiY = (int) (Math.sin(angle) * radius);
            int tickoX = (int) (Math.cos(angle) * (centerX + tickSize * 5));
            int tickoY = (int) (Math.sin(angle) * (centerX + tickSize * 5));
            addTick(centerX, tickoX, markPath, centerX + tickiX, centerY + tickiY, centerY + tickoY);
        }

        for (int i = 15; i <= 360; i += 15) {
            radius = centerX + tickSize * 5;
            angle = i * (Math.PI / 180f);

            int tickiX = (int) (Math.cos(angle) * radius);
            int tickiY = (int) (Math.sin(angle) * radius);
            int tickoX = (int) (Math.cos(angle) * (centerX + tickSize * 10));
            int tickoY = (int) (Math.sin(angle) * (centerX + tickSize * 10));
            addTick(centerX, tickoX, hourPath, centerX + tickiX, centerY + tickiY, centerY + tickoY);
        }

        for (int i = 15; i <= 360; i += 15) {
            radius = centerX + tickSize * 10;
            angle = i * (Math.PI / 180f);

            int tickiX = (int) (Math.cos(angle) * radius);
            int tickiY = (int) (Math.sin(angle) * radius);
            int tickoX = (int) (Math.cos(angle) * (centerX + tickSize * 15));
            int tickoY = (int) (Math.sin(angle) * (centerX + tickSize * 15));
            addTick(centerX, tickoX, markPath, centerX + tickiX, centerY + tickiY, centerY + tickoY);
        }
    }

    /**
     * Draws moveTo(x, v) then lineTo(centerX + tickoX, v2): the start point is absolute, the end y
     * is absolute, and only the end x is relative to centerX.
     */
    public static void addTick(int centerX, int tickoX, Path path, int x, float v, float v2) {
        path.moveTo(x, v);
        path.lineTo(tickoX + centerX, v2);
    }

    /**
     * True because onDraw fills the whole canvas with black before drawing anything else.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    public final void stylePaint(int unit, Paint paint) {
        // Integer division: a tickSize below 5 gives a width of 0, which Android draws as a
        // one-pixel hairline.
        paint.setStrokeWidth(unit / 5);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Twenty single-colour entries that all share one alpha prefix; the constructor's index
     * chooses among them.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#26FFCD02"});
        possibleColorList.add(new String[]{"#26FF0000"});
        possibleColorList.add(new String[]{"#260BD318"});
        possibleColorList.add(new String[]{"#2687CEFA"});
        possibleColorList.add(new String[]{"#2601FDD7"});
        possibleColorList.add(new String[]{"#26FF2D55"});
        possibleColorList.add(new String[]{"#26C86EDF"});
        possibleColorList.add(new String[]{"#26808000"});
        possibleColorList.add(new String[]{"#26F0A30A"});
        possibleColorList.add(new String[]{"#26A04000"});
        possibleColorList.add(new String[]{"#26CCCCCC"});
        possibleColorList.add(new String[]{"#2676608A"});
        possibleColorList.add(new String[]{"#2687794E"});
        possibleColorList.add(new String[]{"#26D80073"});
        possibleColorList.add(new String[]{"#266D8764"});
        possibleColorList.add(new String[]{"#26825A2C"});
        possibleColorList.add(new String[]{"#264d79ff"});
        possibleColorList.add(new String[]{"#26ff6600"});
        possibleColorList.add(new String[]{"#266A00FF"});
        possibleColorList.add(new String[]{"#261BA1E2"});
        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long currentTimeMillis = System.currentTimeMillis();

        // Black goes down first so the translucent strokes blend over a known background, and the
        // full fill is what isOpaque relies on.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(ticksPath, dialPaint);
        canvas.drawPath(markPath, markPaint);
        canvas.drawPath(hourPath, dialPaint);
    }
}
