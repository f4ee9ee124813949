/*
 * An immutable pair of a display label and a language code, both fixed in the constructor.
 */
package infographic.language;

/**
 * One language of the language screen: the label shown in the list and the code stored under
 * pref_key__language_code, in Android resource form ("zh-rCN").
 */
public final class LanguageItem {
    public final String label;
    public final String code;

    public LanguageItem(String label, String code) {
        this.label = label;
        this.code = code;
    }
}
