/*
 * Callback for a newly chosen pickup date. It stores the date, marks the pickup as selected, and
 * pushes the return date forward when that date would be less than two whole days after the
 * pickup.
 */
package booking.dates;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PickupDateChangeHandler extends Lambda implements Function1 {
   public final DateSelectionViewModel viewModel;

   public PickupDateChangeHandler(DateSelectionViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      Calendar pickup = (Calendar)value;
      Intrinsics.checkNotNullParameter(pickup, "it");
      this.viewModel.pickupDate.postValue(pickup);
      DateSelectionViewModel model = this.viewModel;
      model.pickupColor.postValue(model.colorFor(true));
      // getValue returns the last applied value, not anything posted in the same frame. The day
      // count truncates: a pickup at 10:00 and a return two days later at 09:00 are 47 hours
      // apart, which counts as 1 day, so the return is reset to 10:00 two days after the pickup. A
      // return before the pickup gives a negative count and is also reset.
      Calendar currentReturn = this.viewModel.returnDate.getValue();
      // Keep the return date at least two days after the pickup date
      if (currentReturn == null || (int)((currentReturn.getTimeInMillis() - pickup.getTimeInMillis()) / 86400000L) < 2) {
         MutableLiveData<Calendar> returnDate = this.viewModel.returnDate;
         // Cloned so that adding days does not change the pickup Calendar that was just posted.
         Calendar minimumReturn = (Calendar)pickup.clone();
         // add rolls over month and year ends.
         minimumReturn.add(Calendar.DAY_OF_MONTH, 2);
         returnDate.postValue(minimumReturn);
         DateSelectionViewModel updated = this.viewModel;
         updated.returnColor.postValue(updated.colorFor(true));
      }

      return Unit.INSTANCE;
   }
}
