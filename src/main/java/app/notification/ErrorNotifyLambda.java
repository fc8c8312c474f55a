package app.notification;

import com.sendbird.android.exception.SendbirdException;

import callback.CompletionCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Arity 1 is passed to the base: it takes one CompletionCallback and hands it the stored exception.
 */
public final class ErrorNotifyLambda extends Lambda implements Function1 {

    public final SendbirdException exception;

    @Override
    public final Object invoke(Object p1) {
        CompletionCallback it = (CompletionCallback) p1;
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
