package app.booking;

import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.discount.data.models.CouponInfo;

import app.callbacks.ActionDispatcher;
import com.welvolin.booking_flow.data.models.BreakdownPrice;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.Pair;

/**
 * Turns a coupon and day count pair into a price breakdown request for the given car.
 */
public final class CouponPriceRequestFunction implements Function<Pair<CouponInfo, Integer>, SingleSource<BreakdownPrice>> {
    public final OfferCheckoutViewModel viewModel;
    public final String carId;
    public final boolean applyCoupon;

    @Override
    public final SingleSource<BreakdownPrice> apply(Pair<CouponInfo, Integer> obj) {
        OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
        String str = this.carId;
        boolean z = this.applyCoupon;
        Pair pair = obj;
        CouponInfo couponInfo = (CouponInfo) pair.getFirst();
        // The second pair value is unboxed, so a null day count throws.
        Integer num = (Integer) pair.getSecond();
        BookingFlowRepository bookingFlowRepository = offerCheckoutViewModel.bookingFlowRepository;
        // The loading flags are reset after the request, and the result is mapped together with
        // the coupon and the applyCoupon flag.
        // The mapper sets the view model's promo-code values, so it runs on the main thread (the answer comes on Apollo's).
        return bookingFlowRepository.getPriceBreakdown(str, num.intValue(), couponInfo.getCode()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new ActionDispatcher(offerCheckoutViewModel, 0)).doFinally(new ClearErrorRunnable(offerCheckoutViewModel)).map(new CouponPriceMapper(offerCheckoutViewModel, couponInfo, z));
    }

    public CouponPriceRequestFunction(OfferCheckoutViewModel viewModel, String str, boolean z) {
        this.viewModel = viewModel;
        this.carId = str;
        this.applyCoupon = z;
    }
}
