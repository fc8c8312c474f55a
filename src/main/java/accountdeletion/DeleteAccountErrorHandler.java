package accountdeletion;

import nd0.n_2;

/**
 * Called when the account deletion request fails.
 */
public final class DeleteAccountErrorHandler
        extends be0.l_2
        implements ae0.l_2 {
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountErrorHandler(DeleteAccountViewModel deleteAccountViewModel) {
        super(1);
        this.viewModel = deleteAccountViewModel;
    }

    /**
     * Clears the loading flag before reporting the failure, so observers of isLoading see false
     * first.
     */
    @Override
    public final Object invoke(Object object) {
        this.viewModel.isLoading.l(false);
        this.viewModel.deletionFlow.onDeletionFailed();
        return n_2.a;
    }
}
