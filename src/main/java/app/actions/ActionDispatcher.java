package app.actions;

/**
 * Receives an action number; ClickAction of type 0 sends it action 3 on a click.
 */
public interface ActionDispatcher {
    void dispatchAction(int action);
}
