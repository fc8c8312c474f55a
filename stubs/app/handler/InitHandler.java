// Stand-in for the chat SDK's (not served) init result handler.
package app.handler;

import com.sendbird.android.exception.SendbirdException;

public interface InitHandler {
    /** The local cache needs a migration; initialisation goes on. */
    void onUpgrade();

    void onFailure(SendbirdException e);

    void onSuccess();
}
