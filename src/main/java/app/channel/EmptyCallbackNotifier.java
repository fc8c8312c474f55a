/*
 * Stateless shared function that reports completion to a CompletionCallback by calling onError
 * with null. ChannelListResponseHandler uses it to signal success, and the single INSTANCE avoids
 * allocating one per call.
 */
package app.channel;

import kotlin.Unit;
import callback.CompletionCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCallbackNotifier extends Lambda implements Function1 {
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
        Intrinsics.checkNotNull(completionCallback, "it");
        completionCallback.onError(null);
        return Unit.INSTANCE;
    }
}
