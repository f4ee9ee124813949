/*
 * Starts a banner ad load for a context. It first calls zzbep.zza on the context. When both
 * zzbgi.zzk and the AdsConfig flag zzbep.zzlg read true, it hands an AdLoadTask to the
 * AdExecutors.background executor and returns. Otherwise it builds a zzbvx with AdType.BANNER and
 * calls zzb on the calling thread.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbgi;
import com.google.android.gms.internal.ads.zzbvx;

import app.adbase.BannerCallback;

import app.support.AdLoadTask;

import app.adrequest.AdLoadListener;
import app.adrequest.AdType;

import app.adconfig.AdsConfig;

import app.adexec.AdExecutors;

public final class BannerLoader {

    public final BannerCallback callback;

    public BannerLoader(BannerCallback callback) {
        this.callback = callback;
    }

    public static void loadBanner(Context context, AdLoadListener adLoadListener, LoadCallback loadCallback) {
        AdType bannerSize = AdType.BANNER;
        zzbep.zza(context);
        if (((Boolean) zzbgi.zzk.zze()).booleanValue()) {
            if (((Boolean) AdsConfig.instance.flags.zza(zzbep.zzlg)).booleanValue()) {
                AdExecutors.background.execute(new AdLoadTask(
                        context,
                        adLoadListener,
                        loadCallback));
                return;
            }
        }
        // A null listener passes a null request here rather than failing.
        new zzbvx(
                context,
                bannerSize,
                adLoadListener == null ? null : adLoadListener.request,
                null).zzb(
                loadCallback);
    }
}
