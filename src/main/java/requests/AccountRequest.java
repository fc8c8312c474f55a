/*
 * Holds an account request body: a user, a credentials map, a data partner, a permission list, an
 * optional pay distribution config and an employer id, each mapped by @SerializedName to its JSON
 * key. Only dataPartner and permissions are checked for null when the object is built, so the
 * other four fields may be null. equals compares all six fields null-safely, in declaration order,
 * and hashCode folds the same six, so equal requests hash alike. toString lists all six fields.
 */
package requests;

import kotlin.jvm.internal.Intrinsics;
import strings.ConcatHelper;
import text.StringBuilders;
import app.net.util.HashCombiner;
import app.window.HashHelper;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class AccountRequest {
    @SerializedName("user")
    private final String user;
    @SerializedName("credentials")
    private final Map<String, String> credentials;
    @SerializedName("data_partner")
    private final String dataPartner;
    @SerializedName("permissions")
    private final List<String> permissions;
    @SerializedName("pay_distribution_config")
    private final String payDistributionConfig;
    /**
     * Serialized under the JSON key employer, although the Java field and its getter use the name
     * employerId.
     */
    @SerializedName("employer")
    private final String employerId;

    /**
     * Intrinsics.checkNotNullParameter throws when dataPartner or permissions is null. The other
     * four values are stored exactly as passed, and the map and list are kept by reference, not
     * copied.
     */
    public AccountRequest(String user, Map<String, String> credentials, String dataPartner, List<String> permissions, String payDistributionConfig, String employerId) {
        Intrinsics.checkNotNullParameter(dataPartner, "dataPartner");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.user = user;
        this.credentials = credentials;
        this.dataPartner = dataPartner;
        this.permissions = permissions;
        this.payDistributionConfig = payDistributionConfig;
        this.employerId = employerId;
    }

    /**
     * Folds the fields in the order that equals compares them, multiplying by 31 between steps. A
     * null user, credentials, payDistributionConfig or employerId adds 0.
     */
    @Override
    public int hashCode() {
        int result = (user == null ? 0 : user.hashCode()) * 31;
        result = ((credentials == null ? 0 : credentials.hashCode()) + result) * 31;
        result = HashCombiner.combine(dataPartner, result);
        result = HashHelper.combine(permissions, result, 31);
        result = (result + (payDistributionConfig == null ? 0 : payDistributionConfig.hashCode())) * 31;
        // The running int may overflow on any step, and Java wraps it silently, which does no harm
        // to a hash.
        return result + (employerId != null ? employerId.hashCode() : 0);
    }

    public String getEmployerId() {
        return employerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountRequest)) {
            return false;
        }
        // Each field goes through Intrinsics.areEqual, so two nulls count as equal, in line with
        // the 0 that hashCode adds for a null.
        AccountRequest other = (AccountRequest) o;
        if (!Intrinsics.areEqual(user, other.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(credentials, other.credentials)) {
            return false;
        }
        if (!Intrinsics.areEqual(dataPartner, other.dataPartner)) {
            return false;
        }
        if (!Intrinsics.areEqual(permissions, other.permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(payDistributionConfig, other.payDistributionConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(employerId, other.employerId)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return ConcatHelper.appendClosing(StringBuilders.create("AccountRequest(user=").append(user).append(", credentials=").append(credentials)
                .append(", dataPartner=").append(dataPartner).append(", permissions=").append(permissions)
                .append(", payDistributionConfig=").append(payDistributionConfig).append(", employerId="), employerId);
    }
}
