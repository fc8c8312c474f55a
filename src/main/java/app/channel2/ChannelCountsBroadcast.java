/*
 * Holds a channel and a map of integer counters, and works as a one-argument Kotlin function.
 * Applied to a GroupChannelHandler, it calls onMetaCountersUpdated with both values and returns
 * Unit, so the same event can be handed to each handler in turn.
 */
package app.channel2;

import java.util.Map;
import app.channel.BaseChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelCountsBroadcast extends Lambda implements Function1 {

    public final BaseChannel channel;
    public final Map<String, Integer> counts;

    /**
     * The receiver is cast to GroupChannelHandler, so any other type throws ClassCastException. A
     * null receiver fails the not-null check before the handler runs.
     */
    public final Object invoke(Object receiver) {
        GroupChannelHandler broadcastChannelEvent = (GroupChannelHandler)receiver;
        BaseChannel channel = this.channel;
        Map<String, Integer> counts = this.counts;

        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.onMetaCountersUpdated(channel, counts);
        return Unit.INSTANCE;
    }

    public ChannelCountsBroadcast(BaseChannel channel, Map<String, Integer> counts) {
        // Arity 1 matches the single receiver argument that invoke takes.
        super(1);
        this.channel = channel;
        this.counts = counts;
    }

}
