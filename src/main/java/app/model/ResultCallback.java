package app.model;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface ResultCallback {
  void onEvent(CallbackResult result);
}
