/*
 * Posted by initialize when the init task fails or times out. The handler gets a failure with code
 * 800100 whose message appends the cause's message and which keeps the cause.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.handler.InitHandler;
import kotlin.jvm.internal.Lambda;

public final class InitFailedCallback extends Lambda implements Function1 {
    public final Exception exception;

    public InitFailedCallback(Exception exc) {
        super(1);
        this.exception = exc;
    }

    @Override
    public final Object invoke(Object obj) {
        InitHandler initHandler = (InitHandler) obj;
        initHandler.onFailure(new SendbirdException("SendbirdChatMain initialize failed. " + this.exception.getMessage(), this.exception, 800100));
        return Unit.INSTANCE;
    }
}
