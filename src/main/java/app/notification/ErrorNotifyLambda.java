package app.notification;

import com.sendbird.android.exception.SendbirdException;

import app.notification.callbacks.ErrorCallback;
import app.util.functions.BroadcastFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.util.lambda.LambdaBase;

/**
 * Arity 1 is passed to the base: it takes one ErrorCallback and hands it the stored exception.
 */
public final class ErrorNotifyLambda extends LambdaBase implements BroadcastFunction {

    public final SendbirdException exception;

    @Override
    public final Object invoke(Object p1) {
        ErrorCallback it = (ErrorCallback) p1;
        // A null callback throws here rather than at onError.
        Intrinsics.checkNotNullParameter(it, "it");
        it.onError(this.exception);
        return Unit.INSTANCE;
    }

    public ErrorNotifyLambda(SendbirdException exception) {
        super(1);
        this.exception = exception;
    }
}
