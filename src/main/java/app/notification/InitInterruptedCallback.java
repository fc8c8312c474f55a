/*
 * Posted by initialize when no ChatMain exists after setup; it wraps the captured
 * IllegalStateException in an exception with code 800100 and passes it to the handler's onFailure.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.handler.InitHandler;
import kotlin.jvm.internal.Lambda;

public final class InitInterruptedCallback extends Lambda implements Function1 {
    public final IllegalStateException exception;

    public InitInterruptedCallback(IllegalStateException illegalStateException) {
        super(1);
        this.exception = illegalStateException;
    }

    @Override
    public final Object invoke(Object obj) {
        InitHandler initHandler = (InitHandler) obj;
        initHandler.onFailure(new SendbirdException(this.exception, 800100));
        return Unit.INSTANCE;
    }
}
