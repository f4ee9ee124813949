/*
 * Click handler for a quote screen's copy and share buttons, chosen by type. Type 0 copies the
 * current quote's text to the clipboard and shows a toast. Any other value opens a share chooser
 * with the text and author, then hides LauncherState.dialogLayout. The current quote is the entry
 * of LauncherState.pendingIcons at the index saved under pref_key__quotes_seq_no, the same index
 * PrevNextListener moves.
 */
package app.quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.controller.QuoteController;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;

public final class CopyShareListener implements View.OnClickListener {

    public final QuoteController quoteController;
    public final int type;

    public CopyShareListener(QuoteController quoteController, int type) {
        super();
        this.type = type;
        this.quoteController = quoteController;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // The index is read on each click, so it follows the latest previous or next step;
                // the default of 0 means the first quote.
                int quoteSeqNo = this.quoteController.prefs.getInt2(R.string.pref_key__quotes_seq_no, 0);
                ClipboardManager clipboardManager =
                        (ClipboardManager)
                                this.quoteController.context.getSystemService(
                                        Context.CLIPBOARD_SERVICE);
                ClipData clipData =
                        ClipData.newPlainText(
                                "message",
                                "" + ((Quote) LauncherState.pendingIcons.get(quoteSeqNo)).text);
                // Without a clipboard service the copy is skipped, but the toast is still shown.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                }
                Toast.makeText(this.quoteController.context,
                                this.quoteController.context.getResources().getString(R.string.copied),
                                Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                int quoteSeqNo2 = this.quoteController.prefs.getInt2(R.string.pref_key__quotes_seq_no, 0);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared text is "text - author", for example "Be kind - Anon".
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        ((Quote) LauncherState.pendingIcons.get(quoteSeqNo2)).text
                                + " - "
                                + ((Quote) LauncherState.pendingIcons.get(quoteSeqNo2)).author);
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                this.quoteController.context.startActivity(shareIntent);
                if (LauncherState.dialogLayout != null) {
                    LauncherState.dialogLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
