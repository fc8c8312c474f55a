package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.message.model.BaseMessage;
import app.notification.callbacks.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a message result handler the message or the request's error, when the event bus runs it.
 */
public final class MessageResultNotify extends Lambda implements Function1 {
    public final BaseMessage message;
    public final SendbirdException exception;

    public MessageResultNotify(BaseMessage message, SendbirdException exception) {
        super(1);
        this.message = message;
        this.exception = exception;
    }

    @Override
    public final Object invoke(Object handler) {
        ((ResultCallback) handler).onResult(this.message, this.exception);
        return Unit.INSTANCE;
    }
}
