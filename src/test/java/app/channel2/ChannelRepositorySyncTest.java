package app.channel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.chat.DriverChat.waitFor;

import com.lanletor.hyrecarandroid.app.DriverApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.channel.query.ChannelListOrder;
import app.channel.query.GroupChannelListQuery;
import app.context2.ChatMain;
import app.filter2.ChangelogsQueryParams;
import app.filter2.ChannelListParams;
import app.notification.ChatCore;
import app.sync.BaseChangeLogsSync;
import app.sync.ChannelChangeLogsSync;
import standin.chat.DriverChat;
import standin.server.ChatServer;

/**
 * The chat list's channel sync hands each synced page to its listener: once the cache's channel
 * sync is complete, a page stops the list's change-log polling.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelRepositorySyncTest {
    @After
    public void tearDown() {
        DriverChat.close();
    }

    @Test
    public void aSyncedPageAfterTheCacheSyncCompletedStopsTheChangeLogPolling() throws Exception {
        DriverApp app = DriverChat.signIn();
        ChatServer chat = ChatServer.get();
        chat.user("driver_3", "Dan Driver");
        chat.user("owner_1", "Olivia Owner");
        chat.post(chat.channelOf("driver_3", "owner_1").url, "owner_1", "Keys are in the box", null, null, null);
        DriverChat.connect(app);
        ChatMain main = ChatCore.INSTANCE.requireInstance(true);
        ChannelManager manager = main.getChannelManager();

        // The first list's repository runs the cache's channel sync to its end.
        new ChannelRepository(main.config, manager, query(main, manager));
        waitFor("the cache's channel sync", () -> manager.getChannelCacheManager().isChannelSyncCompleted());

        // A later list: its change-log sync is set before its own channel sync's page can be
        // applied (the page is built under the channel manager's lock).
        ChannelRepository repository;
        ChannelChangeLogsSync changeLogs = new ChannelChangeLogsSync(main.config, manager, new ChangelogsQueryParams(null, false, false, false),
                new ChangelogTimestampProvider(manager.getChannelCacheManager().channelSyncManager, ChannelListOrder.LATEST_LAST_MESSAGE));
        manager.getLock().lock();
        try {
            repository = new ChannelRepository(main.config, manager, query(main, manager));
            repository.changeLogsSync = changeLogs;
        } finally {
            manager.getLock().unlock();
        }
        ChannelRepository later = repository;
        waitFor("the later list's channel sync", () -> later.channelSync != null && later.channelSync.isDone());
        assertEquals(BaseChangeLogsSync.SyncState.DISPOSED, changeLogs.getState());
        assertTrue(manager.getChannelCacheManager().getChannelFromCache(chat.channelOf("driver_3", "owner_1").url) != null);
    }

    private static GroupChannelListQuery query(ChatMain main, ChannelManager manager) {
        return new GroupChannelListQuery(main.config, manager, new ChannelListParams(null, false, 25, 16383));
    }
}
