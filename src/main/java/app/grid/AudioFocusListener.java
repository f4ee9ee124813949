package app.grid;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MusicPlayer player;

    public AudioFocusListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MusicPlayer player = this.player;
        // Both focus losses pause only if something is
        // playing. Gains and ducking fall to default, so nothing here resumes playback.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (player.mediaPlayer.isPlaying()) {
                    player.pauseSong();
                    return;
                }
                return;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (player.mediaPlayer.isPlaying()) {
                    player.pauseSong();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
