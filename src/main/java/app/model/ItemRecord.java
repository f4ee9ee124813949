/*
 * Copies a RawEntry's fields into final ones, casting name to String and info to ItemFlags; a
 * non-null value of another type throws ClassCastException.
 */
package app.model;

import records.RawEntry;

public final class ItemRecord {
  public final boolean enabled;
  public final String name;
  public final ItemFlags info;

  public ItemRecord(RawEntry rawEntry) {
    this.enabled = rawEntry.enabled;
    this.name = (String) rawEntry.name;
    this.info = (ItemFlags) (Object) rawEntry.info;
  }
}
