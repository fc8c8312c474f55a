/*
 * Rx completion action that posts false to the view model's loading LiveData; postValue lets it
 * run on a background thread, with the value applied on the main thread.
 */
package coupon.flow;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class HideProgressAction implements Action {

    public final CouponViewModel viewModel;

    @Override
    public final void run() {
        CouponViewModel couponsViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(couponsViewModel, "this$0");
        couponsViewModel.loading.postValue(Boolean.FALSE);
    }

    public HideProgressAction(CouponViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
