/*
 * Handles clicks for three player buttons, chosen by action. Action 0 opens the song list after
 * the same audio-read permission gate that PlayClickListener uses. It redraws player.songListView,
 * shows the list's back view and recolours the window bars. Action 1 toggles the shuffle
 * preference and action 2 toggles repeat. In both toggles, the button icon is tinted white for off
 * or the theme colour for on, so the icon and the stored flag change together.
 */
package app.grid;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;

import app.gesture.LauncherUtils;

import app.home.Preconditions;

import androidx.core.app.ActivityCompat;

public final class ShuffleRepeatClickListener implements View.OnClickListener {
    /**
     * Action code: 0 means the song list, 1 means shuffle, and any other value means repeat.
     */
    public final int action;
    public final MusicPlayer player;
    public final PlayerLayout views;

    public ShuffleRepeatClickListener(MusicPlayer player, PlayerLayout views, int action) {
        this.action = action;
        this.player = player;
        this.views = views;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayer player = this.player;
        PlayerLayout views = this.views;
        switch (this.action) {
            case 0:
                // On API 33 and above the gate checks READ_MEDIA_AUDIO; below it,
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    int storageRead = Preconditions.checkSelfPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO);
                    if (storageRead != PackageManager.PERMISSION_GRANTED) {
                        final String[] storagePermissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
                        // Without permission, the click only asks for it with code 23. Opening the
                        // list needs another click after it is granted.
                        ActivityCompat.requestPermissions(player.activity, storagePermissions, 23);
                    } else {
                        storageRead = Preconditions.checkSelfPermission(player.context, Manifest.permission.READ_MEDIA_AUDIO);
                        if (storageRead == PackageManager.PERMISSION_GRANTED) {
                            // songListView may be null if the list view was never built, so it is
                            // only invalidated when present.
                            View songListView = player.songListView;
                            if (songListView != null) {
                                songListView.invalidate();
                            }
                            views.getMusicSongListBackView().setVisibility(View.VISIBLE);
                            // Colours the window bars with the player's barColor and "ffffff"
                            // while the list covers the screen.
                            LauncherUtils.setWindowBarColors(player.activity, player.barColor, "ffffff");
                        } else {
                            views.getMusicSongListBackView().setVisibility(View.GONE);
                            // The list is hidden and the bars set back to the "00000000" pair used
                            // when no list is shown.
                            LauncherUtils.setWindowBarColors(player.activity, "00000000", "00000000");
                        }
                    }
                } else {
                    int storageRead = Preconditions.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (storageRead != PackageManager.PERMISSION_GRANTED) {
                        final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(player.activity, storagePermissions, 23);
                    } else {
                        storageRead = Preconditions.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (storageRead == PackageManager.PERMISSION_GRANTED) {
                            View songListView = player.songListView;
                            if (songListView != null) {
                                songListView.invalidate();
                            }
                            views.getMusicSongListBackView().setVisibility(View.VISIBLE);
                            LauncherUtils.setWindowBarColors(player.activity, player.barColor, "ffffff");
                        } else {
                            views.getMusicSongListBackView().setVisibility(View.GONE);
                            LauncherUtils.setWindowBarColors(player.activity, "00000000", "00000000");
                        }
                    }
                }
                break;
            case 1:
                // The stored flag is read first, and the icon is tinted for the new state: white
                // means shuffle is now off, and the theme colour means it is now on. This relies
                // on child 0 of the shuffle button being an ImageView, because the cast throws
                // otherwise.
                if (player.prefs.getBoolean2(R.string.pref_key__is_shuffle_on, false)) {
                    ((ImageView) views.getShuffleButtonView().getChildAt(0)).setColorFilter(Color.WHITE);
                    player.prefs.putBoolean2(R.string.pref_key__is_shuffle_on, false);
                } else {
                    ((ImageView) views.getShuffleButtonView().getChildAt(0)).setColorFilter(Color.parseColor("#" + LauncherState.layoutConfig.themeColor));
                    player.prefs.putBoolean2(R.string.pref_key__is_shuffle_on, true);
                }
                break;
            default:
                // Same toggle as shuffle, applied to the repeat flag and the repeat button's first
                // child.
                if (player.prefs.getBoolean2(R.string.pref_key__is_repeat_on, false)) {
                    ((ImageView) views.getRepeatButtonView().getChildAt(0)).setColorFilter(Color.WHITE);
                    player.prefs.putBoolean2(R.string.pref_key__is_repeat_on, false);
                } else {
                    ((ImageView) views.getRepeatButtonView().getChildAt(0)).setColorFilter(Color.parseColor("#" + LauncherState.layoutConfig.themeColor));
                    player.prefs.putBoolean2(R.string.pref_key__is_repeat_on, true);
                }
                break;
        }
    }
}
