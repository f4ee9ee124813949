/*
 * A node in a linked list of waiting threads. The no-argument constructor stores the current
 * thread, while SENTINEL is built with no thread.
 */
package app.future;

public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Waiter next;
    public volatile Thread thread;

    public Waiter(int unused) {
    }

    public Waiter() {
        FutureSupport.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }
}
