// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the names the launcher calls.
// Every ad load answers "no ad" through the caller's own failure callback.
package com.google.android.gms.internal.ads;

/** The SDK's search-ads settings. The stand-in has no ad endpoint: its path is empty. */
public final class zzbfx {
    private zzbfx() {}

    public static final Flag zzd = new Flag("");

    /** One setting and its value. */
    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object zze() {
            return value;
        }
    }
}
