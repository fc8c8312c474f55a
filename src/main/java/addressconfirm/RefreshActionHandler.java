package addressconfirm;

/**
 * Refresh action handler.
 */
public final class RefreshActionHandler extends be0.l_2 implements ae0.a_2 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke() {
        // Despite the name, this moves the flow on to the SSN step.
        this.viewModel.router.showSsn();
        return nd0.n_2.a;
    }

    public RefreshActionHandler(AddressConfirmViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
