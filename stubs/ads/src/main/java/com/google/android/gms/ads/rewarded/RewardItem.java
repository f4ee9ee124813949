// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the names the launcher calls.
// Every ad load answers "no ad" through the caller's own failure callback.
package com.google.android.gms.ads.rewarded;

/** The reward a rewarded ad grants: an amount of a named type. */
public interface RewardItem {
    int getAmount();

    String getType();
}
