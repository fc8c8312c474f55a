/*
 * Turns a CarInfo into the per-day price label by formatting its daily price in cents with
 * PriceFormatter and inserting the result into the date_select_price_per_day string from the view
 * model's resources.
 */
package app.evvitra.listing;

import android.content.res.Resources;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.arch.core.util.Function;

public final class PricePerDayMapper implements Function {
  public final InsuranceViewModel viewModel;

  public PricePerDayMapper(InsuranceViewModel insuranceViewModel) {
    viewModel = insuranceViewModel;
  }

  @Override
  public final Object apply(Object obj) {
    InsuranceViewModel insuranceViewModel = viewModel;
    CarInfo carInfo = (CarInfo) obj;
    Intrinsics.checkNotNullParameter(insuranceViewModel, "this$0");
    Resources resources = insuranceViewModel.resources;
    Integer dailyPriceInCents = carInfo.getDailyPriceInCents();
    String price;
    // A missing price or a null formatter result both put an empty string into the template, so a
    // label is still produced; the CarInfo itself must be non-null.
    if (dailyPriceInCents == null
        || (price = PriceFormatter.formatCentsOptionalDecimals(dailyPriceInCents)) == null) {
      price = "";
    }
    return resources.getString(R.string.date_select_price_per_day, new Object[] {price});
  }
}
