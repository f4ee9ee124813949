package adapter;

/**
 * One row of the settings list. A header row has only its text (icon 0, tag null); any other row
 * carries the tag that SettingsAdapter routes on a tap.
 */
public class SettingItem {
    public String content;
    public String tag;
    public int icon;
    public boolean isHeader;
    /**
     * Set on the first row under a header, which draws no divider above itself.
     */
    public boolean showQuote;
}
