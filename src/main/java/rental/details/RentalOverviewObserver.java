/*
 * Kotlin one-argument function that takes a RatingResponse and posts its rating field into the
 * view model's lateFee LiveData, returning Unit.
 */
package rental.details;

import kotlin.jvm.functions.Function1;

import app.rentals.RatingResponse;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RentalOverviewObserver extends Lambda implements Function1 {
   public final RentalDetailsViewModel viewModel;

   public final Object invoke(Object value) {
      RatingResponse overview = (RatingResponse) value;
      // postValue may be called off the main thread; observers get the value later on the main
      // thread.
      this.viewModel.lateFee.postValue(overview.rating);
      return Unit.INSTANCE;
   }

   public RentalOverviewObserver(RentalDetailsViewModel vm) {
      super(1);
      this.viewModel = vm;
   }
}
