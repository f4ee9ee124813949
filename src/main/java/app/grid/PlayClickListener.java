/*
 * Handles clicks on the player's play, next and previous controls, with the action chosen by the
 * code 0, 1 or any other value. Each click first checks read access to audio: READ_MEDIA_AUDIO on
 * API 33 and above, READ_EXTERNAL_STORAGE below it. If access is missing, the click only requests
 * it with request code 23 and then ends, so the user must click again after granting it. With
 * access, action 0 toggles play and pause through playBtnFunction, action 1 calls
 * MusicPlayer.playNext, and every other value calls MusicPlayer.playPrevious. All three work on
 * the shared song list in LauncherState.installedApps.
 */
package app.grid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;

import app.home.Preconditions;

import androidx.core.app.ActivityCompat;

public final class PlayClickListener implements View.OnClickListener {
    /**
     * Action code: 0 means play or pause, 1 means next, and any other value means previous.
     */
    public final int action;
    public final MusicPlayer player;

    public PlayClickListener(MusicPlayer player, int action) {
        this.action = action;
        this.player = player;
    }

    /**
     * If media is playing, this pauses it. Otherwise it plays player.songIndex when the shared
     * list has songs, or shows the Nosongtoplay toast when the list is empty.
     */
    public final void playBtnFunction(Context context) {
        MusicPlayer player = this.player;
        if (player.mediaPlayer.isPlaying()) {
            player.pauseSong();
            player.pauseSong();
        } else if (LauncherState.installedApps.size() > 0) {
            // songIndex is not range-checked here. SongLoadTask resets it to 0 when it falls
            // outside the list, but only on the path where a song list view exists.
            player.playSong(context, player.songIndex, LauncherState.installedApps);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onClick(View view) {
        MusicPlayer player = this.player;
        switch (this.action) {
            case 0:
                // API 33 replaced broad storage reading with the media-specific READ_MEDIA_AUDIO
                // permission, so the permission checked depends on the version.
                if (Build.VERSION.SDK_INT >= 33) {
                    int storageRead = Preconditions.checkSelfPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO);
                    if (storageRead != PackageManager.PERMISSION_GRANTED) {
                        final String[] storagePermissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
                        // The request result is delivered to player.activity's permission callback
                        // under code 23, which every branch in this switch uses.
                        ActivityCompat.requestPermissions(player.activity, storagePermissions, 23);
                    } else {
                        playBtnFunction(player.context);
                    }
                } else {
                    int storageRead = Preconditions.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (storageRead != PackageManager.PERMISSION_GRANTED) {
                        final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(player.activity, storagePermissions, 23);
                    } else {
                        playBtnFunction(player.context);
                    }
                }
                break;
            // Next track: the same permission gate, followed by MusicPlayer.playNext.
            case 1:
                if (Build.VERSION.SDK_INT >= 33) {
                    int storageRead = Preconditions.checkSelfPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO);
                    if (storageRead != PackageManager.PERMISSION_GRANTED) {
                        final String[] storagePermissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
                        ActivityCompat.requestPermissions(player.activity, storagePermissions, 23);
                    } else {
                        MusicPlayer.playNext(player);
                    }
                } else {
                    int storageRead = Preconditions.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (storageRead != PackageManager.PERMISSION_GRANTED) {
                        // Unlike the other branches, this request uses the array in
                        // LauncherState.STORAGE_PERMISSIONS.
                        final String[] storagePermissions = LauncherState.STORAGE_PERMISSIONS;
                        ActivityCompat.requestPermissions(player.activity, storagePermissions, 23);
                    } else {
                        MusicPlayer.playNext(player);
                    }
                }
                break;
            // Any action other than 0 or 1 lands here and moves to the previous track.
            default:
                if (Build.VERSION.SDK_INT >= 33) {
                    int storageRead = Preconditions.checkSelfPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO);
                    if (storageRead != PackageManager.PERMISSION_GRANTED) {
                        final String[] storagePermissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
                        ActivityCompat.requestPermissions(player.activity, storagePermissions, 23);
                    } else {
                        MusicPlayer.playPrevious(player);
                    }
                } else {
                    int storageRead = Preconditions.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (storageRead != PackageManager.PERMISSION_GRANTED) {
                        final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(player.activity, storagePermissions, 23);
                    } else {
                        MusicPlayer.playPrevious(player);
                    }
                }
                break;
        }
    }
}
