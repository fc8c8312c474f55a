// Stand-in for the chat SDK's (not served) exception of error code 800110.
package com.sendbird.android.exception;

public class SendbirdInvalidArgumentsException extends SendbirdException {
    public SendbirdInvalidArgumentsException(String message) { super(message, 800110); }

    public SendbirdInvalidArgumentsException(Throwable cause) { super(cause, 800110); }

    public SendbirdInvalidArgumentsException(String message, Throwable cause) { super(message, cause, 800110); }
}
