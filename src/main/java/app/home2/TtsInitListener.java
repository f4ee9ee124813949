/*
 * Finishes text-to-speech setup for a VoiceAssistantScreen by setting English on its engine, or
 * shows a short toast on failure.
 */
package app.home2;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final VoiceAssistantScreen owner;

    public TtsInitListener(VoiceAssistantScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onInit(int status) {
        // Any status other than ERROR counts as success and selects English.
        if (status != TextToSpeech.ERROR) {
            // owner.tts must already be assigned when the engine calls back.
            owner.tts.setLanguage(Locale.ENGLISH);
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(LauncherUi.appContext, "ERROR in Reading", 0).show();
        }
    }
}
