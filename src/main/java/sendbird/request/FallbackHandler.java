package sendbird.request;

import command.SyncState;

import results.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import app.socket.ResponseCallback;

/**
 * Wraps a caller's callback for a command sent over the socket. A success goes straight to the
 * caller. A failure hands the command and the failure's exception to the queue's sendFallback, so
 * the caller gets the fallback's outcome instead of the socket error. SendRunnable registers it as
 * the pending-ack callback.
 */
public final class FallbackHandler implements ResponseCallback {
    public final SyncState command;
    public final ResponseCallback next;
    public final SendbirdRequestQueue outer;

    public FallbackHandler(ResponseCallback responseCallback, SendbirdRequestQueue requestQueue, SyncState syncState) {
        this.next = responseCallback;
        this.outer = requestQueue;
        this.command = syncState;
    }

    @Override
    public final void onResult(ApiResult response) {
        ResponseCallback responseCallback = this.next;
        SendbirdRequestQueue requestQueue = this.outer;
        SyncState command = this.command;
        Intrinsics.checkNotNullParameter(requestQueue, "this$0");
        Intrinsics.checkNotNullParameter(command, "$command");
        Intrinsics.checkNotNullParameter(response, "response");

        // The caller's callback may be null, in which case a success is dropped. Any ApiResult
        // that is neither Success nor Failure is ignored.
        if (response instanceof ApiResult.Success) {
            if (responseCallback != null) {
                responseCallback.onResult(response);
            }
        } else if (response instanceof ApiResult.Failure) {
            requestQueue.sendFallback(((ApiResult.Failure) response).exception, command, responseCallback);
        }
    }
}
