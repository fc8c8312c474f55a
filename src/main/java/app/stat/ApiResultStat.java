/*
 * Records the outcome of one API call (endpoint, HTTP method, success flag, latency, and an
 * optional error code and description) as a stat stamped with the current time. toJson nests these
 * fields under "data" inside the base JSON. equals, hashCode and toString work by value over the
 * six fields. The inherited timestamp and type take no part in equality, so two calls with
 * identical fields but different times compare equal.
 */
package app.stat;

import androidx.camera.core.StringBuilderFactory;

import app.adapters.CacheKeyUtils;

import text.StringBuilders;

import com.google.gson.internal.b_2;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResultStat extends SimpleStat {
    public final String endpoint;
    public final String httpMethod;
    public final boolean succeeded;
    public final long latency;
    public final Integer errorCode;
    public final String errorDescription;

    /**
     * The keys are the wire names, so success and method differ from the field names. The two
     * optional error fields are written through b_2.e instead of addProperty.
     */
    @Override
    public final JsonObject toJson() {
        JsonObject data = new JsonObject();
        data.addProperty("endpoint", endpoint);
        data.addProperty("success", succeeded);
        data.addProperty("latency", latency);
        data.addProperty("method", httpMethod);
        b_2.e(data, "error_code", errorCode);
        b_2.e(data, "error_description", errorDescription);

        // The base object carries stat_type and ts, and the payload is attached to it as its
        // "data" member.
        JsonObject jsonObject = super.toJson();
        jsonObject.add("data", data);

        return jsonObject;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them, using the 31 multiplier.
        // Latency uses the high-xor-low fold of Long.hashCode, so a latency of 5 contributes 5.
        // Null error fields contribute 0.
        int hashCode = CacheKeyUtils.combineHash(this.httpMethod, this.endpoint.hashCode() * 31, 31);
        int hashCode5 = this.succeeded ? 1 : 0;
        long j = this.latency;
        return (this.errorDescription == null ? 0 : this.errorDescription.hashCode()) + (((this.errorCode == null ? 0 : this.errorCode.hashCode()) + ((((hashCode + hashCode5) * 31) + ((int) (j ^ (j >>> 32)))) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiResultStat)) {
            return false;
        }

        ApiResultStat stat = (ApiResultStat) other;
        return Intrinsics.areEqual(this.endpoint, stat.endpoint) &&
                Intrinsics.areEqual(this.httpMethod, stat.httpMethod) &&
                this.succeeded == stat.succeeded &&
                this.latency == stat.latency &&
                Intrinsics.areEqual(this.errorCode, stat.errorCode) &&
                Intrinsics.areEqual(this.errorDescription, stat.errorDescription);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("ApiResultStat(endpoint=");
        sb.append(this.endpoint);
        sb.append(", httpMethod=");
        sb.append(this.httpMethod);
        sb.append(", isSucceeded=");
        sb.append(this.succeeded);
        sb.append(", latency=");
        sb.append(this.latency);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", errorDescription=");
        return StringBuilders.appendLast(sb, this.errorDescription, ')');
    }

    /**
     * Only a null endpoint is rejected; the other reference fields may be null. The timestamp
     * comes from the clock through SimpleStat's constructor.
     */
    public ApiResultStat(String endpoint, String httpMethod, boolean succeeded, long latency, Integer errorCode, String errorDescription) {
        super(StatType.API_RESULT);
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        this.endpoint = endpoint;
        this.httpMethod = httpMethod;
        this.succeeded = succeeded;
        this.latency = latency;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }
}
