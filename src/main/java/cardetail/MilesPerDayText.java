package cardetail;

import android.text.Html;

import androidx.camera.core.StringBuilderFactory;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import androidx.arch.core.util.Function;

/**
 * Builds the miles-per-day line with the mile count wrapped in bold HTML tags before the text is
 * parsed for display.
 */
public final class MilesPerDayText implements Function {
    public final CarDetailViewModel viewModel;

    public MilesPerDayText(CarDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        CarDetailViewModel this$0 = this.viewModel;
        CarInfo it = (CarInfo) obj;
        Integer maxDailyMiles = it.getMaxDailyMiles();
        // A null mile limit is appended as an empty string, so the bold section holds no text
        // rather than the word "null".
        return Html.fromHtml(this$0.resources.getString(R.string.car_detail_miles_per_day, StringBuilderFactory.create("<b>").append(maxDailyMiles == null ? "" : PriceFormatter.formatMiles(maxDailyMiles.intValue())).append("</b>").toString()));
    }
}
