// These templates are missing from the source: each subclass of this class is a plain placeholder.
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

/**
 * Fills the whole view with one solid colour. The colour comes from the palette picked by the
 * colour index, or from the custom colour when the index is -1; a palette colour is turned round
 * the hue circle by a step of this template's own, so that templates sharing a palette differ.
 * The brightness stays in a middle band, so labels drawn over the wallpaper stay readable.
 */
public abstract class PlaceholderTemplate extends BaseView {
    public String[] colors;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final boolean customColor;

    public PlaceholderTemplate(Context context, int colorIndex, String customColor) {
        super(context);
        this.customColor = colorIndex == -1 && customColor != null;
        if (this.customColor) {
            this.colors = new String[]{"#" + customColor};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the list falls back to the first palette.
            if (colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1565C0", "#0D2F5A"});
        list.add(new String[]{"#00897B", "#003D36"});
        list.add(new String[]{"#C62828", "#4A0F0F"});
        list.add(new String[]{"#6A1B9A", "#2A0A3E"});
        list.add(new String[]{"#EF6C00", "#4F2400"});
        return list;
    }

    /** The colour fills every pixel and is always fully opaque. */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    /**
     * For example "#1565C0" (hue about 212) in a template whose step is 100 gets a hue about 312. The
     * value lands between 0.35 and 0.50; a custom colour keeps its hue.
     */
    public final int fillColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(colors[0]), hsv);
        int step = getClass().getSimpleName().hashCode();
        if (!customColor) {
            hsv[0] = (hsv[0] + Math.floorMod(step, 360)) % 360f;
        }
        hsv[2] = 0.35f + Math.floorMod(step >> 9, 4) * 0.05f;
        return Color.HSVToColor(hsv);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor());
        canvas.drawPaint(paint);
    }
}
