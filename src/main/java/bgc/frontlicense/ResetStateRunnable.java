/*
 * Rx Action that clears a loading flag chosen by kind. Kind 0 targets
 * FrontLicenseViewModel.loading, kind 1 targets OfferCheckoutViewModel.isPaymentLoading, and any
 * other kind targets ProfileImageViewModel.isLoading. owner must match that type. postValue lets
 * run be called from any thread.
 */
package bgc.frontlicense;

import app.booking.OfferCheckoutViewModel;

import profile.image.ProfileImageViewModel;

import io.reactivex.functions.Action;

public final class ResetStateRunnable implements Action {
  public final int kind;
  public final Object owner;

  @Override
  public final void run() {
      switch (kind) {
          case 0: {
              FrontLicenseViewModel viewModel = (FrontLicenseViewModel) owner;
              viewModel.loading.postValue(false);
              break;
          }
          case 1: {
              OfferCheckoutViewModel checkoutViewModel = (OfferCheckoutViewModel) owner;
              checkoutViewModel.isPaymentLoading.postValue(false);
              break;
          }
          default: {
              ProfileImageViewModel profileViewModel = (ProfileImageViewModel) owner;
              profileViewModel.isLoading.postValue(false);
          }
      }
  }

  public ResetStateRunnable(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
  }
}
