/*
 * Abstract RelativeLayout that exposes nine RelativeLayout regions of a quote screen, so callers
 * reach the heading, text, author and button areas without knowing how a subclass stores them.
 */
package app.quotes;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class QuoteViewBase extends RelativeLayout {

    public QuoteViewBase(Context context) {
        super(context);
    }

    public abstract RelativeLayout getQuotesFullScreenBV();

    public abstract RelativeLayout getQuoteHeadingBV();

    public abstract RelativeLayout getQuoteDataBV();

    public abstract RelativeLayout getAuthorImageBV();

    public abstract RelativeLayout getAuthorNameBV();

    public abstract RelativeLayout getPreviousButtonBV();

    public abstract RelativeLayout getNextButtonBV();

    public abstract RelativeLayout getShareButtonBV();

    public abstract RelativeLayout getCopyButtonBV();
}
