/*
 * Contract for a per-order channel sync: create one from a query, start or stop syncing, update
 * the synced set from channels and url strings, and report the synced urls, the running state and
 * overall completion.
 */
package app.channel2;

import app.channel.GroupChannel;
import app.channel.query.ChannelListOrder;
import app.channel.query.GroupChannelListQuery;
import app.sync.ChannelSync;

import java.util.List;
import java.util.Set;

public interface ChannelSyncManager2 {
    ChannelSync createChannelSync(GroupChannelListQuery query);

    Set<String> getSyncedChannelUrls(ChannelListOrder channelListOrder);

    boolean isChannelSyncCompleted();

    boolean isChannelSyncRunning(ChannelListOrder channelListOrder);

    void startChannelSync();

    void stopChannelSync();

    void updateSyncedChannels(ChannelListOrder channelListOrder, List<GroupChannel> list, List<String> list2);
}
