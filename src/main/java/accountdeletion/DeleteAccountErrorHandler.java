/*
 * Kotlin one-argument function that the confirm listener passes as the error callback of the
 * deletion request. It ignores the Throwable it receives, posts false to the view model's
 * isLoading and reports a submit event to the flow listener.
 */
package accountdeletion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called when the account deletion request fails.
 */
public final class DeleteAccountErrorHandler
        extends Lambda
        implements Function1 {
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountErrorHandler(DeleteAccountViewModel deleteAccountViewModel) {
        super(1);
        this.viewModel = deleteAccountViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        this.viewModel.isLoading.postValue(false);
        this.viewModel.deletionFlow.onSubmit();
        return Unit.INSTANCE;
    }
}
