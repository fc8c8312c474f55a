/*
 * Deferred zero-argument action that hands a user message and the exception captured at
 * construction to an error listener. If the listener is null, invoking it has no effect. Otherwise
 * the stored exception is passed through as is, so a null exception reaches the listener
 * unchanged.
 */
package app.db.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.handler.ErrorListener;
import kotlin.jvm.internal.Lambda;
import app.message.model.UserMessage;
import com.sendbird.android.exception.SendbirdException;

public final class FileMessageFailureNotifier extends Lambda implements Function0 {
    public final ErrorListener listener;
    public final UserMessage message;
    public final SendbirdException exception;

    public FileMessageFailureNotifier(ErrorListener errorListener, UserMessage userMessage, SendbirdException sendbirdException) {
        super(0);
        this.listener = errorListener;
        this.message = userMessage;
        this.exception = sendbirdException;
    }

    @Override
    public Object invoke() {
        ErrorListener errorListener = this.listener;
        if (errorListener != null) {
            errorListener.onResult(this.message, this.exception);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
