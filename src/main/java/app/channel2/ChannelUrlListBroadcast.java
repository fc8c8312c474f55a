package app.channel2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a channel and a list of urls to a listener through its m method.
 */
public final class ChannelUrlListBroadcast extends Lambda implements Function1 {

    public final j60.d_2 channel;
    public final List<String> urls;

    public final Object invoke(Object receiver) {
        m60.a_2 broadcastChannelEvent = (m60.a_2)receiver;
        j60.d_2 channel = this.channel;
        List<String> urls = this.urls;

        // Throws if the receiver is null.
        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.m(channel, urls);
        return Unit.INSTANCE;
    }

    public ChannelUrlListBroadcast(j60.d_2 channel, List<String> urls) {
        super(1);
        this.channel = channel;
        this.urls = urls;
    }

}
