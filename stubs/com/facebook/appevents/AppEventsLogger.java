// Stand-in for the Facebook SDK's app-events logger (the Facebook SDK is not served; its sign-in and
// analytics services are not rebuilt): a plain stand-in that lets the app's tracker run. Each event
// is written to the debug log with its parameters; nothing is sent anywhere.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class AppEventsLogger {
    public static final Companion Companion = new Companion();

    private final Context context;

    private AppEventsLogger(Context context) {
        this.context = context;
    }

    /** Logs one named event with its parameters (null for none). */
    public void logEvent(String eventName, Bundle parameters) {
        Log.d("AppEventsLogger", eventName + (parameters == null ? "" : " " + parameters));
    }

    public static final class Companion {
        private Companion() {
        }

        /** A logger for the given context (the application's). */
        public AppEventsLogger newLogger(Context context) {
            return new AppEventsLogger(context);
        }
    }
}
