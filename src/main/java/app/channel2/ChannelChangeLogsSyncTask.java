package app.channel2;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.internal.Intrinsics;

/**
 * The finally block removes the order from the manager's g whether the pass succeeds, fails with
 * SendbirdException or throws anything else.
 */
public final class ChannelChangeLogsSyncTask implements Runnable {
    public final q60.c_2 changeLogsSync;
    public final k60.b_2 order;
    public final r60.r0_2 repository;

    public ChannelChangeLogsSyncTask(q60.c_2 changeLogsSync, k60.b_2 channelListOrder, r60.r0_2 channelSyncManager) {
        this.changeLogsSync = changeLogsSync;
        this.order = channelListOrder;
        this.repository = channelSyncManager;
    }

    @Override
    public final void run() {
        q60.c_2 changeLogsSync = this.changeLogsSync;
        k60.b_2 order = this.order;
        r60.r0_2 this$0 = this.repository;
        Intrinsics.checkNotNullParameter(changeLogsSync, "$changeLogsSync");
        Intrinsics.checkNotNullParameter(order, "$order");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            changeLogsSync.run(new ChangeLogsCallback(this$0, order));
            w60.e_2.i(w60.f_2.CHANNEL_SYNC, Intrinsics.stringPlus("ChannelChangeLogsSync done: ", order));
        } catch (SendbirdException e) {
            StringBuilder builder = new StringBuilder("ChannelChangeLogsSync interrupted: ");
            builder.append(order);
            builder.append(", e: ");
            builder.append(e);
            w60.e_2.a.f(w60.f_2.CHANNEL_SYNC, builder.toString());
        } finally {
            this$0.g.remove(order);
        }
    }
}
