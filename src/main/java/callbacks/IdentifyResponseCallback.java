package callbacks;

import ads2.SegmentApiClient;

import kotlin.jvm.functions.Function1;

/**
 * Delivers the analytics service's answer to a identify call to its result handler; a failed call is
 * dropped (analytics never interrupts the flow).
 */
public final class IdentifyResponseCallback extends AnalyticsResponseCallback {
    public IdentifyResponseCallback(SegmentApiClient client, Function1<Object, ?> onResult) {
        super(client, onResult);
    }
}
