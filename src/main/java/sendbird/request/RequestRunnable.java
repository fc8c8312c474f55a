package sendbird.request;

import com.sendbird.android.internal.network.commands.ApiRequest;

import common.Response;

import json.JsonData;

import kotlin.jvm.internal.Intrinsics;

import app.socket.ResponseCallback;

public final class RequestRunnable implements Runnable {
    public final RequestQueue queue;
    public final ApiRequest request;
    public final ResponseCallback handler;
    public final String key;

    public RequestRunnable(RequestQueue requestQueue, ApiRequest apiRequest, ResponseCallback responseCallback, String key) {
        this.queue = requestQueue;
        this.request = apiRequest;
        this.handler = responseCallback;
        this.key = key;
    }

    @Override
    public final void run() {
        RequestQueue queue = this.queue;
        ApiRequest request = this.request;
        ResponseCallback handler = this.handler;
        String key = this.key;

        Intrinsics.checkNotNullParameter(queue, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        Response sendApiRequest = queue.sendApiRequest(request);
        if (sendApiRequest instanceof Response.Success) {
            ResponseCallback responseCallback = handler;
            if (responseCallback != null) {
                responseCallback.onResult(new Response.Success<>(((JsonData) ((Response.Success) sendApiRequest).value).copy()));
            }
        } else if (sendApiRequest instanceof Response.Failure) {
            if (key != null) {
                queue.removeRequestId(key);
            }
            if (handler != null) {
                handler.onResult(sendApiRequest);
            }
        }
    }
}
