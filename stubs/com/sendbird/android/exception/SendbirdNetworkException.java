// Stand-in for the chat SDK's (not served) network failure exception.
package com.sendbird.android.exception;

public class SendbirdNetworkException extends SendbirdException {
    public SendbirdNetworkException(String message) { super(message, 800120); }

    public SendbirdNetworkException(String message, Throwable cause) { super(message, cause, 800120); }
}
