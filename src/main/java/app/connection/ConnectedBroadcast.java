package app.connection;

import be0.Lambda;

import j3.Intrinsics;

import ae0.Function1;

import app.handlers.ConnectionHandler;

import nd0.Unit;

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
        Intrinsics.e(handler, "$this$broadcast");
        handler.onConnected();
        return Unit.INSTANCE;
    }

    public ConnectedBroadcast() {
        super(1);
    }
}
