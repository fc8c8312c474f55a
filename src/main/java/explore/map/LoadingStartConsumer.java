/*
 * Consumer for a subscribe hook. When it receives a subscription's Disposable, it posts true to
 * the view model's isLoading. It uses postValue, so it works from any thread; the cast throws if
 * the input is not a Disposable.
 */
package explore.map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStartConsumer implements Consumer {

  public final ExploreCarsViewModel viewModel;

  @Override
  public final void accept(Object obj) {
    ExploreCarsViewModel this_ = viewModel;
    Disposable disposable = (Disposable) obj;
    Intrinsics.checkNotNullParameter(this_, "this$0");
    this_.isLoading.postValue(Boolean.TRUE);
  }

  public LoadingStartConsumer(ExploreCarsViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
