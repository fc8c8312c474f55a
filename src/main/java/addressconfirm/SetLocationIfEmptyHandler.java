package addressconfirm;

import com.lanletor.location.LocationResult;

/**
 * Sets the location LiveData if no location is set yet.
 */
public final class SetLocationIfEmptyHandler extends be0.l_2 implements ae0.l_2 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        LocationResult it = (LocationResult) value;
        // Keeps any location already chosen; only the first result arrives while location is still
        // unset.
        if (this.viewModel.location.d() == null) {
            this.viewModel.location.l(it);
        }
        return nd0.n_2.a;
    }

    public SetLocationIfEmptyHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
