/*
 * Draws a wallpaper that fills the view with one paint and then writes a series of text lines
 * along parallel slanted paths. The constructor picks a three-colour palette and builds the fill
 * paint and a text paint that uses a script font loaded from the app's assets. onDraw first fills
 * a full-size rectangle through the shared path field, then reuses that same path for each text
 * line. Each line is resized from width and height, so the text density follows the view's
 * dimensions.
 */
package app.wallpaper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import app.future.LayoutHelpers;
import app.gesture.LauncherUtils;
import app.hiddenapps.NameComparator;

import java.util.LinkedList;
import java.util.List;

public final class TextPathWallpaper extends BaseView {
    // region variables
    public final int width;
    public final int height;
    public final String[] colors;
    /**
     * Integer width / 60, for example 18 when width is 1080; it sets both the text size and the
     * left margin of each text line.
     */
    public final int cellSize;
    public final Paint titlePaint;
    public final Paint textPaint;
    public final Path path;
    // endregion

    public TextPathWallpaper(Context context, int width, int height, int colorIndex) {
        super(context);
        long startTime = System.currentTimeMillis();
        List<String[]> colorsList = getPossibleColorList();
        // An invalid colorIndex falls back to the first palette, whose three entries are the fill,
        // base text and final text colours.
        if (colorsList != null && colorIndex >= 0 && colorIndex < colorsList.size()) {
            this.colors = colorsList.get(colorIndex);
        } else {
            this.colors = colorsList.get(0);
        }
        this.width = width;
        this.height = height;
        this.cellSize = this.width / 60;
        int size2 = this.height / 60;
        AssetManager assets = context.getAssets();
        NameComparator primaryOrder = LauncherUtils.PRIMARY_ORDER;
        // The typeface is read from an asset path, so construction depends on that font file being
        // bundled.
        Typeface font = Typeface.createFromAsset(assets, "fonts/Allura-Regular.ttf");
        Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setStyle(Paint.Style.FILL);
        titlePaint = LayoutHelpers.colorAndNewPaint(colors[0], basePaint, 1);
        titlePaint.setStyle(Paint.Style.FILL);
        // The text paint is derived from titlePaint and then given its own style, typeface, size
        // and colour.
        textPaint = LayoutHelpers.colorAndNewPaint(this.colors[1], titlePaint, 1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(font);
        // The text size is four cells, for example 72 pixels for width 1080.
        textPaint.setTextSize(cellSize * 4);
        // Setting the colour here replaces the colour given to colorAndNewPaint on the line above,
        // so colors[2] is the one the text uses.
        textPaint.setColor(Color.parseColor(this.colors[2]));
        path = new Path();
        Path rectExt1 = new Path();
        Path rectExt2 = new Path();
        Path diamondExt1 = new Path();
        Path diamondExt2 = new Path();
        Path triangleExt1 = new Path();
        Path triangleExt2 = new Path();
        Path lineExtShort1 = new Path();
        Path lineExtShort2 = new Path();
        Path lineExtLong = new Path();

        int rectExtended = width / 8;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#ffffff", "#4E5A43", "#33ffffff"});
        possibleColorList.add(new String[]{"#ffffff", "#041432", "#33ffffff"});
        possibleColorList.add(new String[]{"#ffffff", "#104C50", "#33ffffff"});
        possibleColorList.add(new String[]{"#ffffff", "#125437", "#33ffffff"});
        possibleColorList.add(new String[]{"#ffffff", "#0B320D", "#33ffffff"});
        possibleColorList.add(new String[]{"#ffffff", "#2E320B", "#33ffffff"});
        possibleColorList.add(new String[]{"#ffffff", "#3E1D0E", "#33ffffff"});
        possibleColorList.add(new String[]{"#ffffff", "#300A1A", "#33ffffff"});
        possibleColorList.add(new String[]{"#ffffff", "#2A0A30", "#33ffffff"});
        possibleColorList.add(new String[]{"#ffffff", "#46462E", "#33ffffff"});
        return possibleColorList;
    }

    /**
     * Reports opaque because onDraw begins by filling the full width-by-height rectangle.
     */
    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is built in the shared path field and filled with titlePaint before any
        // text is drawn.
        long startTime = System.currentTimeMillis();
        // region cover main drawable
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, titlePaint);
        // Lines are taken in order by the loop index j, one per slanted path from top to bottom.
        String[] customTexts = new String[]{
                "Be yourself; everyone else is already taken.",


                "The information contained in this website is",
                " for general information purposes only.",
                " The information is provided by Example Studio ",
                " keep the information up to date and correct, ",
                "we make no representations or warranties of any ",
                "kind, express or implied, about the completeness, ",
                "accuracy, reliability, suitability or availability ",

                "with respect to the website or the information, ",
                "products, services, or related graphics  ",
                "contained on the website for any purpose. ",
                "Any reliance you place on such information ",
                "is therefore strictly at your own risk",

                "The Android apps that Example Studio ",
                "creates are always outfitted with a broad",
                " range of features that enables our clients",
                " to execute different marketing and",
                " revenue generating strategies through ",
                "their Android app bottom of the screen.",
                "download icon on the top right.",
                "Enter the URL of the YouTube video ",
                "you want to download as an MP3. Click ",
                "enter' on your keyboard. As the video plays",
                " you'll see download options at the "

        };

        // each line of text is drawn along its own slanted path
        for (int i = -((height / 10) / 2), j = 0; i < height; i = i + (height / 10) / 2, j++) {
            // The path is cleared on each iteration so every text line follows only its own
            // segment.
            path.reset();
            // The step is (height / 10) / 2 in integer math, and i starts one step above zero.
            // With height 2000 the step is 100, so the first path runs from y 0 to y 100 and the
            // last, at i = 1900, from 2000 to 2100. That uses indices 0 through 20.
            path.moveTo(cellSize, i + (height / 10) / 2);
            path.lineTo(width, i + (height / 10));
            // Zero offsets put the text baseline on the path itself, starting cellSize pixels from
            // the left and rising toward the right end.
            canvas.drawTextOnPath(customTexts[j], path, 0, 0, this.textPaint);
        }
        // endregion
    }
}
