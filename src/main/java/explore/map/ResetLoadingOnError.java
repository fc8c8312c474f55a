/*
 * Error handler that ignores the Throwable's details and posts false to the view model's
 * isFirstLoad, so a failed request leaves the flag off. A null Throwable fails the parameter check
 * with an exception.
 */
package explore.map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ResetLoadingOnError extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final ExploreCarsViewModel viewModel;

    public ResetLoadingOnError(ExploreCarsViewModel exploreCarsViewModel) {
        super(1);
        this.viewModel = exploreCarsViewModel;
    }

    @Override
    public final Unit invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.viewModel.isFirstLoad.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
