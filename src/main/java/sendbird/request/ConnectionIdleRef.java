package sendbird.request;

import base.Done;

import functions.BroadcastFunction;

import handlers.IdleConnection;

import lambdas.LambdaBase;

import runtime.Checks;

public final class ConnectionIdleRef extends LambdaBase implements BroadcastFunction {
    public static final ConnectionIdleRef INSTANCE = new ConnectionIdleRef();

    public ConnectionIdleRef() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        IdleConnection idleConnection = (IdleConnection) obj;
        Checks.paramNotNull(idleConnection, "it");
        idleConnection.release();
        return Done.INSTANCE;
    }
}
