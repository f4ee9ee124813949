/*
 * A common contract for the weather tiles: change the typeface, react to a language change, and
 * schedule a refresh.
 */
package app.weather.widget;

import android.graphics.Typeface;

public interface WeatherWidget {
        void setTypeface(Typeface typeface);

        void onLanguageChanged();

        void scheduleRefresh();
    }
