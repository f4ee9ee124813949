/*
 * Paints a fixed wallpaper: a light grey fill, then eight overlapping circles whose centres and
 * radii are integer percentages of the width and height fields. A single Paint, circlePaint, draws
 * every circle. Before each draw, its shader is swapped for one of the five LinearGradient fields
 * or cleared, and its color is changed for the translucent ones. onDraw never reads
 * getPossibleColorList, so those palettes do not affect this drawing.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public final class CirclesWallpaperView extends BaseView {
    /**
     * These public fields are never assigned in this class. onDraw dereferences circlePaint, so it
     * must be set before the first draw. If width and height are left at 0, every circle collapses
     * to the origin with radius 0.
     */
    public int height;
    public LinearGradient leftShader;
    public LinearGradient bottomShader;
    public LinearGradient rightShader;
    public LinearGradient midShader;
    public Paint circlePaint;
    public LinearGradient topShader;
    public int width;

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList();
        // Each palette holds 17 strings that mix the #RRGGBB and #AARRGGBB forms; Color.parseColor
        // accepts both.
        colorList.add(new String[]{"#6a0691", "#24c9ae", "#1D24c9ae", "#80aaf0e4", "#e3d217", "#ffa940", "#f2790f", "#f25333", "#00000000", "#567499", "#2f588a", "#18db7a", "#22d67d", "#dbdbdb", "#e8bfa2", "#c70000", "#094287"});
        colorList.add(new String[]{"#333533", "#e8eddf", "#242423", "#e8eddf", "#8cb369", "#f4e285", "#f4a259", "#5b8e7d", "#00000000", "#a7c957", "#7209b7", "#4361ee", "#e63946", "#4cc9f0", "#3a0ca3", "#3c6e71", "#d9d9d9"});
        colorList.add(new String[]{"#81b29a", "#fca311", "#6f6f70", "#ffbf69", "#fffcf2", "#797d62", "#f2cc8f", "#f4a261", "#00000000", "#ef233c", "#ee6055", "#368f8b", "#ffd670", "#6a0691", "#24c9ae", "#6f1d1b", "#80aaf0e4"});
        colorList.add(new String[]{"#2a9d8f", "#f4a261", "#84a98c", "#264653", "#e76f51", "#3c6e71", "#d9d9d9", "#ffffff", "#00000000", "#284b63", "#353535", "#00afb9", "#fed9b7", "#fdfcdc", "#f07167", "#0081a7", "#f5cb5c"});
        colorList.add(new String[]{"#0F2027", "#203A43", "#2C5364", "#c471ed", "#ef476f", "#ffd166", "#06d6a0", "#118ab2", "#00000000", "#2C5364", "#004e92", "#0a5391", "#f64f59", "#c471ed", "#12c2e9", "#11998e", "#1a2a6c"});
        return colorList;
    }

    @Override
    public final boolean isOpaque() {
        // Holds because onDraw starts by filling the whole canvas with an opaque six-digit color.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#dbdbdb"));
        Paint paint = this.circlePaint;
        paint.setShader(this.topShader);
        // Integer arithmetic runs before the float cast, so fractions are truncated. With width
        // 1080 and height 1920, this circle is centred at (216, 1248) with radius 108.
        canvas.drawCircle((float) ((this.width * 20) / 100), (float) ((this.height * 65) / 100), (float) ((this.width * 10) / 100), paint);
        paint.setShader(this.midShader);
        canvas.drawCircle((float) ((this.width * 65) / 100), (float) ((this.height * 35) / 100), (float) ((this.width * 20) / 100), paint);
        paint.setColor(Color.parseColor("#7071b4eb"));
        paint.setShader(null);
        // Centred on the right edge and 5% of the height above the top, so only part of it falls
        // inside the view. For 1080 by 1920, the centre is (1080, -96) and the radius 788.
        canvas.drawCircle((float) this.width, (float) ((-this.height) * 5 / 100), (float) ((this.width * 73) / 100), paint);
        paint.setColor(Color.parseColor("#8071b4eb"));
        // With a shader set, Android still applies the paint's alpha, so the color set just before
        // supplies this gradient circle's transparency.
        paint.setShader(this.leftShader);
        canvas.drawCircle((float) ((this.width * 50) / 100), (float) ((this.height * 56) / 100), (float) ((this.width * 20) / 100), paint);
        paint.setColor(Color.parseColor("#A671b4eb"));
        paint.setShader(this.rightShader);
        canvas.drawCircle((float) ((this.width * 92) / 100), (float) ((this.height * 45) / 100), (float) ((this.width * 22) / 100), paint);
        paint.setColor(Color.parseColor("#8071b4eb"));
        paint.setShader(this.bottomShader);
        canvas.drawCircle((float) ((this.width * 5) / 100), (float) ((this.height * 48) / 100), (float) ((this.width * 24) / 100), paint);
        paint.setColor(Color.parseColor("#8098ebcb"));
        paint.setShader(null);
        canvas.drawCircle((float) ((this.width * 20) / 100), (float) ((this.height * 28) / 100), (float) ((this.width * 34) / 100), paint);
        paint.setColor(Color.parseColor("#B998ebcb"));
        paint.setShader(null);
        canvas.drawCircle((float) ((this.width * 15) / 100), (float) ((this.height * 6) / 100), (float) ((this.width * 40) / 100), paint);
    }

    public CirclesWallpaperView(Context context) {
        super(context);
    }
}
