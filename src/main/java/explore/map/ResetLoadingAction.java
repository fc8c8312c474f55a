package explore.map;

import j3.a0_2;

/**
 * Clears both the loading and refreshing flags together, so neither spinner is left showing after
 * a request ends.
 */
public final class ResetLoadingAction implements ic0.a_2 {

  public final ExploreCarsViewModel viewModel;

  @Override
  public final void run() {
    ExploreCarsViewModel this_ = viewModel;
    a0_2.e(this_, "this$0");
    this_.isLoading.l(Boolean.FALSE);
    this_.isRefreshing.l(Boolean.FALSE);
  }

  public ResetLoadingAction(ExploreCarsViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
