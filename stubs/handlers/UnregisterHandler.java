// Stand-in for the chat SDK's (not served) push unregister listener: told when the device's push
// token has been removed from the chat server, or the error that stopped it.
package handlers;

import com.sendbird.android.exception.SendbirdException;

public interface UnregisterHandler {
    void onComplete();

    void onError(SendbirdException e);
}
