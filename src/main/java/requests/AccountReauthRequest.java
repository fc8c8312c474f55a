/*
 * Holds one optional pay distribution config string, mapped to the key pay_distribution_config,
 * with value equality, hashing and a toString built on that single field.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;
import strings.ConcatHelper;
import text.StringBuilders;
import com.google.gson.annotations.SerializedName;

public final class AccountReauthRequest {
    @SerializedName("pay_distribution_config")
    private final String payDistributionConfig;

    public AccountReauthRequest(String param) {
        payDistributionConfig=param;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountReauthRequest)) {
            return false;
        }
        AccountReauthRequest other = (AccountReauthRequest) o;
        if (!Intrinsics.areEqual(payDistributionConfig, other.payDistributionConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String config = payDistributionConfig;
        // A null config hashes to 0, which matches equals, where two null configs compare equal
        // through Intrinsics.areEqual.
        return config == null ? 0 : config.hashCode();
    }

    @Override
    public String toString() {
        return ConcatHelper.appendClosing(StringBuilders.create("AccountReauthRequest(payDistributionConfig="), payDistributionConfig);
    }
}
