/*
 * Carries one SendbirdException and passes it to onError when invoked with a CompletionCallback.
 * ChannelOpenCallback posts it through EventBus2 to report an empty channel URL before any fetch
 * starts.
 */
package app.channel;

import kotlin.Unit;
import callback.CompletionCallback;
import com.sendbird.android.exception.SendbirdException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDispatcher extends Lambda implements Function1 {
    public final SendbirdException $exception;

    public ErrorDispatcher(SendbirdException sendbirdException) {
        super(1);
        this.$exception = sendbirdException;
    }

    @Override
    public final Object invoke(Object object) {
        CompletionCallback completionCallback = (CompletionCallback) object;
        Intrinsics.checkNotNull(completionCallback, "it");
        completionCallback.onError(this.$exception);
        return Unit.INSTANCE;
    }
}
