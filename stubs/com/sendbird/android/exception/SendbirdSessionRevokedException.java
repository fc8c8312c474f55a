// Stand-in for the chat SDK's (not served) exception of error code 400310.
package com.sendbird.android.exception;

public class SendbirdSessionRevokedException extends SendbirdException {
    public SendbirdSessionRevokedException(String message) { super(message, ERR_SESSION_TOKEN_REVOKED); }

    public SendbirdSessionRevokedException(Throwable cause) { super(cause, ERR_SESSION_TOKEN_REVOKED); }

    public SendbirdSessionRevokedException(String message, Throwable cause) { super(message, cause, ERR_SESSION_TOKEN_REVOKED); }
}
