package sendbird.request;

import com.sendbird.android.internal.network.commands.ApiRequest;

import results.ApiResult;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

import app.socket.ResponseCallback;

/**
 * Performs one API request through the queue and relays the outcome. A success value must be a
 * JsonElement holding a JSON object, which is passed on as a deep copy. A failure first drops the
 * tracking key from the queue, when one was given, and is then forwarded unchanged.
 */
public final class RequestRunnable implements Runnable {
    public final SendbirdRequestQueue queue;
    public final ApiRequest request;
    public final ResponseCallback handler;
    public final String key;

    public RequestRunnable(SendbirdRequestQueue requestQueue, ApiRequest apiRequest, ResponseCallback responseCallback, String key) {
        this.queue = requestQueue;
        this.request = apiRequest;
        this.handler = responseCallback;
        this.key = key;
    }

    @Override
    public final void run() {
        SendbirdRequestQueue queue = this.queue;
        ApiRequest request = this.request;
        ResponseCallback handler = this.handler;
        String key = this.key;

        Intrinsics.checkNotNullParameter(queue, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        ApiResult sendApiRequest = queue.sendApiRequest(request);
        if (sendApiRequest instanceof ApiResult.Success) {
            ResponseCallback responseCallback = handler;
            if (responseCallback != null) {
                // getAsJsonObject throws IllegalStateException if the value is not a JSON object.
                // The deep copy keeps the handler's edits away from the original tree.
                responseCallback.onResult(new ApiResult.Success<>(((JsonElement) ((ApiResult.Success) sendApiRequest).value).getAsJsonObject().deepCopy()));
            }
        } else if (sendApiRequest instanceof ApiResult.Failure) {
            // A null key means nothing was registered for this request, so there is nothing to
            // remove.
            if (key != null) {
                queue.removeRequestId(key);
            }
            if (handler != null) {
                handler.onResult(sendApiRequest);
            }
        }
    }
}
