// Stand-in for the chat SDK's (not served) exception of error code 800101.
package com.sendbird.android.exception;

public class SendbirdConnectionRequiredException extends SendbirdException {
    public SendbirdConnectionRequiredException(String message) { super(message, 800101); }

    public SendbirdConnectionRequiredException(Throwable cause) { super(cause, 800101); }

    public SendbirdConnectionRequiredException(String message, Throwable cause) { super(message, cause, 800101); }
}
