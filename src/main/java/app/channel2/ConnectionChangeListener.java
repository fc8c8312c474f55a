/*
 * Connection handler registered by ChannelSyncManager.startChannelSync: a successful reconnect
 * calls startChannelSync again to resume syncing, and other connection events do nothing beyond a
 * null check on the user id.
 */
package app.channel2;

import app.handler.ConnectionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionChangeListener implements ConnectionHandler
{

    @Override
    public final void onReconnectStarted() {
    }

    @Override
    public final void onReconnectFailed() {
    }

    @Override
    public final void onConnected(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public final void onReconnectSucceeded() {
        // Re-enters the synchronized startChannelSync, which restarts whatever is not running for
        // the current state.
        manager.startChannelSync();
    }

    @Override
    public final void onDisconnected(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
    }


    public final ChannelSyncManager manager;

    public ConnectionChangeListener(ChannelSyncManager manager)
    {
        this.manager = manager;
    }
}
