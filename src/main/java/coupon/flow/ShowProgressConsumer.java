/*
 * Rx consumer that ignores the item it receives and posts true to the view model's loading
 * LiveData, the opposite of what HideProgressAction posts.
 */
package coupon.flow;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ShowProgressConsumer implements Consumer<Object> {

    public final CouponViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        CouponViewModel couponsViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(couponsViewModel, "this$0");
        couponsViewModel.loading.postValue(Boolean.TRUE);
    }

    public ShowProgressConsumer(CouponViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
