/*
 * Ends the folder title edit when Back is pressed while the keyboard is up. onKeyPreIme sees the
 * key before the input method does, resets the shared AndroidUtils.titleEditText and editButton to
 * their idle look and disables the field. It returns false, so the key still reaches the input
 * method.
 */
package app.folder;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alvaria.infographic.launcher.R;

import app.util.AndroidUtils;

public final class BackKeyEditText extends EditText {

    public BackKeyEditText(final Context context) {
        super(context);
    }

    @Override public final boolean onKeyPreIme(final int keyCode,
            final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AndroidUtils.titleEditText.clearFocus();
            AndroidUtils.titleEditText.setBackgroundColor(Color.TRANSPARENT);
            AndroidUtils.editButton.setImageResource(R.drawable.edit);

            AndroidUtils.editButton.setVisibility(View.INVISIBLE);
            AndroidUtils.titleEditText.setEnabled(false);
        }
        return false;
    }

}
