/*
 * Sets up a fixed-width, single-line white label whose text is picked once from kind and whose
 * typeface is replaced whenever a font finishes loading.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.alvaria.infographic.launcher.R;

import app.font.FontLoadListener;

/**
 * The name under a tab icon of the home pager's first page. kind picks the page it names: 0 the
 * memory boost, 1 music, 2 notes, 3 quotes and 4 the voice assistant. It follows font changes as a
 * FontLoadListener.
 */
public final class IconLabelView extends TextView implements FontLoadListener {
    public final int kind;

    public IconLabelView(int width, int textSize, int kind, Context context, Typeface typeface) {
        super(context);
        this.kind = kind;
        setWidth(width);
        // The size is taken as raw pixels, not sp, so the user's font scale setting does not
        // enlarge it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(Color.WHITE);
        setTypeface(typeface);
        setSingleLine(true);
        // With single-line mode, a name wider than width is cut and ends in an ellipsis instead of
        // wrapping.
        setEllipsize(TextUtils.TruncateAt.END);
        setText(labelFor(kind));
    }

    private static int labelFor(int kind) {
        switch (kind) {
            case 0:
                return R.string.memory;
            case 1:
                return R.string.music;
            case 2:
                return R.string.notes;
            case 3:
                return R.string.quotes;
            // Any kind outside 0 to 3, negative values included, falls through to the voice
            // assistant name.
            default:
                return R.string.voice_assistant;
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        setTypeface(typeface);
    }

    /**
     * A failed font load keeps whatever typeface the label already has.
     */
    @Override
    public final void onFontFailed() {
    }
}
