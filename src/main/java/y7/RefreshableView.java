/*
 * Declares the one callback a refreshable view receives, with an integer reason.
 */
package y7;

/**
 * A view that CallbackTask, in any mode other than 0, asks on the main thread to refresh.
 */
public interface RefreshableView {
    void refresh(int reason);
}
