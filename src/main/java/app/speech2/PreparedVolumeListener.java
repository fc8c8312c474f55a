/*
 * Starts a media player as soon as it is prepared, first setting one volume on both channels.
 */
package app.speech2;

import android.media.MediaPlayer;

public final class PreparedVolumeListener implements MediaPlayer.OnPreparedListener {
    public final int volume;

    public PreparedVolumeListener(int volume) {
        this.volume = volume;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The int becomes the float gain unchanged, so 1 is full volume and 0 is silence.
        float f = (float) this.volume;
        mediaPlayer.setVolume(f, f);
        mediaPlayer.start();
    }
}
