package sendbird.request;

import base.Done;

import functions.NoArgFunction;

import lambdas.FunctionReferenceBase;

public final class SessionRevokedRef extends FunctionReferenceBase implements NoArgFunction {
    public SessionRevokedRef(Object session) {
        super(0, session, SessionManagerImpl.class, "onSessionRevoked", "onSessionRevoked()V", 0);
    }

    @Override
    public final Object invoke() {

        SessionManagerImpl otherObj = (SessionManagerImpl) this.receiver;
        otherObj.revokeSession();
        return Done.INSTANCE;
    }
}
