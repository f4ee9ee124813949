/*
 * Builds the PIN set-up screen in code and runs it as a small state machine held in step.
 * STEP_ENTER takes a first PIN, STEP_CONFIRM a second one that must match, and STEP_ANSWER shows
 * the answer field in place of the PIN box and keypad. enterDigit and refreshState are static and
 * take the fragment as owner, so code outside the fragment drives the entry. digits holds the
 * typed values while the slot views only show '*' or '_', and a slot's text decides whether it is
 * filled; clearSlots resets both together, so the two stay in step.
 */
package recovery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import app.applock.LockedAppsFragment;
import app.dialog.StringResolver;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;

/**
 * Sets the app-lock PIN: on the first visit to the locked apps, from "change password" there, and
 * after a forgotten PIN was recovered. The four digits are entered twice on the keypad
 * (KeypadClickListener), then the answer to the recovery question is given; Done stores the PIN
 * under pref_key__saved_password, where LockFragment checks it, the answer under
 * pref_key__saved_security_answer, where the recovery screen checks it, marks the lock as set up
 * and opens the locked-apps list.
 */
public class PasswordSetupFragment extends BaseScreenFragment {
    /** Steps: the new PIN, the same PIN again, the recovery answer. */
    public static final int STEP_ENTER = 0;
    public static final int STEP_CONFIRM = 1;
    public static final int STEP_ANSWER = 2;

    public Context context;
    public Launcher launcher;
    public FragmentActivity activity;
    public Prefs prefs;
    public StringResolver strings;
    public Typeface typeface;
    /**
     * Sizes in pixels: unitPadding is a sixtieth of the width, and a key is a quarter of the width
     * by an eighth of the height, e.g. 270 by 240 px on a 1080 by 1920 screen.
     */
    public int textSize, screenWidth, screenHeight, unitPadding, keyWidth, keyHeight;
    /**
     * Six hex digits without '#'; each use adds the '#' before parsing.
     */
    public String backgroundColor, textColor;
    public TextView firstDigitView, secondDigitView, thirdDigitView, fourthDigitView;
    public TextView promptText;
    public LinearLayout keypadLayout, pinLayout, answerLayout;
    public EditText answerField;
    /** The digit behind each of the four slots, which show "*" once filled and "_" when empty. */
    public final String[] digits = {"", "", "", ""};
    /**
     * Only refreshState moves the step, forward on a full entry or back to STEP_ENTER after a
     * mismatch; savePassword checks it before storing.
     */
    public int step = STEP_ENTER;
    /** The PIN of the first entry, to compare the second with. */
    public String firstPin = "";

    /** Puts the digit into the first empty slot; with all four filled it is ignored. */
    public static void enterDigit(PasswordSetupFragment owner, String value) {
        // Slots are scanned left to right, so digits fill in order. Example: after 1 and 2 the
        // slots read "* * _ _" and digits is {"1", "2", "", ""}, so a 3 goes to index 2.
        TextView[] slots = owner.slots();
        for (int i = 0; i < slots.length; i++) {
            // contentEquals compares the CharSequence from getText, which need not be a String.
            if ("_".contentEquals(slots[i].getText())) {
                owner.digits[i] = value;
                slots[i].setText("*");
                return;
            }
        }
    }

    /**
     * Moves on once all four slots are filled: the first entry is kept and asked again; a second
     * entry equal to it leads to the recovery answer, a different one is refused and the PIN is
     * asked from the start.
     */
    public static void refreshState(PasswordSetupFragment owner) {
        // Nothing happens until the fourth slot holds a digit; the null check covers calls made
        // before onCreateView has built the slots.
        if (owner.fourthDigitView == null || "_".contentEquals(owner.fourthDigitView.getText())) {
            return;
        }
        // Joins the four digits in slot order, e.g. "4071".
        String pin = owner.digits[0] + owner.digits[1] + owner.digits[2] + owner.digits[3];
        // The slots are cleared before the step is examined, so every branch starts the next entry
        // from slot 0; with the step at STEP_ANSWER neither branch runs and the entry is dropped.
        owner.clearSlots();
        if (owner.step == STEP_ENTER) {
            owner.firstPin = pin;
            owner.step = STEP_CONFIRM;
            owner.promptText.setText(owner.strings.getString(R.string.confirmPass));
        } else if (owner.step == STEP_CONFIRM) {
            // Example: 1234 then 1234 moves on to the answer; 1234 then 1243 clears firstPin and
            // starts over.
            if (pin.equals(owner.firstPin)) {
                owner.step = STEP_ANSWER;
                owner.promptText.setText(owner.strings.getString(R.string.lucky_number));
                // Hiding the PIN box and keypad means no more digits can be typed once the PIN is
                // confirmed.
                owner.pinLayout.setVisibility(View.GONE);
                owner.keypadLayout.setVisibility(View.GONE);
                owner.answerLayout.setVisibility(View.VISIBLE);
                owner.answerField.requestFocus();
            } else {
                // On a mismatch both entries are discarded, so the first PIN must be typed again,
                // not just the confirmation.
                owner.firstPin = "";
                owner.step = STEP_ENTER;
                owner.promptText.setText(owner.strings.getString(R.string.pleaseEnterPass));
                Toast.makeText(owner.context, owner.strings.getString(R.string.passNotMatch), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Done on the recovery answer: an empty answer is refused; otherwise the PIN and the answer
     * are stored and the locked-apps list opens.
     */
    public static void savePassword(PasswordSetupFragment owner) {
        // Trimmed, so an answer of spaces only counts as empty.
        String answer = owner.answerField.getText().toString().trim();
        // Unless a PIN has been confirmed, Done only shows the toast; the same message is used for
        // a missing answer and for the wrong step.
        if (owner.step != STEP_ANSWER || answer.isEmpty()) {
            Toast.makeText(owner.context, owner.strings.getString(R.string.plsProvideAnswer), Toast.LENGTH_SHORT).show();
            return;
        }
        // The confirmed four-digit string and the trimmed answer are stored, and the lock is
        // marked as set up.
        owner.prefs.putString2(R.string.pref_key__saved_password, owner.firstPin);
        owner.prefs.putString2(R.string.pref_key__saved_security_answer, answer);
        owner.prefs.putBoolean2(R.string.pref_key__is_app_lock_done, true);
        // The PIN is settled: the locked apps ask for it again from the next visit on.
        owner.prefs.putBoolean2(R.string.pref_key__is_password_changed, false);
        Toast.makeText(owner.context, owner.strings.getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
        // The keyboard opened for the answer field is hidden before the screen is left.
        LauncherUtils.hideKeyboard(owner.activity);
        // LockedAppsFragment shows its list once, without asking the PIN just set.
        LauncherState.isLoading = true;
        // The flag above is set before the replace, so it is already true when the new fragment
        // starts.
        LauncherUtils.replaceFragment(owner.context, new LockedAppsFragment());
    }

    /**
     * Builds a new array on each call, in slot order; its entries are null before onCreateView.
     */
    public final TextView[] slots() {
        return new TextView[]{firstDigitView, secondDigitView, thirdDigitView, fourthDigitView};
    }

    /**
     * Resets the visible slots to '_' and the stored digits to empty together, so enterDigit
     * starts again at slot 0.
     */
    public final void clearSlots() {
        for (TextView slot : slots()) {
            slot.setText("_");
        }
        for (int i = 0; i < digits.length; i++) {
            digits[i] = "";
        }
    }

    @Override
    public final boolean isSwipeEnabled() {
        // Each call moves the home pager to its second page before allowing the swipe.
        LauncherUtils.showSecondPage(launcher);
        return true;
    }

    @Override
    public final boolean isBackEnabled() {
        // Each call moves the home pager to its first page before allowing back.
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the base onCreate; all setup happens in onCreateView.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext and requireActivity throw when the fragment is detached, and the activity
        // must be a Launcher or the cast fails.
        context = requireContext();
        activity = requireActivity();
        launcher = (Launcher) activity;
        prefs = launcher.preferences;
        strings = launcher.resourceHelper;
        typeface = prefs.getTypeface();
        textSize = prefs.getFontSize();
        // Runs before any of the strings below are fetched from the resolver.
        LauncherUtils.applyLanguage(activity, prefs);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        unitPadding = screenWidth / 60;
        keyWidth = screenWidth / 4;
        // Half the screen height is shared by four key rows.
        keyHeight = screenHeight / 2 / 4;
        // Dark mode gives white on black, light mode black on white.
        if (prefs.isDarkMode()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
        }

        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setDummyClickListener(rootLayout);

        LinearLayout headerSection = new LinearLayout(context);
        // The header takes half the height minus a tenth of the width, and the keypad half plus
        // that tenth, so together they fill the screen: e.g. 852 + 1068 = 1920 px on a 1080 by
        // 1920 screen.
        headerSection.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2 - screenWidth / 10));
        headerSection.setOrientation(LinearLayout.VERTICAL);
        headerSection.setGravity(Gravity.CENTER);
        rootLayout.addView(headerSection);

        TextView titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleText.setText(strings.getString(R.string.setPass));
        titleText.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(titleText, 18, textSize, textColor, typeface, Typeface.BOLD);
        headerSection.addView(titleText);

        promptText = new TextView(context);
        LinearLayout.LayoutParams promptParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        promptParams.setMargins(0, unitPadding * 2, 0, unitPadding * 2);
        promptText.setLayoutParams(promptParams);
        promptText.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(promptText, 14, textSize, textColor, typeface, Typeface.NORMAL);
        promptText.setText(strings.getString(R.string.pleaseEnterPass));
        headerSection.addView(promptText);

        // boxWidth is a sixth of the width, 180 px at 1080; the PIN box is the width less that,
        // 900 px, and 90 + 30 = 120 px tall.
        int boxWidth = screenWidth / 6;
        pinLayout = new LinearLayout(context);
        pinLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - boxWidth, boxWidth / 2 + boxWidth / 6));
        pinLayout.setOrientation(LinearLayout.HORIZONTAL);
        pinLayout.setGravity(Gravity.CENTER);
        GradientDrawable pinBackground = new GradientDrawable();
        // A 2 px outline in the text colour, with rounded corners, frames the PIN box.
        pinBackground.setStroke(2, Color.parseColor("#" + textColor));
        pinBackground.setCornerRadius(10.0f);
        pinLayout.setBackground(pinBackground);
        headerSection.addView(pinLayout);
        // Slots are created left to right; this order is the order of slots() and of digits.
        firstDigitView = createSlot(pinLayout);
        secondDigitView = createSlot(pinLayout);
        thirdDigitView = createSlot(pinLayout);
        fourthDigitView = createSlot(pinLayout);

        answerLayout = new LinearLayout(context);
        answerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - boxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        answerLayout.setOrientation(LinearLayout.VERTICAL);
        answerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Stays hidden until the confirmation matches, when refreshState shows it.
        answerLayout.setVisibility(View.GONE);
        headerSection.addView(answerLayout);
        answerField = new EditText(context);
        answerField.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        answerField.setHint(strings.getString(R.string.writeAnswerHint));
        // TYPE_CLASS_NUMBER brings up a numeric keyboard for the recovery answer.
        answerField.setInputType(InputType.TYPE_CLASS_NUMBER);
        answerField.setHintTextColor(Color.parseColor("#808080"));
        LauncherUtils.styleTextView(answerField, 14, textSize, textColor, typeface, Typeface.NORMAL);
        answerLayout.addView(answerField);
        TextView doneButton = new TextView(context);
        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        doneParams.setMargins(0, unitPadding * 2, 0, 0);
        doneButton.setLayoutParams(doneParams);
        doneButton.setPadding(unitPadding * 6, unitPadding * 2, unitPadding * 6, unitPadding * 2);
        doneButton.setText(strings.getString(R.string.done));
        LauncherUtils.styleTextView(doneButton, 14, textSize, textColor, typeface, Typeface.NORMAL);
        GradientDrawable doneBackground = new GradientDrawable();
        doneBackground.setStroke(2, Color.parseColor("#" + textColor));
        doneBackground.setCornerRadius(5);
        doneButton.setBackground(doneBackground);
        // Done always goes through savePassword, which checks the step and the answer itself.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePassword(PasswordSetupFragment.this);
            }
        });
        answerLayout.addView(doneButton);

        // The keypad: 1-9 in three rows, then back, 0 and clear. The listener's index for a digit
        // d from 1 to 9 is d + 2; 0 is index 1, back index 0 and clear index 2.
        keypadLayout = new LinearLayout(context);
        keypadLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2 + screenWidth / 10));
        keypadLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(keypadLayout);
        // The outer labels of the bottom row come from the string resolver, so they follow the
        // chosen language.
        String[][] labels = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"},
                {strings.getString(R.string.back), "0", strings.getString(R.string.clr)}};
        // indexes mirrors labels cell for cell; e.g. key "5", at row 1 and column 1, gets 7.
        int[][] indexes = {{3, 4, 5}, {6, 7, 8}, {9, 10, 11}, {0, 1, 2}};
        for (int row = 0; row < labels.length; row++) {
            LinearLayout keyRow = new LinearLayout(context);
            // Rows span the full width; three keys of a quarter width each, 810 of 1080 px, leave
            // the rest as centred space.
            keyRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
            keyRow.setOrientation(LinearLayout.HORIZONTAL);
            keyRow.setGravity(Gravity.CENTER);
            keypadLayout.addView(keyRow);
            for (int column = 0; column < labels[row].length; column++) {
                // The listener goes on the key's container, so the whole cell takes the tap, not
                // just the circle.
                createKey(keyRow, labels[row][column]).setOnClickListener(new KeypadClickListener(this, indexes[row][column]));
            }
        }
        return rootLayout;
    }

    /**
     * Adds a slot to the given parent with a sixtieth of the width as side margins and '_' as its
     * empty mark, which enterDigit and refreshState test for.
     */
    public final TextView createSlot(LinearLayout parent) {
        TextView slot = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(screenWidth / 60, 0, screenWidth / 60, 0);
        slot.setLayoutParams(params);
        slot.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(slot, 14, textSize, textColor, typeface, Typeface.NORMAL);
        slot.setText("_");
        parent.addView(slot);
        return slot;
    }

    /**
     * Each key is a cell of keyWidth by keyHeight holding a round label at 70% of the height, e.g.
     * 168 px for a 240 px row.
     */
    public final LinearLayout createKey(LinearLayout parent, String text) {
        LinearLayout keyContainer = new LinearLayout(context);
        keyContainer.setLayoutParams(new LinearLayout.LayoutParams(keyWidth, keyHeight));
        keyContainer.setGravity(Gravity.CENTER);
        keyContainer.setPadding(unitPadding, unitPadding, unitPadding, unitPadding);
        parent.addView(keyContainer);
        TextView keyButton = new TextView(context);
        int buttonSize = keyHeight * 70 / 100;
        keyButton.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
        keyButton.setText(text);
        keyButton.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(keyButton, 18, textSize, textColor, typeface, Typeface.NORMAL);
        // Passes a third of unitPadding, 6 at a 1080 px width, to setCircleBorder.
        LauncherUtils.setCircleBorder(keyButton, textColor, unitPadding / 3);
        keyContainer.addView(keyButton);
        return keyContainer;
    }
}
