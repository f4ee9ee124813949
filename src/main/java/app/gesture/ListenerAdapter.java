package app.gesture;

import b5.ResultHandler;

import app.model.CallbackResult;
import app.model.ResultCallback;

/**
 * Passes each result unchanged to the wrapped handler.
 */
public final class ListenerAdapter implements ResultCallback {
    public final ResultHandler listener;

    public ListenerAdapter(ResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(CallbackResult result) {
        this.listener.handleResult(result);
    }

}
