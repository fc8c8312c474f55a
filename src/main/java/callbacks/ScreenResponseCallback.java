package callbacks;

import ads2.SegmentApiClient;

import kotlin.jvm.functions.Function1;

/**
 * Delivers the analytics service's answer to a screen call to its result handler; a failed call is
 * dropped (analytics never interrupts the flow).
 */
public final class ScreenResponseCallback extends AnalyticsResponseCallback {
    public ScreenResponseCallback(SegmentApiClient client, Function1<Object, ?> onResult) {
        super(client, onResult);
    }
}
