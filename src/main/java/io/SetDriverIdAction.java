/*
 * Sets the Branch identity to the signed-in user's driver id. The id is read from the SessionStore
 * each time the action is invoked, not when it is constructed.
 */
package io;

import app.driver.SessionStore;
import com.welvolin.usermanager.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.branch.referral.Branch;

public final class SetDriverIdAction extends Lambda implements Function0 {
    public final SessionStore session;

    public SetDriverIdAction(SessionStore session) {
        super(0);
        this.session = session;
    }

    @Override
    public final Object invoke() {
        Branch appSession = Branch.getInstance();
        User user = this.session.user;
        String driverId = user == null ? null : user.getDriverId();
        // With no user or no driver id, the identity is set to an empty string instead of null.
        if (driverId == null) {
            driverId = "";
        }
        appSession.setIdentity(driverId);
        return Unit.INSTANCE;
    }
}
