// Stand-in for the chat SDK's (not served) exception raised when a command gets no answer in time.
package com.sendbird.android.exception;

public class SendbirdAckTimeoutException extends SendbirdException {
    public SendbirdAckTimeoutException(String message) { this(message, true); }

    public SendbirdAckTimeoutException(String message, boolean fromSocket) {
        super(message, 800180);
    }
}
