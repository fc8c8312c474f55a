/*
 * Runs as the success side effect on a token obtained from a code. It rejects a token with no ID
 * token, saves the token in the session store, records the sign-in source and refreshes the
 * phone-verification flag. The throw comes before anything is stored, so a rejected token leaves
 * the session unchanged.
 */
package app.profile2;

import com.welvolin.authentication.utils.TokenIdNullException;
import com.welvolin.usermanager.AccessToken;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.driver.SessionStore;

public final class FacebookTokenConsumer implements Consumer {
    public final AuthRepositoryImpl repo;

    public FacebookTokenConsumer(AuthRepositoryImpl repo) {
        this.repo = repo;
    }

    @Override
    public final void accept(Object value) throws TokenIdNullException {
        AuthRepositoryImpl repo = this.repo;
        AccessToken accessToken = (AccessToken)value;
        Intrinsics.checkNotNullParameter(repo, "this$0");
        if (accessToken.getIdToken() == null) {
            throw new TokenIdNullException();
        }
        repo.userManager.setAccessToken(accessToken);
        SessionStore sessionStore = repo.userManager;
        if (!Intrinsics.areEqual(sessionStore.source, "facebook")) {
            sessionStore.source = "facebook";
            sessionStore.writePreference("SOURCE", "facebook");
        }
        repo.getIsPhoneVerifEnabled();
    }
}
