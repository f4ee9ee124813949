/*
 * Delivers a finished crop result to the crop activity as one coroutine step. invoke builds a
 * fresh copy through a, which stores the first argument as input, and runs its body g at once with
 * a8.g_2.a. g rethrows a failed result. It acts only when the scope held in input is still active
 * and the view in the task's weak reference still exists. It then clears the view's N, calls h
 * and, when the view's listener C is set, passes the callback's uri, error and sample size to that
 * listener's v.
 */
package cropper.task;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import functional.BinaryFunction;

/**
 * Hands a finished crop result to the listener of the cropping view while the scope is still active.
 */
public final class CropResultCoroutine extends e8.g_2 implements BinaryFunction {

    public Object input;
    public final DragListener callback;
    public final CropTask task;

    public CropResultCoroutine(final CropTask task, final DragListener callback, final c8.e_2 continuation) {
        super(continuation);
        this.task = task;
        this.callback = callback;
    }

    @Override
    public c8.e_2 a(Object object, c8.e_2 completion) {
        CropResultCoroutine coroutine = new CropResultCoroutine(task, callback, completion);
        coroutine.input = object;
        return coroutine;
    }

    @Override
    public Object invoke(Object object1, Object object2) {
        // The first argument must be a q8.t_2 and the second a c8.e_2, or the casts throw.
        CropResultCoroutine coroutine = (CropResultCoroutine) a((q8.t_2) object1, (c8.e_2) object2);
        a8.g_2 unit = a8.g_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public Object g(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        boolean active = kotlinx.coroutines.CoroutineScopeKt.isActive((q8.t_2) this.input);
        final DragListener callback = this.callback;
        CropImageView current;
        // The view is reached through a weak reference. If it has already been collected, nothing
        // is delivered and the step still returns a8.g_2.a.
        if (active && (current = (CropImageView) this.task.activityRef.get()) != null) {
            current.N = null;
            current.h();
            CropCompleteListener listener = current.C;
            if (listener != null) {
                current.getCropPoints();
                current.getCropRect();
                current.getWholeImageRect();
                current.getRotatedDegrees();
                // The listener is cast to CropImageActivity, so a listener of any other type
                // throws a ClassCastException.
                CropImageActivity activity = (CropImageActivity) listener;
                Exception error = callback.error;
                int sampleSize = callback.sampleSize;
                activity.v(callback.uri, error, sampleSize);
            }
        }
        return a8.g_2.a;
    }
}
