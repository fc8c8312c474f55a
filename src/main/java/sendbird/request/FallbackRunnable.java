package sendbird.request;

import com.sendbird.android.exception.SendbirdException;

import app.chat.channel.ReceiveSBCommand;
import command.SyncState;
import app.chat.channel.Task2;

import results.ApiResult;

import app.log2.Logger2;

import kotlin.jvm.internal.Intrinsics;

import app.socket.ResponseCallback;

import java.io.IOException;

/**
 * Runs the fallback for a command that could not go through the socket. It executes the prepared
 * Task2, gives an ack-requiring result a request id when it has none, and reports success to the
 * callback. On a SendbirdException it drops the command's request id from the queue and reports a
 * failure. It keeps the original socket cause so the caller can be told about that instead when
 * the fallback only failed on I/O.
 */
public final class FallbackRunnable implements Runnable {
    public final Task2 request;
    public final ResponseCallback callback;
    public final SendbirdException cause;
    public final SyncState reqCommand;
    public final SendbirdRequestQueue outer;

    public FallbackRunnable(Task2 task2, ResponseCallback responseCallback, SendbirdException sendbirdException, SyncState syncState, SendbirdRequestQueue requestQueue) {
        this.request = task2;
        this.callback = responseCallback;
        this.cause = sendbirdException;
        this.reqCommand = syncState;
        this.outer = requestQueue;
    }

    @Override
    public final void run() {
        Task2 task2 = this.request;
        ResponseCallback responseCallback = this.callback;
        SendbirdException cause = this.cause;
        SyncState syncState = this.reqCommand;
        SendbirdRequestQueue requestQueue = this.outer;
        Intrinsics.checkNotNullParameter(cause, "$cause");
        Intrinsics.checkNotNullParameter(syncState, "$reqCommand");
        Intrinsics.checkNotNullParameter(requestQueue, "this$0");

        try {
            ReceiveSBCommand execute = task2.execute();
            // Only ack-requiring results need an id. A null or empty one is filled by
            // ensureRequestId before the callback sees the result.
            if (execute.getCommandType().isAckRequired()) {
                String requestId = execute.getRequestId();
                if (requestId == null || requestId.length() == 0) {
                    execute.ensureRequestId();
                }
            }
            if (responseCallback != null) {
                responseCallback.onResult(new ApiResult.Success<>(execute));
            }
        } catch (SendbirdException failure) {
            // Only SendbirdException is caught here, so any other exception propagates out of run.
            // The request id is removed before either failure is reported.
            Logger2.logDebugDefault("fallback api exception: " + failure + ", e cause: " + failure.getCause() + ", cause: " + cause
                    + ", reqCommand: " + syncState);
            requestQueue.removeRequestId(syncState.requestId);

            // If the fallback failed on an IOException while the API is not reconnecting, the
            // caller gets the cause that triggered the fallback. For example, a closed socket
            // followed by an I/O error on the fallback reports the closed-socket error. Otherwise,
            // including any I/O failure during a reconnect, the fallback's own exception is
            // reported.
            if (failure.getCause() instanceof IOException && !requestQueue.api.reconnecting.get()) {
                if (responseCallback != null) {
                    responseCallback.onResult(new ApiResult.Failure(cause, true));
                }
            } else if (responseCallback != null) {
                responseCallback.onResult(new ApiResult.Failure(failure, true));
            }
        }
    }
}
