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
        // -2 is a transient focus loss and -1 a permanent one. Both pause only if something is
        // playing. Gains and ducking fall to default, so nothing here resumes playback.
        switch (focusChange) {
            case -2:
                if (player.mediaPlayer.isPlaying()) {
                    player.pauseSong();
                    return;
                }
                return;
            case -1:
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
