/*
 * Click handler for the folder title's edit button that commits a rename. The typed text becomes
 * the folder icon's TAG_APP_NAME tag, and the shared title field and button return to their idle
 * state. The field's layout also drops the right margin that NameFocusListener adds, and
 * renameAppInfo applies the text to the first folder entry.
 */
package app.folder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import java.util.List;

import app.gesture.LauncherState;
import app.item.QuoteRecord;
import app.util.AndroidUtils;

public final class NameEditClickListener implements View.OnClickListener {
    public final int width;
    public final int height;
    public final List<QuoteRecord> entries;

    public NameEditClickListener(final int width, final int height, final Context context, final List<QuoteRecord> entries) {
        this.width = width;
        this.height = height;
        this.entries = entries;
    }

    @Override public final void onClick(final View v) {
        // The name is stored on LauncherState.lastClickedView, which must be the folder being
        // renamed.
        LauncherState.lastClickedView
                .setTag(R.string.TAG_APP_NAME, AndroidUtils.titleEditText.getText().toString());

        AndroidUtils.titleEditText.clearFocus();
        AndroidUtils.titleEditText.setEnabled(false);
        AndroidUtils.titleEditText.setBackgroundColor(Color.TRANSPARENT);
        AndroidUtils.editButton.setImageResource(R.drawable.edit);
        AndroidUtils.editButton.setVisibility(View.INVISIBLE);

        final RelativeLayout.LayoutParams params1 =
                new RelativeLayout.LayoutParams(width, height);
        params1.setMargins(0, 0,
                0, 0);
        params1.addRule(RelativeLayout.ALIGN_LEFT);
        params1.addRule(RelativeLayout.ALIGN_TOP);
        AndroidUtils.titleEditText.setLayoutParams(params1);

        // entries must hold at least one item; only entry 0 is passed.
        AndroidUtils.renameAppInfo(entries.get(0), AndroidUtils.titleEditText);
        // Made focusable again so a later tap can give the field focus and start editing again.
        AndroidUtils.titleEditText.setFocusable(true);
        AndroidUtils.titleEditText.setFocusableInTouchMode(true);
    }
}
