package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

/**
 * Runs a pending task on the next draw of the activity's window and detaches itself once
 * full drawing is reported or the ten second watch period has passed.
 */
public final class l_2 implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final long f;
    public boolean h;
    public final ComponentActivity i;
    public Runnable g;

    public l_2(ComponentActivity activity) {
        this.i = activity;
        // The watch period ends ten seconds after construction.
        this.f = SystemClock.uptimeMillis() + 10000;
        this.h = false;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.g = runnable;
        View decorView = this.i.getWindow().getDecorView();
        // invalidate() is used only on the main thread. From any other thread the redraw is
        // requested with postInvalidate().
        if (this.h) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(() -> {
                // Runs the task on the next animation frame when no draw is scheduled.
                if (this.g != null) {
                    this.g.run();
                    this.g = null;
                }
            });
        }
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.g;
        // The task runs once and is then cleared. The listener detaches only after full drawing
        // has been reported.
        if (runnable != null) {
            runnable.run();
            this.g = null;
            FullyDrawnReporter reporter = this.i.getFullyDrawnReporter();
            boolean reported = reporter.isFullyDrawnReported();
            if (reported) {
                this.h = false;
                // The removal is posted instead of done here, because the listener cannot be
                // removed while onDraw is being dispatched.
                this.i.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // With no task waiting, the listener detaches once the deadline has passed.
        if (SystemClock.uptimeMillis() > this.f) {
            this.h = false;
            this.i.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.i.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
