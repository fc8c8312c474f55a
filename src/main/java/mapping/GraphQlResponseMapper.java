/*
 * Maps GraphQL client responses into domain objects, with the behavior chosen by an integer index
 * fixed at construction; six shared instances cover the roles. As an Rx Function, apply turns
 * index 1 into payment information and every other index into a coupon. It throws a plain
 * Exception when the needed data is absent, which makes the stream fail. As a response-reader
 * parser, parse reads a price line item for index 3, the profile mutation data for index 4, and
 * rental info for any other index. As a feature-manager callback, onCompleted passes its flag on
 * to InstrumentManager.a.
 */
package mapping;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.welvolin.graphql.api.GetCouponQuery;
import com.welvolin.graphql.api.GetPaymentInformationQuery;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.UpdateProfileForBackgroundCheckMutation;
import com.welvolin.graphql.api.fragment.CouponInfo;
import com.welvolin.graphql.api.fragment.PaymentInformation;
import com.welvolin.graphql.api.fragment.RentalInfo;

import app.concurrent.AdapterFactories;

import io.reactivex.functions.Function;

import gqlclient.Response2;
import gqlclient.ResponseReader;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class GraphQlResponseMapper implements FeatureManager.Callback, Function, ResponseReader.Parser {
    public static final GraphQlResponseMapper couponMapper = new GraphQlResponseMapper(0);
    public static final GraphQlResponseMapper fallbackMapper = new GraphQlResponseMapper(5);
    public static final GraphQlResponseMapper lineItemMapper = new GraphQlResponseMapper(3);
    public static final GraphQlResponseMapper paymentMapper = new GraphQlResponseMapper(1);
    public static final GraphQlResponseMapper profileMapper = new GraphQlResponseMapper(4);
    public static final GraphQlResponseMapper rentalMapper = new GraphQlResponseMapper(2);
    /**
     * Selects the branch taken in apply and parse; indexes 0, 2 and 5 all map coupons in apply and
     * read rental info in parse, so those three instances behave alike.
     */
    public final int index;

    public GraphQlResponseMapper(int i) {
        this.index = i;
    }

    /**
     * Returns true when the id is in UUID string form; UUID.fromString throws
     * IllegalArgumentException for a malformed id, and that is turned into false.
     */
    private static boolean isUuid(String id) {
        try {
            return UUID.fromString(id) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override // functions.Mapper
    public final Object apply(Object obj) throws Exception {
        int i = this.index;
        // Only index 1 takes the payment branch; every other value reads the response data as a
        // coupon query.
        if (i != 1) {
            Response2 response = (Response2) obj;
            Intrinsics.checkNotNullParameter(response, "response");
            // Any null link in the chain data → getCoupon → fragments leaves couponInfo null, and
            // that ends in the exception below.
            CouponInfo couponInfo = null;
            GetCouponQuery.Data data = (GetCouponQuery.Data) response.data;
            GetCouponQuery.GetCoupon getCoupon = data == null ? null : data.getGetCoupon();
            // Worked case: a null discountInCents with isDollar TRUE maps to discount 0, dollar
            // true and a false last flag.
            if (getCoupon != null) {
                GetCouponQuery.GetCoupon.Fragments fragments = getCoupon.getFragments();
                if (fragments != null) {
                    couponInfo = fragments.getCouponInfo();
                }
            }
            // Null discount and null flags default to 0 and false, but the last flag requires each
            // flag to equal FALSE, so a null flag counts as not false. The UUID parse runs only
            // when all four are FALSE, and a non-UUID id then leaves the last flag false.
            if (couponInfo != null) {
                // The last flag is set only when no discount kind applies and the id parses as a UUID
                return new com.welvolin.discount.data.models.CouponInfo(couponInfo.getId(), couponInfo.getCode(), couponInfo.getDiscountInCents() == null ? 0 : couponInfo.getDiscountInCents().intValue(), couponInfo.isBgc() == null ? false : couponInfo.isBgc().booleanValue(), couponInfo.isDeposit() == null ? false : couponInfo.isDeposit().booleanValue(), couponInfo.isDollar() == null ? false : couponInfo.isDollar().booleanValue(), couponInfo.isLateFee() == null ? false : couponInfo.isLateFee().booleanValue(), Intrinsics.areEqual(couponInfo.isBgc(), Boolean.FALSE) && Intrinsics.areEqual(couponInfo.isDeposit(), Boolean.FALSE) && Intrinsics.areEqual(couponInfo.isDollar(), Boolean.FALSE) && Intrinsics.areEqual(couponInfo.isLateFee(), Boolean.FALSE) && isUuid(couponInfo.getId()), couponInfo.getLimit());
            }
            // Reached when there is no data, no getCoupon, no fragments or no coupon info; the
            // exception reaches subscribers as a stream error.
            throw new Exception("Query Coupon Data Error");
        } else {
            Response2 response = (Response2) obj;
            Intrinsics.checkNotNullParameter(response, "response");
            GetPaymentInformationQuery.Me.Fragments paymentFragments = null;
            // Walks data → viewer → me → fragments, and any null stops the walk, leaving
            // paymentFragments null.
            GetPaymentInformationQuery.Data paymentData = (GetPaymentInformationQuery.Data) response.data;
            GetPaymentInformationQuery.Viewer viewer = paymentData == null ? null : paymentData.getViewer();
            GetPaymentInformationQuery.Me me = viewer == null ? null : viewer.getMe();
            if (me != null) {
                paymentFragments = me.getFragments();
            }
            Object paymentInformation = paymentFragments == null ? null : paymentFragments.getPaymentInformation();
            // The domain conversion runs only for a present fragment; if it returns null, the
            // check below treats that like a missing fragment.
            if (paymentInformation != null) {
                paymentInformation = AdapterFactories.toDomainPaymentInformation((PaymentInformation) paymentInformation);
            }
            if (paymentInformation != null) {
                return paymentInformation;
            }
            // Missing payment data at any level, or a null conversion result, surfaces as this
            // stream error.
            throw new Exception("Query PaymentInformation Error");
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        InstrumentManager.a(z);
    }

    @Override // gqlclient.ResponseReader.Parser
    public final Object parse(ResponseReader responseReader) {
        // Indexes 3 and 4 have their own readers; every other index, including 1, falls to the
        // rental-info reader.
        switch (this.index) {
            case 3:
                return GetPriceBreakdownQuery.LineItem.Companion.read(responseReader);
            case 4:
                return UpdateProfileForBackgroundCheckMutation.Data.Companion.read(responseReader);
            default:
                return RentalInfo.Companion.read(responseReader);
        }
    }
}
