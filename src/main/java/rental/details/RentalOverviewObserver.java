package rental.details;

import functions.BroadcastFunction;

import app.rentals.RatingResponse;

import support.LambdaBase;

import runtime.UnitValue;

public final class RentalOverviewObserver extends LambdaBase implements BroadcastFunction {
   public final RentalDetailsViewModel viewModel;

   /**
    * Passes the rating from the response to lateFee.
    */
   public final Object invoke(Object value) {
      RatingResponse overview = (RatingResponse) value;
      this.viewModel.lateFee.k(overview.rating);
      return UnitValue.INSTANCE;
   }

   public RentalOverviewObserver(RentalDetailsViewModel vm) {
      super(1);
      this.viewModel = vm;
   }
}
