/*
 * Handles a failed car search. It logs the message under the "ExploreCarsMap" tag, shows a fixed
 * error text through the view model's cacheStore, records the error in analytics and posts false
 * to the loading flag.
 */
package explore.map;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class OnExploreError extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final ExploreCarsViewModel2 viewModel;

    public OnExploreError(ExploreCarsViewModel2 exploreCarsViewModel2) {

        super(1);
        this.viewModel = exploreCarsViewModel2;
    }

    @Override
    public final Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        String message = th.getMessage();
        // A Throwable without a message is logged as an empty string instead of null.
        if (message == null) {
            message = "";
        }
        Log.e("ExploreCarsMap", message);
        this.viewModel.cacheStore.showError("Error occurred, please try again");
        this.viewModel.analytics.trackExploreError();
        this.viewModel.loadingLiveData.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
