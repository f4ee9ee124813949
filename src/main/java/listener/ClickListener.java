/*
 * Dispatches a click on the case number given at construction and casts the stored host to the
 * type that case needs; cases other than 9 do nothing. Case 9 reads the recovery fragment's answer
 * field, string source and preferences, compares the trimmed answer with the stored one, and
 * either shows a toast or moves on to the PIN set-up screen.
 */
package listener;

import android.view.View;
import android.widget.Toast;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherUtils;
import recovery.PasswordRecoveryFragment;
import recovery.PasswordSetupFragment;

/**
 * Click handler whose case id, fixed by its creator, picks what a click does. Case 9 is the Done
 * button of the password recovery screen (host: the PasswordRecoveryFragment): the answer given
 * there is checked against the one saved when the PIN was set, and a right answer opens the PIN
 * set-up screen so a new PIN can be chosen.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object host;
    public final int caseId;

    public ClickListener(Object host, int caseId) {
        this.host = host;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 9: {
                PasswordRecoveryFragment fragment = (PasswordRecoveryFragment) host;
                // Trimmed, as the set-up screen trims the stored answer, so surrounding spaces do
                // not make a right answer fail, and an answer of spaces only counts as empty.
                String answer = fragment.answerField.getText().toString().trim();
                // An empty answer stops here, so it can never match, even when the stored answer
                // is empty.
                if (answer.isEmpty()) {
                    Toast.makeText(fragment.context, fragment.lang.getString(R.string.plsProvideAnswer), Toast.LENGTH_SHORT).show();
                    break;
                }
                // With no answer stored, the default null comes back and equals(null) is false, so
                // recovery is refused.
                String saved = fragment.theme.getString2(R.string.pref_key__saved_security_answer, null);
                if (answer.equals(saved)) {
                    // The keyboard is hidden first so it does not stay open over the PIN set-up
                    // screen.
                    LauncherUtils.hideKeyboard(fragment.activity);
                    LauncherUtils.replaceFragment(fragment.context, new PasswordSetupFragment());
                } else {
                    Toast.makeText(fragment.context, fragment.lang.getString(R.string.wrongAnswer), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
