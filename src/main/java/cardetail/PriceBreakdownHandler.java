/*
 * Handles a fetched price breakdown for a rental of a given number of days. It stores the
 * breakdown, flags whether a refundable deposit applies, and posts the estimated cost title, the
 * default text and the single price line, all built from string resources.
 */
package cardetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.booking_flow.data.models.ItemizedBreakdown;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PriceBreakdownHandler extends Lambda implements Function1 {
    public final CarDetailViewModel viewModel;
    /**
     * Fixed when the handler is made, so each text names the period of the request this handler
     * belongs to.
     */
    public final int days;

    public PriceBreakdownHandler(CarDetailViewModel carDetailViewModel, int days) {
        super(1);
        this.viewModel = carDetailViewModel;
        this.days = days;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BreakdownPrice breakdownPrice = (BreakdownPrice) obj;
        // A posted value is not applied at once, so the deposit check reads the fetched breakdown
        // directly.
        this.viewModel.priceBreakdown.postValue(breakdownPrice);
        LiveData priceData = this.viewModel.priceBreakdown;
        BreakdownPrice currentPrice = breakdownPrice;
        Integer refundableDeposit = currentPrice == null ? null : currentPrice.getRefundableDeposit();
        // A null deposit counts as zero, so only a positive amount sets the flag: 0 or null gives
        // false, and 25000 gives true.
        this.viewModel.hasRefundableDeposit.postValue((refundableDeposit == null ? 0 : refundableDeposit.intValue()) > 0);
        this.viewModel.estimatedCostTitle.postValue(this.viewModel.resources.getString(R.string.est_cost_title, String.valueOf(this.days)));
        this.viewModel.estimatedCostDefault.postValue(this.viewModel.resources.getString(R.string.est_cost_def, String.valueOf(this.days)));
        MutableLiveData<String> singlePriceData = this.viewModel.singlePriceText;
        ItemizedBreakdown itemizedBreakdown = breakdownPrice.getItemizedBreakdown();
        Integer grandTotal = itemizedBreakdown == null ? null : itemizedBreakdown.getGrandTotal();
        // setValue, unlike the posts above, updates the value at once and so must run on the main
        // thread. A missing grand total leaves the price part of the line empty.
        singlePriceData.setValue(this.viewModel.resources.getString(R.string.single_price, grandTotal == null ? "" : PriceFormatter.formatCents(grandTotal)));
        return Unit.INSTANCE;
    }
}
