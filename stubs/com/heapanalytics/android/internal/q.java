/*
 * Stand-in for the analytics SDK's error-report builder under the R8 name the code calls
 * (analytics.heap.QueryPayloadWriter: q.b(error)); the served heap-android-client 1.1.1 has none.
 * The report names the error's class and message and carries its stack trace.
 */
package com.heapanalytics.android.internal;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class q {
    private q() {
    }

    public static JSONObject b(Throwable error) throws JSONException {
        JSONObject report = new JSONObject();
        report.put("class", error.getClass().getName());
        report.put("message", String.valueOf(error.getMessage()));
        report.put("stackTrace", Log.getStackTraceString(error));
        return report;
    }
}
