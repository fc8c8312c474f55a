/*
 * Kotlin function object that hands a stored channel to a GroupChannelBroadcastReceiver through
 * onGroupChannelUpdated. The channel is kept as a BaseChannel and is only cast to GroupChannel
 * when the action runs.
 */
package app.channel2;

import app.channel.BaseChannel;
import app.channel.GroupChannel;
import kotlin.jvm.functions.Function1;
import handler.GroupChannelBroadcastReceiver;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastGroupChannelAction extends Lambda implements Function1
{

    public final BaseChannel channel;

    public BroadcastGroupChannelAction(BaseChannel channel)
    {
        super(1);
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object receiver)
    {
        receiver = (GroupChannelBroadcastReceiver)receiver;
        Intrinsics.checkNotNullParameter(((GroupChannelBroadcastReceiver) (receiver)), "$this$broadcastGroupChannel");
        ((GroupChannelBroadcastReceiver) (receiver)).onGroupChannelUpdated((GroupChannel)channel);
        return Unit.INSTANCE;
    }
}
