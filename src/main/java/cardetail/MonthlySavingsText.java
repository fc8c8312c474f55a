/*
 * Builds the monthly savings text for a car by comparing its monthly price with thirty days at its
 * daily price. The text is empty unless both prices exist and the saving rounds down to at least
 * one percent.
 */
package cardetail;

import com.welvolin.explore_car.data.models.CarInfo;
import com.lanletor.hyrecarandroid.R;

import com.welvolin.profile.PriceFormatter;

import androidx.arch.core.util.Function;

public final class MonthlySavingsText implements Function {
    public final CarDetailViewModel viewModel;

    public MonthlySavingsText(CarDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        CarDetailViewModel this$0 = this.viewModel;
        CarInfo it = (CarInfo) obj;
        Number monthlyPriceInCents = it.getMonthlyPriceInCents();
        if (monthlyPriceInCents != null) {
            // Without a daily price there is nothing to compare against, so the monthly price is
            // treated as absent.
            if (it.getDailyPriceInCents() == null) {
                monthlyPriceInCents = null;
            }
            if (monthlyPriceInCents != null) {
                int monthlyPrice = monthlyPriceInCents.intValue();
                Integer dailyPriceInCents = it.getDailyPriceInCents();
                // Cost of 30 days at the daily rate, compared with the monthly price
                int thirtyDayPrice = (dailyPriceInCents == null ? 1 : dailyPriceInCents.intValue()) * 30;
                // Integer division truncates: a daily 5000 cents makes 150000 for thirty days, so
                // a monthly 120000 gives 30000 * 100 / 150000 = 20 percent.
                int discountPercent = (thirtyDayPrice - monthlyPrice) * 100 / thirtyDayPrice;
                if (discountPercent >= 1) {
                    // The per-day figure is the monthly price divided by 30 in whole cents, for
                    // example 120000 / 30 = 4000.
                    String string = this$0.resources.getString(R.string.multiple_day_save, String.valueOf(discountPercent), PriceFormatter.formatCentsOptionalDecimals(monthlyPrice / 30));
                    return string;
                }
            }
        }
        return "";
    }
}
