/*
 * Carries every setting of one crop request: source bitmap or uri, crop points, output size, exif
 * rotation, sampling, limits, compression format, quality and output uri. It also holds a weak
 * reference to the cropping view and its own job. As a q8.t_2, its b returns s8.n_2.a combined
 * with that job. performCrop hands the result to a new CropResultCoroutine through
 * Preconditions.withContext on s8.n_2.a, and returns a8.g_2.a unless the call suspended.
 */
package cropper.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.lang.ref.WeakReference;

import app.home.Preconditions;

/**
 * Holds the parameters of a crop and hands its result back to the cropping view.
 */
public final class CropTask implements q8.t_2 {

    /**
     * PROPERTIES
     */
    public final float[] cropPoints;
    public final int outputWidth;
    public final int outputHeight;
    public final int exifRotation;
    public final boolean customOutput;
    public final int sampleSize;
    public final int requestedWidth;
    public final int requestedHeight;
    public final int maxWidth;
    public final boolean saveAsGif;
    public final boolean preserveExif;
    public final int options;
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;
    public final Bitmap sourceBitmap;
    public final Uri sourceUri;
    /**
     * A weak reference, so the task alone does not keep the cropping view reachable.
     * CropResultCoroutine reads it and skips delivery once it has been cleared.
     */
    public final WeakReference activityRef;
    public final Context context;
    public final Uri outputUri;
    /**
     * Created in the constructor as q8.s0_2(null) and combined with s8.n_2.a in b.
     */
    public q8.x0_2 job;

    public CropTask(final Context context, final WeakReference activityRef, final Uri uri, final Bitmap bitmap, final float[] cropPoints, final int outputWidth, final int outputHeight, final int exifRotation, final boolean customOutput, final int sampleSize,
                    final int requestedWidth, final int requestedHeight, final int maxWidth,
                    final boolean saveAsGif, final boolean preserveExif, final int options, final Bitmap.CompressFormat compressFormat, final int quality, final Uri uri1) {
        this.context = context;
        this.activityRef = activityRef;
        this.sourceUri = uri;
        this.sourceBitmap = bitmap;
        this.cropPoints = cropPoints;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.exifRotation = exifRotation;
        this.customOutput = customOutput;
        this.sampleSize = sampleSize;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.maxWidth = maxWidth;
        this.saveAsGif = saveAsGif;
        this.preserveExif = preserveExif;
        this.options = options;
        this.compressFormat = compressFormat;
        this.quality = quality;
        // uri1 is the output uri, kept apart from the source uri stored earlier.
        this.outputUri = uri1;
        this.job = new q8.s0_2(null);
    }

    /**
     * Runs the delivery of the given result in the dispatcher's context.
     */
    public static Object performCrop(final CropTask task, final DragListener result, final c8.e_2 continuation) {
        Object value = Preconditions.withContext(s8.n_2.a, new CropResultCoroutine(task, result, null), continuation);
        // When withContext returns the suspension marker, the marker is passed up so the caller
        // suspends; any other value is replaced by a8.g_2.a.
        return value != d8.a_2.COROUTINE_SUSPENDED ? a8.g_2.a : value;
    }

    @Override
    public c8.j_2 b() {
        return s8.n_2.a.e(this.job);
    }

}
