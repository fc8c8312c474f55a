package app.channel2;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeLogsCallback implements q60.a_2.a_3 {
    public final k60.b_2 order;
    public final r60.r0_2 repository;

    @Override
    public final void b(Object obj) {
        q60.b_2 result = (q60.b_2) obj;
        Intrinsics.checkNotNullParameter(this.repository, "this$0");
        Intrinsics.checkNotNullParameter(this.order, "$order");
        w60.e_2.i(w60.f_2.CHANNEL_SYNC, Intrinsics.stringPlus("channel changelogs callback. result: ", result));
        String token = result.d;
        // The c call is skipped when the result carries no token.
        if (token != null) {
            this.repository.c(this.order, token);
        }
        // Synced channels are updated only until sync completes. The update is skipped when both a
        // and b are empty.
        if (!this.repository.isChannelSyncCompleted() && (!result.a.isEmpty() || !result.b.isEmpty())) {
            this.repository.updateSyncedChannels(this.order, result.a, result.b);
        }
    }

    public ChangeLogsCallback(r60.r0_2 channelSyncManager, k60.b_2 channelListOrder) {
        this.repository = channelSyncManager;
        this.order = channelListOrder;
    }
}
