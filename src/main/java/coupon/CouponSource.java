package coupon;

import com.welvolin.discount.data.models.CouponInfo;

import io.reactivex.Single;

public interface CouponSource {

    /**
     * Looks up one coupon by the code the user entered; the result is delivered through the
     * returned Single.
     */
    Single<CouponInfo> fetchCoupon(String code);
}
