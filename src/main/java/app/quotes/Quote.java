/*
 * Mutable pair of a quote's author and text, read by the quote click handlers.
 */
package app.quotes;

public final class Quote {
    public String author;
    public String text;
}
