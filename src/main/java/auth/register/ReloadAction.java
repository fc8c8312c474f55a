package auth.register;

/**
 * No-argument action that calls the same next-step handler as the retry action.
 */
public final class ReloadAction extends be0.l_2 implements ae0.a_2 {
    public final RegisterViewModel viewModel;

    public ReloadAction(RegisterViewModel registerViewModel) {
        super(0);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onNextClicked();
        return nd0.n_2.a;
    }
}
