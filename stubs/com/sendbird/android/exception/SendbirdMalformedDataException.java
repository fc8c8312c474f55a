// Stand-in for the chat SDK's (not served) exception of error code 800130.
package com.sendbird.android.exception;

public class SendbirdMalformedDataException extends SendbirdException {
    public SendbirdMalformedDataException(String message) { super(message, 800130); }

    public SendbirdMalformedDataException(Throwable cause) { super(cause, 800130); }

    public SendbirdMalformedDataException(String message, Throwable cause) { super(message, cause, 800130); }
}
