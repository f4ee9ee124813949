package app.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.MyApplication;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.gesture.LauncherState;
import app.gesture.PanelState;
import app.gesture.Prefs;

/**
 * The music page: the device's songs are listed from MediaStore, played, paused, skipped, and
 * shuffle and repeat change what plays next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MusicPageTest {
    /** MediaStore's audio table with two songs. */
    public static final class SongsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION});
            cursor.addRow(new Object[]{1L, "Morning", 180000});
            cursor.addRow(new Object[]{2L, "Evening", 240000});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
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

    private Application context;
    private Activity activity;
    private Prefs prefs;
    private PlayerLayout views;
    private MusicPlayer player;
    private ImageView playIcon;

    private MediaItem song(long id, String title) {
        MediaItem song = new MediaItem();
        song.uri = Uri.parse("content://media/external/audio/media/" + id);
        song.title = title;
        song.duration = 180000;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, song.uri), new ShadowMediaPlayer.MediaInfo(180000, 0));
        return song;
    }

    private RelativeLayout buttonWithIcon(View icon) {
        RelativeLayout button = new RelativeLayout(context);
        button.addView(icon);
        return button;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = new Prefs(MyApplication.instance);
        views = new PlayerLayout(context);
        views.songNameView = new TextView(context);
        views.singerNameView = new TextView(context);
        views.songStartTimeView = new TextView(context);
        views.songEndTimeView = new TextView(context);
        views.seekBarView = new SeekBar(context);
        views.musicSongListBackView = new RelativeLayout(context);
        // The play button holds a backdrop holding the icon, as the music page builds it.
        playIcon = new ImageView(context);
        views.playButtonView = buttonWithIcon(buttonWithIcon(playIcon));
        views.shuffleButtonView = buttonWithIcon(new ImageView(context));
        views.repeatButtonView = buttonWithIcon(new ImageView(context));
        PanelState config = new PanelState();
        config.cityName = "00FF00";
        config.listener = views;
        LauncherState.layoutConfig = config;
        LauncherState.installedApps = new ArrayList<>();
        LauncherState.installedApps.add(song(1, "Morning"));
        LauncherState.installedApps.add(song(2, "Evening"));
        player = new MusicPlayer(context, activity, "00FF00", 1080, 1500, true, Typeface.DEFAULT, "ffffff", prefs);
        player.mediaPlayer = new MediaPlayer();
        player.mediaPlayer.setOnCompletionListener(player);
    }

    @Test
    public void playStartsTheSavedSongAndASecondTapPausesIt() {
        player.songIndex = 1;
        new PlayClickListener(player, 0).onClick(null);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("Evening", views.songNameView.getText().toString());
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(playIcon.getDrawable()).getCreatedFromResId());

        new PlayClickListener(player, 0).onClick(null);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shadowOf(playIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextFromTheLastSongWrapsToTheFirst() {
        player.songIndex = 1;
        new PlayClickListener(player, 1).onClick(null);
        assertEquals(0, player.songIndex);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("Morning", views.songNameView.getText().toString());
        assertEquals(0, prefs.getInt2(R.string.pref_key__song_index, -1));
    }

    @Test
    public void previousFromTheFirstSongWrapsToTheLast() {
        player.songIndex = 0;
        new PlayClickListener(player, 2).onClick(null);
        assertEquals(1, player.songIndex);
        assertEquals("Evening", views.songNameView.getText().toString());
    }

    @Test
    public void withoutAudioPermissionATapOnlyAsksForIt() {
        shadowOf(context).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        new PlayClickListener(player, 0).onClick(null);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(23, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void shuffleAndRepeatTogglesAreStored() {
        new ShuffleRepeatClickListener(player, views, 1).onClick(null);
        assertTrue(prefs.getBoolean2(R.string.pref_key__is_shuffle_on, false));
        new ShuffleRepeatClickListener(player, views, 2).onClick(null);
        assertTrue(prefs.getBoolean2(R.string.pref_key__is_repeat_on, false));
        new ShuffleRepeatClickListener(player, views, 2).onClick(null);
        assertFalse(prefs.getBoolean2(R.string.pref_key__is_repeat_on, true));
    }

    @Test
    public void theEndOfASongReplaysItWithRepeatOnAndElseGoesToTheNext() {
        player.songIndex = 0;
        prefs.putBoolean2(R.string.pref_key__is_repeat_on, true);
        player.onCompletion(player.mediaPlayer);
        assertEquals(0, player.songIndex);
        assertTrue(player.mediaPlayer.isPlaying());

        prefs.putBoolean2(R.string.pref_key__is_repeat_on, false);
        player.onCompletion(player.mediaPlayer);
        assertEquals(1, player.songIndex);
    }

    @Test
    public void shuffleOnPicksTheNextSongAmongTheList() {
        prefs.putBoolean2(R.string.pref_key__is_shuffle_on, true);
        for (int i = 0; i < 10; i++) {
            MusicPlayer.playNext(player);
            assertTrue(player.songIndex == 0 || player.songIndex == 1);
        }
    }

    @Test
    public void theDeviceSongsAreListedAndATappedOnePlays() {
        Robolectric.setupContentProvider(SongsProvider.class, "media");
        player.songListView = new RecyclerView(context);
        player.songListView.setLayoutManager(new LinearLayoutManager(context));
        player.emptyListView = new TextView(context);
        SongLoadTask task = new SongLoadTask(player, context, "00FF00");
        task.onPreExecute();
        task.doInBackground(new Void[0]);
        task.onPostExecute(null);

        assertEquals(2, LauncherState.installedApps.size());
        assertEquals("Evening", ((MediaItem) LauncherState.installedApps.get(1)).title);
        assertEquals(View.GONE, player.emptyListView.getVisibility());
        assertNotNull(player.songListAdapter);
        assertEquals(2, player.songListAdapter.getItemCount());

        player.songListView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        player.songListView.layout(0, 0, 1080, 1500);
        player.songListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, player.songIndex);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(View.GONE, views.musicSongListBackView.getVisibility());
    }
}
