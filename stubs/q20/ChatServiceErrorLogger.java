// Stand-in for the support-chat SDK (not served): logs a chat service connection that failed.
package q20;

import android.util.Log;

import promise.Promise;

public final class ChatServiceErrorLogger implements Promise.ErrorListener {
    @Override
    public void onFailed(Throwable error) {
        Log.e("ChatClient", "Unable to start the chat service", error);
    }
}
