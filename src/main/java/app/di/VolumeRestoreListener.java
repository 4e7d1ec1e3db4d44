/*
 * Restores a saved music-stream volume once a MediaPlayer finishes playing.
 */
package app.di;

import android.media.AudioManager;
import android.media.MediaPlayer;

public final class VolumeRestoreListener implements MediaPlayer.OnCompletionListener {
    public final AudioManager audioManager;
    public final int volume;

    public VolumeRestoreListener(AudioManager audioManager, int volume) {
        this.audioManager = audioManager;
        this.volume = volume;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Stream 3 is AudioManager.STREAM_MUSIC. Flags 0 change the volume without showing any
        // volume UI.
        this.audioManager.setStreamVolume(3, this.volume, 0);
    }
}
