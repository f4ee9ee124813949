/*
 * Declares the typeface, refresh and per-radio enabled-state calls that NetworkStatusView2
 * implements for each of its layouts.
 */
package app.tiles;

import android.graphics.Typeface;

public interface NetworkStatusCallbacks
{
  void setTypeface(Typeface typeface);

  void refresh();

  void setAirplaneEnabled(boolean enabled);

  void setDataEnabled(boolean enabled);

  void setWifiEnabled(boolean enabled);

  void setBluetoothEnabled(boolean enabled);
}
