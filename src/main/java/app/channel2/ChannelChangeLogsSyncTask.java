/*
 * Runnable that performs one change-log sync pass for a channel list order. changeLogsSync.run
 * drives the pass and passes each result to a ChangeLogsCallback bound to the same manager and
 * order, and the outcome is then logged.
 */
package app.channel2;

import com.sendbird.android.exception.SendbirdException;

import app.channel.query.ChannelListOrder;
import app.log2.LogTag;
import app.log2.Logger2;
import app.sync.ChannelChangeLogsSync;
import kotlin.jvm.internal.Intrinsics;

/**
 * The finally block removes the order from the manager's changelog syncs whether the pass succeeds, fails with
 * SendbirdException or throws anything else.
 */
public final class ChannelChangeLogsSyncTask implements Runnable {
    public final ChannelChangeLogsSync changeLogsSync;
    public final ChannelListOrder order;
    public final ChannelSyncManager repository;

    public ChannelChangeLogsSyncTask(ChannelChangeLogsSync changeLogsSync, ChannelListOrder channelListOrder, ChannelSyncManager channelSyncManager) {
        this.changeLogsSync = changeLogsSync;
        this.order = channelListOrder;
        this.repository = channelSyncManager;
    }

    @Override
    public final void run() {
        ChannelChangeLogsSync changeLogsSync = this.changeLogsSync;
        ChannelListOrder order = this.order;
        ChannelSyncManager this$0 = this.repository;
        // These checks run before the try, so a null captured value throws without reaching the
        // finally cleanup.
        Intrinsics.checkNotNullParameter(changeLogsSync, "$changeLogsSync");
        Intrinsics.checkNotNullParameter(order, "$order");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // The done message is logged only when run returns without throwing.
            changeLogsSync.run(new ChangeLogsCallback(this$0, order));
            Logger2.info(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("ChannelChangeLogsSync done: ", order));
        } catch (SendbirdException e) {
            // A SendbirdException is logged and swallowed; any other exception propagates out of
            // run once the finally block has executed.
            StringBuilder builder = new StringBuilder("ChannelChangeLogsSync interrupted: ");
            builder.append(order);
            builder.append(", e: ");
            builder.append(e);
            Logger2.INSTANCE.log(LogTag.CHANNEL_SYNC, builder.toString());
        } finally {
            this$0.changelogsSyncs.remove(order);
        }
    }
}
