package sendbird.request;

import com.sendbird.android.exception.SendbirdException;

import base.Done;

import functions.BroadcastFunction;

import lambdas.FunctionReferenceBase;

import runtime.Checks;

public final class SessionErrorRef extends FunctionReferenceBase implements BroadcastFunction {
    public SessionErrorRef(Object session) {
        super(1, session, SessionManagerImpl.class, "onSessionError", "onSessionError(Lcom/sendbird/android/exception/SendbirdException;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        SendbirdException compatError = (SendbirdException) obj;
        Checks.paramNotNull(compatError, "p0");
        SessionManagerImpl otherObj = (SessionManagerImpl) this.receiver;
        AppUpdateTask handler = otherObj.sessionHandler;
        if (handler != null) {
            handler.onSessionError(compatError);
        }
        return Done.INSTANCE;
    }
}
