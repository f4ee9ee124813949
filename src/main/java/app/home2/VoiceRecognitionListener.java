/*
 * Receives speech recognizer callbacks and drives VoiceAssistantScreen from them: the mic icon,
 * the status and welcome texts, the listening flag and the wave view. Ready turns the mic on and
 * animates the wave, while end of speech and errors turn the mic off. onResults() matches keywords
 * in the recognized text to pick an action. All screen state is read and written through the
 * single voiceView reference.
 */
package app.home2;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.widget.Toast;

import com.alvaria.infographic.launcher.R;

import java.util.Arrays;

import app.gesture.LauncherUtils;
import app.future.LayoutHelpers;
import app.visualizer.BaseAudioView;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final VoiceAssistantScreen voiceView;

    public VoiceRecognitionListener(VoiceAssistantScreen voiceView) {
        this.voiceView = voiceView;
    }

    @Override
    public final void onBeginningOfSpeech() {
        voiceView.statusView.setText(R.string.open_your_app);
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
        VoiceAssistantScreen v = voiceView;
        v.statusView.setText(R.string.opening_your_app);
        v.welcomeView.setText(R.string.stopped_listening);
        v.listening = false;

        if (v.micButton != null) {
            v.micButton.setImageResource(R.drawable.mic_off);
            v.micButton.setColorFilter(Color.WHITE);
        }
        v.waveView.clearAnimation();
    }

    @Override
    public final void onError(int i) {
        // Every error code gets the same toast and spoken reply; the code in i is not inspected.
        Toast.makeText(LauncherUi.appContext, "Sorry, Didn't hear you", Toast.LENGTH_SHORT).show();
        VoiceAssistantScreen v = voiceView;
        v.speak("Sorry Didn't hear you");
        v.listening = false;
        if (v.micButton != null) {
            v.micButton.setImageResource(R.drawable.mic_off);
            v.micButton.setColorFilter(Color.WHITE);
        }
        v.statusView.setText(R.string.click_on_mic);
        v.welcomeView.setText(R.string.stopped_listening);
        v.waveView.clearAnimation();
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        VoiceAssistantScreen v = voiceView;
        v.listening = true;
        if (v.micButton != null) {
            v.micButton.setImageResource(R.drawable.mic_on);
            // The on state is tinted with v.accentColor through LayoutHelpers, while end of speech
            // and errors reset the tint to white.
            LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), v.accentColor, v.micButton);
            // The welcome text changes here only when micButton exists.
            v.welcomeView.setText(R.string.i_am_listening);
        }
        VoiceAssistantScreen.animateIcon(v, v.waveView);
    }

    @Override
    public final void onResults(Bundle bundle) {
        // Uses only the first candidate under the recognizer's results_recognition key, so the
        // bundle must hold a non-empty list.
        String found = bundle.getStringArrayList("results_recognition").get(0);

        VoiceAssistantScreen v = voiceView;
        v.statusView.setText(found);
        String message = found.toLowerCase();

        v.getClass();
        // Splitting on single spaces makes every match whole-word, so "opening" does not match
        // "open", and two spaces in a row leave an empty entry that matches nothing.
        String[] parsedMessage = message.split(" ");
        // Keyword groups are tried in order and the first one present wins, so "open settings and
        // delete" is treated as an open command. For example, "Launch Camera" lowercases to launch
        // and camera and calls launchOrUninstall(true, false, words). "open my settings" takes the
        // special branch only because both my and settings are present.
        if (parsedMessage != null && (Arrays.asList(parsedMessage).contains("open") || Arrays.asList(parsedMessage).contains("launch"))) {
            if (Arrays.asList(parsedMessage).contains("my") && Arrays.asList(parsedMessage).contains("settings")) {
                LauncherUtils.showBannerAd(LauncherUi.appContext);
                v.speak("its done");
            } else {
                v.launchOrUninstall(true, false, parsedMessage);
            }
        } else if (parsedMessage != null && (Arrays.asList(parsedMessage).contains("uninstall") || Arrays.asList(parsedMessage).contains("delete"))) {
            v.launchOrUninstall(false, true, parsedMessage);
        } else if (parsedMessage != null && Arrays.asList(parsedMessage).contains("change")) {
            // Only two- or three-word change commands reach handleCommand(); any other length gets
            // nothing but the reset at the end.
            if (parsedMessage.length == 2) {
                v.handleCommand(parsedMessage);
            } else if (parsedMessage.length == 3) {
                v.handleCommand(parsedMessage);
            }
        } else if (Arrays.asList(parsedMessage).contains("restart")) {
            // recreate() rebuilds the activity that LauncherUi's constructor stored statically.
            LauncherUi.mainActivity.recreate();
            v.speak("launcher restarted");
        } else if (Arrays.asList(parsedMessage).contains("default")) {
            try {
                Intent selector = new Intent(Settings.ACTION_HOME_SETTINGS);
                selector.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ResolveInfo resolvedHandler = LauncherUi.appContext.getPackageManager().resolveActivity(selector, 0);
                // Resolving first means startActivity() is called only when a home settings screen
                // exists; any other failure is swallowed silently.
                if (resolvedHandler != null) {

                    LauncherUi.appContext.startActivity(selector);
                }
            } catch (Exception ignored) {
            }
        } else {
            Toast.makeText(LauncherUi.appContext, "Sorry! Didn't get any of your Action words", Toast.LENGTH_SHORT).show();
            v.statusView.setText("Click on the mic button to activate.");
            v.speak("Sorry Didn't get any of your Action words");
        }

        // Runs after every branch, so both the recognized text shown above and the fallback status
        // are replaced by the click_on_mic prompt.
        v.waveView.clearAnimation();
        v.statusView.setText(R.string.click_on_mic);
    }

    /**
     * rmsdB is ignored; each call pushes the screen's levels array, as it stands at that moment,
     * to the wave view when one exists.
     */
    @Override
    public final void onRmsChanged(float rmsdB) {
        VoiceAssistantScreen v = voiceView;
        byte[] raw = v.levels;
        BaseAudioView waveView = v.waveView;
        if (waveView != null) {
            waveView.setRawAudioBytes(raw);
        }
    }
}
