/*
 * Click handler for the previous and next buttons of a quote screen. Type 0 steps back and any
 * other value steps forward through LauncherState.pendingIcons, wrapping at both ends. Each click
 * reads the index saved under pref_key__quotes_seq_no and shows the chosen quote's author image,
 * text and author name. It then saves the new index, which CopyShareListener reads to copy or
 * share the same quote. The list must be non-empty, since an empty list leads to get(-1).
 */
package app.quotes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.controller.QuoteController;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;

public final class PrevNextListener implements View.OnClickListener {

    public final int type;
    public final QuoteController quoteController;
    public final RelativeLayout imageLayoutBV2;
    public final RelativeLayout textLayoutBV2;
    public final RelativeLayout nameLayoutBV2;

    /**
     * Each layout must hold a RelativeLayout as its first child, whose own first child is the view
     * to update: an ImageView for the image layout and TextViews for the others.
     */
    public PrevNextListener(
            QuoteController quoteController,
            RelativeLayout imageLayoutBV,
            RelativeLayout textLayoutBV,
            RelativeLayout nameLayoutBV,
            int type) {
        this.type = type;
        this.quoteController = quoteController;

        this.imageLayoutBV2 = imageLayoutBV;
        this.textLayoutBV2 = textLayoutBV;
        this.nameLayoutBV2 = nameLayoutBV;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Views are looked up on every click rather than kept, so they follow whatever the
                // layouts hold at that moment.
                ImageView imageView =
                        (ImageView) ((RelativeLayout)
                                imageLayoutBV2.getChildAt(0))
                                .getChildAt(0);
                TextView authorNameTv =
                        (TextView) ((RelativeLayout) nameLayoutBV2.getChildAt(0)).getChildAt(0);
                TextView textTv =
                        (TextView) ((RelativeLayout) textLayoutBV2.getChildAt(0)).getChildAt(0);
                int quoteSeqNo = quoteController.prefs.getInt2(R.string.pref_key__quotes_seq_no, 0);
                // At index 0 or below, previous wraps to the last quote: with 5 quotes, index 0
                // becomes 4.
                if (quoteSeqNo <= 0) {
                    QuoteController.setAuthorImage(
                            quoteController,
                            imageView,
                            ((Quote) LauncherState.pendingIcons
                                    .get(LauncherState.pendingIcons.size() - 1))
                                    .author);
                    textTv.setText(
                            ((Quote) LauncherState.pendingIcons
                                    .get(LauncherState.pendingIcons.size() - 1))
                                    .text);
                    authorNameTv.setText(
                            ((Quote) LauncherState.pendingIcons
                                    .get(LauncherState.pendingIcons.size() - 1))
                                    .author);
                    // Saving the new index keeps the next click and copy or share on the quote now
                    // shown.
                    this
                            .quoteController
                            .prefs
                            .putInt2(
                                    R.string.pref_key__quotes_seq_no,
                                    LauncherState.pendingIcons.size() - 1);
                    break;
                }

                // Otherwise the handler steps back one, for example from index 3 it shows quote 2
                // and saves 2.
                QuoteController.setAuthorImage(quoteController, imageView,
                        ((Quote) LauncherState.pendingIcons.get(quoteSeqNo - 1))
                        .author);
                textTv.setText(((Quote) LauncherState.pendingIcons.get(quoteSeqNo - 1))
                        .text);
                authorNameTv.setText(((Quote) LauncherState.pendingIcons.get(quoteSeqNo - 1))
                        .author);
                this
                        .quoteController
                        .prefs
                        .putInt2(R.string.pref_key__quotes_seq_no, quoteSeqNo - 1);
                break;

            default:
                ImageView imageView2 =
                        (ImageView)
                                ((RelativeLayout) imageLayoutBV2.getChildAt(0)).getChildAt(0);
                TextView authorNameTv2 =
                        (TextView)
                                ((RelativeLayout) nameLayoutBV2.getChildAt(0))
                                        .getChildAt(0);
                TextView textTv2 =
                        (TextView) ((RelativeLayout) textLayoutBV2.getChildAt(0)).getChildAt(0);
                int quoteSeqNo2 = quoteController.prefs.getInt2(R.string.pref_key__quotes_seq_no, 0);
                // Last valid index, for example 4 for 5 quotes.
                int quotePendingIconsSize = LauncherState.pendingIcons.size() - 1;
                // At or past the last index, next wraps to quote 0: with 5 quotes, index 4 becomes
                // 0, and a stale index 7 also resets to 0.
                if (quoteSeqNo2 >= quotePendingIconsSize) {
                    QuoteController.setAuthorImage(quoteController, imageView2,
                            ((Quote) LauncherState.pendingIcons.get(0))
                                    .author);
                    textTv2.setText(((Quote) LauncherState.pendingIcons.get(0))
                            .text);
                    authorNameTv2.setText(((Quote) LauncherState.pendingIcons.get(0))
                            .author);
                    this.quoteController.prefs.putInt2(R.string.pref_key__quotes_seq_no, 0);
                    break;
                }

                // Otherwise the handler steps forward one, for example from index 2 it shows quote
                // 3 and saves 3.
                QuoteController.setAuthorImage(quoteController, imageView2,
                        ((Quote) LauncherState.pendingIcons.get(quoteSeqNo2 + 1))
                                .author);
                textTv2.setText(((Quote) LauncherState.pendingIcons.get(quoteSeqNo2 + 1))
                        .text);
                authorNameTv2.setText(((Quote) LauncherState.pendingIcons.get(quoteSeqNo2 + 1))
                        .author);
                this.quoteController.prefs.putInt2(R.string.pref_key__quotes_seq_no, quoteSeqNo2 + 1);
                break;
        }
    }
}
