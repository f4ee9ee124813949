/*
 * A plain mutable holder of a flag and two parts typed only as Object, with no checks on what is
 * stored.
 */
package records;

/**
 * An entry as read, before ItemRecord types its parts: the name is a String and the info an
 * app.model.ItemFlags.
 */
public class RawEntry {
    public boolean enabled;
    public Object name;
    public Object info;
}
