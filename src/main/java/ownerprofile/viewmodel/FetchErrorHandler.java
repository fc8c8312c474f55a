/*
 * A Kotlin one-argument function run when the owner fetch fails, clearing the view model's pending
 * flag so that fetchOwnerByIdAndCars can start again.
 */
package ownerprofile.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchErrorHandler extends Lambda implements Function1 {
    public final OwnerProfileViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        // The error argument is ignored; only the flag changes.
        this.viewModel.pendingOwnerFetch = false;
        return Unit.INSTANCE;
    }

    public FetchErrorHandler(OwnerProfileViewModel ownerProfileViewModel) {
        super(1);
        this.viewModel = ownerProfileViewModel;
    }
}
