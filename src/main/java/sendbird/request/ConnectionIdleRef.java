/*
 * Singleton one-argument function that releases the IdleConnection it receives and returns Unit.
 * SessionManagerImpl posts it through EventBus2 when a logout is caused by a revoked session
 * token.
 */
package sendbird.request;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import handlers.IdleConnection;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionIdleRef extends Lambda implements Function1 {
    public static final ConnectionIdleRef INSTANCE = new ConnectionIdleRef();

    public ConnectionIdleRef() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        IdleConnection idleConnection = (IdleConnection) obj;
        // A null argument fails here, before release is called.
        Intrinsics.checkNotNullParameter(idleConnection, "it");
        idleConnection.release();
        return Unit.INSTANCE;
    }
}
