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
 * colour index, or from the custom colour when the index is -1, turned round the hue circle by
 * the golden angle (about 137.5 degrees) once per template number, so that templates given the
 * same colour differ. The brightness stays in a middle band, so labels drawn over the wallpaper
 * stay readable.
 */
public abstract class PlaceholderTemplate extends BaseView {
    /**
     * Only colors[0] reaches the fill; the further entries of a palette are carried but never
     * painted.
     */
    public String[] colors;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The template's number in AndroidUtils.createTemplateView. */
    public final int number;

    public PlaceholderTemplate(Context context, int colorIndex, String customColor, int number) {
        super(context);
        this.number = number;
        // The '#' is added here, so customColor comes without it, and a string Color.parseColor
        // cannot read fails only later, in fillColor. An index of -1 with a null customColor falls
        // through to the palette branch and, being out of range, takes palette 0.
        if (colorIndex == -1 && customColor != null) {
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
        // Builds a new list and new arrays on each call, so two views never share a palette array.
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
     * For example "#1565C0" (hue about 212) as template 4 gets a hue about 212 + 550 - 720 = 42.
     * The saturation is at least 0.45, so a grey turns too, and the value is 0.35, 0.40, 0.45 or
     * 0.50 by the number's remainder after dividing by 4.
     */
    public final int fillColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(colors[0]), hsv);
        // For example, template 12 over hue about 212 gives 212 + 1650.09 = 1862.09, and % 360
        // leaves about 62.09.
        hsv[0] = (hsv[0] + number * 137.50776f) % 360f;
        hsv[1] = Math.max(hsv[1], 0.45f);
        // % binds before *, so template 139 gives 0.35 + 3 * 0.05 = 0.50, whatever value the
        // palette colour had.
        hsv[2] = 0.35f + number % 4 * 0.05f;
        return Color.HSVToColor(hsv);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Style and colour are set on every draw, so any change to the public paint or colors
        // shows on the next frame.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor());
        canvas.drawPaint(paint);
    }
}
