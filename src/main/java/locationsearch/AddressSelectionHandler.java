/*
 * Kotlin function object run with a list of Address results after a place prediction is chosen. It
 * appends the prediction as JSON to the stored search history. It then builds the view model's
 * last location from the first address and the prediction's texts, and clears the autocomplete
 * session token.
 */
package locationsearch;

import android.location.Address;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;
import com.lanletor.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import location.pulse.PlacePrediction;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class AddressSelectionHandler extends Lambda implements Function1 {
    public final PlacePrediction prediction;
    public final LocationSearchViewModel viewModel;

    public AddressSelectionHandler(LocationSearchViewModel locationSearchViewModel, PlacePrediction placePrediction) {
        super(1);
        this.viewModel = locationSearchViewModel;
        this.prediction = placePrediction;
    }

    @Override
    public Object invoke(Object obj) {
        List<Address> list = (List) obj;
        LocationSearchViewModel locationSearchViewModel = this.viewModel;
        PlacePrediction placePrediction = this.prediction;
        Objects.requireNonNull(locationSearchViewModel);
        Intrinsics.checkNotNullParameter(placePrediction, "prediction");
        // blockingGet holds the calling thread until the saved history loads, and the list is
        // copied into a mutable one so the new entry can be appended.
        List history = CollectionsKt.toMutableList((Collection) locationSearchViewModel.hcCache.loadSearchHistory().blockingGet());
        String json = new Gson().toJson(placePrediction);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(prediction)");
        ((ArrayList) history).add(json);
        // Keeps only the 10 newest entries and then turns them into a set, so a repeated
        // prediction collapses into one entry; for example, 10 stored entries plus 1 new one is
        // 11, trimmed to the last 10.
        locationSearchViewModel.hcCache.saveSearchHistory(CollectionsKt.toSet(CollectionsKt.takeLast(history, 10)));
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Address address = CollectionsKt.firstOrNull(list);
        LocationSearchViewModel locationSearchViewModel2 = this.viewModel;
        double lng = 0.0;
        // With no address, latitude and longitude both fall back to 0.0 and every other address
        // field becomes null.
        double latitude = address == null ? 0.0d : address.getLatitude();
        if (address != null) {
            lng = address.getLongitude();
        }
        double longitude = lng;
        String str = this.prediction.primaryText + ", " + this.prediction.secondaryText;
        String addressLine = address == null ? null : address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        String adminArea = address == null ? null : address.getAdminArea();
        String countryName = address == null ? null : address.getCountryName();
        String postalCode = address == null ? null : address.getPostalCode();
        locationSearchViewModel2.lastLocation = new LocationResult(latitude, longitude, str, addressLine, adminArea, countryName, postalCode);
        // A null token ends the session, and SearchTextWatcher creates a fresh one on the next
        // non-empty edit.
        this.viewModel.sessionToken = null;
        return Unit.INSTANCE;
    }
}
