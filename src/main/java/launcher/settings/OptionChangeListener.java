/*
 * Reacts to a compound button changing state in one of two roles set by the constructor. In modes
 * 0 to 2 it serves FontSizeFragment's three size buttons: when its button is checked it unchecks
 * the other two, then it stores a size code and restyles the fragment's sample text. In any other
 * mode it drives a dark-mode switch, showing an enabled or disabled label and storing the setting
 * plus a changed flag. The Object fields hold different types per role and are cast back when
 * used.
 */
package launcher.settings;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.gesture.PrefsBase;
import app.future.LayoutHelpers;

public final class OptionChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView label;
    /**
     * Holds the FontSizeFragment in modes 0 to 2 and the Prefs in mode 3.
     */
    public final Object owner;
    /**
     * Holds the second radio button to uncheck in modes 0 to 2, and the Context used to resolve
     * label strings in mode 3.
     */
    public final Object secondary;
    public final int mode;

    public OptionChangeListener(TextView label, Context context, Prefs prefs) {
        mode = 3;
        this.label = label;
        this.secondary = context;
        this.owner = prefs;
    }

    /**
     * priority becomes mode; FontSizeFragment passes 0 for small, 1 for medium and 2 for large.
     */
    public OptionChangeListener(FontSizeFragment font, AppCompatRadioButton large, AppCompatRadioButton medium, int priority) {
        mode = priority;
        this.owner = font;
        this.label = large;
        this.secondary = medium;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean enabled) {
        switch (mode) {
            case 0: {
                if (button.isChecked()) {
                    ((AppCompatRadioButton) label).setChecked(false);
                    ((AppCompatRadioButton) secondary).setChecked(false);
                }
                FontSizeFragment fragment = (FontSizeFragment) owner;
                // Mode 0 stores code 0. The fragment's fontSizeSetting is then re-read from
                // settings rather than assigned, so it holds whatever getFontSize returns.
                fragment.settings.putInt2(R.string.pref_key__font_size, 0);
                fragment.launcher.applyTypeface();
                fragment.fontSizeSetting = fragment.settings.getFontSize();
                LauncherUtils.styleTextView(fragment.sampleText, 22, fragment.fontSizeSetting, fragment.textHex, fragment.typeface,0);
                fragment.sampleText.setMaxLines(Integer.MAX_VALUE);
                break;
            }
            case 1: {
                if (button.isChecked()) {
                    ((AppCompatRadioButton) label).setChecked(false);
                    ((AppCompatRadioButton) secondary).setChecked(false);
                }
                FontSizeFragment fragment = (FontSizeFragment) owner;
                // Mode 1 stores code 2, the value FontSizeFragment checks medium for.
                fragment.settings.putInt2(R.string.pref_key__font_size, 2);
                fragment.launcher.applyTypeface();
                fragment.fontSizeSetting = fragment.settings.getFontSize();
                LauncherUtils.styleTextView(fragment.sampleText, 22, fragment.fontSizeSetting, fragment.textHex, fragment.typeface,0);
                fragment.sampleText.setMaxLines(Integer.MAX_VALUE);
                break;
            }
            case 2: {
                if (button.isChecked()) {
                    ((AppCompatRadioButton) label).setChecked(false);
                    ((AppCompatRadioButton) secondary).setChecked(false);
                }
                FontSizeFragment fragment = (FontSizeFragment) owner;
                // Mode 2 stores code 4; FontSizeFragment treats every code other than 0 and 2 as
                // large.
                fragment.settings.putInt2(R.string.pref_key__font_size, 4);
                fragment.launcher.applyTypeface();
                fragment.fontSizeSetting = fragment.settings.getFontSize();
                LauncherUtils.styleTextView(fragment.sampleText, 22, fragment.fontSizeSetting, fragment.textHex, fragment.typeface,0);
                fragment.sampleText.setMaxLines(Integer.MAX_VALUE);
                break;
            }
            // This branch is reached by mode 3, which the first constructor sets, or by any other
            // priority passed to the second constructor.
            default: {
                if (enabled) {
                    LayoutHelpers.setTextResource((Context) secondary, R.string.enabled, label);
                } else {
                    LayoutHelpers.setTextResource((Context) secondary, R.string.disabled, label);
                }
                PrefsBase prefs = (Prefs) owner;
                prefs.putBoolean2(R.string.pref_key__dark_mode, enabled);
                prefs.putBoolean2(R.string.pref_key__is_dark_mode_changed, true);
                break;
            }
        }
    }
}
