// Stand-in for the chat SDK's (not served) push-token callback: gets the device's push token, or
// the error that kept it from being read.
package session;

import com.sendbird.android.exception.SendbirdException;

public interface TokenResultHandler {
    void onResult(String token, SendbirdException e);
}
