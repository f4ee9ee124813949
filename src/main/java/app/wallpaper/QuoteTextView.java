/*
 * Paints a text wallpaper: a black base, a rectangle filled with fillPaint, a stack of slanted
 * text lines stepping down the view, and the word FOCUS in large bold letters across it. All
 * sizes, paints, typefaces and the path are read from public fields that the only constructor
 * leaves unset, so they must be assigned before the view is drawn.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.LinkedList;
import java.util.List;

public final class QuoteTextView extends BaseView 
{
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public int width;
    public int height;
    public Paint textPaint;
    public Paint fillPaint;
    public Path path;
    public String[] colors;
    public int textSize;

    @Override
    public final boolean isOpaque() 
    {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() 
    {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{ "#ffffff", "#BFfdca40", "#000000", });
        list.add(new String[]{ "#ffffff", "#041432", "#33ffffff", });
        list.add(new String[]{ "#ffffff", "#104C50", "#33ffffff", });
        list.add(new String[]{ "#ffffff", "#125437", "#33ffffff", });
        list.add(new String[]{ "#ffffff", "#0B320D", "#33ffffff", });
        list.add(new String[]{ "#ffffff", "#2E320B", "#33ffffff", });
        list.add(new String[]{ "#ffffff", "#3E1D0E", "#33ffffff", });
        list.add(new String[]{ "#ffffff", "#300A1A", "#33ffffff", });
        list.add(new String[]{ "#ffffff", "#2A0A30", "#33ffffff", });
        list.add(new String[]{ "#ffffff", "#46462E", "#33ffffff", });
        return list;
    }

    public QuoteTextView(Context context) 
    {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) 
    {
        super.onDraw(canvas);

        System.currentTimeMillis();

        // The black fill covers the view, then the path traces the full width by height rectangle
        // and fills it with fillPaint on top.
        canvas.drawColor(Color.BLACK);
        this.path.moveTo(0, 0);
        this.path.lineTo(this.width, 0);
        this.path.lineTo(this.width, this.height);
        this.path.lineTo(0, this.height);
        this.path.lineTo(0, 0);
        canvas.drawPath(this.path, this.fillPaint);

        final String[] lines = new String[]
        {
            "Be yourself; everyone else is already taken.",
            "The secret of getting ahead is getting started.",
            " for general information purposes only.",
            " The information is provided by Acme Studio ",
            " keep the information up to date and correct, ",
            "we make no representations or warranties of any ",
            "kind, express or implied, about the completeness, ",
            "accuracy, reliability, suitability or availability ",
            "with respect to the website or the information, ",
            "products, services, or related graphics  ",
            "contained on the website for any purpose. ",
            "Any reliance you place on such information ",
            "is therefore strictly at your own risk",
            "The Android apps that Acme Studio ",
            "creates are always outfitted with a broad",
            " range of features that enables our clients",
            " to execute different marketing and",
            " revenue generating strategies through ",
            "their Android app bottom of the screen.",
            "download icon on the top right.",
            "Enter the URL of the YouTube video ",
            "you want to download as an MP3. Click ",
            "enter' on your keyboard. As the video plays",
            " you'll see download options at the ",
        };
        final Paint paint = this.textPaint;
        paint.setTypeface(this.regularTypeface);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(this.textSize * 4);
        int index = 0;
        // Starts one step above the view and advances height / 20 per line, taking lines[index] in
        // order; for height 2000 the step is 100, y runs -100, 0, ..., 1900, and 21 lines, indices
        // 0 to 20, are drawn.
        for (int y = -(this.height / 20); y < this.height; y += (this.height / 20), index++) 
        {
            this.path.reset();
            // Each baseline runs from x = textSize to the right edge and drops height / 20 along
            // the way, so the text slopes downward; for y = -100 and height 2000 it goes from
            // (textSize, 0) to (width, 100). Text size is four times textSize.
            this.path.moveTo(this.textSize, y + this.height / 20);
            this.path.lineTo(this.width, y + this.height / 10);
            canvas.drawTextOnPath(lines[index], this.path, 0.0F, 0.0F, paint);
        }
        // CENTER alignment with drawTextOnPath centres the word along the path, which spans the
        // full width, so FOCUS is horizontally centred; its size is 40% of the width, 432 for
        // width 1080, and its baseline sits at 42% of the height.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(this.width * 40 / 100.0f);
        paint.setTypeface(this.boldTypeface);
        this.path.reset();
        this.path.moveTo(0.0f, this.height * 42 / 100.0f);
        this.path.lineTo(this.width, this.height * 42 / 100.0f);
        canvas.drawTextOnPath("FOCUS", this.path, 0.0f, 0.0f, paint);
    }
}
