/*
 * Background task that rebuilds the shared song list in LauncherState.installedApps from
 * MediaStore and then prepares the player. onPreExecute runs on the UI thread, pausing playback
 * and clearing the list. doInBackground then appends one MediaItem per audio row, using one of
 * three queries chosen by API level. onPostExecute returns to the UI thread to build the list
 * adapter, keep songIndex in range, load and prepare the song at the saved position, and store the
 * result in prefs. The list must be cleared before the refill, and onPostExecute relies on the
 * refill having finished.
 */
package app.grid;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.alvaria.infographic.launcher.R;

import ui.FontHolder;

import app.gesture.LauncherState;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The lint suppression covers this AsyncTask keeping a Context in a field.
 */
@SuppressLint("StaticFieldLeak")
public final class SongLoadTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final MusicPlayer player;
    /**
     * Passed unchanged to the LauncherAdapter that onPostExecute builds.
     */
    public final String tag;

    public SongLoadTask(MusicPlayer player, Context context, String tag) {
        super();
        this.player = player;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        Context context = this.context;

        // API 30 and above: queries the primary external volume. Any exception is swallowed, so a
        // failure leaves only the rows added before it.
        if (Build.VERSION.SDK_INT >= 30) {
            // Android 11 and above
            try {
                Uri collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                String[] projection = {
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.DURATION
                };
                Cursor cursor = context.getContentResolver().query(collection, projection, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                    int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
                    int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);

                    do {
                        long id = cursor.getLong(idColumn);
                        // A row's content URI is the audio base URI with its id appended, so id 42
                        // ends in "/42". Later, MediaPlayer.setDataSource opens that URI.
                        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                        String title = cursor.getString(titleColumn);
                        // This query reads no artist or album id, so those MediaItem fields keep
                        // their defaults.
                        int duration = cursor.getInt(durationColumn);

                        MediaItem app = new MediaItem();
                        app.uri = uri;
                        app.title = title;
                        app.duration = duration;
                        LauncherState.installedApps.add(app);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception exception) {}
        } else if (Build.VERSION.SDK_INT == 29) {
            Uri collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            String[] projection = {
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DURATION
            };
            Cursor cursor = context.getContentResolver().query(collection, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                int durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);

                // moveToFirst has already succeeded, so the body runs at least once; the loop ends
                // when moveToNext finds no more rows.
                while (true) {
                    long id = cursor.getLong(idColumn);
                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    String title = cursor.getString(titleColumn);
                    int duration = cursor.getInt(durationColumn);

                    MediaItem app = new MediaItem();
                    app.uri = uri;
                    app.title = title;
                    app.duration = duration;
                    LauncherState.installedApps.add(app);

                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } else {
            Uri uri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ALBUM_ID
            };
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                int idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                int artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                int durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                int albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);

                while (true) {
                    long id = cursor.getLong(idColumn);
                    Uri uri1 = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    String title = cursor.getString(titleColumn);
                    String artist = cursor.getString(artistColumn);
                    int duration = cursor.getInt(durationColumn);
                    long album = cursor.getLong(albumColumn);

                    MediaItem app = new MediaItem();
                    app.uri = uri1;
                    app.albumId = album;
                    app.title = title;
                    app.artist = artist;
                    app.duration = duration;
                    LauncherState.installedApps.add(app);

                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        MusicPlayer player = this.player;
        Context context = player.context;
        // The list view is shown whenever it exists, even before it is known whether any songs
        // were found.
        if (player.songListView != null) {
            player.songListView.setVisibility(View.VISIBLE);
        }

        // An adapter and a selected song are set up only when songs were found and a list view
        // exists.
        if (LauncherState.installedApps.size() > 0 && player.songListView != null) {
            player.emptyListView.setVisibility(View.GONE);
            player.songListView.setVisibility(View.VISIBLE);
            ArrayList list = LauncherState.installedApps;
            // A new adapter is built on each load, over the same installedApps list that was just
            // filled.
            player.songListAdapter = new LauncherAdapter(player.context, list, player.listStyle, this.tag, "000000", 8, player.listOption, 0);
            player.songListView.setAdapter(player.songListAdapter);
            player.songListAdapter.refresh();
            // Keeps the saved index in range. For example, a stored index of 5 with 3 songs
            // becomes 0, and song 0 is loaded.
            if (player.songIndex >= LauncherState.installedApps.size()) {
                player.songIndex = 0;
                player.loadSong(this.context, 0, LauncherState.installedApps);
                player.prefs.setSongIndex(player.songIndex);
                MusicPlayer.updateSongInfo(this.context, (MediaItem) LauncherState.installedApps.get(player.songIndex));
            } else {
                player.loadSong(this.context, player.songIndex, LauncherState.installedApps);
                player.prefs.setSongIndex(player.songIndex);
                MusicPlayer.updateSongInfo(this.context, (MediaItem) LauncherState.installedApps.get(player.songIndex));
            }
        } else if (player.emptyListView != null) {
            if (player.songListView != null) {
                player.songListView.setVisibility(View.VISIBLE);
                player.emptyListView.setVisibility(View.VISIBLE);
            }
        }
        // LauncherAdapter.sharedCache is replaced only after an adapter exists.
        if (player.songListAdapter != null) LauncherAdapter.sharedCache = new FontHolder(this, 28);

        // Second phase: prepares mediaPlayer synchronously at the saved position and updates the
        // title, artist, views and prefs.
        if (LauncherState.installedApps.size() > 0) {
            Throwable error;
            int songPosition = player.songIndex;
            ArrayList list = LauncherState.installedApps;
            try {
                // If the range check above was skipped because songListView is null, an
                // out-of-range songIndex throws IndexOutOfBoundsException here, which is caught
                // below.
                Uri songUri = ((MediaItem) list.get(songPosition)).uri;
                // A song without a URI falls back to the first song, and playback starts from
                // position 0.
                if (songUri == null) {
                    player.currentPosition = 0L;
                    songUri = ((MediaItem) list.get(0)).uri;
                    songPosition = 0;
                }
                player.mediaPlayer.reset();
                player.mediaPlayer.setDataSource(context, songUri);
                player.mediaPlayer.prepare();
                // currentPosition is cast to int for seekTo, so the saved position is kept in
                // milliseconds.
                player.mediaPlayer.seekTo((int) player.currentPosition);
                if (songPosition < LauncherState.installedApps.size()) {
                    MusicPlayer.updateSongInfo(context, (MediaItem) LauncherState.installedApps.get(songPosition));
                }
                LauncherState.layoutConfig.listener.getSongNameView().setText(((MediaItem) list.get(songPosition)).title);
                LauncherState.layoutConfig.listener.getSingerNameView().setText(((MediaItem) list.get(songPosition)).artist);
                player.updatePlayerViews();
                player.prefs.putString2(R.string.pref_key__temp_song_name, ((MediaItem) list.get(songPosition)).title);
                player.prefs.putString2(R.string.pref_key__temp_artist_name, ((MediaItem) list.get(songPosition)).artist);
                player.prefs.setSongIndex(songPosition);
                // This flag is written only after the song has been prepared without an exception.
                player.prefs.putBoolean2(R.string.pref_key__is_play_song_completed, true);
                // Returning here skips the shared error print that follows the catch blocks.
                return;
            } catch (IllegalArgumentException e) {
                error = e;
            } catch (IllegalStateException e) {
                error = e;
            } catch (IOException e) {
                error = e;
            } catch (IndexOutOfBoundsException e) {
                error = e;
            }

            error.printStackTrace();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Playback is paused before the list it indexes is emptied and refilled.
        if (this.player.mediaPlayer != null) {
            if (this.player.mediaPlayer.isPlaying()) {
                this.player.pauseSong();
            }
        }
        // Clearing on the UI thread before doInBackground means each load starts from an empty
        // list, so repeated loads do not duplicate songs.
        LauncherState.installedApps.clear();
    }
}
