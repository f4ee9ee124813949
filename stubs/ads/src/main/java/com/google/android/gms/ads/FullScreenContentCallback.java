// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the names the launcher calls.
// Every ad load answers "no ad" through the caller's own failure callback.
package com.google.android.gms.ads;

/** Events of a full-screen ad once shown. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdShowedFullScreenContent() {}
}
