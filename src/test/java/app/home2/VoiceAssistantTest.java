package app.home2;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import androidx.fragment.app.Fragment;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.theme.ThemeSettingsFragment;
import testing.Device;

/** The voice assistant page: a recognised spoken command opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceAssistantTest {

    @Test
    public void sayingChangeThemeOpensTheThemeScreen() {
        Device.withApps(40);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The launcher's first pager page built the voice assistant page, which set LauncherUi.
        VoiceAssistantScreen screen = new VoiceAssistantScreen();
        screen.buildLayout();

        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("Change theme")));
        new VoiceRecognitionListener(screen).onResults(results);
        ShadowLooper.idleMainLooper();

        Fragment shown = launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertTrue(String.valueOf(shown), shown instanceof ThemeSettingsFragment);
    }
}
