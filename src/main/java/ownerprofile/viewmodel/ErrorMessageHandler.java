/*
 * A Kotlin one-argument function that takes a failure and posts its message to the view model's
 * error message LiveData.
 */
package ownerprofile.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final OwnerProfileViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // postValue lets this run from any thread, and a Throwable with no message posts null.
        this.viewModel.errorMessage.postValue(it.getMessage());
        return Unit.INSTANCE;
    }

    public ErrorMessageHandler(OwnerProfileViewModel ownerProfileViewModel) {
        super(1);
        this.viewModel = ownerProfileViewModel;
    }
}
