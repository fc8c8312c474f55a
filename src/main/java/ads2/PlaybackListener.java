/*
 * Callbacks for mute and visibility changes, for stop, and for tracks being added, changed or
 * removed.
 */
package ads2;

public interface PlaybackListener {

    void setMuted(boolean muted);

    void onTrackChanged(Track track);

    void onTrackRemoved(Track track);

    void onStop();

    void setVisible(boolean visible);

    void onTrackAdded(Track track);
}
