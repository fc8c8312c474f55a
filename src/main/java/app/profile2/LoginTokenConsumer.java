/*
 * A Consumer whose mode decides how the owner and the value are cast. Mode 0 treats the owner as
 * AuthRepositoryImpl and the value as the AccessToken from a password login; it validates and
 * saves the token as the code path does, but under its own source string. Any other mode treats
 * the owner as a ProfileViewModel and, on receiving a Disposable, posts TRUE to its isChatbotOn
 * LiveData.
 */
package app.profile2;

import com.welvolin.authentication.utils.TokenIdNullException;
import com.welvolin.profile.ProfileViewModel;
import com.welvolin.usermanager.AccessToken;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.driver.SessionStore;

public final class LoginTokenConsumer implements Consumer {
    public final int mode;
    public final Object owner;

    public LoginTokenConsumer(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) throws TokenIdNullException {
        switch (this.mode) {
            case 0:
                AuthRepositoryImpl repo = (AuthRepositoryImpl)this.owner;
                AccessToken accessToken = (AccessToken)object;
                Intrinsics.checkNotNullParameter(repo, "this$0");
                // Throwing before setAccessToken keeps a token without an ID token out of the
                // session, and the login Single then fails with TokenIdNullException.
                if (accessToken.getIdToken() == null) {
                    throw new TokenIdNullException();
                }
                repo.userManager.setAccessToken(accessToken);
                SessionStore sessionStore = repo.userManager;
                if (!Intrinsics.areEqual(sessionStore.source, "Acmeride")) {
                    sessionStore.source = "Acmeride";
                    sessionStore.writePreference("SOURCE", "Acmeride");
                }
                repo.getIsPhoneVerifEnabled();
                return;
            default:
                break;
        }
        final ProfileViewModel viewModel = (ProfileViewModel)this.owner;
        final Disposable disposable = (Disposable) object;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        // postValue delivers the update on the main thread even when the consumer runs on another
        // thread.
        viewModel.isChatbotOn.postValue(Boolean.TRUE);
    }
}
