/*
 * Applies a line height taken from the view's attributes or, failing that, from its text
 * appearance style, both at construction and whenever setTextAppearance is called. Both paths are
 * gated by the theme boolean textAppearanceLineHeightEnabled, which counts as true when the theme
 * doesn't set it. Both read the dimensions through readLineHeight.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvaria.infographic.launcher.R;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import app.util.AndroidUtils;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        // The context is read back after super because getContext() now returns the
        // overlay-wrapped context, whose theme the attributes are resolved against.
        Context safeContext = getContext();
        if (AndroidUtils.resolveThemeBoolean(safeContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = safeContext.getTheme();
            int[] att = com.google.android.material.R.styleable.MaterialTextView;
            TypedArray ta = theme.obtainStyledAttributes(attrs, att, android.R.attr.textViewStyle, 0);
            // Styleable indices 1 and 2 are tried in that order; -1 means neither gave a size.
            int lineHeight = readLineHeight(safeContext, ta, 1, 2);
            ta.recycle();
            // No line height on the view itself: fall back to the one of its text appearance
            if (lineHeight == -1) {
                ta = theme.obtainStyledAttributes(attrs, att, android.R.attr.textViewStyle, 0);
                // Index 0 is read as a style resource id, and that style is then read with the
                // MaterialTextAppearance styleable at indices 1 and 2.
                int textAppearanceId = ta.getResourceId(0, -1);
                ta.recycle();
                if (textAppearanceId != -1) {
                    ta = theme.obtainStyledAttributes(textAppearanceId, com.google.android.material.R.styleable.MaterialTextAppearance);
                    lineHeight = readLineHeight(getContext(), ta, 1, 2);
                    ta.recycle();
                    // A zero height is applied; only the -1 sentinel is skipped.
                    if (lineHeight >= 0)
                        setLineHeight(lineHeight);
                }
            }
        }
    }

    /**
     * Returns the first non-negative pixel size among attrs, in the order given, or -1 when none
     * gives one or attrs is empty. For a theme attribute reference, tv.data holds the referenced
     * attribute id.
     */
    public static int readLineHeight(Context context, TypedArray ta, int... attrs) {
        int result = -1;
        for (int i = 0; i < attrs.length && result < 0; i++) {
            int attr = attrs[i];
            TypedValue tv = new TypedValue();
            // A theme attribute is resolved against the current theme first
            if (ta.getValue(attr, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray dimenAttr = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
                result = dimenAttr.getDimensionPixelSize(0, -1);
                dimenAttr.recycle();
            } else {
                result = ta.getDimensionPixelSize(attr, -1);
            }
        }
        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // Super applies the appearance first, so the line height is set after the rest of it.
        super.setTextAppearance(context, resId);
        if (AndroidUtils.resolveThemeBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(resId, com.google.android.material.R.styleable.MaterialTextAppearance);
            int lineHeight = readLineHeight(getContext(), ta, 1, 2);
            ta.recycle();
            if (lineHeight >= 0)
                setLineHeight(lineHeight);
        }
    }
}
