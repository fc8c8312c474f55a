// Stand-in for the chat SDK's (not served) completion handler: called once, with the error or null.
package callback;

import com.sendbird.android.exception.SendbirdException;

public interface CompletionCallback {
    void onError(SendbirdException e);
}
