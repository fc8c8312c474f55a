/*
 * Stand-in for the analytics SDK's error-report builder that the code calls
 * (analytics.heap.QueryPayloadWriter); the served heap-android-client 1.1.1 has none.
 * The report names the error's class and message and carries its stack trace.
 */
package com.heapanalytics.android.internal;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReports {
    private ErrorReports() {
    }

    public static JSONObject toJson(Throwable error) throws JSONException {
        JSONObject report = new JSONObject();
        report.put("class", error.getClass().getName());
        report.put("message", String.valueOf(error.getMessage()));
        report.put("stackTrace", Log.getStackTraceString(error));
        return report;
    }
}
