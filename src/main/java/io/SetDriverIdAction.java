package io;

import app.driver.SessionStore;
import com.welvolin.usermanager.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import referral.AppSession;

/**
 * Pushes the signed-in user's driver id into the app session.
 */
public final class SetDriverIdAction extends Lambda implements Function0 {
    public final SessionStore session;

    public SetDriverIdAction(SessionStore session) {
        super(0);
        this.session = session;
    }

    @Override
    public final Object invoke() {
        AppSession appSession = AppSession.INSTANCE;
        User user = this.session.user;
        String driverId = user == null ? null : user.getDriverId();
        if (driverId == null) {
            // A missing user or driver id is stored as an empty string, so the session never
            // receives null.
            driverId = "";
        }
        appSession.setDriverId(driverId);
        return Unit.INSTANCE;
    }
}
