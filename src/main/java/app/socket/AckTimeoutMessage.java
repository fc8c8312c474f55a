/*
 * Builds the failure text that AckMap uses when it fails pending acks on disconnect: a single
 * Kotlin function object that turns a PendingAck into a message naming its description.
 */
package app.socket;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AckTimeoutMessage extends Lambda implements Function1 {
	public static final AckTimeoutMessage INSTANCE = new AckTimeoutMessage();

	@Override
	public Object invoke(Object item) {
		AckMap.PendingAck it = (AckMap.PendingAck) item;
		Intrinsics.checkNotNullParameter(it, "it");

		StringBuilder sb = new StringBuilder();
		sb.append("Request[");
		sb.append(it.description);
		sb.append("] was interrupted before receiving ack from the server. Maybe the connection was closed.");

		return sb.toString();
	}

	public AckTimeoutMessage() {
		// Arity one, matching invoke's single argument.
		super(1);
	}
}
