/*
 * Interface for a player component that is enabled with a configuration, track formats and a media
 * stream, and that can be started, asked to render, stopped, reset and disabled. It reports its
 * state, readiness, end and stream-end flags, track type and groups, and media clock. Most of its
 * actions can throw zzhe, and maybeThrowStreamError can throw IOException.
 */
package ads2;

import com.google.android.gms.internal.ads.zzhe;

import java.io.IOException;

public interface Renderer extends PlayerComponent {
    void disable();

    int getState();

    boolean hasReadStreamToEnd();

    boolean isCurrentStreamFinal();

    boolean isEnded();

    boolean isReady();

    void maybeThrowStreamError() throws IOException;

    void replaceStream(TrackFormat[] formats, MediaStream stream, long j) throws zzhe;

    void reset();

    void resetPosition(long j) throws zzhe;

    void setIndex(int i);

    void stop() throws zzhe;

    void enable(RendererConfig config, TrackFormat[] formats, MediaStream stream, long j, boolean z, long j2) throws zzhe;

    MediaClock getMediaClock();

    TrackGroupList getTrackGroups();

    int getTrackType();

    void render(long j, long j2) throws zzhe;

    void start() throws zzhe;

    MediaStream getStream();
}
