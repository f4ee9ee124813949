/*
 * Handles a tap on one entry of a font list. It stores the font name at a fixed index as the font
 * preference, has the launcher reapply its typeface, restyles the fragment's preview text with the
 * stored typeface and size, and rebuilds the fragment's list view.
 */
package launcher.settings;

import android.graphics.Typeface;
import android.view.View;

import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.gesture.LauncherUtils;

public final class FontNameClickListener implements View.OnClickListener {
    public final FontSetting fragment;
    public final List fonts;
    public final int index;

    public FontNameClickListener(FontSetting fragment, ArrayList fonts, int index) {
        this.fragment = fragment;
        this.fonts = fonts;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        String selectedFont = (String) fonts.get(index);
        fragment.settings.putString2(R.string.pref_key__font_name, selectedFont);
        // The typeface is read back from settings after the write, so the preview uses whatever
        // the settings derive from the new name.
        Typeface typeface = fragment.settings.getTypeface();
        int fontSize = fragment.settings.getFontSize();
        fragment.launcher.applyTypeface();
        LauncherUtils.styleTextView(fragment.previewText, 22, fontSize, fragment.textHex, typeface,0);
        fragment.previewText.setMaxLines(Integer.MAX_VALUE);

        if (fragment.container.getChildAt(0) != null) {
            fragment.container.removeViewAt(1);
            fragment.container.addView(fragment.buildListView(), 1);
        }
    }
}
