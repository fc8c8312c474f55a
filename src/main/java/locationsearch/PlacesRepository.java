/*
 * Adapts a Places client to PlacesSource by turning its callback-based Tasks into RxJava Singles.
 * Both methods are lazy: nothing reaches the client until the Single is subscribed. At that point
 * AutocompleteSubscriber or PlaceFetchSubscriber makes the request, and each new subscription
 * sends a fresh request.
 */
package locationsearch;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.reactivex.Single;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.internal.operators.single.SingleCreate;

public final class PlacesRepository implements PlacesSource {
    public final PlacesClient placesClient;

    public PlacesRepository(PlacesClient placesClient) {
        this.placesClient = placesClient;
    }

    @Override
    public Single<List<AutocompletePrediction>> findPredictions(String query, AutocompleteSessionToken token) {
        Intrinsics.checkNotNullParameter(query, "query");
        // RxJavaPlugins.onAssembly lets any installed assembly hook wrap the Single and returns it
        // unchanged when no hook is set; Single.create in fetchPlace applies the same hook.
        Single<List<AutocompletePrediction>> onAssembly = RxJavaPlugins.onAssembly(new SingleCreate(new AutocompleteSubscriber(token, query, this)));
        Intrinsics.checkNotNullExpressionValue(onAssembly, "create { emitter ->\n\n        val request = FindAutocompletePredictionsRequest.builder()\n            .setCountry(\"us\")\n            .setSessionToken(token)\n            .setQuery(query)\n            .build()\n        Log.e(\"Places\", \"$token ${query.orEmpty()}\")\n        placesClient.findAutocompletePredictions(request).addOnSuccessListener {\n            emitter.onSuccess(it.autocompletePredictions)\n        }\n    }");
        return onAssembly;
    }

    @Override
    public Single<Place> fetchPlace(String placeId) {
        // An empty id passes this check and is left for the Places client to reject.
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Single<Place> create = Single.create(new PlaceFetchSubscriber(placeId, this));
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n        val request = FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LAT_LNG))\n        placesClient.fetchPlace(request).addOnSuccessListener {\n            emitter.onSuccess(it.place)\n        }\n    }");
        return create;
    }
}
