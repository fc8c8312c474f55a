/*
 * Configures the welcome screen's video once its MediaPlayer is prepared: it loops, does not keep
 * the screen on, and plays at 0.6 times normal speed.
 */
package app.auth.di3;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.welvolin.authentication.welcome.WelcomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SplashVideoPreparer implements MediaPlayer.OnPreparedListener {
    /**
     * One stateless shared listener serves every player.
     */
    public static final SplashVideoPreparer INSTANCE = new SplashVideoPreparer();

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        WelcomeFragment.Companion companion = WelcomeFragment.Companion;
        Intrinsics.checkNotNullParameter(mediaPlayer, "mp");
        mediaPlayer.setVideoScalingMode(1);
        mediaPlayer.setLooping(true);
        mediaPlayer.setScreenOnWhilePlaying(false);
        // The current params are read and only the speed is changed, so their other settings are
        // kept.
        PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
        playbackParams.setSpeed(0.6f);
        mediaPlayer.setPlaybackParams(playbackParams);
    }
}
