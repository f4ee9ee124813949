/*
 * Wraps a MediaPlayer that must be assigned from outside before any play, load or pause call.
 * playSong loads the song, seeks to currentPosition, starts it, updates the views and restarts the
 * once-a-second ticker on the main thread. The ticker stops itself when playback stops. The
 * current index, position, title and artist are written to prefs as they change. The song list
 * always comes from LauncherState.installedApps, and the song views come from
 * LauncherState.layoutConfig.listener.
 */
package app.grid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;
import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;

/**
 * The music page's player: one MediaPlayer over the device songs that SongLoadTask lists in
 * LauncherState.installedApps. songIndex is the current song and currentPosition its position in
 * ms; both are kept in prefs so the song and place survive a restart. While a song plays, the
 * start time, end time and seek bar are refreshed once a second through SeekProgressRunnable. At
 * the end of a song the repeat flag replays it, otherwise the next one starts (a random one when
 * shuffle is on).
 */
public final class MusicPlayer implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {
    public final Context context;
    public final Activity activity;
    /** Accent colour, hex without '#': the song list's bar and icon backgrounds. */
    public final String barColor;
    /** Width the song rows are laid out for. */
    public final int listStyle;
    /** Height of the song list. */
    public final int listHeight;
    public final boolean showVisualizer;
    /** Typeface of the song rows. */
    public Typeface listOption;
    /** Font colour, hex without '#'. */
    public final String textColor;
    public final Prefs prefs;

    /**
     * Never created in this class; the load, play and pause methods use it without a null check.
     */
    public MediaPlayer mediaPlayer;
    public AudioFocusListener focusListener;
    public AudioManager audioManager;
    /**
     * Index into LauncherState.installedApps; next and previous wrap it against that list's size.
     */
    public int songIndex;
    /**
     * Milliseconds, cast to int for seekTo and for the saved pref.
     */
    public long currentPosition;

    public TextView allSongsTitle;
    public RecyclerView songListView;
    public WrapContentGridLayoutManager layoutManager;
    public TextView emptyListView;
    public LauncherAdapter songListAdapter;

    /**
     * Posts on the main looper, so the ticker and the view updates it triggers run on the main
     * thread.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // When nothing is playing the ticker neither updates nor reposts itself, which ends
            // the loop without an explicit remove.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                currentPosition = mediaPlayer.getCurrentPosition();
                long duration = mediaPlayer.getDuration();
                // Example: at 45,000 ms of a 180,000 ms song the progress is 25. An unknown or
                // zero duration gives 0 instead of dividing by zero.
                int progress = duration > 0 ? (int) (currentPosition * 100 / duration) : 0;
                // The ticker already runs on the main thread, so runOnUiThread executes the update
                // at once.
                activity.runOnUiThread(new SeekProgressRunnable(MusicPlayer.this, duration, progress));
                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    public MusicPlayer(Context context, Activity activity, String barColor, int listStyle, int listHeight,
                       boolean showVisualizer, Typeface listOption, String textColor, Prefs prefs) {
        this.context = context;
        this.activity = activity;
        this.barColor = barColor;
        this.listStyle = listStyle;
        this.listHeight = listHeight;
        this.showVisualizer = showVisualizer;
        this.listOption = listOption;
        this.textColor = textColor;
        this.prefs = prefs;
    }

    /**
     * Prepares song index of the list without starting it and makes it the current song. The
     * position is left as it is, so a caller that wants the start of the song sets currentPosition
     * to 0 first.
     */
    public void loadSong(Context context, int index, ArrayList songs) {
        // Index must be within the list, or get throws IndexOutOfBoundsException before anything
        // changes.
        MediaItem song = (MediaItem) songs.get(index);
        // Set before preparing, so the index moves even if the data source fails.
        songIndex = index;
        try {
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed, whatever state it was in before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, song.uri);
            mediaPlayer.prepare();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            // A failure is only logged; the index is still saved and the song info still shown,
            // and the start that follows may then throw IllegalStateException, which playSong
            // catches.
            e.printStackTrace();
        }
        // Saved so the same song is selected again after a restart.
        prefs.setSongIndex(index);
        updateSongInfo(context, song);
    }

    /**
     * Plays song index of the list. The current song goes on from currentPosition, any other
     * song starts at 0.
     */
    public void playSong(Context context, int index, ArrayList songs) {
        // Compared before loadSong overwrites songIndex. Example: paused at 90,000 ms in song 3,
        // playing 3 resumes at 90,000 while playing 4 starts at 0.
        if (index != songIndex) {
            currentPosition = 0L;
        }
        loadSong(context, index, songs);
        try {
            // The int cast holds positions up to about 24.8 days.
            mediaPlayer.seekTo((int) currentPosition);
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        updatePlayerViews();
        // Removing first keeps only one ticker loop running; without it, each playSong would add a
        // loop and the views would update more than once a second.
        progressHandler.removeCallbacks(progressTicker);
        progressHandler.post(progressTicker);
    }

    /** Pauses and keeps the position, in currentPosition and in prefs. */
    public void pauseSong() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Read even when the player was not playing, so currentPosition always matches the player
        // after a pause.
        currentPosition = mediaPlayer.getCurrentPosition();
        // Saved so the song resumes at this point after a restart.
        prefs.putInt2(R.string.pref_key__seek_timer, (int) currentPosition);
        progressHandler.removeCallbacks(progressTicker);
        updatePlayerViews();
    }

    /**
     * Shows the play state: the play button's icon (child 0 of the button's child 0, as the music
     * page builds it) turns to pause while playing, and the equalizer moves only while playing.
     */
    public void updatePlayerViews() {
        PlayerLayoutBase views = LauncherState.layoutConfig.listener;
        boolean playing = mediaPlayer.isPlaying();
        RelativeLayout playButton = views.getPlayButtonView();
        // The instanceof checks skip the icon change if the play button is not built as expected,
        // instead of throwing.
        if (playButton != null && playButton.getChildAt(0) instanceof RelativeLayout) {
            RelativeLayout iconBack = (RelativeLayout) playButton.getChildAt(0);
            if (iconBack.getChildAt(0) instanceof ImageView) {
                ((ImageView) iconBack.getChildAt(0)).setImageResource(playing ? android.R.drawable.ic_media_pause : R.drawable.play);
            }
        }
        EqualizerView equalizer = views.getEqualizerView();
        if (equalizer != null) {
            equalizer.setPlaying(playing);
        }
    }

    /** Next song: a random one when shuffle is on, else the following one, wrapping to the first. */
    public static void playNext(MusicPlayer player) {
        ArrayList songs = LauncherState.installedApps;
        // An empty list shows a toast and leaves the player untouched, which also avoids the
        // modulo by zero below.
        if (songs.size() == 0) {
            Toast.makeText(player.context, player.context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
            return;
        }
        int next;
        if (player.prefs.getBoolean2(R.string.pref_key__is_shuffle_on, false)) {
            // nextInt returns 0 to size - 1, so shuffle may pick the current song again.
            next = new Random().nextInt(songs.size());
        } else {
            // Example: with 10 songs, index 9 goes to 0.
            next = (player.songIndex + 1) % songs.size();
        }
        // Zeroed here because playSong resumes the current index from currentPosition, which would
        // happen whenever shuffle picks the same song.
        player.currentPosition = 0L;
        player.playSong(player.context, next, songs);
    }

    /** Previous song, wrapping from the first to the last. */
    public static void playPrevious(MusicPlayer player) {
        ArrayList songs = LauncherState.installedApps;
        if (songs.size() == 0) {
            Toast.makeText(player.context, player.context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
            return;
        }
        player.currentPosition = 0L;
        // Adding the size first keeps the operand non-negative, since Java's % keeps the sign:
        // index 0 of 10 gives (0 - 1 + 10) % 10 = 9.
        player.playSong(player.context, (player.songIndex - 1 + songs.size()) % songs.size(), songs);
    }

    /**
     * Shows the song's title, artist and length on the music page, and keeps title and artist in
     * prefs. A missing title or artist shows as Unknown.
     */
    public static void updateSongInfo(Context context, MediaItem song) {
        // Resolved through the given context, so Unknown appears in that context's language.
        String unknown = context.getResources().getString(R.string.Unknown);
        String title = song.title != null ? song.title : unknown;
        String artist = song.artist != null ? song.artist : unknown;
        PlayerLayoutBase views = LauncherState.layoutConfig.listener;
        views.getSongNameView().setText(title);
        views.getSingerNameView().setText(artist);
        views.getSongEndTimeView().setText(LauncherUtils.formatDuration(song.duration));
        // Writes through the shared Prefs.INSTANCE rather than a player's prefs field, since this
        // method is static.
        Prefs.INSTANCE.putString2(R.string.pref_key__temp_song_name, title);
        Prefs.INSTANCE.putString2(R.string.pref_key__temp_artist_name, artist);
    }

    /** Repeat replays the song from its start; otherwise the next song plays. */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Zeroed before both branches: on repeat, playSong keeps the same index and would
        // otherwise resume from the old position near the end.
        currentPosition = 0L;
        if (prefs.getBoolean2(R.string.pref_key__is_repeat_on, false)) {
            playSong(context, songIndex, LauncherState.installedApps);
        } else {
            playNext(this);
        }
    }

    /** The bar runs 0 to 100 over the song; a drag seeks there. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code arrive with fromUser false, so the ticker's own progress updates
        // never cause a seek.
        if (fromUser && mediaPlayer != null) {
            long duration = mediaPlayer.getDuration();
            // Multiplied as long before dividing: a 200,000 ms song dragged to 30 seeks to 60,000.
            currentPosition = duration * progress / 100;
            mediaPlayer.seekTo((int) currentPosition);
            LauncherState.layoutConfig.listener.getSongStartTimeView().setText(LauncherUtils.formatDuration(currentPosition));
        }
    }

    /**
     * Nothing happens at the start or end of a drag; seeking happens continuously in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
