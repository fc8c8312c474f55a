/*
 * Captures a UserMessage and an exception and, when invoked with an ErrorListener, passes both to
 * onResult. ForwardingResultCallback creates one per result and posts it through EventBus2.
 */
package app.channel;

import kotlin.Unit;
import app.handler.ErrorListener;
import com.sendbird.android.exception.SendbirdException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.message.model.UserMessage;
import kotlin.jvm.internal.Intrinsics;

public final class ResultDispatcher extends Lambda implements Function1 {
    public final UserMessage $result;
    public final SendbirdException $exception;

    public ResultDispatcher(UserMessage userMessage, SendbirdException sendbirdException) {
        super(1);
        this.$result = userMessage;
        this.$exception = sendbirdException;
    }

    @Override
    public final Object invoke(Object object) {
        // Only the listener is null-checked; a null message or exception is forwarded as is.
        ErrorListener errorListener = (ErrorListener) object;
        Intrinsics.checkNotNull(errorListener, "it");
        errorListener.onResult(this.$result, this.$exception);
        return Unit.INSTANCE;
    }
}
