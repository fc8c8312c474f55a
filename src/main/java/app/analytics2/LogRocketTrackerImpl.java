package app.analytics2;

import com.logrocket.core.SDK;
import com.lanletor.coremodule.core.AppBuildConfig;

import app.driver.SessionStore;

/**
 * Sends event names to LogRocket; the build config is stored but not read here.
 */
public final class LogRocketTrackerImpl implements LogRocketTracker {
    public final AppBuildConfig buildConfig;

    @Override
    public final void logRocketEvent(final String eventName) {
        SDK.b(new com.logrocket.core.d_2(eventName));
    }

    /**
     * The session store parameter is not kept.
     */
    public LogRocketTrackerImpl(final SessionStore sessionStore, final AppBuildConfig buildConfig) {
        super();
        this.buildConfig = buildConfig;
    }
}
