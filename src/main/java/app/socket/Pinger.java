package app.socket;

import com.sendbird.android.exception.SendbirdException;

import j3.a0_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.chat.channel.i0_2;

import nd0.n_2;

import w70.q;

import app.context2.l_2;

/**
 * Tracks the ping time and the pong timeout timer for the socket.
 */
public final class Pinger {
	public final l_2 context;
	public final int intervalMs;
	public final int timeoutMs;
	public final ae0.l_2<i0_2, n_2> onPing;
	public final ae0.l_2<SendbirdException, n_2> onTimeout;
	public final AtomicBoolean active;
	public long lastPingTime;
	public q pingTimer;
	public q pongTimer;

	public Pinger(
		l_2 context,
		int intervalMs,
		int timeoutMs,
		ae0.l_2<? super i0_2, n_2> onPing,
		ae0.l_2<? super SendbirdException, n_2> onTimeout
	) {
		this.context = context;
		this.intervalMs = intervalMs;
		this.timeoutMs = timeoutMs;
		this.onPing = (ae0.l_2<i0_2, n_2>) onPing;
		this.onTimeout = (ae0.l_2<SendbirdException, n_2>) onTimeout;
		this.active = new AtomicBoolean(true);
	}

	/**
	 * Synchronized so concurrent calls cannot act on the same timer twice; always leaves pongTimer
	 * null.
	 */
	public synchronized void stopPongTimer2() {
		w60.e_2.a.f(w60.f_2.PINGER, a0_2.m("++ stopPongTimer() pongTimer: ", this.pongTimer));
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
