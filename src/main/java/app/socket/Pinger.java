package app.socket;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;

import app.chat.channel.i0_2;

import kotlin.Unit;

import w70.q;

import app.context2.SyncContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the ping time and the pong timeout timer for the socket.
 */
public final class Pinger {
	public final SyncContext context;
	public final int intervalMs;
	public final int timeoutMs;
	public final Function1<i0_2, Unit> onPing;
	public final Function1<SendbirdException, Unit> onTimeout;
	public final AtomicBoolean active;
	public long lastPingTime;
	public q pingTimer;
	public q pongTimer;

	public Pinger(
		SyncContext context,
		int intervalMs,
		int timeoutMs,
		Function1<? super i0_2, Unit> onPing,
		Function1<? super SendbirdException, Unit> onTimeout
	) {
		this.context = context;
		this.intervalMs = intervalMs;
		this.timeoutMs = timeoutMs;
		this.onPing = (Function1<i0_2, Unit>) onPing;
		this.onTimeout = (Function1<SendbirdException, Unit>) onTimeout;
		this.active = new AtomicBoolean(true);
	}

	/**
	 * Synchronized so concurrent calls cannot act on the same timer twice; always leaves pongTimer
	 * null.
	 */
	public synchronized void stopPongTimer2() {
		w60.e_2.a.f(w60.f_2.PINGER, Intrinsics.stringPlus("++ stopPongTimer() pongTimer: ", this.pongTimer));
		if (this.pongTimer != null) {
			q timeoutTimer = this.pongTimer;
			boolean force = true;
			timeoutTimer.c(force);
		}

		this.pongTimer = (q) null;
	}

	/**
	 * Any socket activity refreshes lastPingTime and cancels the pending pong timeout.
	 */
	public final void onActive2() {
		w60.e_2.a.f(w60.f_2.PINGER, ">> Pinger::onActive()");

		this.lastPingTime = System.currentTimeMillis();

		this.stopPongTimer2();
	}
}
