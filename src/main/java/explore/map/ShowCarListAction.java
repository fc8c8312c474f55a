/*
 * Tells the view model's loadingController to show the list through onShowList, then returns Unit,
 * as a no-argument callback that holds only the view model.
 */
package explore.map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowCarListAction extends Lambda implements Function0 {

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
