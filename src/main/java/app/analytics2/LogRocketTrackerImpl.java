/*
 * Records each event name as a LogRocket custom event with no properties. The event is built with
 * CustomEventBuilder and sent through SDK.track.
 */
package app.analytics2;

import com.logrocket.core.SDK;
import com.lanletor.coremodule.core.AppBuildConfig;

import app.driver.SessionStore;

public final class LogRocketTrackerImpl implements LogRocketTracker {
    public final AppBuildConfig buildConfig;

    @Override
    public final void logRocketEvent(final String eventName) {
        SDK.track(new com.logrocket.core.CustomEventBuilder(eventName));
    }

    public LogRocketTrackerImpl(final SessionStore sessionStore, final AppBuildConfig buildConfig) {
        super();
        this.buildConfig = buildConfig;
    }
}
