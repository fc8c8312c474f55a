/*
 * Converts a GetCoupon GraphQL response into the domain CouponInfo and is meant to be passed to an
 * RxJava map through the single INSTANCE. A response with no data or no coupon ends in an
 * IllegalStateException.
 */
package db;

import com.apollographql.apollo.api.Response;
import com.welvolin.discount.data.models.CouponInfo;
import com.welvolin.graphql.api.GetCouponQuery;

import io.reactivex.functions.Function;

/** Maps a GetCoupon response to the screen's CouponInfo; a response without a coupon (an unknown code) fails. */
public final class CouponMapper implements Function<Response<GetCouponQuery.Data>, CouponInfo> {
    public static final CouponMapper INSTANCE = new CouponMapper();

    @Override
    public CouponInfo apply(Response<GetCouponQuery.Data> response) {
        GetCouponQuery.Data data = response.getData();
        if (data == null || data.getGetCoupon() == null) {
            // The first GraphQL error's message becomes the exception text. With no errors, the
            // text is "No coupon".
            String message = response.hasErrors() ? response.getErrors().get(0).getMessage() : "No coupon";
            throw new IllegalStateException(message);
        }
        com.welvolin.graphql.api.fragment.CouponInfo c = data.getGetCoupon().getFragments().getCouponInfo();
        // A missing discount counts as 0 cents.
        Integer cents = c.getDiscountInCents();
        // A nullable flag counts only when it is exactly TRUE. The eighth argument is true only
        // when dollar, bgc, deposit and late fee are all unset. For example, all-null flags give
        // false, false, false, false, then true.
        return new CouponInfo(c.getId(), c.getCode(), cents == null ? 0 : cents,
                Boolean.TRUE.equals(c.isBgc()), Boolean.TRUE.equals(c.isDeposit()),
                Boolean.TRUE.equals(c.isDollar()), Boolean.TRUE.equals(c.isLateFee()),
                !Boolean.TRUE.equals(c.isDollar()) && !Boolean.TRUE.equals(c.isBgc()) && !Boolean.TRUE.equals(c.isDeposit()) && !Boolean.TRUE.equals(c.isLateFee()),
                c.getLimit());
    }
}
