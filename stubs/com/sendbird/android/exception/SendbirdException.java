// Stand-in for the chat SDK's (not served) base exception: a message, a cause and an error code.
package com.sendbird.android.exception;

public class SendbirdException extends Exception {
    public static final int ERR_REQUEST_FAILED = 800220;
    public static final int ERR_SESSION_TOKEN_REVOKED = 400310;
    public static final int ERR_SESSION_KEY_EXPIRED = 400309;

    private final int code;

    public SendbirdException(String message) { this(message, null, 0); }

    public SendbirdException(String message, int code) { this(message, null, code); }

    public SendbirdException(Throwable cause) { this(cause, 0); }

    public SendbirdException(Throwable cause, int code) {
        this(cause == null ? null : cause.getMessage(), cause, cause instanceof SendbirdException && code == 0 ? ((SendbirdException) cause).code : code);
    }

    public SendbirdException(String message, Throwable cause) { this(message, cause, 0); }

    public SendbirdException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() { return code; }

    /** True when the session key expired (a new one is asked for). */
    public boolean isSessionKeyExpired() { return code == ERR_SESSION_KEY_EXPIRED; }

    /** True when the server revoked the session (the user must connect again). */
    public boolean isSessionRevoked() { return code == ERR_SESSION_TOKEN_REVOKED; }

    @Override
    public String toString() { return "SendbirdException{code=" + code + ", message=" + getMessage() + "}"; }
}
