package app.home;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of the weather city-search dialog, which ClickAction builds anew on each open, and
 * the city name last searched. The dialog's listeners and tasks switch them between the search
 * row (buttonContainer with searchButton/clearButton) and the yes/no row (confirmBar).
 */
public class CityDialogViews {
    public static EditText searchET;
    public static TextView cityNameView;
    public static TextView summaryText;
    public static RelativeLayout buttonContainer;
    public static TextView clearButton;
    public static TextView searchButton;
    public static LinearLayout confirmBar;
    public static String cityName;
}
