/*
 * Contract for the two Places lookups used by the search: autocomplete predictions for a query
 * within a session token, and one place fetched by id, each as a Single.
 */
package locationsearch;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import io.reactivex.Single;

import java.util.List;

public interface PlacesSource {
    Single<Place> fetchPlace(String placeId);

    Single<List<AutocompletePrediction>> findPredictions(String query, AutocompleteSessionToken token);
}
