package app.evvitra.listing;

import runtime.LambdaBase;

import app.stats.Intrinsics;

import com.lanletor.hyrecarandroid.R;

import functions.BroadcastFunction;

import core.Unit;

public final class ListingErrorHandler extends LambdaBase implements BroadcastFunction {
  public final InsuranceViewModel viewModel;

  public ListingErrorHandler(InsuranceViewModel insuranceViewModel) {
    super(1);
    viewModel = insuranceViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((Throwable) obj, "it");
    viewModel.navigator.exit();
    String string = viewModel.resources.getString(R.string.listing_not_available);
    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.listing_not_available)");
    viewModel.notifier.showError(string);
    return Unit.INSTANCE;
  }
}
