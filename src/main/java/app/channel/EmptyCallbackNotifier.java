package app.channel;

import base.Unit;
import callback.CompletionCallback;
import functions.BroadcastFunction;
import internal.LambdaBase;
import util.Checks;

/**
 * Shared stateless instance that signals success by reporting completion as onError with a null
 * exception.
 */
public final class EmptyCallbackNotifier extends LambdaBase implements BroadcastFunction {
    public static final EmptyCallbackNotifier INSTANCE;

    static {
        INSTANCE = new EmptyCallbackNotifier();
    }

    public EmptyCallbackNotifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        CompletionCallback completionCallback = (CompletionCallback) object;
        Checks.checkNotNull(completionCallback, "it");
        completionCallback.onError(null);
        return Unit.INSTANCE;
    }
}
