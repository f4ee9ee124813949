// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the names the launcher calls.
// Every ad load answers "no ad" through the caller's own failure callback.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

/** The SDK's ad data for a search-ads URL. The stand-in has none to add, so the URL stays as given. */
public class zzaxd {
    public Uri zzb(Uri uri, Context context) throws zzaxe {
        return uri;
    }
}
