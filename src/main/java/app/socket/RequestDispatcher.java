package app.socket;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.commands.ApiRequest;

import d80.q;

public interface RequestDispatcher {

	/**
	 * Sends over HTTP; may throw before any network work if preconditions fail.
	 */
	q send2(
		ApiRequest request,
		String sessionKey
	) throws SendbirdException;

	void cancelAll();

	void evictConnections();
}
