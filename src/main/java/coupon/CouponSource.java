package coupon;

import com.welvolin.discount.data.models.CouponInfo;

import ec0.u_2;

public interface CouponSource {

    /**
     * Looks up one coupon by the code the user entered; the result is delivered through the
     * returned u_2.
     */
    u_2<CouponInfo> fetchCoupon(String code);
}
