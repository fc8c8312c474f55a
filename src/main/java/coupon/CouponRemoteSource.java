package coupon;

import app.coupon.CouponRepository;

import com.welvolin.discount.data.models.CouponInfo;

import ec0.u_2;

/**
 * Forwards every lookup unchanged to the coupon repository, adding no caching or validation.
 */
public final class CouponRemoteSource implements CouponSource {

    public final CouponRepository api;

    public CouponRemoteSource(CouponRepository api) {
        this.api = api;
    }

    @Override
    public final u_2<CouponInfo> fetchCoupon(String code) {
        return api.getCoupon(code);
    }
}
