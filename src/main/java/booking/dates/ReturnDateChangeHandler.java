/*
 * Callback for a newly chosen return date. It posts the date as given and marks the return as
 * selected; unlike the pickup handler, it does not compare the date with the pickup.
 */
package booking.dates;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReturnDateChangeHandler extends Lambda implements Function1 {
   public final DateSelectionViewModel viewModel;

   public ReturnDateChangeHandler(DateSelectionViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      Calendar returnDate = (Calendar)value;
      Intrinsics.checkNotNullParameter(returnDate, "it");
      this.viewModel.returnDate.postValue(returnDate);
      DateSelectionViewModel model = this.viewModel;
      model.returnColor.postValue(model.colorFor(true));
      return Unit.INSTANCE;
   }
}
