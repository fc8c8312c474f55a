package app.channel;

import base.Unit;
import callback.CompletionCallback;
import com.sendbird.android.exception.SendbirdException;
import functions.BroadcastFunction;
import internal.LambdaBase;
import util.Checks;

/**
 * Event-bus action that reports one fixed exception to every completion callback it is invoked
 * with.
 */
public final class ErrorDispatcher extends LambdaBase implements BroadcastFunction {
    public final SendbirdException $exception;

    public ErrorDispatcher(SendbirdException sendbirdException) {
        super(1);
        this.$exception = sendbirdException;
    }

    @Override
    public final Object invoke(Object object) {
        CompletionCallback completionCallback = (CompletionCallback) object;
        Checks.checkNotNull(completionCallback, "it");
        completionCallback.onError(this.$exception);
        return Unit.INSTANCE;
    }
}
