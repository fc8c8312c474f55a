/*
 * A no-argument function that logs out the app-wide AppSession through a new LogoutRequest built
 * on the session context. It does nothing when the request is already marked in progress.
 * Otherwise it calls tryStart, and only on success does it call appSession.logout. On failure it
 * calls the request callback's onFailure, if one is set, and skips the logout.
 */
package io;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import referral.AppSession;
import referral.LogoutRequest;

public final class LogoutAction extends Lambda implements Function0 {
    public static final LogoutAction INSTANCE = new LogoutAction();

    public LogoutAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppSession appSession = AppSession.INSTANCE;
        // Throws NullPointerException if the session singleton is null, before any request is
        // created.
        Objects.requireNonNull(appSession);
        LogoutRequest request = new LogoutRequest(appSession.context);
        boolean shouldReturn = false;
        // inProgress is read straight after construction, so its value is whatever the
        // LogoutRequest constructor set.
        if (!request.inProgress) {
            boolean started = request.tryStart(appSession.context);
            if (started) {
                shouldReturn = false;
            } else {
                AppSession.LogoutCallback callback = request.callback;
                if (callback != null) {
                    // The failure message is built but never passed on
                    new StringBuilder().append("Logout failed").append(" Please add 'android.permission.INTERNET' in your applications manifest file.");
                    callback.onFailure();
                }
                // shouldReturn set to true here is what keeps logout from running after tryStart
                // failed.
                shouldReturn = true;
            }
            if (!shouldReturn) {
                appSession.logout(request);
            }
        }
        return Unit.INSTANCE;
    }
}
