// Stand-in (part P6): the Play-services sign-in request that app.auth2.SignInResultCreator reads
// from a parcel (the served AAR keeps its own under an obfuscated name with a package-private
// constructor): version, account, session id and the signed-in account hint.
package app.auth2;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResult {
    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public SignInResult(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
