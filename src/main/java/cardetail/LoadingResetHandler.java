/*
 * Callback that ignores its argument and sets the view model's loadingFlag to false; the separate
 * loading live data is left as it is.
 */
package cardetail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LoadingResetHandler extends Lambda implements Function1 {
    public final CarDetailViewModel viewModel;

    public LoadingResetHandler(CarDetailViewModel carDetailViewModel) {
        super(1);
        this.viewModel = carDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.viewModel.loadingFlag = false;
        return Unit.INSTANCE;
    }
}
