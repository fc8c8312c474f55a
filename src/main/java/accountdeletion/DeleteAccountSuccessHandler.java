/*
 * Kotlin zero-argument function that the confirm listener passes as the completion callback of the
 * deletion request. It posts true to the view model's isLoading and reports a back event to the
 * flow listener; postValue hands the value over to the main thread.
 */
package accountdeletion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Called when the account deletion request completes.
 */
public final class DeleteAccountSuccessHandler
        extends Lambda
        implements Function0 {
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountSuccessHandler(DeleteAccountViewModel deleteAccountViewModel) {
        super(0);
        this.viewModel = deleteAccountViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.isLoading.postValue(true);
        this.viewModel.deletionFlow.onBack();
        return Unit.INSTANCE;
    }
}
