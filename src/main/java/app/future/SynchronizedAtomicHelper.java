/*
 * Implements the AtomicHelper operations on Waiter and FutureSupport fields. Puts are plain
 * writes, and each compare-and-set is guarded by locking the future object itself.
 */
package app.future;


public final class SynchronizedAtomicHelper extends AtomicHelper {
    public SynchronizedAtomicHelper() {
    }

    /**
     * A plain assignment is enough here because Waiter.next and Waiter.thread are volatile, so the
     * write is visible to other threads without a lock.
     */
    @Override
    public final void putNext(Waiter _future, Waiter _waiter) {
        _future.next = _waiter;
    }

    @Override
    public final void putThread(Waiter _future, Thread _waiterThread) {
        _future.thread = _waiterThread;
    }

    @Override
    public final boolean casWaiters(FutureSupport _future, Waiter _fromValue, Waiter _toValue) {
        // Holding the future's monitor makes the compare and the write one step for every caller
        // that locks the same future. The match is by reference (!=), not equals.
        synchronized (_future) {
            if (_future.waiters != _fromValue) {
                return false;
            }
            _future.waiters = _toValue;
            return true;
        }
    }

    @Override
    public final boolean casListeners(FutureSupport _future, Listener _fromValue, Listener _toValue) {
        synchronized (_future) {
            if (_future.listeners != _fromValue) {
                return false;
            }
            _future.listeners = _toValue;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureSupport _future, Object _fromValue, Object _toValue) {
        synchronized (_future) {
            if (_future.value != _fromValue) {
                return false;
            }
            _future.value = _toValue;
            return true;
        }
    }
}
