/*
 * Orders channels for a channel list by delegating to GroupChannel.Companion.compare with the
 * stored ChannelListOrder and that order's own sort order; both arguments must be GroupChannels or
 * the casts throw.
 */
package app.messagecache;

import java.util.Comparator;

import app.channel.GroupChannel;
import app.channel.query.ChannelListOrder;

public final class ChannelComparator implements Comparator {
    public final ChannelListOrder order;

    public ChannelComparator(ChannelListOrder $order) {
        this.order = $order;
    }

    @Override
    public final int compare(Object channel1, Object channel2) {
        return GroupChannel.Companion.compare((GroupChannel) channel1, (GroupChannel) channel2, order, order.getChannelSortOrder());
    }
}
