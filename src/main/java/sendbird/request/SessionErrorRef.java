/*
 * Function reference bound to a SessionManagerImpl and given to SendingStatus as its error
 * callback. invoke takes a SendbirdException and passes it to the manager's current
 * sessionHandler, doing nothing when none is set.
 */
package sendbird.request;

import app.session.AppUpdateTask;

import com.sendbird.android.exception.SendbirdException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class SessionErrorRef extends FunctionReferenceImpl implements Function1 {
    public SessionErrorRef(Object session) {
        super(1, session, SessionManagerImpl.class, "onSessionError", "onSessionError(Lcom/sendbird/android/exception/SendbirdException;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        SendbirdException compatError = (SendbirdException) obj;
        Intrinsics.checkNotNullParameter(compatError, "p0");
        SessionManagerImpl otherObj = (SessionManagerImpl) this.receiver;
        // The handler is read when the callback fires, so a handler set through s after the
        // SendingStatus was built still receives the error.
        AppUpdateTask handler = otherObj.sessionHandler;
        if (handler != null) {
            handler.onSessionError(compatError);
        }
        return Unit.INSTANCE;
    }
}
