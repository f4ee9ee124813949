/*
 * Switches the shared folder title field between its editing and idle looks as the field gains or
 * loses focus.
 */
package app.folder;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.util.AndroidUtils;

public final  class NameFocusListener implements View.OnFocusChangeListener {
    public final int width;
    public final int height;

    public NameFocusListener(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            final RelativeLayout.LayoutParams params1 =
                    new RelativeLayout.LayoutParams(width, height);
            // A right margin of twice the height leaves room for the edit button beside the field;
            // for a height of 80 the margin is 160.
            params1.setMargins(0, 0, height * 2,
                    0);
            params1.addRule(RelativeLayout.ALIGN_LEFT);
            params1.addRule(RelativeLayout.ALIGN_TOP);
            AndroidUtils.titleEditText.setLayoutParams(params1);

            AndroidUtils.editButton.setVisibility(View.VISIBLE);
            // While the field has focus, the button is visible with this alternate image; losing
            // focus restores R.drawable.edit and hides the button.
            AndroidUtils.editButton.setImageResource(R.drawable.right);
            AndroidUtils.titleEditText.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        } else {
            AndroidUtils.titleEditText.setBackgroundColor(Color.TRANSPARENT);
            AndroidUtils.editButton.setImageResource(R.drawable.edit);
            AndroidUtils.editButton.setVisibility(View.INVISIBLE);
            // Left enabled on focus loss, unlike BackKeyEditText and NameEditClickListener, which
            // both disable the field.
            AndroidUtils.titleEditText.setEnabled(true);
        }
    }
}
