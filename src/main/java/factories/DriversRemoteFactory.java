package factories;

import com.google.gson.Gson;

import navigation.RemoteConfigSource;
import rental.CouponItemList;

/** Reads the coupon rules (minimum days, allowed flows) from remote config. */
public final class DriversRemoteFactory {
    private DriversRemoteFactory() {
    }

    /** No rules (an empty list) when remote config has no readable "coupon_items" value. */
    public static CouponItemList loadCouponItems(RemoteConfigSource remoteConfig) {
        try {
            CouponItemList items = new Gson().fromJson(remoteConfig.getCachedParams("coupon_items").getValue(), CouponItemList.class);
            return items != null && items.list != null ? items : new CouponItemList();
        } catch (Exception unused) {
            return new CouponItemList();
        }
    }
}
