package sendbird.request;

import base.Done;

import functions.BroadcastFunction;

import lambdas.FunctionReferenceBase;

import runtime.Checks;

public final class SessionRefreshedRef extends FunctionReferenceBase implements BroadcastFunction {
    public SessionRefreshedRef(Object session) {
        super(1, session, SessionManagerImpl.class, "onSessionRefreshed", "onSessionRefreshed(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String sessionKey = (String) obj;
        Checks.paramNotNull(sessionKey, "p0");

        SessionManagerImpl otherObj = (SessionManagerImpl) this.receiver;
        otherObj.updateSessionKey(sessionKey, null);
        AppUpdateTask handler = otherObj.sessionHandler;
        if (handler != null) {
            handler.onSessionRefreshed();
        }
        return Done.INSTANCE;
    }
}
