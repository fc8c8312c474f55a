/*
 * Callback for a LocationResult: posts its getAddress() text to addressLive, which resultLiveData
 * also points to, and the result itself to location.
 */
package addressconfirm;

import com.lanletor.location.LocationResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Publishes the address of a LocationResult and sets it as the location.
 */
public final class LocationUpdateHandler extends Lambda implements Function1 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        LocationResult it = (LocationResult) value;
        this.viewModel.addressLive.postValue(it.getAddress());
        // Posting to location makes formattedAddress recompute, and through it confirmEnabledLive.
        this.viewModel.location.postValue(it);
        return Unit.INSTANCE;
    }

    public LocationUpdateHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
