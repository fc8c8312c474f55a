/*
 * Builds the weekly savings text for a car by comparing its weekly price with seven days at its
 * daily price. The text is empty unless both prices exist and the saving rounds down to at least
 * one percent.
 */
package cardetail;

import com.welvolin.explore_car.data.models.CarInfo;
import com.lanletor.hyrecarandroid.R;

import com.welvolin.profile.PriceFormatter;

import androidx.arch.core.util.Function;

public final class WeeklySavingsText implements Function {
    public final CarDetailViewModel viewModel;

    public WeeklySavingsText(CarDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        CarDetailViewModel this$0 = this.viewModel;
        CarInfo it = (CarInfo) obj;
        Number weeklyPriceInCents = it.getWeeklyPriceInCents();
        if (weeklyPriceInCents != null) {
            // Without a daily price there is nothing to compare against, so the weekly price is
            // treated as absent.
            if (it.getDailyPriceInCents() == null) {
                weeklyPriceInCents = null;
            }
            if (weeklyPriceInCents != null) {
                int weeklyPrice = weeklyPriceInCents.intValue();
                Integer dailyPriceInCents = it.getDailyPriceInCents();
                // Cost of 7 days at the daily rate, compared with the weekly price
                int sevenDayPrice = (dailyPriceInCents == null ? 1 : dailyPriceInCents.intValue()) * 7;
                // Integer division truncates: a daily 5000 cents makes 35000 for seven days, so a
                // weekly 30000 gives 5000 * 100 / 35000 = 14 percent, not 14.28.
                int discountPercent = (sevenDayPrice - weeklyPrice) * 100 / sevenDayPrice;
                if (discountPercent >= 1) {
                    // The per-day figure also truncates to whole cents: 30000 / 7 = 4285.
                    String string = this$0.resources.getString(R.string.multiple_day_save, String.valueOf(discountPercent), PriceFormatter.formatCentsOptionalDecimals(weeklyPrice / 7));
                    return string;
                }
            }
        }
        return "";
    }
}
