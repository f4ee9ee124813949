/*
 * An abstract RelativeLayout that exposes each part of the music player screen through a getter.
 * Code that sets text, visibility or tints, such as SeekProgressRunnable and SongLoadTask, reaches
 * the controls only through these getters. PlayerLayout provides them from fields.
 */
package app.grid;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class PlayerLayoutBase extends RelativeLayout {
    public abstract EqualizerView getEqualizerView();

    public abstract RelativeLayout getMusicBaseView();

    public abstract RelativeLayout getMusicSongListBackView();

    public abstract RelativeLayout getPlayButtonView();

    public abstract RelativeLayout getPreviousButtonView();

    public abstract RelativeLayout getNextButtonView();

    public abstract RelativeLayout getShuffleButtonView();

    public abstract RelativeLayout getRepeatButtonView();

    public abstract RelativeLayout getAlbumButtonView();

    public abstract RelativeLayout getSongsListButtonView();

    public abstract TextView getSongNameView();

    public abstract TextView getSingerNameView();

    public abstract TextView getSongStartTimeView();

    public abstract TextView getSongEndTimeView();

    public abstract SeekBar getSeekBarView();


    /**
     * Only passes the context to RelativeLayout; subclasses supply the views.
     */
    public PlayerLayoutBase(Context context) {
        super(context);
    }
}
