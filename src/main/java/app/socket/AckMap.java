package app.socket;

import app.deeplink.api.AppUpdateContext;

import com.sendbird.android.exception.SendbirdAckTimeoutException;
import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.chat.channel.r_2;

import od0.q;

import w70.j_2;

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
		public final ResponseCallback<r_2> callback;
		public final String description;
		public final boolean ackRequired;
		public final w70.q timeoutTimer;

		public PendingAck(
			String requestId,
			ResponseCallback<r_2> callback,
			String description,
			boolean ackRequired
		) {
			this.requestId = requestId;
			this.callback = callback;
			this.description = description;
			this.ackRequired = ackRequired;

			final String timerName = "am-rh";
			// The configured value is in seconds; for example 10 becomes 10000 ms.
			final long timeoutMs = context.t.e * 1000L;
			final w70.q timer = new w70.q(timerName, timeoutMs, new AppUpdateContext(this, AckMap.this));
			timer.a();
			this.timeoutTimer = timer;
		}

		public static void complete(final PendingAck pendingAck, final j_2<r_2> result) {
			// Stops the timer before invoking the callback so a late timeout cannot report the
			// same request again.
			pendingAck.timeoutTimer.c(true);
			pendingAck.callback.onResult(result);
		}
	}

	public void failRequest(String requestId, SendbirdException e) {
		Intrinsics.checkNotNullParameter(requestId, "requestId");
		Intrinsics.checkNotNullParameter(e, "e");

		w60.e_2.c(">> AckMap::error(" + requestId + ")");
		// An unknown or already completed id is ignored.
		final PendingAck item = (PendingAck) this.pendingAcks.remove(requestId);
		if (null != item) {
			PendingAck.complete(item, new j_2.a_2(e, false));
		}
	}

	public void failAllOnDisconnect() {
		w60.e_2.c(">> AckMap::socketDisconnected");

		// Snapshots the values so entries can be removed while iterating; requests without
		// ackRequired stay pending.
		final List items = q.l1(pendingAcks.values());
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

			PendingAck.complete(
				removed,
				new j_2
					.a_2(new SendbirdAckTimeoutException((String) state.invoke(removed)), false)
			);
		}
	}
}
