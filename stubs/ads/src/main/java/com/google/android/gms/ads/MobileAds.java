// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the names the launcher calls.
// Every ad load answers "no ad" through the caller's own failure callback.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/** Entry point of the SDK. */
public final class MobileAds {
    private MobileAds() {}

    /** Completes at once, with no ad adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // The SDK calls back once initialization finishes; here the listener runs before
            // initialize returns.
            listener.onInitializationComplete(new InitializationStatus() {
                @Override
                public Map<String, AdapterStatus> getAdapterStatusMap() {
                    return Collections.emptyMap();
                }
            });
        }
    }
}
