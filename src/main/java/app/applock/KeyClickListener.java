/*
 * Turns taps on the lock screen's keypad into actions on the LockFragment that built the keys,
 * choosing the action by the position number each listener was created with. Digit positions hand
 * one character to LockFragment.enterDigit, which fills the PIN boxes and checks the code once
 * four are entered. The other positions show the launcher's second page, erase the most recent
 * entry, or open password recovery. All entry state lives in the fragment's PIN boxes and digit
 * fields, so a listener holds nothing but its fragment and position.
 */
package app.applock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import recovery.PasswordRecoveryFragment;
import app.future.LayoutHelpers;

public final class KeyClickListener implements View.OnClickListener {
    /**
     * Key code, not the digit shown: 5 to 11 enter 1 to 7, 12 or any other unlisted value enters
     * 8, 0 enters 9 and 2 enters 0; 1, 3 and 4 are the back, clear and forgot-password keys.
     */
    public final int position;
    public final LockFragment fragment;

    public KeyClickListener(LockFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        LockFragment fragment = this.fragment;
        switch(position) {
            case 0:
                LockFragment.enterDigit(fragment, "9");
                LockFragment.vibrate2(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                break;
            case 1:
                LauncherUtils.showSecondPage(fragment.launcher);
                LockFragment.vibrate2(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                break;
            case 2:
                LockFragment.enterDigit(fragment, "0");
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                LockFragment.vibrate2(fragment);
                break;
            // Clear key: walks the boxes from 4 back to 1 and resets the first one not showing
            // "_", so one press erases only the latest entry; when every box already shows "_",
            // nothing changes. The matching digit field keeps its old value until enterDigit fills
            // that box again and overwrites it.
            case 3:
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                LockFragment.vibrate2(fragment);
                if (LayoutHelpers.textEquals(fragment.pinBox4, "_"));
                else {
                    fragment.pinBox4.setText("_");
                    break;
                }
                if (LayoutHelpers.textEquals(fragment.pinBox3, "_"));
                else {
                    fragment.pinBox3.setText("_");
                    break;
                }
                if (LayoutHelpers.textEquals(fragment.pinBox2, "_"));
                else {
                    fragment.pinBox2.setText("_");
                    break;
                }
                if (LayoutHelpers.textEquals(fragment.pinBox1, "_"));
                else {
                    fragment.pinBox1.setText("_");
                }
                break;
            case 4:
                // Forgot-password link, the only position without vibration or the click
                // animation: stores true under the changed-password preference key, then replaces
                // the current fragment with PasswordRecoveryFragment.
                Prefs prefs = fragment.prefs;
                prefs.putBoolean2(R.string.pref_key__is_password_changed, true);
                LauncherUtils.replaceFragment(fragment.context, new PasswordRecoveryFragment());
                break;
            case 5:
                LockFragment.enterDigit(fragment, "1");
                LockFragment.vibrate2(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                break;
            case 6:
                LockFragment.enterDigit(fragment, "2");
                LockFragment.vibrate2(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                break;
            case 7:
                LockFragment.enterDigit(fragment, "3");
                LockFragment.vibrate2(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                break;
            case 8:
                LockFragment.enterDigit(fragment, "4");
                LockFragment.vibrate2(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                break;
            case 9:
                LockFragment.enterDigit(fragment, "5");
                LockFragment.vibrate2(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                break;
            case 10:
                LockFragment.enterDigit(fragment, "6");
                LockFragment.vibrate2(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                break;
            case 11:
                LockFragment.enterDigit(fragment, "7");
                LockFragment.vibrate2(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
                break;
            default:
                LockFragment.enterDigit(fragment, "8");
                LockFragment.vibrate2(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.image_click));
        }
    }
}
