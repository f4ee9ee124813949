/*
 * Concrete QuoteViewBase that stores its nine regions in public fields and returns them unchanged
 * from the getters. The constructor only passes the context up, so each field, and the getter that
 * returns it, stays null until the code that builds the screen assigns it.
 */
package app.quotes;

import android.content.Context;
import android.widget.RelativeLayout;

public final class QuoteLayout extends QuoteViewBase {

    public QuoteLayout(Context context) {
        super(context);
    }

    /**
     * The regions are the full-screen container, heading, quote text, author image and author
     * name, plus the previous, next, share and copy buttons.
     */
    public RelativeLayout quotesFullScreenBV;
    public RelativeLayout quoteHeadingBV;
    public RelativeLayout quoteDataBV;
    public RelativeLayout authorImageBV;
    public RelativeLayout authorNameBV;
    public RelativeLayout previousButtonBV;
    public RelativeLayout nextButtonBV;
    public RelativeLayout shareButtonBV;
    public RelativeLayout copyButtonBV;

    @Override
    public RelativeLayout getQuotesFullScreenBV() {
        return quotesFullScreenBV;
    }

    @Override
    public RelativeLayout getQuoteHeadingBV() {
        return quoteHeadingBV;
    }

    @Override
    public RelativeLayout getQuoteDataBV() {
        return quoteDataBV;
    }

    @Override
    public RelativeLayout getAuthorImageBV() {
        return authorImageBV;
    }

    @Override
    public RelativeLayout getAuthorNameBV() {
        return authorNameBV;
    }

    @Override
    public RelativeLayout getPreviousButtonBV() {
        return previousButtonBV;
    }

    @Override
    public RelativeLayout getNextButtonBV() {
        return nextButtonBV;
    }

    @Override
    public RelativeLayout getShareButtonBV() {
        return shareButtonBV;
    }

    @Override
    public RelativeLayout getCopyButtonBV() {
        return copyButtonBV;
    }
}
