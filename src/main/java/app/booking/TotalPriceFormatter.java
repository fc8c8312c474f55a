/*
 * Turns a BreakdownPrice into the display text for the total. It subtracts the coupon discount
 * from the itemized grand total, formats the result with PriceFormatter.formatPrice and inserts it
 * into the single-price string resource.
 */
package app.booking;

import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.booking_flow.data.models.ItemizedBreakdown;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import androidx.arch.core.util.Function;

public final class TotalPriceFormatter implements Function {
    public final OfferCheckoutViewModel viewModel;

    public TotalPriceFormatter(OfferCheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
        BreakdownPrice breakdownPrice = (BreakdownPrice) obj;
        ItemizedBreakdown itemizedBreakdown = breakdownPrice.getItemizedBreakdown();
        Integer num = null;
        if (itemizedBreakdown != null) {
            Integer grandTotal = itemizedBreakdown.getGrandTotal();
            if (grandTotal != null) {
                Integer couponDiscount = breakdownPrice.getCouponDiscount();
                // A null discount counts as 0, so a grand total of 5000 with discount 750 gives
                // 4250, and with no discount stays 5000.
                num = Integer.valueOf(grandTotal.intValue() - (couponDiscount == null ? 0 : couponDiscount.intValue()));
            }
        }
        // With no itemized breakdown or no grand total, num stays null and the resource is filled
        // with an empty string.
        return offerCheckoutViewModel.resources.getString(R.string.single_price, num == null ? "" : PriceFormatter.formatPrice(num.intValue()));
    }
}
