/*
 * Connects a tapped song row to the shared MusicPlayer, which it reaches through the SongLoadTask
 * stored in LauncherAdapter.sharedCache. The row's adapter position is used directly as the index
 * into LauncherState.installedApps.
 */
package app.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;

/**
 * One row of the song list. A tap plays that song from its start and closes the list, the way the
 * list's back view is hidden elsewhere.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Filled in by the adapter that creates the holder; the constructor leaves them null.
     */
    public ImageView icon;
    public TextView titleText, artistText, durationText;

    public AppViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        // LauncherAdapter.sharedCache holds the SongLoadTask that built the list.
        MusicPlayer player = ((SongLoadTask) LauncherAdapter.sharedCache.dialogState).player;
        // Zeroing first matters because playSong resumes the current song from currentPosition, so
        // tapping the song already playing at 1:30 restarts it instead of continuing.
        player.currentPosition = 0L;
        player.playSong(player.context, getAdapterPosition(), LauncherState.installedApps);
        LauncherState.layoutConfig.listener.getMusicSongListBackView().setVisibility(View.GONE);
        // Eight zero digits give a fully transparent colour for the window bars once the list is
        // closed.
        LauncherUtils.setWindowBarColors(player.activity, "00000000", "00000000");
    }
}
