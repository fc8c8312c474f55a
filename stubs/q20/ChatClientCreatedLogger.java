// Stand-in for the support-chat SDK (not served): logs a chat client that was created.
package q20;

import android.util.Log;

import promise.Promise;

public final class ChatClientCreatedLogger implements Promise.ValueListener<Object> {
    @Override
    public void onValue(Promise<?> promise, Object value) {
        Log.d("ChatClient", "Chat client created");
    }
}
