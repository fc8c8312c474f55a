/*
 * Mapping function behind formattedAddress: each new location becomes its formatAddress line, and
 * a null location becomes "".
 */
package addressconfirm;

import com.lanletor.location.LocationResult;

import androidx.arch.core.util.Function;

/**
 * Maps LocationResult to formatted address string.
 */
public final class LocationFormatFunction implements Function {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object apply(Object it) {
        AddressConfirmViewModel model = this.viewModel;
        LocationResult result = (LocationResult) it;
        // Every mapped value, null included, also posts true to isEnabled, meeting one half of
        // ValidInputPredicate's check; for a null location the blank "" still keeps confirm off.
        model.isEnabled.postValue(Boolean.TRUE);
        String formatted;
        if (result != null) {
            String address = model.formatAddress(result);
            formatted = address != null ? address : "";
        } else {
            formatted = "";
        }
        return formatted;
    }

    public LocationFormatFunction(AddressConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
