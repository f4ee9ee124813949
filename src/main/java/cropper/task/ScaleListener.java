/*
 * Turns a pinch on the crop overlay into a new crop rectangle centred on the gesture's focus
 * point, reaching half the current span on each side. The rectangle is applied only when it fits
 * inside the allowed area; otherwise the crop window keeps its previous bounds.
 */
package cropper.task;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.canhub.cropper.CropOverlayView;

/**
 * Scale listener for the scale gesture on the cropping window.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * PROPERTIES
     */
    public final CropOverlayView cropOverlay;

    /**
     * CONSTRUCTOR
     */
    public ScaleListener(final CropOverlayView cropOverlay) {
        super();
        this.cropOverlay = cropOverlay;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        final CropOverlayView cropOverlay = this.cropOverlay;
        // The rectangle returned by getRect is reused: its bounds are overwritten and it is passed
        // back through setCropRect.
        RectF boundsCopy = cropOverlay.i.getRect();
        float x = detector.getFocusX();
        float y = detector.getFocusY();
        float spanY = detector.getCurrentSpanY() / 2;
        float spanX = detector.getCurrentSpanX() / 2;
        float top = y - spanY;
        float left = x - spanX;
        float right = x + spanX;
        float bottom = y + spanY;
        // The rectangle is accepted when left and top are at least 0, right is at most the smaller
        // of maxRight and imageWidth / imageScaleX, and bottom is at most the smaller of maxBottom
        // and imageHeight / imageScaleY. Example: focus (300, 400) with spans 200 and 100 gives
        // (200, 350, 400, 450).
        if (left < right && top <= bottom && left >= 0) {
            WindTextView handler = cropOverlay.i;
            if (right <= ((handler.maxRight > (handler.imageWidth / handler.imageScaleX) ? (handler.imageWidth / handler.imageScaleX) : handler.maxRight)) && top >= 0) {
                if (bottom <= ((handler.maxBottom > (handler.imageHeight / handler.imageScaleY) ? (handler.imageHeight / handler.imageScaleY) : handler.maxBottom))) {
                    boundsCopy.set(left, top, right, bottom);
                    handler.setCropRect(boundsCopy);
                    cropOverlay.invalidate();
                }
            }
        }
        // Returns true even when the rectangle was rejected, so the detector treats every scale
        // event as handled.
        return true;
    }
}
