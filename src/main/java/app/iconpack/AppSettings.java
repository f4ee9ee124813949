package app.iconpack;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import com.alvaria.infographic.launcher.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

/**
 * The icon pack in use. iconPackName is the pack's package; the launcher's own package means no
 * pack. iconPackEnabled tells whether the pack's appfilter has been read for that name: callers
 * clear it when they change the stored name, so the next icon lookup reads the stored pack.
 */
public final class AppSettings {
    public static String iconPackName = "com.alvaria.infographic.launcher";
    public static boolean iconPackEnabled = false;

    /** "ComponentInfo{package/activity}" to the pack's drawable name, for iconPackName. */
    private static HashMap<String, String> components = new HashMap<>();
    private static Resources packResources;
    private static String loadedPack;

    /**
     * The pack's drawable for the app's launcher activity, or null when no pack is in use, the
     * pack is not installed or it has no icon for that activity.
     */
    public static synchronized Drawable loadIconPackDrawable(Context context, String packageName, String activityName) {
        if (!iconPackEnabled) {
            // The pack chosen on an earlier run, or just reset by the app loader, is the stored one.
            iconPackName = context.getSharedPreferences("com.alvaria.infographic.launcher", Context.MODE_PRIVATE)
                    .getString(context.getString(R.string.pref_key__icon_pack_name), iconPackName);
        }
        String pack = iconPackName;
        if (pack == null || pack.equals(context.getPackageName()) || "com.alvaria.infographic.launcher".equals(pack)
                || "SYSTEM".equals(pack)) {
            return null;
        }
        if (!iconPackEnabled || !pack.equals(loadedPack)) {
            readAppFilter(context, pack);
            loadedPack = pack;
            iconPackEnabled = true;
        }
        if (packResources == null) {
            return null;
        }
        String name = components.get("ComponentInfo{" + packageName + "/" + activityName + "}");
        if (name == null) {
            return null;
        }
        int id = packResources.getIdentifier(name, "drawable", pack);
        return id == 0 ? null : packResources.getDrawable(id, null);
    }

    /** Reads the pack's appfilter from res/xml, or else from its assets. */
    private static void readAppFilter(Context context, String pack) {
        components = new HashMap<>();
        packResources = null;
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(pack);
            packResources = resources;
            int xmlId = resources.getIdentifier("appfilter", "xml", pack);
            if (xmlId != 0) {
                readItems(resources.getXml(xmlId));
            } else {
                try (InputStream in = resources.getAssets().open("appfilter.xml")) {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(in, null);
                    readItems(parser);
                }
            }
        } catch (Exception e) {
            // A pack that is gone or unreadable gives no icons; the system icons are used.
        }
    }

    private static void readItems(XmlPullParser parser) throws Exception {
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                String component = parser.getAttributeValue(null, "component");
                String drawable = parser.getAttributeValue(null, "drawable");
                if (component != null && drawable != null) {
                    components.put(component, drawable);
                }
            }
        }
    }
}
