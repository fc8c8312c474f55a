package explore.map;

import app.stats.Intrinsics;

import runtime.LambdaBase;

import functions.BroadcastFunction;

import com.welvolin.profile.data.BelsaroTokenResponse;

import base.Unit;

/**
 * Success callback for the token request; a response without a token marks this as a first load.
 */
public final class OnTokenLoaded extends LambdaBase implements BroadcastFunction {

    public final ExploreCarsViewModel viewModel;

    public OnTokenLoaded(ExploreCarsViewModel exploreCarsViewModel) {

        super(1);
        this.viewModel = exploreCarsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BelsaroTokenResponse belsaroTokenResponse = (BelsaroTokenResponse) obj;
        // True exactly when getBelsaroToken() is null; a response that holds a token sets the flag
        // false.
        this.viewModel.isFirstLoad.k(belsaroTokenResponse.getBelsaroToken() == null);
        if (Intrinsics.areEqual(this.viewModel.isFirstLoad.d(), Boolean.TRUE)) {
            this.viewModel.loadingController.onTokenMissing();
        }
        return Unit.INSTANCE;
    }
}
