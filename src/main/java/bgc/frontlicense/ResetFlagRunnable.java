/*
 * Rx Action that clears a loading flag: kind 0 posts false to FrontLicenseViewModel.loading, and
 * any other kind posts false to SsnViewModel.isLoading. owner must have the type its kind expects,
 * or run throws ClassCastException.
 */
package bgc.frontlicense;

import io.reactivex.functions.Action;

import ssn.SsnViewModel;

public final class ResetFlagRunnable implements Action {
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
          default: {
              SsnViewModel ssnViewModel = (SsnViewModel) owner;
              ssnViewModel.isLoading.postValue(false);
          }
      }
  }

  public ResetFlagRunnable(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
  }
}
