/*
 * Captures a channel, a current user and a member. When invoked with a GroupChannelHandler, it
 * passes the channel and the member to the handler's onUserDeclinedInvitation and returns Unit.
 */
package app.channel2;

import app.channel.BaseChannel;
import app.channel.GroupChannel;
import channel.member.CurrentUser;
import channel.member.Member;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BroadcastGroupChannelUpdate extends Lambda implements Function1 {
    public final BaseChannel channel;
    public final CurrentUser user;
    public final Member params;

    public BroadcastGroupChannelUpdate(BaseChannel channel, CurrentUser user, Member params) {
        super(1);
        this.channel = channel;
        this.user = user;
        this.params = params;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-handler argument fails this cast with ClassCastException; a null one passes the
        // cast and is rejected by the check below.
        GroupChannelHandler broadcastGroupChannel = (GroupChannelHandler) obj;
        Intrinsics.checkNotNullParameter(broadcastGroupChannel, "$this$broadcastGroupChannel");
        // Calls onUserDeclinedInvitation with the channel cast to GroupChannel and the params. A
        // non-group channel throws ClassCastException at the cast.
        broadcastGroupChannel.onUserDeclinedInvitation((GroupChannel) this.channel, this.params);
        return Unit.INSTANCE;
    }
}
