package app.callbacks;

import app.adapters.ChangeLogsHandler;
import app.db.message.MessageSyncRunner;
import app.log2.LogTag;
import app.log2.Logger2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the chat SDK's (not served) change-logs task of a MessageSyncRunner (kind 2, the
 * only kind the tree creates): runs the runner's message change-logs sync, which fetches the
 * channel's message change logs since the runner's token (or the chunk's start) and writes the
 * updates and deletions to the message cache; each page goes to ChangeLogsHandler, the app's
 * listener (it keeps the page's token and tells the channel's handler). A failure is logged.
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
            runner.changeLogsSync.run(new ChangeLogsHandler(runner, this.kind));
        } catch (Exception e) {
            Logger2.info(LogTag.MESSAGE_SYNC, "changelogs sync for " + runner.getChannelUrl() + " failed: " + e);
        }
    }
}
