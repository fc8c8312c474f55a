package sendbird.request;

import androidx.camera.core.StringBuilderFactory;

import text.StringBuilders;

import com.sendbird.android.exception.SendbirdConnectionClosedException;
import com.sendbird.android.exception.SendbirdConnectionRequiredException;
import com.sendbird.android.exception.SendbirdException;

import command.SyncState;

import results.ApiResult;

import app.log2.Logger2;

import kotlin.jvm.internal.Intrinsics;

import app.socket.AckMap;
import app.socket.ConnectionCommandHandler;
import app.socket.ResponseCallback;

import java.util.Objects;

/**
 * Sends one command on behalf of SendbirdRequestQueue, choosing among immediate failure, waiting
 * for the queue, the fallback path and a real socket send. A lazy send on an unpaused queue may
 * wait for the queue to go live; any other send needs it live already. Once live, a command whose
 * own lazy flag is set also needs an active user. A real send registers a FallbackHandler as the
 * pending ack under the request id, so the reply or a failure reaches the caller through it.
 */
public final class SendRunnable implements Runnable {
    public final SendbirdRequestQueue queue;
    public final boolean lazy;
    public final ResponseCallback callback;
    public final SyncState command;

    public SendRunnable(SendbirdRequestQueue requestQueue, boolean lazy, ResponseCallback responseCallback, SyncState syncState) {
        this.queue = requestQueue;
        this.lazy = lazy;
        this.callback = responseCallback;
        this.command = syncState;
    }

    @Override
    public final void run() {
        SendbirdRequestQueue requestQueue = this.queue;
        boolean lazy = this.lazy;
        ResponseCallback responseCallback = this.callback;
        SyncState command = this.command;
        Intrinsics.checkNotNullParameter(requestQueue, "this$0");
        Intrinsics.checkNotNullParameter(command, "$command");

        boolean addAck = true;
        // Waiting is allowed only for a lazy send on an unpaused queue. A paused queue gives false
        // whatever lazy is, and a non-lazy send gives false.
        boolean waitForLive = !requestQueue.paused && lazy;

        // Without waiting, a queue that is not live fails the command at once with a
        // closed-connection error. With no callback, nothing is reported.
        if (!waitForLive && !requestQueue.normalQueue.queueLive) {
            if (responseCallback != null) {
                SendbirdConnectionClosedException sendbirdConnectionClosedException = new SendbirdConnectionClosedException("Trying to send a non-lazy command when commandQueue is not live.");
                Logger2.logWarn(sendbirdConnectionClosedException.getMessage());
                responseCallback.onResult(new ApiResult.Failure(sendbirdConnectionClosedException, false));
            }
        } else {
            // This is reached either with waiting allowed or with the queue already live. In the
            // second case waitForLive is false and awaitLive returns at once.
            requestQueue.normalQueue.awaitLive(waitForLive);
            // If the queue is still not live after the wait, for example after a timeout, the
            // command goes to the fallback path with a connection-required error naming it.
            if (!requestQueue.normalQueue.queueLive) {
                StringBuilder message = StringBuilderFactory.create("CommandQueue is not live when trying to send a command.(");
                message.append(command.describe());
                message.append(')');
                requestQueue.sendFallback(new SendbirdConnectionRequiredException(message.toString()), command, responseCallback);
            } else if (!command.lazy || requestQueue.api.hasActiveUser()) {
                // This branch is taken when the command's own lazy flag (not the runnable's) is
                // false, or when an active user exists. So a non-lazy command is sent even without
                // a user.
                ConnectionCommandHandler connectionCommandHandler = requestQueue.commandSender;
                FallbackHandler fallbackHandler = new FallbackHandler(responseCallback, requestQueue, command);
                Objects.requireNonNull(connectionCommandHandler);
                // An ack entry is kept only when the command type needs an ack and the request id
                // is non-empty. An ack-requiring command with an empty id is sent without an
                // entry.
                if (!command.commandType.isAckRequired() || command.requestId.length() <= 0) {
                    addAck = false;
                }
                // The entry is registered before the send, so it already exists when any reply to
                // the command is handled.
                if (addAck) {
                    AckMap ackMap = connectionCommandHandler.ackMap;
                    Objects.requireNonNull(ackMap);
                    Logger2.logDebugFormat(StringBuilders.appendLast(new StringBuilder(">> AckMap::add("), command.requestId, ')'));
                    ackMap.pendingAcks.put(command.requestId, ackMap.new PendingAck(command.requestId, fallbackHandler, command.describe(), command.commandType.isAckRequired()));
                }
                try {
                    // The socket takes the command as one line; a socket that is not open fails the request.
                    if (!connectionCommandHandler.connectionManager.send(command.encode())) {
                        throw new SendbirdConnectionClosedException("Connection is not open when trying to send a command.(" + command.describe() + ')');
                    }
                } catch (SendbirdException e) {
                    // A send failure, including the closed-socket case above, goes to the ack
                    // map's failRequest under the request id, not to the callback directly.
                    connectionCommandHandler.ackMap.failRequest(command.requestId, e);
                }
            } else if (responseCallback != null) {
                // A lazy command with no active user fails with a connection-required error,
                // reported only when a callback exists.
                SendbirdConnectionRequiredException sendbirdConnectionRequiredException = new SendbirdConnectionRequiredException(StringBuilderFactory.create("Connection is not setup properly when trying to send a command.(").append(command.describe()).append(')').toString());
                Logger2.logWarn(sendbirdConnectionRequiredException.getMessage());
                responseCallback.onResult(new ApiResult.Failure(sendbirdConnectionRequiredException, false));
            }
        }
    }
}
