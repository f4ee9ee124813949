/*
 * Commits a folder rename from the keyboard. Enter, or the IME Done action, clears focus, resets
 * the edit button, stores the title text on the folder icon's TAG_APP_NAME tag, and passes the
 * text with the first entry to renameAppInfo.
 */
package app.folder;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alvaria.infographic.launcher.R;

import java.util.List;

import app.gesture.LauncherState;
import app.item.QuoteRecord;
import app.util.AndroidUtils;

public final class NameEditorActionListener implements TextView.OnEditorActionListener {
    public final List<QuoteRecord> entries;

    public NameEditorActionListener(final Context context, final List<QuoteRecord> entries) {
        this.entries = entries;
    }

    @Override public final boolean onEditorAction(final TextView v,
            final int actionId, final KeyEvent event) {
        // event can be null for IME actions, so it is checked before its key code is read.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                || (actionId == EditorInfo.IME_ACTION_DONE)) {
            AndroidUtils.titleEditText.clearFocus();
            AndroidUtils.editButton.setVisibility(View.INVISIBLE);
            AndroidUtils.editButton.setImageResource(R.drawable.edit);

            LauncherState.lastClickedView
                    .setTag(R.string.TAG_APP_NAME, AndroidUtils.titleEditText.getText().toString());

            AndroidUtils.renameAppInfo(entries.get(0), AndroidUtils.titleEditText);
            AndroidUtils.titleEditText.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning false leaves the action unconsumed, so its default handling still runs.
        return false;
    }
}
