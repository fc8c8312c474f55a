/*
 * Pairs a required pay distribution config with a required client string, mapped to
 * pay_distribution_config and client, with value equality, hashing and toString over both fields.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;
import strings.ConcatHelper;
import text.StringBuilders;
import com.google.gson.annotations.SerializedName;

public final class ValidationPdRequest {
    @SerializedName("pay_distribution_config")
    private final String payDistributionConfig;
    @SerializedName("client")
    private final String client;

    public ValidationPdRequest(String payDistributionConfig, String client) {
        Intrinsics.checkNotNullParameter(payDistributionConfig, "payDistributionConfig");
        Intrinsics.checkNotNullParameter(client, "client");
        this.payDistributionConfig = payDistributionConfig;
        this.client = client;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidationPdRequest)) {
            return false;
        }
        ValidationPdRequest other = (ValidationPdRequest) o;
        // The config is compared before the client, and either mismatch returns false at once.
        if (!Intrinsics.areEqual(payDistributionConfig, other.payDistributionConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(client, other.client)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Neither field is null-checked because the constructor throws on null for both. For
        // example, a config hash of 10 and a client hash of 1 give 10*31+1 = 311.
        int result = payDistributionConfig.hashCode() * 31;
        return client.hashCode() + result;
    }

    @Override
    public String toString() {
        return ConcatHelper.appendClosing(StringBuilders.create("ValidationPdRequest(payDistributionConfig=").append(payDistributionConfig).append(", client="), client);
    }
}
