/*
 * Holds a channel and a map of string values, and works as a one-argument function. Applied to a
 * GroupChannelHandler, it calls onMetaDataUpdated with them and returns Unit.
 */
package app.channel2;

import java.util.Map;
import app.channel.BaseChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelStringMapUpdateBroadcast extends Lambda implements Function1 {

    public final BaseChannel channel;
    public final Map<String, String> values;

    /**
     * The map is the same reference the constructor received, so the handler sees any later
     * changes to it.
     */
    public final Object invoke(Object receiver) {
        GroupChannelHandler broadcastChannelEvent = (GroupChannelHandler)receiver;
        BaseChannel channel = this.channel;
        Map<String, String> values = this.values;

        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.onMetaDataUpdated(channel, values);
        return Unit.INSTANCE;
    }

    public ChannelStringMapUpdateBroadcast(BaseChannel channel, Map<String, String> values) {
        super(1);
        this.channel = channel;
        this.values = values;
    }

}
