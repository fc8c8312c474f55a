package addressconfirm;

import com.lanletor.location.LocationResult;

/**
 * Publishes the address of a LocationResult and sets it as the location.
 */
public final class LocationUpdateHandler extends be0.l_2 implements ae0.l_2 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        LocationResult it = (LocationResult) value;
        // The address is published before the location, which also triggers reformatting and
        // confirm updates.
        this.viewModel.addressLive.k(it.getAddress());
        this.viewModel.location.l(it);
        return nd0.n_2.a;
    }

    public LocationUpdateHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
