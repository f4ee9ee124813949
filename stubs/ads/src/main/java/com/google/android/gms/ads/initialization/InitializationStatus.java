// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the names the launcher calls.
// Every ad load answers "no ad" through the caller's own failure callback.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of each ad adapter after initialization. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
