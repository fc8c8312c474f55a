/*
 * Holds a group channel and works as a one-argument function. Applied to a GroupChannelHandler, it
 * calls onTypingStatusUpdated with it and returns Unit.
 */
package app.channel2;

import app.channel.GroupChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupChannelRefreshBroadcast extends Lambda implements Function1 {

    public final GroupChannel groupChannel;

    public final Object invoke(Object receiver) {
        GroupChannelHandler broadcastChannelEvent = (GroupChannelHandler)receiver;
        GroupChannel groupChannel = this.groupChannel;

        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcastGroupChannel");
        // The field is already typed GroupChannel, so no cast is needed before the call.
        broadcastChannelEvent.onTypingStatusUpdated(groupChannel);
        return Unit.INSTANCE;
    }

    public GroupChannelRefreshBroadcast(GroupChannel groupChannel) {
        super(1);
        this.groupChannel = groupChannel;
    }

}
