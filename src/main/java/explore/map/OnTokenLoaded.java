/*
 * Posts to isFirstLoad whether the response's getBelsaroToken() returned null. In that case it
 * also tells the loadingController that the token is missing.
 */
package explore.map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.welvolin.profile.data.BelsaroTokenResponse;

import kotlin.Unit;

public final class OnTokenLoaded extends Lambda<Unit> implements Function1<BelsaroTokenResponse, Unit> {

    public final ExploreCarsViewModel viewModel;

    public OnTokenLoaded(ExploreCarsViewModel exploreCarsViewModel) {

        super(1);
        this.viewModel = exploreCarsViewModel;
    }

    @Override
    public final Unit invoke(BelsaroTokenResponse belsaroTokenResponse) {
        // True exactly when getBelsaroToken() is null; a response that holds a token sets the flag
        // false.
        boolean firstLoad = belsaroTokenResponse.getBelsaroToken() == null;
        // postValue delivers on the main thread later, so observers can see this value after
        // onTokenMissing has already run.
        this.viewModel.isFirstLoad.postValue(firstLoad);
        if (firstLoad) {
            this.viewModel.loadingController.onTokenMissing();
        }
        return Unit.INSTANCE;
    }
}
