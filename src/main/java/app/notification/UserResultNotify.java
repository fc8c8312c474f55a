package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.notification.callbacks.UserCallback;
import channel.member.CurrentUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the connect handler the signed-in user or the connect's error, when the event bus runs it.
 */
public final class UserResultNotify extends Lambda implements Function1 {
    public final CurrentUser user;
    public final SendbirdException exception;

    public UserResultNotify(CurrentUser user, SendbirdException exception) {
        super(1);
        this.user = user;
        this.exception = exception;
    }

    @Override
    public final Object invoke(Object handler) {
        ((UserCallback) handler).onResult(this.user, this.exception);
        return Unit.INSTANCE;
    }
}
