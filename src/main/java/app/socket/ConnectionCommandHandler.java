/*
 * Listens on the chat socket and routes each incoming command. onMessage parses and logs the
 * payload. An error command then fails the pending request with its id, and an ack-required
 * command completes the matching entry in ackMap. Anything left unhandled goes to the event
 * dispatcher. On socket error or close, pending ack-required requests fail and pooled HTTP
 * connections are evicted; cancelPending also cancels in-flight HTTP calls and fails every pending
 * request. The AckMap is owned here and shared with its own timers, which remove entries on
 * timeout.
 */
package app.socket;

import androidx.camera.core.StringBuilderFactory;

import com.sendbird.android.exception.SendbirdAckTimeoutException;
import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.chat.channel.ReceiveSBCommand;
import com.google.gson.JsonElement;
import com.sendbird.android.internal.network.commands.ApiRequest;
import app.websocket.WebSocketClient;
import app.websocket.WebSocketListener;
import command.CommandParser;
import dispatch.EventDispatcher;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import app.chat.channel.LoginCommand;
import app.log2.LogLevel;
import app.log2.LogTag;
import app.log2.Logger2;
import command.ErrorCommand;
import results.ApiResult;

import app.context2.SyncContext;

public final class ConnectionCommandHandler implements WebSocketListener {
    public final SyncContext context;
    public final RequestDispatcher dispatcher;
    public final AckMap ackMap;
    public final CommandParser commandParser;
    public final EventDispatcher commandProcessor;
    public final WebSocketClient connectionManager;

    public ConnectionCommandHandler(
        final SyncContext context,
        final RequestDispatcher dispatcher,
        final WebSocketClient connectionManager,
        final EventDispatcher commandProcessor,
        final CommandParser commandParser
    ) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.connectionManager = connectionManager;
        this.commandProcessor = commandProcessor;
        this.commandParser = commandParser;

        this.connectionManager.subscribe(this);
        this.ackMap = new AckMap(this.context);
    }

    @Override
    public void onMessage(final String payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        final ReceiveSBCommand command = commandParser.a(payload);
        // A null parse result ends handling here, with nothing logged or dispatched.
        if (command == null) {
            return;
        }

		final String recvMsg = StringBuilderFactory.create("Recv: ").append(command.getCommandType().name()).append(command.getPayload()).toString();
        Logger2.debug(recvMsg == null ? "Command: " + command : recvMsg);

        // A successful login is logged as a summary of user, connection config and app info; other
        // commands log the raw payload.
        if (command instanceof LoginCommand.Success) {
			StringBuilder builder = StringBuilderFactory.create("user=");
                builder.append(((LoginCommand.Success) command).user);
                builder.append(", connectionConfig=");
                builder.append(((LoginCommand.Success) command).body);
                builder.append(", appInfo=");
                builder.append(((LoginCommand.Success) command).appInfo);
			final String userInfoStr = builder.toString();

            Logger2.INSTANCE.logFirstEnabled(
				LogTag.CONNECTION,
				new Pair[]{
					new Pair<>(
						LogLevel.DEBUG,
						"Socket receive: " + "LOGI: {" + userInfoStr + ')'),
					new Pair<>(LogLevel.INTERNAL, StringBuilderFactory.create("LOGI succeeded(command: ").append(command.getPayload()).append(')').toString())
				}
			);
		} else {
            Logger2.INSTANCE.logFirstEnabled(
				LogTag.CONNECTION,
				new Pair[]{
					new Pair<>(LogLevel.DEBUG, Intrinsics.stringPlus("Socket receive: ", payload)),
					new Pair<>(
						LogLevel.DEV,
						StringBuilderFactory.create("Socket command parsed to (command: ").append(command.getClass().getSimpleName()).append(')').toString())
				}
			);
        }
        // An error command without a request id is neither matched nor dispatched, so it is
        // dropped.
        if (command instanceof ErrorCommand) {
            final String requestId = command.getRequestId();
            if (requestId != null) {
                this.ackMap.failRequest(requestId, ((ErrorCommand) command).error);
            }
        } else {
            // Starts true. It ends false when the command needs no ack, or when no pending entry
            // matched and the request queue check also fails, and only then is the command
            // dispatched.
            boolean ackHandled = true;
            if (command.getCommandType().isAckRequired()) {
                Logger2.debug(">> AckMap::ackReceived(" + command.getRequestId() + ')');

                // Without a request id on the command, fall back to the one carried in the payload.
                String requestId = command.getRequestId();
                if (requestId == null && command.getCommandType().isAckRequired() && command.getRequestIdInPayload().length() > 0) {
                    requestId = command.getRequestIdInPayload();
                }

                boolean matched = false;
                if (requestId != null) {
                    // Removing instead of reading means an ack and the AckMap timeout cannot both
                    // complete the same entry: whichever removes it first delivers the result, and
                    // the other finds nothing.
                    final AckMap.PendingAck pending = (AckMap.PendingAck) this.ackMap.pendingAcks.remove(requestId);
                    if (pending != null) {
                        final String commandRequestId = command.getRequestId();
                        // Runs when the match came through the payload id, so the command handed
                        // to the callback has had ensureRequestId called on it first.
                        if (commandRequestId == null || commandRequestId.length() == 0) {
                            command.ensureRequestId();
                        }
                        AckMap.complete(pending, new ApiResult.Success<>(command));
                        matched = true;
                    }
                }

                // An unmatched ack still counts as handled when the request queue's y check on the
                // payload id returns true.
                if (!matched && !this.context.getRequestQueue().y(command.getRequestIdInPayload())) {
                    ackHandled = false;
                }
            } else {
                ackHandled = false;
            }

			// Calls y a second time only to include its result in the log line.
			final String message = "command: [" + command.getCommandType() + "]: ackHandled=" + ackHandled + ", "  + this.context.getRequestQueue().y(command.getRequestIdInPayload());
			Logger2.debug(message);

            if (!ackHandled) {
                // While in the background, only LOGI commands are processed; everything else is
                // dropped.
                if (this.context.isForeground() || command instanceof LoginCommand) {
                    this.commandProcessor.dispatch(command);
                } else {
					Logger2.debug(StringBuilderFactory.create("Discard the command[").append(command.getClass().getSimpleName()).append("] because app is in background").toString());
                }

            }
        }
    }

    @Override
    public void onError(boolean updatingChannel, final SendbirdException e) {
        Intrinsics.checkNotNullParameter(e, "e");

        // Only ack-required entries are failed here; the others keep waiting until their own
        // timeout fires.
        ackMap.failAllOnDisconnect();
        evictConnections();
    }

    @Override
    public void onClosed(boolean updatingChannel, final SendbirdException e) {
        Intrinsics.checkNotNullParameter(e, "e");

        // Same handling as onError: a close and an error both end pending acks and drop pooled
        // connections.
        ackMap.failAllOnDisconnect();
        evictConnections();
    }

    @Override
    public void onOpened() {
    }

	public final void cancelPending() {
		// HTTP calls are cancelled and pooled connections evicted before the socket acks are
		// failed.
		this.dispatcher.cancelAll();
		this.dispatcher.evictConnections();

		Logger2.debug(">> AckMap::cancelAll");
		// Removes each pending request one by one so every request taken out, not only ack-required
		// ones, gets a failure callback.
		final List pending = CollectionsKt.toList(this.ackMap.pendingAcks.keySet());
		// Iterates a snapshot of the keys; a null from remove means an ack or timeout already
		// completed that entry concurrently, so it is skipped.
		for (final Object key : pending) {
			final AckMap.PendingAck pendingAck = (AckMap.PendingAck) this.ackMap.pendingAcks.remove(key);
			if (pendingAck == null) {
				continue;
			}
			AckMap.complete(
				pendingAck,
				new ApiResult.Failure(new SendbirdAckTimeoutException("Request[" + pendingAck.description
					+ "] was interrupted before receiving ack from the server. Maybe the connection was closed."), false)
			);
		}
	}

	public final void evictConnections() {
		// Shared by onError and onClosed.
		this.dispatcher.evictConnections();
	}

	/** Sends the request over HTTP with the session key; gives the server's answer or throws its error. */
	public final JsonElement submitRequest(final ApiRequest request, final String sessionKey) throws SendbirdException {
		return this.dispatcher.send2(request, sessionKey);
	}

	/** Stops listening to the chat connection (ChatMain's destroy). */
	public final void release() {
		this.connectionManager.unsubscribe(this);
	}
}
