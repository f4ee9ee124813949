/*
 * Turns a tap on a language row into a stored language code, applies it through LauncherUtils and
 * restarts the launcher. The row position indexes fragment.languages, so that list must be in the
 * same order as the rows the adapter shows.
 */
package v4;

import android.view.View;
import android.widget.AdapterView;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherUtils;
import infographic.language.LanguageFragment;
import infographic.language.LanguageItem;

/**
 * Row taps of the language list. Mode 1 (the only one): the tapped language's code is stored,
 * applied to the resources and the launcher restarted, so every screen is rebuilt in it.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final LanguageFragment fragment;
    public final int mode;

    public ItemClickListener(LanguageFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LanguageItem item = fragment.languages.get(position);
        // The code is stored first because applyLanguage is handed themeSettings. The restart
        // comes last, after the resources have the new language.
        fragment.themeSettings.putString2(R.string.pref_key__language_code, item.code);
        LauncherUtils.applyLanguage(fragment.launcher, fragment.themeSettings);
        fragment.launcher.restartLauncher();
    }
}
