/*
 * Holds an optional MFA token and a required MFA type, mapped to token and mfa_type, with value
 * equality, hashing and toString over both fields.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;
import strings.ConcatHelper;
import text.StringBuilders;
import com.google.gson.annotations.SerializedName;

public final class MfaRequest {
    @SerializedName("token")
    private final String token;
    @SerializedName("mfa_type")
    private final String mfaType;

    public MfaRequest(String token, String mfaType) {
        Intrinsics.checkNotNullParameter(mfaType, "mfaType");
        this.token = token;
        this.mfaType = mfaType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MfaRequest)) {
            return false;
        }
        MfaRequest other = (MfaRequest) o;
        if (!Intrinsics.areEqual(token, other.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(mfaType, other.mfaType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only token may be null, so only token is null-checked, and a null adds 0. mfaType is
        // dereferenced directly because the constructor rejects null. For example, a null token
        // and a type hash of 7 give 0*31+7 = 7.
        int result = (token == null ? 0 : token.hashCode()) * 31;
        return mfaType.hashCode() + result;
    }

    @Override
    public String toString() {
        return ConcatHelper.appendClosing(StringBuilders.create("MfaRequest(token=").append(token).append(", mfaType="), mfaType);
    }
}
