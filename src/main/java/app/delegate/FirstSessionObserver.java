/*
 * An observer that marks the SDK settings as past the first session once the observed work
 * completes; on error it only logs and leaves the flag unchanged.
 */
package app.delegate;

import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

public final class FirstSessionObserver extends yc0.a_2 {

    public final com.instabug.library.g_2 sessionManager;

    public FirstSessionObserver(com.instabug.library.g_2 sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onComplete() {
        SettingsManager.getInstance().setIsFirstSession(false);
    }

    @Override
    public void onError(Throwable e) {
        InstabugSDKLogger.e("SessionManager", e.getClass().getSimpleName(), e);
    }
}
