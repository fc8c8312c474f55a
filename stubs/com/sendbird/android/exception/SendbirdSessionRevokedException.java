// Stand-in for the chat SDK's (not served) exception of error code 400310.
package com.sendbird.android.exception;

public class SendbirdSessionRevokedException extends SendbirdException {
    public SendbirdSessionRevokedException(String message) { super(message, 400310); }

    public SendbirdSessionRevokedException(Throwable cause) { super(cause, 400310); }

    public SendbirdSessionRevokedException(String message, Throwable cause) { super(message, cause, 400310); }
}
