/*
 * Stand-in for the Places SDK's client (the SDK and its service are not served here). Written for
 * this project: predictions come from the platform Geocoder's answers for the query (limited to the
 * request's country), each kept in memory under its place id so that fetchPlace returns it with
 * the fields asked for.
 */
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class StandInPlacesClient implements PlacesClient {
    /**
     * Places live only in this process's memory, so fetchPlace finds just the ids an earlier
     * findAutocompletePredictions here returned, whereas the SDK fetches any place id from its
     * service.
     */
    private static final Map<String, Place> PLACES = new ConcurrentHashMap<>();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int MAX_RESULTS = 5;

    private final Context context;

    public StandInPlacesClient(Context context) {
        this.context = context;
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            Place place = PLACES.get(request.getPlaceId());
            if (place == null) {
                // An unknown id fails the task with IllegalArgumentException, unlike the SDK,
                // which fails with ApiException.
                throw new IllegalArgumentException("NOT_FOUND: no place " + request.getPlaceId());
            }
            // Only the asked-for fields are filled in, as the service answers.
            List<Place.Field> fields = request.getPlaceFields();
            return new FetchPlaceResponse(new Place(place.getId(),
                    fields.contains(Place.Field.NAME) ? place.getName() : null,
                    fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null,
                    fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null));
        });
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            String query = request.getQuery();
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (query == null || query.trim().isEmpty()) {
                return new FindAutocompletePredictionsResponse(predictions);
            }
            List<Address> addresses = new Geocoder(context, Locale.US).getFromLocationName(query, MAX_RESULTS);
            for (Address address : addresses == null ? Collections.<Address>emptyList() : addresses) {
                String country = request.getCountry();
                if (country != null && address.getCountryCode() != null && !country.equalsIgnoreCase(address.getCountryCode())) {
                    continue;
                }
                String primary = address.getLocality() != null ? address.getLocality()
                        : address.getFeatureName() != null ? address.getFeatureName() : query;
                String secondary = join(address.getAdminArea(), address.getCountryName());
                // The place id is the coordinates to six decimals, such as "48.858400,2.294500",
                // not a service place id.
                String placeId = String.format(Locale.US, "%.6f,%.6f", address.getLatitude(), address.getLongitude());
                String full = secondary.isEmpty() ? primary : primary + ", " + secondary;
                PLACES.put(placeId, new Place(placeId, primary, full,
                        new LatLng(address.getLatitude(), address.getLongitude())));
                predictions.add(new AutocompletePrediction(placeId, primary, secondary,
                        Collections.singletonList(address.getLocality() != null ? Place.Type.LOCALITY : Place.Type.GEOCODE)));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    private static String join(String a, String b) {
        if (a == null || a.isEmpty()) return b == null ? "" : b;
        if (b == null || b.isEmpty()) return a;
        return a + ", " + b;
    }
}
