package app.home2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import app.theme.ThemeSettingsFragment;
import testing.Views;

/** The voice assistant tab of the launcher's pager page 0: a recognised spoken command opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceAssistantTest {

    @Test
    public void sayingChangeThemeOpensTheThemeScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Launcher launcher = HomePagerTest.start();
        View page = HomePagerTest.openTab(launcher, 4);
        for (ImageView view : Views.find(page, ImageView.class)) {
            if (view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.mic_off) {
                view.performClick();
            }
        }
        // The tapped mic started the page's recognizer, which hears the command.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNotNull(recognizer.getLastRecognizerIntent());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("Change theme")));
        recognizer.triggerOnResults(results);
        ShadowLooper.idleMainLooper();

        Fragment shown = launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertTrue(String.valueOf(shown), shown instanceof ThemeSettingsFragment);
    }
}
