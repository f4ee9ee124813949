// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the names the launcher calls.
// Every ad load answers "no ad" through the caller's own failure callback.
package com.google.android.gms.internal.ads;

/** Thrown when ad data can't be added to a URL. */
public class zzaxe extends Exception {
    public zzaxe(String message) {
        super(message);
    }
}
