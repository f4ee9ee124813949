/*
 * Runnable that shows one playback snapshot: the end time from duration, the start time from
 * player.currentPosition and the seek bar position from progress. duration and progress are fixed
 * when it is built, but currentPosition is read when it runs. It touches views, so it has to run
 * on the UI thread.
 */
package app.grid;

import app.gesture.LauncherState;

import app.gesture.LauncherUtils;

public final class SeekProgressRunnable implements Runnable {
    public final MusicPlayer player;
    public final long duration;
    public final int progress;

    public SeekProgressRunnable(MusicPlayer player, long duration, int progress) {
        this.player = player;
        this.duration = duration;
        this.progress = progress;
    }

    @Override
    public final void run() {
        LauncherState.layoutConfig.listener.getSongEndTimeView().setText(LauncherUtils.formatDuration(duration));
        LauncherState.layoutConfig.listener.getSongStartTimeView().setText(LauncherUtils.formatDuration(player.currentPosition));
        LauncherState.layoutConfig.listener.getSeekBarView().setProgress(progress);
    }
}
