/*
 * Forwards a checkout event to the view model's loadingController.onCheckout and returns Unit, as
 * a no-argument callback that holds only the view model reference.
 */
package explore.map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnCheckoutAction extends Lambda implements Function0 {

    public final ExploreCarsViewModel viewModel;

    public OnCheckoutAction(ExploreCarsViewModel exploreCarsViewModel) {

        super(0);
        this.viewModel = exploreCarsViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.loadingController.onCheckout();
        return Unit.INSTANCE;
    }
}
