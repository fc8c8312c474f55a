package app.channel2;

import app.channel.query.ChannelListOrder;
import app.log2.LogTag;
import app.log2.Logger2;
import app.sync.BaseChangeLogsSync;
import app.sync.ChannelChangeLogsResult;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeLogsCallback implements BaseChangeLogsSync.ChangeLogsListener<ChannelChangeLogsResult> {
    public final ChannelListOrder order;
    public final ChannelSyncManager repository;

    @Override
    public final void onResult(ChannelChangeLogsResult result) {
        Intrinsics.checkNotNullParameter(this.repository, "this$0");
        Intrinsics.checkNotNullParameter(this.order, "$order");
        Logger2.info(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("channel changelogs callback. result: ", result));
        String token = result.getToken();
        // The token is not saved when the result carries no token.
        if (token != null) {
            this.repository.saveChangelogToken(this.order, token);
        }
        // Synced channels are updated only until sync completes. The update is skipped when both the updated
        // channels and the deleted urls are empty.
        if (!this.repository.isChannelSyncCompleted() && (!result.getUpdatedChannels().isEmpty() || !result.getDeletedChannelUrls().isEmpty())) {
            this.repository.updateSyncedChannels(this.order, result.getUpdatedChannels(), result.getDeletedChannelUrls());
        }
    }

    public ChangeLogsCallback(ChannelSyncManager channelSyncManager, ChannelListOrder channelListOrder) {
        this.repository = channelSyncManager;
        this.order = channelListOrder;
    }
}
