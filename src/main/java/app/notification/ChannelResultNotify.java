/*
 * Carries a registration's status and exception until invoked; invoke casts its one argument to
 * GcmTokenHandler and passes both values to its onRegistered, so the argument must be that handler
 * type.
 */
package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.handler.GcmTokenHandler;
import app.push.PushTokenRegistrationStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the push token handler the registration's outcome, when the event bus runs it.
 */
public final class ChannelResultNotify extends Lambda implements Function1 {
    public final PushTokenRegistrationStatus status;
    public final SendbirdException exception;

    public ChannelResultNotify(PushTokenRegistrationStatus status, SendbirdException exception) {
        // Arity 1 tells Kotlin's Lambda base that invoke takes a single argument.
        super(1);
        this.status = status;
        this.exception = exception;
    }

    @Override
    public final Object invoke(Object handler) {
        ((GcmTokenHandler) handler).onRegistered(this.status, this.exception);
        // Function1 must return an object, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
