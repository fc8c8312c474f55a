package explore.map;

import j3.a0_2;

/**
 * Marks loading as started when a subscription begins; the disposable passed in is not used.
 */
public final class LoadingStartConsumer implements ic0.e_2 {

  public final ExploreCarsViewModel viewModel;

  @Override
  public final void accept(Object obj) {
    ExploreCarsViewModel this_ = viewModel;
    gc0.b_2 disposable = (gc0.b_2) obj;
    a0_2.e(this_, "this$0");
    this_.isLoading.l(Boolean.TRUE);
  }

  public LoadingStartConsumer(ExploreCarsViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
