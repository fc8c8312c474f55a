/*
 * Wraps one pay distribution config string, which may be null, mapped to pay_distribution_config.
 * The class has no equality and no accessors.
 */
package requests;

import com.google.gson.annotations.SerializedName;

public final class CouponBatchRequest {
    @SerializedName("pay_distribution_config")
    private final String payDistributionConfig;

    public CouponBatchRequest(String paydistributionConfig) {
        payDistributionConfig=paydistributionConfig;
    }
}
