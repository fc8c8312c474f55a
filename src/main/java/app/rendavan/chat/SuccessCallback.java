/*
 * Handles a successful verification value by handing the response's result to the session's
 * connectionProvider.
 */
package app.rendavan.chat;

import models.SessionResponse;
import network.RetryPolicy;
import promise.Promise;

public final class SuccessCallback implements Promise.ValueListener
{
	public final RendaVanSession session;

	public SuccessCallback(RendaVanSession session)
	{
		this.session = session;
	}

	@Override
	public void onSuccess(Promise<?> promise, Object response)
	{
		// Fails with ClassCastException if the promise resolves to anything other than a
		// SessionResponse.
		SessionResponse sessionResponse = (SessionResponse) response;
		RetryPolicy connectionProvider = session.connectionProvider;
		connectionProvider.setSession(sessionResponse.getResult());
	}
}
