/*
 * Base for audio views: setRawAudioBytes stores the buffer in rawAudioBytes and calls invalidate,
 * so subclasses redraw from it in onDraw.
 */
package app.visualizer;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public abstract class BaseAudioView extends View {

    public Paint paint;
    public byte[] rawAudioBytes;


    public void setRawAudioBytes(byte[] bytes) {
        rawAudioBytes = bytes;
        invalidate();
    }

    public BaseAudioView(Context context) {
        super(context);
    }
}
