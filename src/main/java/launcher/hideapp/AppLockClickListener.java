/*
 * Handles a tap on the hidden-apps lock toggle. When the lock preference is already set, it clears
 * the preference, shows a toast and hides the shared overlay of HiddenAppsFragment. Otherwise, if
 * the device has a secure lock screen, it opens the system credential screen. If there is no
 * secure lock screen, it fills that overlay with a white panel asking the user to set a phone
 * lock. This listener never sets the preference to true itself; it only clears it or starts the
 * credential screen.
 */
package launcher.hideapp;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.allapps.SettingsClickListener;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.hiddenapps.HiddenAppsFragment;

import com.alvaria.infographic.launcher.R;

/**
 * Every size in the no-lock panel is a fraction of screenWidth, so the layout scales with the
 * screen. The activity is held to look up the keyguard service and to start the credential screen
 * for a result.
 */
public class AppLockClickListener implements View.OnClickListener {
  public final int screenWidth;
  public final Activity activity;
  public final Context context;
  public final Typeface typeface;
  public final Prefs prefs;

  public AppLockClickListener(int screenWidth, FragmentActivity activity, Context context, Typeface typeface, Prefs prefs) {
    this.prefs = prefs;
    this.context = context;
    this.activity = activity;
    this.screenWidth = screenWidth;
    this.typeface = typeface;
  }

  @Override
  public void onClick(View view) {
    Prefs prefs = this.prefs;
    // The flag is read with a default of false, so a missing preference counts as unlocked and
    // leads to the else branch.
    if (prefs.getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false)) {
      this. prefs.putBoolean2(R.string.pref_key__is_hidden_app_lock_done, false);
      Toast.makeText(this.context, this.context.getResources().getString(R.string.passRemoved), Toast.LENGTH_LONG).show();
      if (HiddenAppsFragment.overlayView != null) {
        HiddenAppsFragment.overlayView.setVisibility(View.GONE);
      }
    } else {
      // A null KeyguardManager skips both inner branches, so the tap then does nothing at all.
      KeyguardManager keyguardManager = (KeyguardManager) this.activity.getSystemService(Context.KEYGUARD_SERVICE);
      if (keyguardManager != null) {
        if (keyguardManager.isKeyguardSecure()) {
          // The system confirm-credential screen asks for the device PIN, pattern or password. Its
          // result is delivered to this activity's onActivityResult under request code 241.
          Intent intent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
          RelativeLayout relativeLayout = HiddenAppsFragment.overlayView;
          this.activity.startActivityForResult(intent, 241);
          // The overlay is hidden right after the credential screen is started; the null check
          // lets this branch run even when no overlay exists.
          if (HiddenAppsFragment.overlayView != null) {
            HiddenAppsFragment.overlayView.setVisibility(View.GONE);
          }
        } else {
          // no device lock set: explain how to set one
          HiddenAppsFragment.overlayView.removeAllViews();
          // This branch needs HiddenAppsFragment.overlayView to be non-null, because it is emptied
          // and filled without a check.
          ViewGroup overlayView = HiddenAppsFragment.overlayView;
          Typeface typeface = this.typeface;
          // Worked sizes for a 1080-pixel screen: the centred panel is 1080*80/100 = 864 wide,
          // padding is 1080/60 = 18, and textPadding below is 1080/50 = 21 after integer division.
          int panelWidth = screenWidth * 80 / 100;
          int padding = screenWidth / (60);
          int fontSize = prefs.getFontSize();
          LinearLayout linearLayout = new LinearLayout(this.context);
          RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(panelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
          linearLayout.setLayoutParams(linearLayoutParams);
          linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
          linearLayout.setOrientation(LinearLayout.VERTICAL);
          linearLayout.setBackgroundColor(Color.WHITE);
          int textPadding = screenWidth / (50);
          TextView passTitle = new TextView(context);
          LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          passTitle.setLayoutParams(titleParams);
          passTitle.setText(this.context.getResources().getString(R.string.noPassSet));
          passTitle.setGravity(Gravity.CENTER);

          // 10dp is converted to pixels for extra line spacing, for example 30 pixels at density
          // 3. It is used with a 1.2 multiplier here and a 0.8 multiplier for the message below.
          float lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
          passTitle.setLineSpacing(lineHeight, 1.2f);

          LauncherUtils.styleTextView(passTitle, 16, fontSize, "000000", typeface, 0);
          passTitle.setPadding(textPadding, textPadding * 3, textPadding, textPadding);
          linearLayout.addView(passTitle);
          passTitle.setMaxLines(3);

          TextView passInfo = new TextView(context);
          passInfo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          passInfo.setText(this.context.getResources().getString(R.string.set_phone_lock));
          passInfo.setGravity(Gravity.CENTER);

          lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
          passInfo.setLineSpacing(lineHeight, 0.8f);

          LauncherUtils.styleTextView(passInfo, 14, fontSize, "000000", typeface, 0);
          passInfo.setPadding(textPadding, textPadding * 2, textPadding, textPadding);
          linearLayout.addView(passInfo);
          passInfo.setMaxLines(3);

          LinearLayout buttonContainer = new LinearLayout(context);
          buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          linearLayout.addView(buttonContainer);

          // At width 1080 the button row gets 72 pixels of padding above and 54 below.
          buttonContainer.setPadding(0, padding * 4, 0, padding * 3);
          buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
          buttonContainer.setGravity(Gravity.CENTER);

          TextView goButton = new TextView(context);
          // Each button is a quarter of the screen wide, 270 pixels at width 1080. This one is
          // shifted left and the cancel button right by 5 percent (54 pixels), which spreads them
          // apart within the centred row.
          LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(screenWidth * 25 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
          goButton.setLayoutParams(buttonParams);
          goButton.setText(this.context.getResources().getString(R.string.continu));
          goButton.setGravity(Gravity.CENTER_HORIZONTAL);
          LauncherUtils.styleTextView(goButton, 14, fontSize, "000000", typeface, 0);
          goButton.setPadding(textPadding, textPadding, textPadding, textPadding);
          buttonContainer.addView(goButton);
          goButton.setX((-screenWidth * 5 / 100.0f));
          // Continue opens settings through SettingsClickListener with argument 3.
          goButton.setOnClickListener(new SettingsClickListener(context, 3));
          // Both buttons get an outline whose width is padding/6, 3 pixels at width 1080, with a
          // corner value of 8.
          LauncherUtils.setCornerBackground(goButton, "00000000", "000000", padding / (6), 8);
          TextView cancelButton = new TextView(context);
          cancelButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 25 / 100, LinearLayout.LayoutParams.WRAP_CONTENT));
          cancelButton.setText(this.context.getResources().getString(R.string.cancel));
          cancelButton.setGravity(Gravity.CENTER);
          cancelButton.setX((screenWidth * 5 / 100.0f));
          LauncherUtils.styleTextView(cancelButton, 14, fontSize, "000000", typeface, 0);
          cancelButton.setPadding(textPadding, textPadding, textPadding, textPadding);
          buttonContainer.addView(cancelButton);
          LauncherUtils.setCornerBackground(cancelButton, "00000000", "000000", padding / (6), 8);
          // The panel is attached only after all its children are built. The overlay's visibility
          // is not changed here, so the panel appears only if the overlay is already visible.
          overlayView.addView(linearLayout);
        }
      }
    }
  }
}
