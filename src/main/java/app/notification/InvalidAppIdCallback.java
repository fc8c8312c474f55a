/*
 * Posted by initialize for a blank app id. It builds an invalid-arguments exception, logs the
 * message as a warning and passes the exception to onFailure.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdInvalidArgumentsException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.handler.InitHandler;
import kotlin.jvm.internal.Lambda;
import app.log2.Logger2;

public final class InvalidAppIdCallback extends Lambda implements Function1 {
    public final InitHandler handler;

    public InvalidAppIdCallback(InitHandler initHandler) {
        super(1);
        this.handler = initHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // The invoke argument is unused; the handler stored at construction receives the failure.
        InitHandler initHandler = this.handler;
        SendbirdInvalidArgumentsException sendbirdInvalidArgumentsException = new SendbirdInvalidArgumentsException("App ID should contain a valid value.");
        Logger2.warn(sendbirdInvalidArgumentsException.getMessage());
        initHandler.onFailure(sendbirdInvalidArgumentsException);
        return Unit.INSTANCE;
    }
}
