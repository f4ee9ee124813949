/*
 * Tests the music player on the launcher's page 0 against fake media. setUp grants the audio
 * permission and registers SongsProvider under the "media" authority, so MediaStore queries see
 * two songs. It also gives ShadowMediaPlayer a 3000 ms duration for each song's content URI, so
 * those songs can be prepared and played. openMusic starts the launcher, finds the PlayerLayout
 * and waits for the controller's song list. The tests press PlayerLayout's buttons and read the
 * shown song name, the MediaPlayer state and the stored preferences.
 */
package app.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.gesture.Prefs;
import app.home2.HomePagerTest;
import testing.Views;

/**
 * The music tab of the launcher's pager page 0, over a device with two three-second songs
 * (Morning, Evening): play and pause, the skips wrap round, the song list plays a tapped song,
 * shuffle and repeat are kept and decide what a song's end plays, and without the audio
 * permission a tap asks for it and the grant loads the songs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MusicPageTest {
    /** MediaStore's audio table with two songs. */
    public static final class SongsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as started.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets both songs in this order; projection, selection and sort order are
            // ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION});
            // Id 1 matches the first URI given media info in setUp; 3000 is the duration in ms.
            cursor.addRow(new Object[]{1L, "Morning", 3000});
            cursor.addRow(new Object[]{2L, "Evening", 3000});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only serves reads; the other operations return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application context = RuntimeEnvironment.getApplication();
    private Launcher launcher;
    /**
     * The music page's view, whose buttons and song name the tests use.
     */
    private PlayerLayout player;

    @Before
    public void setUp() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Registered under "media", the authority that MediaStore's content URIs use.
        Robolectric.setupContentProvider(SongsProvider.class, "media");
        for (int id = 1; id <= 2; id++) {
            // The content URI for a song id; ShadowMediaPlayer can only prepare a data source it
            // has media info for.
            Uri song = Uri.parse("content://media/external/audio/media/" + id);
            // 3000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, song), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    /** Starts the launcher, opens the music tab, waits for the songs to be listed and sees the first. */
    private MediaPlayer openMusic() throws InterruptedException {
        launcher = HomePagerTest.start();
        player = Views.find(HomePagerTest.openTab(launcher, 0), PlayerLayout.class).get(0);
        // Songs load off the main path; the adapter is set once they are listed.
        Views.waitFor(() -> launcher.musicController.songListAdapter != null);
        assertEquals("Morning", song());
        return launcher.musicController.mediaPlayer;
    }

    private String song() {
        return player.songNameView.getText().toString();
    }

    @Test
    public void playPausesAndTheSkipsWrapRound() throws InterruptedException {
        MediaPlayer media = openMusic();
        ImageView icon = Views.find(player.playButtonView, ImageView.class).get(0);
        player.playButtonView.performClick();
        assertTrue(media.isPlaying());
        // While playing, the button shows the pause drawable; paused, it shows R.drawable.play.
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(icon.getDrawable()).getCreatedFromResId());
        player.playButtonView.performClick();
        assertFalse(media.isPlaying());
        assertEquals(R.drawable.play, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // From Morning, previous wraps to the last song, Evening, and starts it playing.
        player.previousButtonView.performClick();
        assertEquals("Evening", song());
        assertTrue(media.isPlaying());
        // The current song's index, 1, is stored in the preferences.
        assertEquals(1, Prefs.INSTANCE.getInt2(R.string.pref_key__song_index, -1));
        player.nextButtonView.performClick();
        // Next from the last song wraps to the first.
        assertEquals("Morning", song());
    }

    @Test
    public void theSongListShowsTheDeviceSongsAndATappedOnePlays() throws InterruptedException {
        MediaPlayer media = openMusic();
        player.songsListButtonView.performClick();
        assertTrue(player.musicSongListBackView.isShown());
        // Lays out the window so the list's rows are created and shown.
        Views.layOut(launcher.getWindow().getDecorView());
        RecyclerView list = Views.find(player.musicSongListBackView, RecyclerView.class).get(0);
        assertTrue(Views.textView(list, "Morning").isShown());
        // Adapter position 1 is Evening.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Evening", song());
        assertTrue(media.isPlaying());
        // Picking a song closes the list.
        assertEquals(View.GONE, player.musicSongListBackView.getVisibility());
    }

    @Test
    public void shuffleAndRepeatAreKeptAndRepeatReplaysTheEndedSong() throws InterruptedException {
        MediaPlayer media = openMusic();
        player.repeatButtonView.performClick();
        assertTrue(Prefs.INSTANCE.getBoolean2(R.string.pref_key__is_repeat_on, false));
        player.playButtonView.performClick();
        // 4 s of looper time runs past the 3 s song's end; with repeat on, Morning starts again.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("Morning", song());
        assertTrue(media.isPlaying());

        player.repeatButtonView.performClick();
        assertFalse(Prefs.INSTANCE.getBoolean2(R.string.pref_key__is_repeat_on, true));
        // With repeat off, 3 more seconds take the replay past its end, so the next song, Evening,
        // starts.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("Evening", song());

        player.shuffleButtonView.performClick();
        assertTrue(Prefs.INSTANCE.getBoolean2(R.string.pref_key__is_shuffle_on, false));
        player.nextButtonView.performClick();
        assertTrue(media.isPlaying());
        // With shuffle on, the next song is random, so the test only checks that it is one of the
        // two.
        assertTrue(song(), song().equals("Morning") || song().equals("Evening"));
        player.shuffleButtonView.performClick();
        assertFalse(Prefs.INSTANCE.getBoolean2(R.string.pref_key__is_shuffle_on, true));
    }

    @Test
    public void withoutTheAudioPermissionATapAsksForItAndTheGrantLoadsTheSongs() throws InterruptedException {
        shadowOf(context).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        launcher = HomePagerTest.start();
        player = Views.find(HomePagerTest.openTab(launcher, 0), PlayerLayout.class).get(0);
        player.playButtonView.performClick();
        // Without the permission, play does not start.
        assertFalse(launcher.musicController.mediaPlayer.isPlaying());
        // The permission request is made with code 23, the code the grant below is answered with.
        assertEquals(23, shadowOf(launcher).getLastRequestedPermission().requestCode);

        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The result is passed in by hand, as the system would deliver it; with the permission now
        // granted, the controller loads the songs.
        launcher.onRequestPermissionsResult(23, new String[]{Manifest.permission.READ_MEDIA_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Views.waitFor(() -> launcher.musicController.songListAdapter != null);
        assertEquals("Morning", song());
    }
}
