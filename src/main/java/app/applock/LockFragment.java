/*
 * Builds a PIN lock screen entirely in code and checks a four-digit code before a locked app is
 * shown, launched or uninstalled. onCreateView reads the target app and the action from the
 * fragment arguments, sizes every view from the screen's pixel dimensions, and wires each keypad
 * cell to a KeyClickListener. Those listeners call back into the static enterDigit and vibrate2,
 * which work on this fragment's public fields: each pinBox shows "_" while empty and "*" once
 * filled, while digit1 to digit4 hold the actual characters. When the fourth box fills, the digits
 * are compared with the saved password and either the chosen action runs or the entry resets.
 */
package app.applock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.dialog.StringResolver;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;
import app.launch.LaunchRequest;
import app.future.LayoutHelpers;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

public class LockFragment extends BaseScreenFragment {
    /**
     * Pixel sizes set in onCreateView from the display width and height; keyWidth and keyHeight
     * are passed to createKey for every keypad cell.
     */
    public int passwordBoxWidth, keyWidth, screenWidth, screenHeight;
    /**
     * Six hex digits with no leading '#', chosen by dark mode; every use prefixes '#' before
     * Color.parseColor.
     */
    public String backgroundColor, textColor, keyIconColor;
    public Launcher launcher;
    public Prefs prefs;
    /**
     * The box text is the entry state read by enterDigit and the clear key: "_" means empty,
     * anything else means filled.
     */
    public TextView pinBox1, pinBox2, pinBox3, pinBox4;
    public StringResolver strings;
    public int textSize,smallSpace,sideSpace;
    public Typeface typeface;
    public Context context;
    /**
     * One entered character per box; a value can outlive the clear key and is only replaced when
     * its box is filled again.
     */
    public String digit1 = "";
    public String digit2 = "";
    public String digit3 = "";
    public String digit4 = "";
    /**
     * Copied from the fragment arguments; they go into the result Intent and into the launch or
     * uninstall request after a correct PIN.
     */
    public String targetPackage = "";
    public String targetActivity = "";
    public String targetAppName = "";
    /**
     * Chooses what a correct PIN does: "locked_app_fragment", "launch" or "uninstall"; any other
     * value only sets the activity result.
     */
    public String action = "";
    /**
     * The same activity object as launcher, kept under its FragmentActivity type for window,
     * result and fragment calls.
     */
    public FragmentActivity host;
    public int unitPadding,keyHeight;

    /**
     * Fills the first box still showing "_" and stores value in the matching digit field. Example:
     * with boxes "*", "*", "_", "_", the value "7" goes to digit3 and box 3 turns to "*", and no
     * check runs because box 4 is still empty.
     */
    public static void enterDigit(LockFragment activity, String value)
    {
        if (LayoutHelpers.textEquals(activity.pinBox1, "_"))
        {
            activity.digit1 = value;
            activity.pinBox1.setText("*");
        }
        else if (LayoutHelpers.textEquals(activity.pinBox2, "_"))
        {
            activity.digit2 = value;
            activity.pinBox2.setText("*");
        }
        else if (LayoutHelpers.textEquals(activity.pinBox3, "_"))
        {
            activity.digit3 = value;
            activity.pinBox3.setText("*");
        }
        else if (LayoutHelpers.textEquals(activity.pinBox4, "_"))
        {
            activity.digit4 = value;
            activity.pinBox4.setText("*");
        }
        // Reached on every call once box 4 is filled, including a press after a successful check
        // when no box was empty; the same four stored digits are then compared again.
        if (!LayoutHelpers.textEquals(activity.pinBox4, "_"))
        {
            String n1 = activity.digit1;
            String n2 = activity.digit2;
            String n3 = activity.digit3;
            String n4 = activity.digit4;
            String P1 = n1;
            String P2 = n2;
            String P3 = n3;
            String P4 = n4;
            // The entry is the plain concatenation of the four digit strings, so pressing 1, 2, 3,
            // 4 compares "1234" with the string saved under the password preference key.
            if (activity.prefs.getString2(R.string.pref_key__saved_password, "").equals(P1 + P2 + P3 + P4))
            {
                Intent result = new Intent();
                result.putExtra("pkgName", activity.targetPackage);
                result.putExtra("activityName", activity.targetActivity);
                result.putExtra("appName", activity.targetAppName);
                // The result Intent is set before any action branch, so it is set even when action
                // matches none of them.
                activity.host.setResult(1001, result);
                // On success the boxes keep their "*" marks; only the wrong-PIN branch below
                // resets them.
                if (activity.action.equals("locked_app_fragment"))
                {
                    LauncherState.isLoading = true;
                    LauncherUtils.showSecondPage(activity.launcher);
                }
                else if (activity.action.equals("launch"))
                {
                    LaunchRequest request = new LaunchRequest();
                    request.appName = activity.targetAppName;
                    request.packageName = activity.targetPackage;
                    request.activityName = activity.targetActivity;
                    request.skipRecents = false;
                    LauncherUtils.showSecondPage(activity.launcher);
                    LauncherUtils.startAppActivity(activity.context, request, activity.prefs);
                }
                else if (activity.action.equals("uninstall"))
                {
                    LauncherUtils.uninstallPackageFromFragment(activity.host, activity.targetPackage, activity.targetActivity, activity.prefs);
                }
            }
            else
            {
                // Wrong PIN: clears the stored digits and the box marks together, so the next key
                // starts again at box 1, then shows the localized wrong-password toast.
                activity.digit1 = "";
                activity.digit2 = "";
                activity.digit3 = "";
                activity.digit4 = "";
                activity.pinBox1.setText("_");
                activity.pinBox2.setText("_");
                activity.pinBox3.setText("_");
                activity.pinBox4.setText("_");
                Toast.makeText(activity.context, activity.strings.resolve(R.string.wrongPass), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Vibrates for 100 ms through the launcher's "vibrator" system service; any exception from the
     * lookup, the cast or the call is printed and swallowed, so a key press still completes
     * without vibration.
     */
    public static void vibrate2(LockFragment activity) {
        try {
            ((Vibrator)activity.launcher.getSystemService("vibrator")).vibrate(100);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers false, and every call also shows the launcher's second page.
     */
    @Override
    public final boolean isSwipeEnabled() {
        LauncherUtils.showSecondPage(launcher);
        LauncherUtils.showSecondPage(launcher);
        return false;
    }

    /**
     * Answers true, and every call also shows the launcher's first page.
     */
    @Override
    public final boolean isBackEnabled() {
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    /**
     * Builds one keypad cell: a transparent container sized keyWidth by keyHeight holding a
     * round-bordered label. Callers attach the click listener to the returned container, so a tap
     * anywhere in the cell counts, not only one on the label.
     */
    public final LinearLayout createKey(LinearLayout parent, String text, int keyWidth, int keyHeight) {
        LinearLayout keyContainer = new LinearLayout(context);
        keyContainer.setLayoutParams(new LinearLayout.LayoutParams(keyWidth, keyHeight));
        keyContainer.setGravity(17);
        keyContainer.setOrientation(1);
        keyContainer.setBackgroundColor(0);
        keyContainer.setPadding(unitPadding, unitPadding, unitPadding, unitPadding);
        parent.addView(keyContainer);

        TextView keyButton = new TextView(context);
        // Integer arithmetic: keyHeight 240 gives a 168 px label, and the circle border is
        // unitPadding / 3 wide, 6 px when unitPadding is 18.
        int buttonSize = (keyHeight * 70) / 100;
        keyButton.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
        keyButton.setText(text);
        keyButton.setGravity(17);
        LauncherUtils.styleTextView(keyButton, 18, textSize, textColor, typeface, 0);
        keyButton.setBackgroundColor(-7829368);
        keyButton.setPadding(unitPadding, unitPadding, unitPadding, unitPadding);
        LauncherUtils.setCircleBorder(keyButton, textColor, unitPadding / 3);
        keyContainer.addView(keyButton);
        return keyContainer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        targetPackage = arguments.getString("pkgName");
        targetActivity = arguments.getString("activityName");
        targetAppName = arguments.getString("appName");
        action = arguments.getString("action");
        context = requireContext();
        // The host activity must be a Launcher, or this cast throws; launcher and host then refer
        // to the same object.
        launcher = (Launcher)(host = requireActivity());
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        unitPadding = screenWidth / 60;
        strings = launcher.resourceHelper;
        prefs = launcher.preferences;
        typeface = prefs.getTypeface();
        textSize = prefs.getFontSize();
        // Runs before any label text is resolved through strings further down.
        LauncherUtils.applyLanguage(host, prefs);
        if (prefs.isDarkMode()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            keyIconColor = "D3D3D3";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            keyIconColor = "000000";
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        int systemUiVisibility = host.getWindow().getDecorView().getSystemUiVisibility();
        // Light theme: dark status bar icons, and dark navigation bar icons from API 26 on
        if (!prefs.isDarkMode()) {
            int flagsWithLight = systemUiVisibility | 0x2000;
            if (sdkVersion >= 26)
                systemUiVisibility = flagsWithLight | 0x10;
            else
                systemUiVisibility = flagsWithLight;
        }
        host.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        // Both system bars take the same background color as the root layout.
        host.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        host.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        // Sizes for a 1080 by 1920 px screen: unitPadding 18, smallSpace 36, sideSpace 108,
        // passwordBoxWidth 180, keyWidth 270 and keyHeight 240, so the four key rows take 960 px.
        smallSpace = screenWidth / 30;
        sideSpace = screenWidth / 10;
        passwordBoxWidth = screenWidth / 6;
        keyWidth = screenWidth / 4;
        keyHeight = screenHeight / 2 / 4;

        // Root layout
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        rootLayout.setOrientation(1);
        rootLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.hideKeyboard(host);
        // Header section
        LinearLayout headerSection = new LinearLayout(context);
        // The header gets half the height minus sideSpace and the keypad area half plus sideSpace,
        // so the two fill the screen exactly: 852 + 1068 = 1920 at 1920 px.
        headerSection.setLayoutParams(new LinearLayout.LayoutParams(-1, screenHeight / 2 - sideSpace));
        headerSection.setBackgroundColor(0);
        headerSection.setGravity(17);
        headerSection.setOrientation(1);

        ImageView keyIcon = new ImageView(context);
        // Ten padding units square, 180 px when unitPadding is 18, with an oval outline stroked in
        // the text color behind it.
        int iconSize = unitPadding * 10;
        keyIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        keyIcon.setPadding(unitPadding, unitPadding, unitPadding, unitPadding);
        keyIcon.setImageResource(R.drawable.open_key);
        keyIcon.setColorFilter(Color.parseColor("#" + keyIconColor));
        headerSection.addView(keyIcon);

        GradientDrawable keyIconBg = new GradientDrawable();
        keyIconBg.setStroke(8, Color.parseColor("#" + textColor));
        keyIconBg.setShape(GradientDrawable.OVAL);
        keyIconBg.setCornerRadius(10.0f);
        keyIcon.setBackground(keyIconBg);

        TextView openLockText = new TextView(context);
        ViewGroup.MarginLayoutParams openLockParams = new LinearLayout.LayoutParams(-2, -2);
        openLockText.setLayoutParams(openLockParams);
        openLockParams.setMargins(0, unitPadding * 3, 0, 0);
        openLockText.setText(strings.resolve(R.string.openLock));
        openLockText.setGravity(17);
        openLockText.setBackgroundColor(0);
        headerSection.addView(openLockText);
        LauncherUtils.styleTextView(openLockText, 18, textSize, textColor, typeface, 0);

        TextView promptText = new TextView(context);
        ViewGroup.MarginLayoutParams promptParams = new LinearLayout.LayoutParams(-2, -2);
        promptParams.setMargins(0, unitPadding, 0, 0);
        promptText.setLayoutParams(promptParams);
        promptText.setGravity(17);
        LauncherUtils.styleTextView(promptText, 14, textSize, textColor, typeface, 0);
        promptText.setText(strings.resolve(R.string.pleaseEnterPass));
        // Half of smallSpace above and below the prompt, 18 px each when smallSpace is 36.
        int promptPadding = smallSpace / 2;
        promptText.setPadding(0, promptPadding, 0, promptPadding);
        headerSection.addView(promptText);

        LinearLayout pinContainer = new LinearLayout(context);
        // Width is the screen less one box width, 900 px at 1080, and height is box/2 + box/6, 90
        // + 30 = 120 px for a 180 px box; the stroked rounded rectangle frames all four boxes.
        ViewGroup.MarginLayoutParams  kj = new LinearLayout.LayoutParams(screenWidth - passwordBoxWidth, passwordBoxWidth/2 + (passwordBoxWidth/6));
        kj.setMargins(0, 0, 0, 0);
        pinContainer.setLayoutParams(kj);
        pinContainer.setGravity(17);
        pinContainer.setOrientation(0);

        GradientDrawable pinContainerBg = new GradientDrawable();
        pinContainerBg.setStroke(2, Color.parseColor("#" + textColor));
        pinContainerBg.setShape(GradientDrawable.RECTANGLE);
        pinContainerBg.setCornerRadius(10.0f);
        pinContainer.setBackground(pinContainerBg);
        headerSection.addView(pinContainer);

        // Boxes start as "_", the empty mark enterDigit and the clear key look for; box 2 has
        // smallSpace on both sides and box 3 on its right, leaving one smallSpace between each
        // pair of neighbours.
        pinBox1 = new TextView(context);
        LinearLayout.LayoutParams b1l= new LinearLayout.LayoutParams(-2, -2);
        pinBox1.setLayoutParams(b1l);
        pinBox1.setGravity(17);
        LauncherUtils.styleTextView(pinBox1, 14, textSize, textColor, typeface, 0);
        pinBox1.setText("_");
        pinContainer.addView(pinBox1);

        pinBox2 = new TextView(context);
        ViewGroup.MarginLayoutParams b2l= new LinearLayout.LayoutParams(-2, -2);
        b2l.setMargins(smallSpace, 0, smallSpace, 0);
        pinBox2.setLayoutParams(b2l);
        pinBox2.setGravity(17);
        LauncherUtils.styleTextView(pinBox2, 14, textSize, textColor, typeface, 0);
        pinBox2.setText("_");
        pinContainer.addView(pinBox2);

        pinBox3 = new TextView(context);
        ViewGroup.MarginLayoutParams b3l= new LinearLayout.LayoutParams(-2, -2);
        b3l.setMargins(0, 0, smallSpace, 0);
        pinBox3.setLayoutParams(b3l);
        pinBox3.setGravity(17);
        LauncherUtils.styleTextView(pinBox3, 14, textSize, textColor, typeface,  0);
        pinBox3.setText("_");
        pinContainer.addView(pinBox3);

        pinBox4 = new TextView(context);
        ViewGroup.MarginLayoutParams b4l = new LinearLayout.LayoutParams(-2, -2);
        b4l.setMargins(0, 0, 0, 0);
        pinBox4.setLayoutParams(b4l);
        pinBox4.setGravity(17);
        LauncherUtils.styleTextView(pinBox4, 14, textSize, textColor, typeface, 0);
        pinBox4.setText("_");
        pinContainer.addView(pinBox4);

        TextView forgotPassword = new TextView(context);
        ViewGroup.MarginLayoutParams pr= new LinearLayout.LayoutParams(screenWidth, -2);
        pr.setMargins(0, 0, 0, 0);
        forgotPassword.setLayoutParams(pr);
        forgotPassword.setGravity(21);
        forgotPassword.setText(strings.resolve(R.string.forgotPass));
        LauncherUtils.styleTextView(forgotPassword, 14, textSize, textColor, typeface, 0);
        int forgotPadding = screenWidth / 60;
        // Padding is one unit left and bottom, one and a half units on top and five on the right,
        // 18, 27 and 90 px at 1080 width, keeping the link text away from the right edge.
        forgotPassword.setPadding(forgotPadding, (forgotPadding * 3) / 2, forgotPadding * 5, forgotPadding);
        headerSection.addView(forgotPassword);
        forgotPassword.setOnClickListener(new KeyClickListener(this, 4));
        rootLayout.addView(headerSection);
        LinearLayout l= new LinearLayout(context);
        // Keypad area of four rows, each screenWidth wide and keyHeight tall with three keyWidth
        // cells, which at 1080 px take 810 px of each row.
        l.setLayoutParams(new LinearLayout.LayoutParams(-1, screenHeight / 2 + sideSpace));
        l.setBackgroundColor(0);
        l.setOrientation(1);

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        linearLayout2.setGravity(17);
        linearLayout2.setOrientation(0);
        l.addView(linearLayout2);
        // Listener positions are codes, not digits: keys 1 to 7 use 5 to 11, key 8 uses 12, key 9
        // uses 0 and key 0 uses 2.
        createKey(linearLayout2, "1", keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 5));
        createKey(linearLayout2, "2", keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 6));
        createKey(linearLayout2, "3", keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 7));

        LinearLayout r3 = new LinearLayout(context);
        r3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        r3.setGravity(17);
        r3.setOrientation(0);
        l.addView(r3);
        createKey(r3, "4", keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 8));
        createKey(r3, "5", keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 9));
        createKey(r3, "6", keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 10));

        LinearLayout linearLayout9 = new LinearLayout(context);
        linearLayout9.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        linearLayout9.setOrientation(0);
        linearLayout9.setGravity(17);
        l.addView(linearLayout9);
        createKey(linearLayout9, "7", keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 11));
        createKey(linearLayout9, "8", keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 12));
        createKey(linearLayout9, "9", keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 0));

        LinearLayout linearLayout12 = new LinearLayout(context);
        linearLayout12.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        linearLayout12.setGravity(17);
        linearLayout12.setOrientation(0);
        l.addView(linearLayout12);
        // Bottom row: back (position 1) shows the launcher's second page, then 0, then clear
        // (position 3), which erases the latest filled box.
        createKey(linearLayout12, strings.getString(R.string.back), keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 1));
        createKey(linearLayout12, "0", keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 2));
        createKey(linearLayout12,  strings.getString(R.string.clr), keyWidth, keyHeight).setOnClickListener(new KeyClickListener(this, 3));
        rootLayout.addView(l);
        return rootLayout;
    }
}
