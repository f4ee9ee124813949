// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the names the launcher calls.
// Every ad load answers "no ad" through the caller's own failure callback.
package com.google.android.gms.ads;

/** Receives the result of an ad load. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
