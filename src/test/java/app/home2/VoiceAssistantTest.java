/*
 * Drives the voice assistant tab through Robolectric's speech recognizer shadow, under native
 * graphics mode. hear() grants the microphone permission, starts the launcher, opens tab 4 and
 * taps the mic shown with mic_off. It then feeds each phrase to the latest recognizer as a
 * recognition result. Each test checks one effect of a command: the fragment in fragment_holder,
 * the activities started, or the dark mode preference.
 */
package app.home2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import app.gesture.Prefs;
import app.theme.ThemeSettingsFragment;
import testing.Device;
import testing.Views;

/** The voice assistant tab of the launcher's pager page 0: a recognised spoken command opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceAssistantTest {

    /** Prefs.INSTANCE is static: the dark mode said here would carry over to the next test's launcher. */
    @After
    public void tearDown() {
        // commit writes synchronously, unlike apply, so the clear is finished before the next test
        // starts.
        Prefs.INSTANCE.prefs.edit().clear().commit();
    }

    /** Taps the mic on the voice assistant tab, then the recognizer hears each phrase in turn. */
    private static Launcher hear(String... phrases) {
        // The permission is granted before the launcher starts, so it is already held when the mic
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The home page's memory gauges divide by the device's memory once the clock moves on.
        Device.withMemory();
        Launcher launcher = HomePagerTest.start();
        View page = HomePagerTest.openTab(launcher, 4);
        for (ImageView view : Views.find(page, ImageView.class)) {
            // The mic is found by the drawable resource it was created from, and every ImageView
            // showing mic_off is clicked.
            if (view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.mic_off) {
                view.performClick();
            }
        }
        // The tapped mic started the page's recognizer, which hears the command.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // The test fails here if the tap did not start listening, before any phrase is sent.
        assertNotNull(recognizer.getLastRecognizerIntent());
        for (String phrase : phrases) {
            Bundle results = new Bundle();
            // Each result bundle carries a one-item list, so the spoken phrase is the only
            // candidate.
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
            recognizer.triggerOnResults(results);
            // Idling after each result lets the command's main-thread work finish before the next
            // phrase, so two phrases act in order.
            ShadowLooper.idleMainLooper();
        }
        return launcher;
    }

    @Test
    public void sayingChangeThemeOpensTheThemeScreen() {
        Launcher launcher = hear("Change theme");

        Fragment shown = launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertTrue(String.valueOf(shown), shown instanceof ThemeSettingsFragment);
    }

    @Test
    public void sayingOpenStartsOnlyOneOfTheAppsWhoseNameHoldsTheWord() {
        hear("Open example");
        ShadowApplication device = shadowOf(RuntimeEnvironment.getApplication());

        // Exactly one activity is started: the first poll returns it and the second finds the
        // queue empty.
        assertNotNull(device.getNextStartedActivity());
        assertNull(device.getNextStartedActivity());
    }

    @Test
    public void sayingDarkModeTwiceLeavesDarkModeOn() {
        Launcher launcher = hear("Change dark mode", "Change dark mode");

        // Dark mode is still on after the command is said twice, so the command is expected to set
        // dark mode rather than toggle it.
        assertTrue(launcher.preferences.isDarkMode());
    }
}
