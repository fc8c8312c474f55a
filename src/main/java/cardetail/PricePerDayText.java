/*
 * Maps a car to the per-day price line. The daily price in cents is formatted, wrapped in bold
 * tags and put into a string resource, and the result is parsed as HTML into styled text.
 */
package cardetail;

import android.text.Html;

import androidx.camera.core.StringBuilderFactory;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import androidx.arch.core.util.Function;

public final class PricePerDayText implements Function {
    public final CarDetailViewModel viewModel;

    public PricePerDayText(CarDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        CarDetailViewModel this$0 = this.viewModel;
        CarInfo it = (CarInfo) obj;
        Integer dailyPriceInCents = it.getDailyPriceInCents();
        // Html.fromHtml turns the b tags into a bold span, so the price appears bold in the
        // returned text.
        return Html.fromHtml(this$0.resources.getString(R.string.car_detail_price_per_day, StringBuilderFactory.create("<b>").append(dailyPriceInCents == null ? null : PriceFormatter.formatCentsOptionalDecimals(dailyPriceInCents.intValue())).append("</b>").toString()));
    }
}
