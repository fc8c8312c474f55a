/*
 * Handles a failed car load for InsuranceViewModel: whatever the Throwable, it closes the booking
 * flow through the view model's navigator and then shows the listing_not_available string through
 * its notifier. The error itself is only null-checked and is neither shown nor logged here.
 */
package app.evvitra.listing;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ListingErrorHandler extends Lambda implements Function1 {
  public final InsuranceViewModel viewModel;

  public ListingErrorHandler(InsuranceViewModel insuranceViewModel) {
    super(1);
    viewModel = insuranceViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((Throwable) obj, "it");
    viewModel.navigator.closeBookingFlow();
    String string = viewModel.resources.getString(R.string.listing_not_available);
    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.listing_not_available)");
    viewModel.notifier.showError(string);
    return Unit.INSTANCE;
  }
}
