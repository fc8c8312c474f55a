package booking.dates;

import be0.l_2;

import j3.a0_2;

import java.util.Calendar;

import nd0.n_2;

/**
 * Stores the chosen return date without checking it against the pickup date, so only the pickup
 * handler enforces the two-day gap.
 */
public final class ReturnDateChangeHandler extends l_2 implements ae0.l_2 {
   public final DateSelectionViewModel viewModel;

   public ReturnDateChangeHandler(DateSelectionViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      Calendar returnDate = (Calendar)value;
      a0_2.e(returnDate, "it");
      this.viewModel.returnDate.k(returnDate);
      DateSelectionViewModel model = this.viewModel;
      model.returnColor.k(model.colorFor(true));
      return n_2.a;
   }
}
