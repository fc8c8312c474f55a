/*
 * Handles a loaded CarInfo for the offer checkout. It posts the car to the view model, formats the
 * daily price from cents into display text posted to errorMessage, then asks the view model to
 * recompute rental days for the stored position. For EXTEND_RENTAL a single-price string is posted
 * first, and the per-day string is then posted to the same field.
 */
package app.booking;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import rental.BookingType;

public final class CarPriceUpdater extends Lambda implements Function1 {
    public final OfferCheckoutViewModel viewModel;
    public final BookingType rentalType;
    /**
     * Passed unchanged to updateRentalDays after the price text is posted.
     */
    public final int position;

    public CarPriceUpdater(OfferCheckoutViewModel offerCheckoutViewModel, BookingType bookingType, int i) {
        super(1);
        this.viewModel = offerCheckoutViewModel;
        this.rentalType = bookingType;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        CarInfo carInfo = (CarInfo) obj;
        this.viewModel.carInfo.postValue(carInfo);
        if (this.rentalType == BookingType.EXTEND_RENTAL) {
            Integer dailyPriceInCents = carInfo.getDailyPriceInCents();
            // Skips this post when the daily price is null or the formatter returns null.
            if (!(dailyPriceInCents == null || (str = PriceFormatter.formatCentsOptionalDecimals(dailyPriceInCents)) == null)) {
                OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
                offerCheckoutViewModel.errorMessage.postValue(offerCheckoutViewModel.resources.getString(R.string.single_price, str));
            }
        }
        MutableLiveData<String> priceText = this.viewModel.errorMessage;
        Resources resources = this.viewModel.resources;
        Object[] objArr = new Object[1];
        Integer dailyPriceInCents2 = carInfo.getDailyPriceInCents();
        // A missing price still posts the per-day text, with an empty string as its argument.
        objArr[0] = (dailyPriceInCents2 == null || (str = PriceFormatter.formatCentsOptionalDecimals(dailyPriceInCents2)) == null) ? "" : str;
        priceText.postValue(resources.getString(R.string.single_price_per_day, objArr));
        this.viewModel.updateRentalDays(this.position);
        return Unit.INSTANCE;
    }
}
