/*
 * Rx Action that clears a busy flag on one of three view models, chosen by the kind number given
 * at construction.
 */
package app.bgc.checkout;

import cardetail.CarDetailViewModel;

import cardlist.CardListViewModel;

import io.reactivex.functions.Action;

public final class ResetFlagTask implements Action {
   public final int kind;
   public final Object target;

   public ResetFlagTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   // Clears the in-progress flag of the view model selected by kind.
   @Override
   public final void run() {
      Object target = this.target;
      // The target must match the kind, or run throws ClassCastException. Kind 0 needs a
      // CheckoutViewModel, kind 1 a CarDetailViewModel, and any other kind a CardListViewModel.
      // That last branch uses setValue, which LiveData accepts only on the main thread.
      switch(this.kind) {
      case 0:
         ((CheckoutViewModel)target).pendingFlag.postValue(Boolean.FALSE);
         return;
      case 1:
         ((CarDetailViewModel)target).loadingFlag = false;
         return;
      default:
         ((CardListViewModel)target).isLoading.setValue(Boolean.FALSE);
      }
   }
}
