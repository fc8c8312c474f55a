// Stand-in for the chat SDK's (not served) exception of error code 800111.
package com.sendbird.android.exception;

public class SendbirdNotSupportedException extends SendbirdException {
    public SendbirdNotSupportedException(String message) { super(message, 800111); }

    public SendbirdNotSupportedException(Throwable cause) { super(cause, 800111); }

    public SendbirdNotSupportedException(String message, Throwable cause) { super(message, cause, 800111); }
}
