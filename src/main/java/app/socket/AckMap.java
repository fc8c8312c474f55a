package app.socket;

import app.log2.Logger2;

import com.sendbird.android.exception.SendbirdAckTimeoutException;
import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.chat.channel.ReceiveSBCommand;

import kotlin.collections.CollectionsKt;

import results.ApiResult;

import timing.TaskTimer;

import app.context2.SyncContext;

/**
 * Requests waiting for an ack from the server, keyed by request id.
 */
public final class AckMap {

	/**
	 * Maps request id to PendingAck; removal is the single claim point, so each callback fires at
	 * most once.
	 */
	public final ConcurrentHashMap pendingAcks = new ConcurrentHashMap();

	public final SyncContext context;

	public AckMap(SyncContext context) {
		this.context = context;
	}

	/**
	 * One outstanding request; its timer starts on construction, so timing begins as soon as it is
	 * created.
	 */
	public final class PendingAck {
		public final String requestId;
		public final ResponseCallback<ReceiveSBCommand> callback;
		public final String description;
		public final boolean ackRequired;
		public final TaskTimer timeoutTimer;

		public PendingAck(
			String requestId,
			ResponseCallback<ReceiveSBCommand> callback,
			String description,
			boolean ackRequired
		) {
			this.requestId = requestId;
			this.callback = callback;
			this.description = description;
			this.ackRequired = ackRequired;

			final String timerName = "am-rh";
			// The configured value is in seconds; for example 10 becomes 10000 ms.
			final long timeoutMs = context.config.connectionTimeoutSeconds * 1000L;
			final TaskTimer timer = new TaskTimer(timerName, timeoutMs, this::onTimeout);
			timer.start();
			this.timeoutTimer = timer;
		}

		/**
		 * Ack timeout: completes the entry with a timeout error only if it is still in the map, so a
		 * late ack or a second timeout finds nothing.
		 */
		private void onTimeout() {
			Logger2.debug(">> AckMap::onTimeout(" + requestId + ')');
			final PendingAck removed = (PendingAck) pendingAcks.remove(requestId);
			if (removed != null) {
				// Runs on the timer's own thread, so its timer is stopped without interrupting it.
				removed.timeoutTimer.cancel(false);
				removed.callback.onResult(new ApiResult.Failure(new SendbirdAckTimeoutException("ack timeout[" + description + ']'), false));
			}
		}
	}

	/** Completes a pending request once: its timer is stopped, then its callback gets the result. */
	public static void complete(final PendingAck pendingAck, final ApiResult result) {
		// Stops the timer before invoking the callback so a late timeout cannot report the
		// same request again.
		pendingAck.timeoutTimer.cancel(true);
		pendingAck.callback.onResult(result);
	}

	public void failRequest(String requestId, SendbirdException e) {
		Intrinsics.checkNotNullParameter(requestId, "requestId");
		Intrinsics.checkNotNullParameter(e, "e");

		Logger2.debug(">> AckMap::error(" + requestId + ")");
		// An unknown or already completed id is ignored.
		final PendingAck item = (PendingAck) this.pendingAcks.remove(requestId);
		if (null != item) {
			complete(item, new ApiResult.Failure(e, false));
		}
	}

	public void failAllOnDisconnect() {
		Logger2.debug(">> AckMap::socketDisconnected");

		// Snapshots the values so entries can be removed while iterating; requests without
		// ackRequired stay pending.
		final List items = CollectionsKt.toList(pendingAcks.values());
		final ArrayList<PendingAck> ackRequiredItems = new ArrayList<>();

		for (final Object element : items) {
			final PendingAck item = (PendingAck) element;
			if (item.ackRequired) ackRequiredItems.add(item);
		}

		final List<PendingAck> targets = ackRequiredItems;

		for (final PendingAck target : targets) {
			final String requestId = target.requestId;
			final AckTimeoutMessage state = AckTimeoutMessage.INSTANCE;

			final PendingAck removed = (PendingAck) this.pendingAcks.remove(requestId);
			// Another thread may already have completed this entry between the snapshot and the
			// removal.
			if (null == removed) continue;

			complete(
				removed,
				new ApiResult.Failure(new SendbirdAckTimeoutException((String) state.invoke(removed)), false)
			);
		}
	}
}
