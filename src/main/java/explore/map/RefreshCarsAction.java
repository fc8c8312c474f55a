/*
 * Passes a refresh request to the view model's loadingController.onRefresh and returns Unit, as a
 * no-argument callback that holds only the view model reference.
 */
package explore.map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RefreshCarsAction extends Lambda implements Function0 {

    public final ExploreCarsViewModel viewModel;

    public RefreshCarsAction(ExploreCarsViewModel exploreCarsViewModel) {

        super(0);
        this.viewModel = exploreCarsViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.loadingController.onRefresh();
        return Unit.INSTANCE;
    }
}
