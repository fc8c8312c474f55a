package app.channel2;

import java.util.List;
import java.util.Set;

/**
 * Running state and synced URLs are kept per list order. Completion is one flag shared by all
 * orders.
 */
public interface ChannelSyncManager2 {
    q60.d_2 createChannelSync(k60.a_2 query);

    Set<String> getSyncedChannelUrls(k60.b_2 channelListOrder);

    boolean isChannelSyncCompleted();

    boolean isChannelSyncRunning(k60.b_2 channelListOrder);

    void startChannelSync();

    void stopChannelSync();

    void updateSyncedChannels(k60.b_2 channelListOrder, List<j60.l_2> list, List<String> list2);
}
