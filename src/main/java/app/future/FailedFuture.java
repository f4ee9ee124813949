/*
 * Wraps the Throwable a future failed with. The constructor rejects null, because calling getClass
 * on a null failure throws NullPointerException before the field is set.
 */
package app.future;

public final class FailedFuture {
    public final Throwable failure;

    static {
        new FailedFuture(new FutureThrowable("Failure occurred while trying to finish a future.", 0));
    }

    public FailedFuture(Throwable failure) {
        boolean unsafeEnabled = FutureSupport.unsafeEnabled;
        failure.getClass();
        this.failure = failure;
    }
}
