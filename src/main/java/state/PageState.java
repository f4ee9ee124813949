/*
 * A single mutable int with no behaviour of its own.
 */
package state;

/**
 * A state whose int code ItemFlags copies.
 */
public class PageState {
    public int code;
}
