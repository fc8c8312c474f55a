/*
 * Stateless shared function that calls onError with null on any CompletionCallback it is invoked
 * with; it behaves the same as EmptyCallbackNotifier.
 */
package app.channel;

import kotlin.Unit;
import callback.CompletionCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class NullCallbackNotifier extends Lambda implements Function1 {
    public static final NullCallbackNotifier INSTANCE;

    static {
        INSTANCE = new NullCallbackNotifier();
    }

    public NullCallbackNotifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // A null or non-CompletionCallback argument throws before onError is reached.
        CompletionCallback completionCallback = (CompletionCallback) object;
        Intrinsics.checkNotNull(completionCallback, "it");
        completionCallback.onError(null);
        return Unit.INSTANCE;
    }
}
