package app.socket;

import be0.l_2;

import j3.a0_2;

/**
 * Builds the failure text for a request interrupted by disconnect from its description.
 */
public final class AckTimeoutMessage extends l_2 implements ae0.l_2 {
	public static final AckTimeoutMessage INSTANCE = new AckTimeoutMessage();

	@Override
	public Object invoke(Object item) {
		AckMap.PendingAck it = (AckMap.PendingAck) item;
		a0_2.e(it, "it");

		StringBuilder sb = new StringBuilder();
		sb.append("Request[");
		sb.append(it.description);
		sb.append("] was interrupted before receiving ack from the server. Maybe the connection was closed.");

		return sb.toString();
	}

	public AckTimeoutMessage() {
		super(1);
	}
}
