package app.callbacks;

import app.channel.GroupChannel;
import app.db.message.MessageSyncRunner;
import app.log2.LogTag;
import app.log2.Logger2;
import app.sync.MessageChangeLogs;
import com.sendbird.android.internal.message.MessageSyncManagerImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the chat SDK's (not served) change-logs task of a MessageSyncRunner (kind 2, the
 * only kind the tree creates): runs the runner's message change-logs sync, which fetches the
 * channel's message change logs since the runner's token (or the chunk's start) and writes the
 * updates and deletions to the message cache; each page's non-empty token becomes the runner's
 * token, and a group channel's change-logs handler hears of each page. A failure is logged.
 */
public final class ChangeLogsSyncTask implements Runnable {
    public final MessageSyncRunner runner;
    public final int kind;

    public ChangeLogsSyncTask(MessageSyncRunner runner, int kind) {
        Intrinsics.checkNotNullParameter(runner, "runner");
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final MessageSyncRunner runner = this.runner;
        try {
            runner.changeLogsSync.run((MessageChangeLogs result) -> {
                Logger2.info(LogTag.MESSAGE_SYNC, "Changelogs onNext: " + runner.getChannelUrl() + ", result: " + result);
                // An empty token never overwrites the stored one.
                if (result.token.length() > 0) {
                    runner.tokenRef.set(result.token);
                }
                MessageSyncManagerImpl.BaseMessageSyncManagerChangeLogsHandler<GroupChannel> handler = runner.changeLogsHandler;
                if (runner.channel instanceof GroupChannel && handler != null) {
                    handler.onChangeLogsReceived();
                }
            });
        } catch (Exception e) {
            Logger2.info(LogTag.MESSAGE_SYNC, "changelogs sync for " + runner.getChannelUrl() + " failed: " + e);
        }
    }
}
