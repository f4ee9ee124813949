/*
 * Reads the elevation overlay theme attributes and the display density once from a Context into
 * final fields, so a theme change needs a new instance. The flag defaults to false and each
 * missing color defaults to 0.
 */
package app.elevation;

import android.content.Context;

import com.alvaria.infographic.launcher.R;

import app.util.AndroidUtils;

public final class ElevationOverlayConfig {
    /**
     * Math.round gives 5, a fixed value shared by all instances.
     */
    public static final int SHADOW_OFFSET = (int)Math.round(5.1000000000000005D);
    public final boolean elevationEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;
    
    public ElevationOverlayConfig(Context context) {
        boolean elevationEnabled = AndroidUtils.resolveThemeBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = AndroidUtils.getThemeColorOrDefault(context, R.attr.elevationOverlayColor, 0);
        int accentColor = AndroidUtils.getThemeColorOrDefault(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = AndroidUtils.getThemeColorOrDefault(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.elevationEnabled = elevationEnabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
