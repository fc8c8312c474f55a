package app.connection;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.handlers.ConnectionHandler;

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
        // Rejects a null handler before onConnected is called.
        Intrinsics.checkNotNullParameter(handler, "$this$broadcast");
        handler.onConnected();
        return Unit.INSTANCE;
    }

    public ConnectedBroadcast() {
        super(1);
    }
}
