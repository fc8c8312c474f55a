package explore.map;

import functions.Function0;

import runtime.LambdaBase;

import base.Unit;

/**
 * No-argument action that asks the loading controller to show the car list.
 */
public final class ShowCarListAction extends LambdaBase implements Function0 {

    public final ExploreCarsViewModel viewModel;

    public ShowCarListAction(ExploreCarsViewModel exploreCarsViewModel) {

        super(0);
        this.viewModel = exploreCarsViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.loadingController.onShowList();
        return Unit.INSTANCE;
    }
}
