package coupon.flow;

import j3.a0_2;

/**
 * Clears the loading flag on the view model once the coupon work finishes.
 */
public final class HideProgressAction implements ic0.a_2 {

    public final CouponViewModel viewModel;

    @Override
    public final void run() {
        CouponViewModel couponsViewModel = this.viewModel;
        // Fails fast if the view model reference is null.
        a0_2.e(couponsViewModel, "this$0");
        couponsViewModel.loading.l(Boolean.FALSE);
    }

    public HideProgressAction(CouponViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
