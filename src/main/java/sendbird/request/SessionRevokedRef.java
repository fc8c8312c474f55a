/*
 * Zero-argument function reference bound to a SessionManagerImpl and given to SendingStatus as its
 * revoked callback. invoke runs revokeSession and returns Unit.
 */
package sendbird.request;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SessionRevokedRef extends FunctionReferenceImpl implements Function0 {
    public SessionRevokedRef(Object session) {
        super(0, session, SessionManagerImpl.class, "onSessionRevoked", "onSessionRevoked()V", 0);
    }

    @Override
    public final Object invoke() {

        SessionManagerImpl otherObj = (SessionManagerImpl) this.receiver;
        otherObj.revokeSession();
        return Unit.INSTANCE;
    }
}
