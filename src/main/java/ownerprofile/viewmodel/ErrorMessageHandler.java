package ownerprofile.viewmodel;

import be0.l_2;

import nd0.n_2;

/**
 * Publishes a failure's message to errorMessage, which may be null for exceptions without one.
 */
public final class ErrorMessageHandler extends l_2 implements ae0.l_2 {
    public final OwnerProfileViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        this.viewModel.errorMessage.l(it.getMessage());
        return n_2.a;
    }

    public ErrorMessageHandler(OwnerProfileViewModel ownerProfileViewModel) {
        super(1);
        this.viewModel = ownerProfileViewModel;
    }
}
