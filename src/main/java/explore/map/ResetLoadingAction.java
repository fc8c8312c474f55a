/*
 * Action that posts false to the view model's isLoading and isRefreshing when run, using postValue
 * so any thread may run it. Unlike the doFinally in fetchCarsNearLocation, it leaves
 * isShowLoadingAnimation unchanged.
 */
package explore.map;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ResetLoadingAction implements Action {

  public final ExploreCarsViewModel viewModel;

  @Override
  public final void run() {
    ExploreCarsViewModel this_ = viewModel;
    Intrinsics.checkNotNullParameter(this_, "this$0");
    this_.isLoading.postValue(Boolean.FALSE);
    this_.isRefreshing.postValue(Boolean.FALSE);
  }

  public ResetLoadingAction(ExploreCarsViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
