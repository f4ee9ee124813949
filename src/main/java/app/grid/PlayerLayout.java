/*
 * A concrete PlayerLayoutBase that keeps the player's views in public fields and returns them from
 * its getters. The constructor assigns none of the fields, so whoever builds this layout must set
 * them before code such as SeekProgressRunnable or ShuffleRepeatClickListener calls a getter, or
 * that getter returns null.
 */
package app.grid;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class PlayerLayout extends PlayerLayoutBase {
    /**
     * These are plain, mutable references set from outside. The getters hand them out exactly as
     * they are stored.
     */
    public RelativeLayout musicBaseView, musicSongListBackView, playButtonView, previousButtonView, nextButtonView, shuffleButtonView,
            repeatButtonView, albumButtonView, songsListButtonView;
    public TextView songNameView, singerNameView, songStartTimeView, songEndTimeView;
    public SeekBar seekBarView;
    /**
     * The visualizer view, returned by getEqualizerView.
     */
    public EqualizerView equalizerView;

    @Override
    public RelativeLayout getAlbumButtonView() {
        return this.albumButtonView;
    }

    @Override
    public EqualizerView getEqualizerView() {
        return this.equalizerView;
    }

    @Override
    public RelativeLayout getMusicBaseView() {
        return this.musicBaseView;
    }

    @Override
    public RelativeLayout getMusicSongListBackView() {
        return this.musicSongListBackView;
    }

    @Override
    public RelativeLayout getNextButtonView() {
        return this.nextButtonView;
    }

    @Override
    public RelativeLayout getPlayButtonView() {
        return this.playButtonView;
    }

    @Override
    public RelativeLayout getPreviousButtonView() {
        return this.previousButtonView;
    }

    @Override
    public RelativeLayout getRepeatButtonView() {
        return this.repeatButtonView;
    }

    @Override
    public SeekBar getSeekBarView() {
        return this.seekBarView;
    }

    @Override
    public RelativeLayout getShuffleButtonView() {
        return this.shuffleButtonView;
    }

    @Override
    public TextView getSingerNameView() {
        return this.singerNameView;
    }

    @Override
    public TextView getSongEndTimeView() {
        return this.songEndTimeView;
    }

    @Override
    public TextView getSongNameView() {
        return this.songNameView;
    }

    @Override
    public TextView getSongStartTimeView() {
        return this.songStartTimeView;
    }

    @Override
    public RelativeLayout getSongsListButtonView() {
        return this.songsListButtonView;
    }

    /**
     * Only creates the empty RelativeLayout. Child views and the fields above are filled in by
     * other code.
     */
    public PlayerLayout(Context mContext) {
        super(mContext);
    }
}
