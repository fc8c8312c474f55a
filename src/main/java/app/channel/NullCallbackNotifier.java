package app.channel;

import base.Unit;
import callback.CompletionCallback;
import functions.BroadcastFunction;
import internal.LambdaBase;
import util.Checks;

/**
 * Shared stateless instance. It reports completion to each callback as onError with a null
 * exception, meaning no error.
 */
public final class NullCallbackNotifier extends LambdaBase implements BroadcastFunction {
    public static final NullCallbackNotifier INSTANCE;

    static {
        INSTANCE = new NullCallbackNotifier();
    }

    public NullCallbackNotifier() {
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
