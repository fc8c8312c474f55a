package app.connection;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.handler.ConnectionHandler;

import kotlin.Unit;

/**
 * Broadcast function that notifies each connection handler of a connection event
 */
public final class ConnectedBroadcast extends Lambda implements Function1 {
    /**
     * A stateless shared instance, reused for every broadcast.
     */
    public static final ConnectedBroadcast INSTANCE = new ConnectedBroadcast();

    @Override
    public final Object invoke(Object obj) {
        ConnectionHandler handler = (ConnectionHandler)obj;
        // Rejects a null handler before onReconnectSucceeded is called.
        Intrinsics.checkNotNullParameter(handler, "$this$broadcast");
        handler.onReconnectSucceeded();
        return Unit.INSTANCE;
    }

    public ConnectedBroadcast() {
        super(1);
    }
}
