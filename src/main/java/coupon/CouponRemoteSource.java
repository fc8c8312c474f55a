/*
 * Implements CouponSource by passing the code straight to CouponRepository.getCoupon and returning
 * its Single unchanged.
 */
package coupon;

import app.coupon.CouponRepository;

import com.welvolin.discount.data.models.CouponInfo;

import io.reactivex.Single;

public final class CouponRemoteSource implements CouponSource {

    public final CouponRepository api;

    public CouponRemoteSource(CouponRepository api) {
        this.api = api;
    }

    @Override
    public final Single<CouponInfo> fetchCoupon(String code) {
        return api.getCoupon(code);
    }
}
