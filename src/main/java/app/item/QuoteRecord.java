/*
 * Mutable record of one quote with its id, text, source, author, category, language and an untyped
 * tag list.
 */
package app.item;

import java.util.AbstractList;
import java.util.List;

public final class QuoteRecord {
    public int id;
    public String text;
    public String source;
    public String author;
    public String category;
    public String language;
    public List tags;

    public QuoteRecord(
            int id,
            String text,
            String source,
            String author,
            String category,
            String language,
            List tags) {
        this.id = id;
        this.text = text;
        this.source = source;
        this.author = author;
        this.category = category;
        this.language = language;
        this.tags = tags;
    }

    /**
     * Joins author and source with "##"; a null part shows as "null", so author "X" with no source
     * gives "X##null".
     */
    public String getKey() {
        return author
                + "##"
                + source;
    }
}
