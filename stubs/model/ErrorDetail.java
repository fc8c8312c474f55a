// Stand-in (part P4; the help-centre SDK's REST error, not served): one entry of the error array the
// knowledge REST API answers with ({"errorCode": ..., "message": ...}). app/rest/HttpService retries a
// 400 in the fallback locale when an entry is retryable: the error is about the request's language.
package model;

public class ErrorDetail {
    public String errorCode;
    public String message;

    public boolean isRetryable() {
        return errorCode != null && (errorCode.contains("LANGUAGE") || errorCode.contains("LOCALE"));
    }
}
