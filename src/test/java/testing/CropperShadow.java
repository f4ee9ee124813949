/*
 * Replaces BitmapUtils.getMaxTextureSize from the cropper library with a constant under
 * Robolectric, so no EGL class has to load. The class is named by string, with isInAndroidSdk =
 * false, because it belongs to a library and not to the Android SDK.
 */
package testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The image cropper asks EGL for the largest texture size (BitmapUtils.getMaxTextureSize) before it decodes a
 * picture; on the host EGL's classes load outside Robolectric, so their native code is missing and the
 * UnsatisfiedLinkError ends the cropper's loading and cropping. With this one (robolectric.properties), the host
 * answers the size the cropper falls back to when EGL gives none.
 */
@Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
public class CropperShadow {
    @Implementation
    protected int getMaxTextureSize() {
        return 2048;
    }
}
