/*
 * Stand-in for the bug-report SDK's API-usage analytics entry point of an older release (the served
 * Instabug 14.3.0 has no analytics module): analytics.upload2.UploadCallbacks records when an analytics
 * upload succeeded. The time is kept in the SDK's analytics preferences.
 */
package com.instabug.library.analytics;

import android.content.Context;

public final class AnalyticsWrapper {
    static final String PREFS = "instabug_analytics";
    static final String LAST_UPLOADED_AT = "last_uploaded_at";

    private AnalyticsWrapper() {
    }

    public static void setLastUploadedAt(long time, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(LAST_UPLOADED_AT, time).apply();
    }
}
