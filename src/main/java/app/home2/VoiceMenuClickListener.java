/*
 * Handles clicks on the voice assistant screen by integer code: 0 refreshes typefaces and shows
 * the overlay, 1 toggles speech listening, and any other code hides the overlay. The toggle keeps
 * its state in owner.listening, so repeated clicks with code 1 alternate between starting and
 * stopping.
 */
package app.home2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.infographic.launcher.R;

import app.future.LayoutHelpers;
import app.gesture.LauncherState;
import app.home.Preconditions;
import app.ui.command.CommandItemView;
import androidx.core.app.ActivityCompat;

public final class VoiceMenuClickListener implements View.OnClickListener {
    public final int action;
    public final VoiceAssistantScreen owner;

    public VoiceMenuClickListener(VoiceAssistantScreen owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VoiceAssistantScreen owner = this.owner;
        switch (action) {
            case 0:
                owner.overlay.invalidate();
                for (int i = 0; i < owner.overlay.getChildCount(); i++) {
                    owner.overlay.getChildAt(i).invalidate();
                }
                // Each child of the static appListContainer must be a CommandItemView whose first
                // child is a TextView, or the casts throw ClassCastException.
                for (int i = 0; i < VoiceAssistantScreen.appListContainer.getChildCount(); i++) {
                    TextView appView = (TextView) ((CommandItemView) VoiceAssistantScreen.appListContainer.getChildAt(i)).getChildAt(0);
                    appView.setTypeface(LauncherState.layoutConfig.typeface);
                    appView.invalidate();
                }
                owner.examplesView.setTypeface(LauncherState.layoutConfig.typeface);
                owner.examplesView.invalidate();
                owner.overlay.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (!owner.listening) {
                    // 0 is PackageManager.PERMISSION_GRANTED. Without it, audio permission is
                    // requested with request code 23 and the recognizer is not started.
                    if (Preconditions.checkSelfPermission(LauncherUi.appContext, "android.permission.RECORD_AUDIO") != 0) {
                        ActivityCompat.requestPermissions(LauncherUi.mainActivity, new String[]{"android.permission.RECORD_AUDIO"}, 23);
                        owner.speak("Thanks for having me.");
                    } else {
                        owner.recognizer.startListening(owner.recognitionIntent);
                    }
                    // Both branches mark the screen as listening, show the on icon tinted with
                    // accentColor, and animate waveView.
                    owner.listening = true;
                    owner.micButton.setImageResource(R.drawable.mic_on);
                    LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), owner.accentColor, owner.micButton);
                    VoiceAssistantScreen.animateIcon(owner, owner.waveView);
                } else {
                    // Stopping resets the flag, the icon and the status text, stops the recognizer
                    // and clears the wave animation.
                    owner.listening = false;
                    owner.micButton.setImageResource(R.drawable.mic_off);
                    owner.micButton.setColorFilter(Color.WHITE);
                    owner.recognizer.stopListening();
                    Toast.makeText(LauncherUi.appContext, "Stopped Listening to you", 0).show();
                    owner.statusView.setText(R.string.click_on_mic);
                    owner.waveView.clearAnimation();
                }
                break;
            default:
                owner.overlay.setVisibility(View.GONE);
                break;
        }
    }
}
