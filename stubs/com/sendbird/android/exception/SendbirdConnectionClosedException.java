// Stand-in for the chat SDK's (not served) exception of error code 800200.
package com.sendbird.android.exception;

public class SendbirdConnectionClosedException extends SendbirdException {
    public SendbirdConnectionClosedException(String message) { super(message, 800200); }

    public SendbirdConnectionClosedException(Throwable cause) { super(cause, 800200); }

    public SendbirdConnectionClosedException(String message, Throwable cause) { super(message, cause, 800200); }
}
