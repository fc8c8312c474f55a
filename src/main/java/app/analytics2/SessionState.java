package app.analytics2;

import com.lanletor.coremodule.core.AppBuildConfig;

import app.driver.SessionStore;

/** What the composite tracker reads when it pushes the user's identity: the session and the build. */
public final class SessionState {
    public final SessionStore sessionStore;
    public final AppBuildConfig buildConfig;

    public SessionState(SessionStore sessionStore, AppBuildConfig buildConfig) {
        this.sessionStore = sessionStore;
        this.buildConfig = buildConfig;
    }
}
