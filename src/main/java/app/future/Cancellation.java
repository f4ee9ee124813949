/*
 * Holds the Throwable behind a future's cancellation. The static block builds two shared instances
 * only when FutureSupport.unsafeEnabled is false, and otherwise leaves both null.
 */
package app.future;

public final class Cancellation {
    public static Cancellation cancelled;
    public static Cancellation uncancelled;
    public final Throwable cause;

    static {
        if (FutureSupport.unsafeEnabled) {
            cancelled = null;
            uncancelled = null;
        } else {
            cancelled = new Cancellation(false, null);
            uncancelled = new Cancellation(true, null);
        }
    }

    public Cancellation(boolean interruptRequested, Throwable cause) {
        this.cause = cause;
    }
}
