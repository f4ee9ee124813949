/*
 * Draws one of three shortcut tile styles chosen by mode. Mode 0 is a filled rectangle with a
 * left-aligned caption, mode 1 is a rectangle filled and then outlined with a centred caption, and
 * any other value draws only a centred title. The tag field is shared between the styles: for
 * modes 0 and 1 init replaces it with the Paint used for the shape, while for other modes it holds
 * the key that picks the title string. As a FontLoadListener the view stores a loaded typeface and
 * redraws; on a failed load it re-resolves the title for the tag-keyed style.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;

import app.font.FontLoadListener;

public final class ShortcutTileView extends RelativeLayout implements FontLoadListener {
    public final int mode;

    public Context context;
    public String title;
    public Path path;
    public int width;
    public int height;
    public TextPaint textPaint;
    public Typeface typeface;
    public Object tag;
    @Override
    public final void onFontLoaded(Typeface typeface2) {
        // Every branch stores the same typeface; onDraw derives a bold variant from it on each
        // draw.
        switch(mode) {
        case 0: this.typeface = typeface2; break;
        case 1: this.typeface = typeface2; break;
        default: this.typeface = typeface2; break;
        }
        invalidate();
    }
    @Override
    public final void onFontFailed() {
        switch(mode) {
        case 0: break;
        case 1: break;
        default: {
        // Only a String tag selects a title; a null or Paint tag falls through to default and
        // leaves title as it was.
        switch(tag instanceof String ? (String) tag : "") {
            case "QUOTES": title = context.getResources().getString(R.string.quotes); break;
            case "BOOST_MEMORY": title = context.getResources().getString(R.string.memory_boost); break;
            case "VOICE_ASSISTANT": title = context.getResources().getString(R.string.voice_assistant); break;
            case "MUSIC": title = context.getResources().getString(R.string.music); break;
            case "WIDGETS": title = context.getResources().getString(R.string.widget_heading); break;
            default: break;
        }
        invalidate();
        break;
        }
        }
    }

    public ShortcutTileView(Context context, int width, int height, Typeface typeface, String tag) {
        super(context);
        // This constructor always takes the tag-keyed style, with title resolved from tag in init.
        mode = 2;
        this.typeface = typeface;
        this.tag = tag;
        init(context, width, height);
    }

    public ShortcutTileView(Context context, int width, int height, String title, Typeface typeface, int mode) {
        super(context);
        this.mode = mode;
        this.title = title;
        this.typeface = typeface;
        init(context, width, height);
    }

    public final void init(Context context, int width, int height) {
        switch(mode) {
        case 0: {
        // If both sizes are zero this returns before context, path and textPaint are set, leaving
        // them null for onDraw; the same check opens every branch.
        if(width == 0 && height == 0) return;
        this.context = context;
        this.width = width;
        this.height = height;
        this.path = new Path();

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // For modes 0 and 1 tag is overwritten with the shape Paint, so any earlier tag value is
        // lost and onDraw casts it back to Paint.
        this.tag = new Paint(Paint.ANTI_ALIAS_FLAG);
        ((Paint) tag).setStyle(Paint.Style.FILL);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        // Caption size is a share of height: for height 100 it is 40 here, 35 in mode 1 and 37
        // otherwise.
        textPaint.setTextSize(height*40/100f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        }
        break;
        case 1: {
        if(width == 0 && height == 0) return;
        this.context = context;
        this.width = width;
        this.height = height;
        this.path = new Path();

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.tag = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Rounds the rectangle's corners with radius 15 on both the fill and the outline.
        CornerPathEffect cpe = new CornerPathEffect(15);
        ((Paint) tag).setPathEffect(cpe);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(height*35/100f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        }
        break;
        default: if(width == 0 && height == 0) return;
        this.context = context;
        this.width = width;
        this.height = height;
        this.path = new Path();
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(height*37/100f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // An unrecognised tag, or the null tag left by the second constructor, keeps whatever
        // title was passed in.
        switch(tag instanceof String ? (String) tag : "") {
            case "QUOTES": title = context.getResources().getString(R.string.quotes); break;
            case "BOOST_MEMORY": title = context.getResources().getString(R.string.memory_boost); break;
            case "VOICE_ASSISTANT": title = context.getResources().getString(R.string.voice_assistant); break;
            case "MUSIC": title = context.getResources().getString(R.string.music); break;
            case "WIDGETS": title = context.getResources().getString(R.string.widget_heading); break;
            default: break;
        }
        break;
        }
    }

        @Override
        public final void onDraw(Canvas canvas) {
            switch(mode) {
             case 0: super.onDraw(canvas);
            // In mode 0, title goes to setBuiltColor with the shape Paint instead of being drawn;
            // the caption text comes from R.string.allsongs.
            LayoutHelpers.setBuiltColor(new StringBuilder("#"), title, (Paint)tag);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.close();

            canvas.drawPath(path, (Paint)tag);

            textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));

            path.reset();
            // The caption starts 5% into the width and, with the -height/3 offset, its baseline
            // lands two thirds of the way down: width 400 and height 90 give x 20 and y 60.
            path.moveTo(width * 5/100f, height);
            path.lineTo(width, height);
            canvas.drawTextOnPath(context.getResources().getString(R.string.allsongs), path, 0, -(height/3f), textPaint);
            break;
              case 1: super.onDraw(canvas);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.close();

            ((Paint)tag).setStyle(Paint.Style.FILL);
            // The Paint is set back to fill just above on every draw because the previous draw
            // left it in stroke style; the fill uses a builder seeded with "#50".
            LayoutHelpers.setBuiltColor(new StringBuilder("#50"), title, (Paint)tag);
            canvas.drawPath(path, (Paint)tag);

            // The same rectangle is then stroked over the fill, with a builder seeded with "#"
            // instead of "#50".
            LayoutHelpers.setBuiltColor(new StringBuilder("#"), title, (Paint)tag);
            ((Paint)tag).setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, (Paint)tag);

            textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
            path.reset();
            path.moveTo(0, height);
            path.lineTo(width, height);
            canvas.drawTextOnPath(context.getResources().getString(R.string.memory_boost), path, 0, -(height/3f), textPaint);
            break;
              default: super.onDraw(canvas);
            textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
            path.reset();
            path.moveTo(0, height);
            path.lineTo(width, height);
            // Centre alignment puts the title in the middle of the bottom-edge path, raised by a
            // third of the height.
            canvas.drawTextOnPath(title, path, 0, -(height/3f), textPaint);
            break;
             }
 }
}
