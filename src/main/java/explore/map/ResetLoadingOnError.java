package explore.map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Failure callback for the view model: whatever the error, isFirstLoad ends up FALSE.
 */
public final class ResetLoadingOnError extends Lambda implements Function1 {

    public final ExploreCarsViewModel viewModel;

    public ResetLoadingOnError(ExploreCarsViewModel exploreCarsViewModel) {
        super(1);
        this.viewModel = exploreCarsViewModel;
    }

    @Override
    public final Object invoke(Object throwable) {
        // A value that is not a Throwable fails at the cast, before the null check.
        Intrinsics.checkNotNullParameter((Throwable) throwable, "throwable");
        this.viewModel.isFirstLoad.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
