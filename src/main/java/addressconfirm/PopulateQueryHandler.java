package addressconfirm;

/**
 * Sets the query text when it is still empty or blank.
 */
public final class PopulateQueryHandler extends be0.l_2 implements ae0.l_2 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        CharSequence current = this.viewModel.queryText.d();
        // Only fills an empty or whitespace-only query, so text the user already typed is never
        // overwritten.
        if (current == null || pg0.l_2.c0(current)) {
            this.viewModel.queryText.l(it);
        }
        return nd0.n_2.a;
    }

    public PopulateQueryHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
