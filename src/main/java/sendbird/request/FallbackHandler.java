package sendbird.request;

import command.SyncState;

import common.Response;

import kotlin.jvm.internal.Intrinsics;

import app.socket.ResponseCallback;

public final class FallbackHandler implements ResponseCallback {
    public final SyncState command;
    public final ResponseCallback next;
    public final RequestQueue outer;

    public FallbackHandler(ResponseCallback responseCallback, RequestQueue requestQueue, SyncState syncState) {
        this.next = responseCallback;
        this.outer = requestQueue;
        this.command = syncState;
    }

    @Override
    public final void onResult(Response response) {
        ResponseCallback responseCallback = this.next;
        RequestQueue requestQueue = this.outer;
        SyncState command = this.command;
        Intrinsics.checkNotNullParameter(requestQueue, "this$0");
        Intrinsics.checkNotNullParameter(command, "$command");
        Intrinsics.checkNotNullParameter(response, "response");

        if (response instanceof Response.Success) {
            if (responseCallback != null) {
                responseCallback.onResult(response);
            }
        } else if (response instanceof Response.Failure) {
            requestQueue.sendFallback(((Response.Failure) response).exception, command, responseCallback);
        }
    }
}
