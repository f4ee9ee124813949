/*
 * Handles clicks on a password keypad by mapping each button's code to an action on the owning
 * PasswordSetupFragment. Codes 1 and 3 to 10, and any other unlisted value, append one digit; code
 * 2 clears the last filled digit slot; code 0 switches the launcher to its second page. Every
 * branch calls refreshState on the owner and plays the image_click animation on the tapped view.
 */
package recovery;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherUtils;

import app.future.LayoutHelpers;

public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Holds a button code, not the digit it enters: code 1 enters "0", codes 3 to 10 enter "1" to
     * "8", and any code outside 0 to 10 enters "9".
     */
    public final int digit;
    public final PasswordSetupFragment owner;

    public KeypadClickListener(PasswordSetupFragment owner, int digit) {
        this.digit = digit;
        this.owner = owner;
    }

    /**
     * Each branch runs its action, then refreshState, then the animation, except code 2, which
     * refreshes and animates before clearing a slot.
     */
    @Override
    public final void onClick(final View v) {
        PasswordSetupFragment owner = this.owner;
        switch (digit) {
            // Code 0 enters no digit; it only changes the launcher page before refreshing.
            case 0:
                LauncherUtils.showSecondPage(owner.launcher);
                LauncherUtils.showSecondPage(owner.launcher);
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
            case 1:
                PasswordSetupFragment.enterDigit(owner, "0");
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
            // Because refreshState runs before a slot is cleared, it sees the entry as it was
            // before this deletion.
            case 2:
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                // Slots are checked from fourth to first, and only the rightmost one not showing
                // "_" is reset. With "4", "7", "_", "_" the second slot is cleared; when all four
                // show "_", nothing changes.
                if (!LayoutHelpers.textEquals(owner.fourthDigitView, "_"))
                    owner.fourthDigitView.setText("_");
                else if (!LayoutHelpers.textEquals(owner.thirdDigitView, "_"))
                    owner.thirdDigitView.setText("_");
                else if (!LayoutHelpers.textEquals(owner.secondDigitView, "_"))
                    owner.secondDigitView.setText("_");
                else if (!LayoutHelpers.textEquals(owner.firstDigitView, "_"))
                    owner.firstDigitView.setText("_");
                break;
            case 3:
                PasswordSetupFragment.enterDigit(owner, "1");
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
            case 4:
                PasswordSetupFragment.enterDigit(owner, "2");
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
            case 5:
                PasswordSetupFragment.enterDigit(owner, "3");
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
            case 6:
                PasswordSetupFragment.enterDigit(owner, "4");
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
            case 7:
                PasswordSetupFragment.enterDigit(owner, "5");
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
            case 8:
                PasswordSetupFragment.enterDigit(owner, "6");
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
            case 9:
                PasswordSetupFragment.enterDigit(owner, "7");
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
            case 10:
                PasswordSetupFragment.enterDigit(owner, "8");
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
            // Catches code 11 and every other unlisted value, including negatives.
            default:
                PasswordSetupFragment.enterDigit(owner, "9");
                PasswordSetupFragment.refreshState(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.context, R.anim.image_click));
                break;
        }
    }
}
