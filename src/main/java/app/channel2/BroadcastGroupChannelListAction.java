/*
 * Kotlin function object that forwards a stored channel and a list of members to a
 * GroupChannelHandler through onUserReceivedInvitation. All three constructor values are fixed at
 * creation, and the action can be invoked once per receiver.
 */
package app.channel2;

import app.channel.BaseChannel;
import app.channel.GroupChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import channel.member.CurrentUser;
import channel.member.Member;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BroadcastGroupChannelListAction extends Lambda implements Function1
{

    @Override
    public final Object invoke(Object receiver)
    {
        receiver = (GroupChannelHandler)receiver;
        Intrinsics.checkNotNullParameter(((GroupChannelHandler) (receiver)), "$this$broadcastGroupChannel");
        ((GroupChannelHandler) (receiver)).onUserReceivedInvitation((GroupChannel)channel, changes);
        return Unit.INSTANCE;
    }

    public final BaseChannel channel;
    public final CurrentUser channelListener;
    /**
     * Passed to the handler as given, without copying or filtering.
     */
    public final List<Member> changes;

    public BroadcastGroupChannelListAction(BaseChannel channel, CurrentUser currentUser, List<Member> changes)
    {
        super(1);
        this.channel = channel;
        channelListener = currentUser;
        this.changes = changes;
    }
}
