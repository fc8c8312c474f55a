/*
 * Orders group channels, with type choosing where the sort order comes from. Type 0 uses a
 * ChannelListOrder passed in directly, and any other type reads the order from a repository's
 * query at compare time. Both paths delegate to the same GroupChannel comparison, passing the
 * order and its channel sort order.
 */
package app.collection;

import app.channel.GroupChannel;
import kotlin.jvm.internal.Intrinsics;
import app.channel.query.ChannelListOrder;
import app.channel2.ChannelRepository;

import java.util.Comparator;

public final class MessageComparator implements Comparator {

    public final int type;

    public final Object target;

    /**
     * target must match type: a ChannelListOrder for 0, a ChannelRepository otherwise. A mismatch
     * throws ClassCastException on the first compare.
     */
    public MessageComparator(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                ChannelListOrder channelListOrder = (ChannelListOrder) this.target;
                GroupChannel groupChannel = (GroupChannel) obj;
                GroupChannel groupChannel2 = (GroupChannel) obj2;
                Intrinsics.checkNotNullParameter(channelListOrder, "$groupChannelListQueryOrder");
                return GroupChannel.Companion.compare(groupChannel, groupChannel2, channelListOrder, channelListOrder.getChannelSortOrder());
            default:
                ChannelRepository channelSortOwner = (ChannelRepository) this.target;
                GroupChannel groupChannel3 = (GroupChannel) obj;
                GroupChannel groupChannel4 = (GroupChannel) obj2;
                Intrinsics.checkNotNullParameter(channelSortOwner, "this$0");
                GroupChannel.Companion sortHelper = GroupChannel.Companion;
                // Read on every comparison rather than captured when the comparator is built.
                ChannelListOrder channelListOrder2 = channelSortOwner.query.order;
                return sortHelper.compare(groupChannel3, groupChannel4, channelListOrder2, channelListOrder2.getChannelSortOrder());
        }
    }
}
