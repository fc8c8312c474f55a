package auth.register;

/**
 * Moves to the next step only on true; false leaves the screen unchanged.
 */
public final class SuccessHandler extends be0.l_2 implements ae0.l_2 {
    public final RegisterViewModel viewModel;

    public SuccessHandler(RegisterViewModel registerViewModel) {
        super(1);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke(Object bool) {
        Boolean isSuccess = (Boolean) bool;
        j3.a0_2.d(isSuccess, "isSuccess");
        if (isSuccess.booleanValue()) {
            this.viewModel.router.navigateNext();
        }
        return nd0.n_2.a;
    }
}
