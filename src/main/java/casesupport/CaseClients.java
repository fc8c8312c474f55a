// Stand-in (help-centre case SDK, not served; it names the app's DriverApp, so it sits in
// src/main/java): the case client of the signed-in driver, the contact whose cases the case
// screens show.
package casesupport;

import android.content.Context;

import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.usermanager.User;

import casecore.CaseClient;

public final class CaseClients {
    private CaseClients() {
    }

    public static CaseClient forApp(Context context) {
        User user = ((DriverApp) context.getApplicationContext()).getSessionStore().user;
        String name = user == null ? "" : ((user.getFirstName() == null ? "" : user.getFirstName()) + " "
                + (user.getLastName() == null ? "" : user.getLastName())).trim();
        return CaseClient.forContact(name, user == null ? null : user.getEmail());
    }
}
