package addressconfirm;

import android.location.Address;

import androidx.lifecycle.e0_2;

import com.lanletor.location.LocationResult;

import java.util.List;

/**
 * Set the LiveData location of the viewModel to be the first address and clears the session token.
 */
public final class AddressResultHandler extends be0.l_2 implements ae0.l_2 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        List it = (List) value;
        AddressConfirmViewModel model = this.viewModel;
        e0_2<LocationResult> location = model.location;
        // Uses the first address from the list; toAddress handles a null address with empty
        // values.
        location.l(model.toAddress((Address) od0.q.B0(it)));
        // Clearing the token ends this autocomplete session once a place has been resolved.
        this.viewModel.sessionToken = null;
        return nd0.n_2.a;
    }

    public AddressResultHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
