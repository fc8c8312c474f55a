package app.channel;

import base.Unit;
import callback.ErrorListener;
import com.sendbird.android.exception.SendbirdException;
import functions.BroadcastFunction;
import internal.LambdaBase;
import app.message.model.UserMessage;
import util.Checks;

/**
 * Event-bus action that delivers a stored user message and exception to a listener. Either may be
 * null, and both pass through unchanged.
 */
public final class ResultDispatcher extends LambdaBase implements BroadcastFunction {
    public final UserMessage $result;
    public final SendbirdException $exception;

    public ResultDispatcher(UserMessage userMessage, SendbirdException sendbirdException) {
        super(1);
        this.$result = userMessage;
        this.$exception = sendbirdException;
    }

    @Override
    public final Object invoke(Object object) {
        ErrorListener errorListener = (ErrorListener) object;
        Checks.checkNotNull(errorListener, "it");
        errorListener.onResult(this.$result, this.$exception);
        return Unit.INSTANCE;
    }
}
