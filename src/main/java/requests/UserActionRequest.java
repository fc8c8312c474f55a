/*
 * Wraps an optional MFA token, mapped to mfa_token, with value equality, hashing and toString over
 * that one field.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;
import strings.ConcatHelper;
import text.StringBuilders;
import com.google.gson.annotations.SerializedName;

public final class UserActionRequest {
    @SerializedName("mfa_token")
    private final String mfaToken;

    public UserActionRequest(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserActionRequest)) {
            return false;
        }
        UserActionRequest other = (UserActionRequest) o;
        if (!Intrinsics.areEqual(mfaToken, other.mfaToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null token hashes to 0, consistent with equals, where two null tokens compare equal
        // through Intrinsics.areEqual. Otherwise the hash is the token string's own hashCode.
        return mfaToken == null ? 0 : mfaToken.hashCode();
    }

    @Override
    public String toString() {
        return ConcatHelper.appendClosing(StringBuilders.create("UserActionRequest(mfaToken="), mfaToken);
    }
}
