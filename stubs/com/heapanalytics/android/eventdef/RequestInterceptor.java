// Stand-in (part P6): the product-analytics SDK's request interceptor that
// analytics.heap.HttpEventUploader casts its ProtoService to (a later release than the served
// heap-android-client 1.1.1): it may add to the connection before the request body is sent.
package com.heapanalytics.android.eventdef;

import java.net.HttpURLConnection;

import app.events.ProtoRequest;
import app.events.ProtoService;

public interface RequestInterceptor extends ProtoService {
    void intercept(HttpURLConnection connection, ProtoRequest request);
}
