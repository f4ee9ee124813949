/*
 * Abstract so that the future's code calls the same five operations whichever implementation is
 * chosen. The type holds no state, and every method acts only on the objects passed in.
 */
package app.future;

/**
 * The compare-and-set operations on a future's waiters, listeners and value, with one
 * implementation on field updaters and one on locks.
 */
public abstract class AtomicHelper {

    public abstract void putThread(Waiter waiter, Thread thread);

    public abstract void putNext(Waiter waiter, Waiter next);

    /**
     * The cas methods return a boolean, so callers can tell whether their update took place.
     */
    public abstract boolean casWaiters(FutureSupport future, Waiter expect, Waiter update);

    public abstract boolean casListeners(FutureSupport future, Listener expect, Listener update);

    public abstract boolean casValue(FutureSupport future, Object expect, Object update);
}
