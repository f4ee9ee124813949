/*
 * Clears Launcher.interstitialAd when the full-screen ad ends, either because it was dismissed or
 * because it failed to show.
 */
package com.alvaria.infographic.launcher;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows a loaded interstitial. Once it is dismissed or fails to show it is spent, so Launcher
 * drops it and the next ad check requests a new one.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final Launcher launcher;

    public InterstitialContentCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Nulling the shared field is the signal the next ad check uses to request a fresh
        // interstitial.
        launcher.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The AdError is not examined; any failure to show is handled exactly like a dismissal.
        launcher.interstitialAd = null;
    }
}
