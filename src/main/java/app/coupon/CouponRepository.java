/*
 * Contract for fetching coupon details for a given coupon string as an Rx Single.
 */
package app.coupon;

import com.welvolin.discount.data.models.CouponInfo;

import io.reactivex.Single;

public interface CouponRepository {
  Single<CouponInfo> getCoupon(String coupon);
}
