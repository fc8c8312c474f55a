/*
 * Holds a channel and a list of strings, and works as a one-argument function. Applied to a
 * GroupChannelHandler, it calls onMetaCountersDeleted with them and returns Unit.
 */
package app.channel2;

import java.util.List;
import app.channel.BaseChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelUrlListBroadcast extends Lambda implements Function1 {

    public final BaseChannel channel;
    public final List<String> urls;

    /**
     * A receiver of the wrong type throws at the cast. A null receiver fails the not-null check.
     */
    public final Object invoke(Object receiver) {
        GroupChannelHandler broadcastChannelEvent = (GroupChannelHandler)receiver;
        BaseChannel channel = this.channel;
        List<String> urls = this.urls;

        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.onMetaCountersDeleted(channel, urls);
        return Unit.INSTANCE;
    }

    public ChannelUrlListBroadcast(BaseChannel channel, List<String> urls) {
        super(1);
        this.channel = channel;
        this.urls = urls;
    }

}
