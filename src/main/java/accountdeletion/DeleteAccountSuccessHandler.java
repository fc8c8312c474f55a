package accountdeletion;

import nd0.n_2;

/**
 * Called when the account deletion request completes.
 */
public final class DeleteAccountSuccessHandler
        extends be0.l_2
        implements ae0.a_2 {
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountSuccessHandler(DeleteAccountViewModel deleteAccountViewModel) {
        super(0);
        this.viewModel = deleteAccountViewModel;
    }

    /**
     * Sets isLoading to true before reporting success, unlike the failure path, which sets it to
     * false.
     */
    @Override
    public final Object invoke() {
        this.viewModel.isLoading.l(true);
        this.viewModel.deletionFlow.onDeletionSucceeded();
        return n_2.a;
    }
}
