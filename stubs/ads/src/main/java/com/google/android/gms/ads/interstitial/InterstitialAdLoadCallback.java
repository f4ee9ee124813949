// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the names the launcher calls.
// Every ad load answers "no ad" through the caller's own failure callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Receives the result of an interstitial load. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
