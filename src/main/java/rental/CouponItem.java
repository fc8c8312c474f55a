/*
 * Maps a coupon's min_days and allowed_flows from JSON through Gson. Equality compares only those
 * two fields. toString also prints id and code, both as null.
 */
package rental;


import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public final class CouponItem {
    @SerializedName("min_days")
    private int minDays;

    @SerializedName("allowed_flows")
    private String[] allowedFlows;

    public final int getMinDays() {
        return this.minDays;
    }

    public final String[] getAllowedFlows() {
        return this.allowedFlows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponItem)) {
            return false;
        }
        // Arrays.equals compares flows element by element and in order, and treats two null arrays
        // as equal; for example, [a, b] equals [a, b] but not [b, a].
        CouponItem couponItem = (CouponItem) obj;
        // id and code are always null, so their comparisons always succeed
        return Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && this.minDays == couponItem.minDays && Arrays.equals(this.allowedFlows, couponItem.allowedFlows);
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CouponsItem(id=").append((Object) null).append(", code=").append((Object) null).append(", minDays=");
        builder.append(this.minDays).append(", allowedFlows=");
        // Arrays.toString prints a null array as null and otherwise as [a, b].
        return builder.append(Arrays.toString(this.allowedFlows)).append(')').toString();
    }
}
