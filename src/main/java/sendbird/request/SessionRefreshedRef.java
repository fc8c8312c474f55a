/*
 * Function reference bound to a SessionManagerImpl and given to SendingStatus as its refreshed
 * callback. invoke saves the new key through updateSessionKey with no seed, so the current user's
 * id is used, and then notifies sessionHandler.
 */
package sendbird.request;

import app.session.AppUpdateTask;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class SessionRefreshedRef extends FunctionReferenceImpl implements Function1 {
    public SessionRefreshedRef(Object session) {
        super(1, session, SessionManagerImpl.class, "onSessionRefreshed", "onSessionRefreshed(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String sessionKey = (String) obj;
        Intrinsics.checkNotNullParameter(sessionKey, "p0");

        SessionManagerImpl otherObj = (SessionManagerImpl) this.receiver;
        otherObj.updateSessionKey(sessionKey, null);
        // The handler is notified even when the key equals the current one and updateSessionKey
        // returned false.
        AppUpdateTask handler = otherObj.sessionHandler;
        if (handler != null) {
            handler.onSessionRefreshed();
        }
        return Unit.INSTANCE;
    }
}
