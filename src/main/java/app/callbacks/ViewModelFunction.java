package app.callbacks;

import android.location.Address;

import com.lanletor.location.GeoLoc;
import com.lanletor.location.LocationResult;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import locationsearch.LocationSearchViewModel;

/**
 * A view model's Rx step, chosen by kind. Kind 9 is the location search's "near me" lookup: a
 * device location becomes the LocationResult of its first address (empty texts when the lookup
 * finds none).
 */
public final class ViewModelFunction implements Function<GeoLoc, SingleSource<LocationResult>> {
    public final Object viewModel;
    public final int kind;

    public ViewModelFunction(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public SingleSource<LocationResult> apply(GeoLoc loc) {
        LocationSearchViewModel searchViewModel = (LocationSearchViewModel) viewModel;
        return searchViewModel.locationProvider.getAddress(loc.getLat(), loc.getLng(), 1).singleOrError()
                .map((List<Address> listAddress) -> {
                    Address address = listAddress.isEmpty() ? null : listAddress.get(0);
                    // The city field takes the admin area and the state field the country name,
                    // as the lookup has always filled them.
                    return new LocationResult(loc.getLat(), loc.getLng(),
                            address == null ? "" : joinParts(address.getLocality(), address.getAdminArea()),
                            address != null && address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null,
                            address == null ? null : address.getAdminArea(),
                            address == null ? null : address.getCountryName(),
                            address == null ? null : address.getPostalCode());
                });
    }

    /** "first, second", or the part that is there; "" when neither is. */
    private static String joinParts(String first, String second) {
        if (first == null) {
            return second == null ? "" : second;
        }
        if (second == null) {
            return first;
        }
        return first + ", " + second;
    }
}
