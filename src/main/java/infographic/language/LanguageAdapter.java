/*
 * Builds each row of the language list. ArrayAdapter inflates language_textview, and the row is
 * then sized, padded, labeled and styled from values held by the owning LanguageFragment.
 */
package infographic.language;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;

import app.gesture.LauncherUtils;

/**
 * Adapter that shows the selectable languages of the language screen.
 */
public final class LanguageAdapter extends ArrayAdapter<LanguageItem> {

    /**
     * Supplies the row labels, padding unit, font size, text color and typeface, so these must be
     * set on the fragment before any row is built.
     */
    public final LanguageFragment owner;
    public final int itemHeight;

    public LanguageAdapter(final LanguageFragment owner, final Context ctx,
                           final ArrayList<LanguageItem> items, int itemHeight) {
        super(ctx, R.layout.language_textview, items);
        this.owner = owner;
        this.itemHeight = itemHeight;
    }

    @Override
    public final View getView(final int position, final View recycled,
                        final ViewGroup container) {
        // This cast needs language_textview to have a TextView root. ArrayAdapter reuses recycled
        // when it is non-null, so each call resets every property it sets.
        final TextView view = (TextView) super.getView(position, recycled, container);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The label is read from the owner's list at the same position; the fragment passes that
        // same list to the constructor, so positions line up.
        view.setText(owner.languages.get(position).label);
        view.setPadding(owner.paddingUnit * 3, 0, owner.paddingUnit * 3, 0);
        LauncherUtils.styleTextView(view,14, owner.fontSize,
                owner.textColor, owner.typeface, Typeface.NORMAL);
        return view;
    }
}
