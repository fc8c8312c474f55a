/*
 * Function object that tells one connection handler that reconnecting failed; abortReconnect
 * passes the shared INSTANCE to the broadcaster, which applies it to each handler.
 */
package app.connection;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.handler.ConnectionHandler;

import kotlin.Unit;

public final class FailedBroadcast extends Lambda implements Function1 {
    /**
     * A shared instance that calls onReconnectFailed on each handler and returns Unit.
     */
    public static final FailedBroadcast INSTANCE = new FailedBroadcast();

    @Override
    public final Object invoke(Object handler) {
        ConnectionHandler connHandler = (ConnectionHandler)handler;
        // A null handler throws here, before onReconnectFailed is called.
        Intrinsics.checkNotNullParameter(connHandler, "$this$broadcast");
        connHandler.onReconnectFailed();
        return Unit.INSTANCE;
    }

    public FailedBroadcast() {
        super(1);
    }
}
