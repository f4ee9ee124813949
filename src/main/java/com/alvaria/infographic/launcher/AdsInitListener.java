/*
 * Logs the names of the ad adapters once the mobile ads SDK reports that its initialization is
 * done.
 */
package com.alvaria.infographic.launcher;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ad SDK has initialized; it only logs, since ads are requested separately.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Only the adapter map's keys are logged, not each adapter's state, under the Checkads
        // tag.
        Log.d("Checkads", "Ads initialized, adapters: " + status.getAdapterStatusMap().keySet());
    }
}
