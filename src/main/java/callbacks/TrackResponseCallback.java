package callbacks;

import ads2.SegmentApiClient;

import kotlin.jvm.functions.Function1;

/**
 * Delivers the analytics service's answer to a track call to its result handler; a failed call is
 * dropped (analytics never interrupts the flow).
 */
public final class TrackResponseCallback extends AnalyticsResponseCallback {
    public TrackResponseCallback(SegmentApiClient client, Function1<Object, ?> onResult) {
        super(client, onResult);
    }
}
