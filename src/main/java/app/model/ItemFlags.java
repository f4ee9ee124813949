/*
 * Immutable pair of an enabled flag and the code copied from a PageState when constructed.
 */
package app.model;

import state.PageState;

public final class ItemFlags {
  public final boolean enabled;
  public final int code;

  public ItemFlags(boolean enabled, PageState state) {
    this.enabled = enabled;
    this.code = state.code;
  }
}
