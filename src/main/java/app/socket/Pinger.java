/*
 * Tracks liveness for a socket ping cycle. It keeps the ping interval, the pong timeout and both
 * callbacks, records when the connection last showed activity, and owns the timer waiting for a
 * pong. onActive2 stamps the current time and then stops that timer.
 */
package app.socket;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;

import command.OutgoingPing;

import kotlin.Unit;

import timing.TaskTimer;

import app.log2.LogTag;
import app.log2.Logger2;

import app.context2.SyncContext;
import kotlin.jvm.internal.Intrinsics;

public final class Pinger {
	public final SyncContext context;
	public final int intervalMs;
	public final int timeoutMs;
	public final Function1<OutgoingPing, Unit> onPing;
	public final Function1<SendbirdException, Unit> onTimeout;
	public final AtomicBoolean active;
	public long lastPingTime;
	public TaskTimer pingTimer;
	public TaskTimer pongTimer;

	public Pinger(
		SyncContext context,
		int intervalMs,
		int timeoutMs,
		Function1<? super OutgoingPing, Unit> onPing,
		Function1<? super SendbirdException, Unit> onTimeout
	) {
		this.context = context;
		this.intervalMs = intervalMs;
		this.timeoutMs = timeoutMs;
		this.onPing = (Function1<OutgoingPing, Unit>) onPing;
		this.onTimeout = (Function1<SendbirdException, Unit>) onTimeout;
		this.active = new AtomicBoolean(true);
	}

	/**
	 * Synchronized on this instance; with no timer set it only logs and leaves the field null.
	 */
	public synchronized void stopPongTimer2() {
		Logger2.INSTANCE.logInternal(LogTag.PINGER, Intrinsics.stringPlus("++ stopPongTimer() pongTimer: ", this.pongTimer));
		if (this.pongTimer != null) {
			TaskTimer timeoutTimer = this.pongTimer;
			boolean force = true;
			// Cancels with force true, unlike AckMap's timeout path, which stops the timer running
			// on its own thread with false.
			timeoutTimer.cancel(force);
		}

		this.pongTimer = (TaskTimer) null;
	}

	public final void onActive2() {
		Logger2.INSTANCE.logInternal(LogTag.PINGER, ">> Pinger::onActive()");

		this.lastPingTime = System.currentTimeMillis();

		this.stopPongTimer2();
	}
}
