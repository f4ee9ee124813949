/*
 * Implements AtomicHelper with five AtomicReferenceFieldUpdater instances that the caller
 * supplies. The put methods use lazySet on a Waiter. The cas methods use compareAndSet on the
 * future's waiters, listeners and value, and each retries its own update.
 */
package app.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;


public final class UpdaterAtomicHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Each updater must address the field its method touches: thread and next on Waiter, and
     * waiters, listeners and value on FutureSupport.
     */
    public UpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater,
                        AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void putNext(Waiter _future, Waiter _waiter) {
        // lazySet is an ordered write that other threads may see later than they would see a
        // volatile write.
        this.nextUpdater.lazySet(_future, _waiter);
    }

    @Override
    public final void putThread(Waiter _future, Thread _waiterThread) {
        this.threadUpdater.lazySet(_future, _waiterThread);
    }

    @Override
    public final boolean casListeners(FutureSupport _future, Listener _fromValue, Listener _toValue) {
        // The loop retries while get still reads the expected reference, so false is returned only
        // after the field has been seen holding something else.
        do {
            if (this.listenersUpdater.compareAndSet(_future, _fromValue, _toValue)) {
                return true;
            }
        } while (this.listenersUpdater.get(_future) == _fromValue);
        return false;
    }

    @Override
    public final boolean casValue(FutureSupport _future, Object _fromValue, Object _toValue) {
        do {
            if (this.valueUpdater.compareAndSet(_future, _fromValue, _toValue)) {
                return true;
            }
        } while (this.valueUpdater.get(_future) == _fromValue);
        return false;
    }

    @Override
    public final boolean casWaiters(FutureSupport _future, Waiter _fromValue, Waiter _toValue) {
        do {
            if (this.waitersUpdater.compareAndSet(_future, _fromValue, _toValue)) {
                return true;
            }
        } while (this.waitersUpdater.get(_future) == _fromValue);
        return false;
    }
}
