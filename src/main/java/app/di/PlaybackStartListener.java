/*
 * Starts playback on a MediaPlayer as soon as it reports that preparation has finished.
 */
package app.di;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
