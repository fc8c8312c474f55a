// Stand-in (part P4; the support SDK's common HTTP layer, not served): an HTTP answer outside 2xx, with
// its status code (a) and body (b), which app/rest/HttpService reads to decide on a locale retry.
package com.salesforce.android.service.common.http;

import java.io.IOException;

public class ResponseException extends IOException {
    public final int a;
    public final String b;

    public ResponseException(int code, String content) {
        super("HTTP " + code);
        this.a = code;
        this.b = content;
    }
}
