package app.launcher.tasks;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzaxd;
import com.google.android.gms.internal.ads.zzbfx;

import java.util.TreeMap;
import java.util.concurrent.Future;

/**
 * The search-ad web view's state that LauncherAsyncTask (task id 0) reads to build the ad URL and
 * loads into webView. The ad SDK is not rebuilt and nothing in the program creates one.
 */
public class BadgeViewBase {
    public Context context;
    public WebView webView;
    /** Ad data still being prepared; the task waits for it at most one second. */
    public Future<zzaxd> adFuture;
    public zzaxd adData;
    public final ViewInfo viewInfo = new ViewInfo();

    /** The query parameters of the ad URL. */
    public static final class ViewInfo {
        public String query;
        public String pubId;
        public String version;
        public final TreeMap<String, String> extraParams = new TreeMap<>();
    }

    /** A new builder holding the ad URL's base, to which the caller appends "#" and the query. */
    public StringBuilder zzq() {
        return new StringBuilder("https://").append(zzbfx.zzd.zze());
    }
}
