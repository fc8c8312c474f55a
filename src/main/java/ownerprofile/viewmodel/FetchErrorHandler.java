package ownerprofile.viewmodel;

import be0.l_2;

import nd0.n_2;

/**
 * Clears the pending-fetch flag on any error so another owner fetch can start.
 */
public final class FetchErrorHandler extends l_2 implements ae0.l_2 {
    public final OwnerProfileViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.pendingOwnerFetch = false;
        return n_2.a;
    }

    public FetchErrorHandler(OwnerProfileViewModel ownerProfileViewModel) {
        super(1);
        this.viewModel = ownerProfileViewModel;
    }
}
