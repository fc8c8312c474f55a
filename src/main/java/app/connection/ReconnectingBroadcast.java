/*
 * Function object that tells one connection handler a reconnect has started; connectForeground
 * passes the shared INSTANCE to the broadcaster, which applies it to each handler.
 */
package app.connection;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.handler.ConnectionHandler;

import kotlin.Unit;

public final class ReconnectingBroadcast extends Lambda implements Function1 {
    /**
     * A shared instance that calls onReconnectStarted on each handler and returns Unit.
     */
    public static final ReconnectingBroadcast INSTANCE = new ReconnectingBroadcast();

    @Override
    public final Object invoke(Object obj) {
        ConnectionHandler handler = (ConnectionHandler)obj;
        // A null handler throws here, before onReconnectStarted is called.
        Intrinsics.checkNotNullParameter(handler, "$this$broadcast");
        handler.onReconnectStarted();
        return Unit.INSTANCE;
    }

    public ReconnectingBroadcast() {
        super(1);
    }
}
