/*
 * Bridges an activity-result callback to a ResultHandler fixed at construction, passing each
 * ActivityResult to its handleResult unchanged.
 */
package app.gesture;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import b5.ResultHandler;

public final class ListenerAdapter implements ActivityResultCallback<ActivityResult> {
    public final ResultHandler listener;

    public ListenerAdapter(ResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        this.listener.handleResult(result);
    }

}
