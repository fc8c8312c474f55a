package auth.register;

/**
 * No-argument action that retries the next-step handler.
 */
public final class RetryAction extends be0.l_2 implements ae0.a_2 {
    public final RegisterViewModel viewModel;

    public RetryAction(RegisterViewModel registerViewModel) {
        super(0);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onNextClicked();
        return nd0.n_2.a;
    }
}
