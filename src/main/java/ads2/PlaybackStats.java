/*
 * Mutable counters for playback events, kept next to a tracker created with each instance.
 */
package ads2;

public final class PlaybackStats {
    public final StatsTracker tracker = new StatsTracker();
    public int errorCount;
    public int dropCount;
    public int retryCount;
    public int startCount;
    public int frameCount;
}
