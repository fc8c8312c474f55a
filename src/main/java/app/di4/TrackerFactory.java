/*
 * A Dagger factory that assembles a CompositeHcTracker from eight injected collaborators, one per
 * provider field. Each get() call fetches all eight, checks them for null in the same order, and
 * builds a new composite. The AppEventsLogger is the only one not passed through as-is. It is
 * wrapped in an FbEventLogger, so the composite receives a two-argument function of event name and
 * Bundle instead of the logger object.
 */
package app.di4;

import com.facebook.appevents.AppEventsLogger;
import com.welvolin.analytics.core.FirebaseTracker;
import com.welvolin.analytics.core.SnowplowTracker;

import app.analytics2.CompositeHcTracker;
import app.analytics2.HeapTracker;
import app.analytics2.InstabugTracker;
import app.analytics2.LogRocketTracker;
import app.analytics2.SuccessEventHandler;
import app.analytics2.SessionState;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerFactory implements Factory {
    /**
     * Field names follow the constructor parameters, not the injected types: this one supplies a
     * SuccessEventHandler, and the last field supplies a SessionState.
     */
    public final Provider<SuccessEventHandler> adjustTrackerProvider;
    public final Provider<FirebaseTracker> firebaseTrackerProvider;
    public final Provider<AppEventsLogger> fbEventsLoggerProvider;
    public final Provider<HeapTracker> heapTrackerProvider;
    public final Provider<InstabugTracker> instabugTrackerProvider;
    public final Provider<LogRocketTracker> logRocketTrackerProvider;
    public final Provider<SnowplowTracker> snowplowTrackerProvider;
    public final Provider<SessionState> userPropertiesManagerProvider;

    public TrackerFactory(Provider<SnowplowTracker> snowplowTrackerProvider,
            Provider<FirebaseTracker> firebaseTrackerProvider, Provider<AppEventsLogger> fbEventsLoggerProvider,
            Provider<SuccessEventHandler> adjustTrackerProvider, Provider<LogRocketTracker> logRocketTrackerProvider,
            Provider<InstabugTracker> instabugTrackerProvider, Provider<HeapTracker> heapTrackerProvider,
            Provider<SessionState> userPropertiesManagerProvider) {
        // The constructor only stores the providers and fetches nothing until get(), so creating
        // this factory creates no trackers.
        this.snowplowTrackerProvider = snowplowTrackerProvider;
        this.firebaseTrackerProvider = firebaseTrackerProvider;
        this.fbEventsLoggerProvider = fbEventsLoggerProvider;
        this.adjustTrackerProvider = adjustTrackerProvider;
        this.logRocketTrackerProvider = logRocketTrackerProvider;
        this.instabugTrackerProvider = instabugTrackerProvider;
        this.heapTrackerProvider = heapTrackerProvider;
        this.userPropertiesManagerProvider = userPropertiesManagerProvider;
    }

    @Override
    public final Object get() {
        // All eight values are obtained before any check, so a null anywhere stops construction
        // before the composite or the FbEventLogger wrapper exists.
        SnowplowTracker snowplowTracker = this.snowplowTrackerProvider.get();
        FirebaseTracker firebaseTracker = this.firebaseTrackerProvider.get();
        AppEventsLogger fbEventsLogger = this.fbEventsLoggerProvider.get();
        SuccessEventHandler adjustTracker = this.adjustTrackerProvider.get();
        LogRocketTracker logRocketTracker = this.logRocketTrackerProvider.get();
        InstabugTracker instabugTracker = this.instabugTrackerProvider.get();
        HeapTracker heapTracker = this.heapTrackerProvider.get();
        SessionState userPropertiesManager = this.userPropertiesManagerProvider.get();
        Intrinsics.checkNotNullParameter(snowplowTracker, "snowplowTracker");
        Intrinsics.checkNotNullParameter(firebaseTracker, "firebaseTracker");
        Intrinsics.checkNotNullParameter(fbEventsLogger, "fbEventsLogger");
        Intrinsics.checkNotNullParameter(adjustTracker, "adjustTracker");
        Intrinsics.checkNotNullParameter(logRocketTracker, "logRocketTracker");
        Intrinsics.checkNotNullParameter(instabugTracker, "instabugTracker");
        Intrinsics.checkNotNullParameter(heapTracker, "heapTracker");
        Intrinsics.checkNotNullParameter(userPropertiesManager, "userPropertiesManager");
        // Argument positions must match the CompositeHcTracker constructor. The AppEventsLogger
        // goes in third place, already wrapped so the composite can invoke it with an event name
        // and a Bundle of parameters.
        return new CompositeHcTracker(snowplowTracker, firebaseTracker, new FbEventLogger(fbEventsLogger),
                adjustTracker, logRocketTracker, instabugTracker, heapTracker, userPropertiesManager);
    }
}
