// Stand-in for the support-chat SDK (not served): the chat service connection's error log.
package errors;

import android.util.Log;

public final class ErrorLogger {
    public void log(Throwable error) {
        Log.e("ChatService", String.valueOf(error.getMessage()), error);
    }
}
