package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.base.Unit;
import app.functions.BroadcastFunction;
import app.handler.ClearCacheHandler;
import app.lambdas.LambdaBase;

/**
 * Passes a prepared SendbirdException to the clear-cache handler's onError without wrapping it.
 */
public final class ExceptionCallback extends LambdaBase implements BroadcastFunction {
    public final SendbirdException error;

    public ExceptionCallback(SendbirdException sendbirdException) {
        super(1);
        this.error = sendbirdException;
    }

    @Override
    public final Object invoke(Object obj) {
        ClearCacheHandler clearCacheHandler = (ClearCacheHandler) obj;
        clearCacheHandler.onError(this.error);
        return Unit.INSTANCE;
    }
}
