/*
 * Contract for sending API requests and stopping them; HttpRequestDispatcher implements it and
 * ConnectionCommandHandler calls it.
 */
package app.socket;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.commands.ApiRequest;

import com.google.gson.JsonElement;

public interface RequestDispatcher {

	JsonElement send2(
		ApiRequest request,
		String sessionKey
	) throws SendbirdException;

	void cancelAll();

	void evictConnections();
}
