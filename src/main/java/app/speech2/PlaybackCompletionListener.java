/*
 * Shared completion callback, reused through INSTANCE, that frees a media player once its playback
 * ends.
 */
package app.speech2;

import android.media.MediaPlayer;
import android.net.Uri;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final PlaybackCompletionListener INSTANCE = new PlaybackCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Uri uri = CaptureSoundHelper.soundUri;
        // After release the player can't be used again.
        mediaPlayer.release();
    }
}
