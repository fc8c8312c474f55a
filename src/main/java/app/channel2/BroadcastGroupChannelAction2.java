package app.channel2;

import app.channel.BaseChannel;
import app.channel.GroupChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Calls onTypingStatusUpdated on the receiver with the held channel cast to GroupChannel; a
 * channel of another type throws ClassCastException.
 */
public final class BroadcastGroupChannelAction2 extends Lambda implements Function1 {
    public final BaseChannel channel;

    public BroadcastGroupChannelAction2(BaseChannel channel) {
        super(1);
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupChannelHandler broadcastGroupChannel = (GroupChannelHandler) obj;
        Intrinsics.checkNotNullParameter(broadcastGroupChannel, "$this$broadcastGroupChannel");
        broadcastGroupChannel.onTypingStatusUpdated((GroupChannel) this.channel);
        return Unit.INSTANCE;
    }
}
