package app.socket;

import androidx.camera.core.m0_2;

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

import od0.q;

import w70.j_2;

import app.context2.SyncContext;

/**
 * Routes socket commands: errors fail pending acks, acks complete them, and anything else goes to
 * the processor.
 */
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
        if (command == null) {
            return;
        }

		final String recvMsg = m0_2.c("Recv: ").append(command.a.name()).append(command.b).toString();
        w60.e_2.a(recvMsg == null ? "Command: " + command : recvMsg);

        if (command instanceof n70.g_2.c_2) {
			StringBuilder builder = m0_2.c("user=");
                builder.append(((n70.g_2.c_2) command).h);
                builder.append(", connectionConfig=");
                builder.append(((n70.g_2.c_2) command).l);
                builder.append(", appInfo=");
                builder.append(((n70.g_2.c_2) command).m);
			final String userInfoStr = builder.toString();

            w60.e_2.a.r(
				w60.f_2.CONNECTION,
				new Pair[]{
					new Pair<>(
						w60.c_2.DEBUG,
						"Socket receive: " + "LOGI: {" + userInfoStr + ')'),
					new Pair<>(w60.c_2.INTERNAL, m0_2.c("LOGI succeeded(command: ").append(command.b).append(')').toString())
				}
			);
		} else {
            w60.e_2.a.r(
				w60.f_2.CONNECTION,
				new Pair[]{
					new Pair<>(w60.c_2.DEBUG, Intrinsics.stringPlus("Socket receive: ", payload)),
					new Pair<>(
						w60.c_2.DEV,
						m0_2.c("Socket command parsed to (command: ").append(command.getClass().getSimpleName()).append(')').toString())
				}
			);
        }
        // An error command fails only the request it names; one without an id is dropped.
        if (command instanceof n70.e_2) {
            final String requestId = command.e;
            if (requestId != null) {
                this.ackMap.failRequest(requestId, ((n70.e_2) command).h);
            }
        } else {
            boolean ackHandled = true;
            if (command.a.isAckRequired()) {
                w60.e_2.c(">> AckMap::ackReceived(" + command.e + ')');

                // Without a request id on the command, fall back to the one carried in the payload.
                String requestId = command.e;
                // When the command carries no id, a non-empty payload value is used as the lookup
                // key.
                if (requestId == null && command.a.isAckRequired() && command.b().length() > 0) {
                    requestId = command.b();
                }

                boolean matched = false;
                if (requestId != null) {
                    final AckMap.PendingAck pending = (AckMap.PendingAck) this.ackMap.pendingAcks.remove(requestId);
                    if (pending != null) {
                        final String commandRequestId = command.e;
                        if (commandRequestId == null || commandRequestId.length() == 0) {
                            command.d();
                        }
                        AckMap.PendingAck.complete(pending, new j_2.b_2<>(command));
                        matched = true;
                    }
                }

                // An unmatched ack still counts as handled when the context reports it through y,
                // so it is not processed twice.
                if (!matched && !this.context.d().y(command.b())) {
                    ackHandled = false;
                }
            } else {
                ackHandled = false;
            }

			final String message = "command: [" + command.a + "]: ackHandled=" + ackHandled + ", "  + this.context.d().y(command.b());
			w60.e_2.a(message);

            if (!ackHandled) {
                // While in the background, only n70.g_2 commands are processed; everything else is
                // dropped.
                if (this.context.e || command instanceof n70.g_2) {
                    this.commandProcessor.dispatch(command);
                } else {
					w60.e_2.a(m0_2.c("Discard the command[").append(command.getClass().getSimpleName()).append("] because app is in background").toString());
                }

            }
        }
    }

    @Override
    public void onError(boolean updatingChannel, final SendbirdException e) {
        Intrinsics.checkNotNullParameter(e, "e");

        // Both disconnect callbacks fail ack-required requests and then drop pooled connections.
        ackMap.failAllOnDisconnect();
        evictConnections();
    }

    @Override
    public void onClosed(boolean updatingChannel, final SendbirdException e) {
        Intrinsics.checkNotNullParameter(e, "e");

        ackMap.failAllOnDisconnect();
        evictConnections();
    }

    @Override
    public void onOpened() {
    }

	public final void cancelPending() {
		this.dispatcher.cancelAll();
		this.dispatcher.evictConnections();

		w60.e_2.c(">> AckMap::cancelAll");
		// Snapshots before clearing so every pending request, not only ack-required ones, gets a
		// failure callback.
		final List pending = q.l1(this.ackMap.pendingAcks.values());
		this.ackMap.pendingAcks.clear();
		for (final Object item : pending) {
			final AckMap.PendingAck pendingAck = (AckMap.PendingAck) item;
			AckMap.PendingAck.complete(
				pendingAck,
				new j_2.a_2(new SendbirdAckTimeoutException("Request[" + pendingAck.description
					+ "] was interrupted before receiving ack from the server. Maybe the connection was closed."), false)
			);
		}
	}

	public final void evictConnections() {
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
