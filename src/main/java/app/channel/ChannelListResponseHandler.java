/*
 * Turns a socket ApiResult into a CompletionCallback notification posted through EventBus2.
 * Success is reported as onError with no exception, and failure as onError with the failure's
 * exception.
 */
package app.channel;

import callback.CompletionCallback;
import results.ApiResult;
import app.events.EventBus2;
import app.socket.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListResponseHandler implements ResponseCallback {
    public final CompletionCallback callback;

    public ChannelListResponseHandler(CompletionCallback completionCallback) {
        this.callback = completionCallback;
    }

    @Override
    public final void onResult(ApiResult apiResponse) {
        CompletionCallback callback = this.callback;
        Intrinsics.checkNotNull(apiResponse, "response");
        // An ApiResult that is neither Success nor Failure posts nothing, so the callback is never
        // notified in that case.
        if (apiResponse instanceof ApiResult.Success) {
            EventBus2.post(callback, EmptyCallbackNotifier.INSTANCE);
        }
        else if (apiResponse instanceof ApiResult.Failure) {
            // FailureDispatcher is created only on this branch, which keeps its cast to Failure
            // valid.
            EventBus2.post(callback, new FailureDispatcher(apiResponse));
        }
    }
}
