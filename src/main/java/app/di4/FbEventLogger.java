/*
 * Adapts an AppEventsLogger to a Kotlin two-argument function. invoke casts its arguments to an
 * event name and a Bundle of parameters, checks both for null, and forwards them to logEvent.
 */
package app.di4;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class FbEventLogger extends Lambda implements Function2 {
    public final AppEventsLogger logger;

    public FbEventLogger(AppEventsLogger appEventsLogger) {
        super(2);
        this.logger = appEventsLogger;
    }

    @Override
    public final Object invoke(Object event, Object bundle) {
        String userEvent = (String) event;
        Bundle params = (Bundle) bundle;
        Intrinsics.checkNotNullParameter(userEvent, "userEvent");
        Intrinsics.checkNotNullParameter(params, "params");
        this.logger.logEvent(userEvent, params);
        // Returning Unit meets the Function2 contract for a call that is made only for its effect.
        return Unit.INSTANCE;
    }
}
