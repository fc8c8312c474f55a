/*
 * Runs each time the Single from PlacesRepository.findPredictions is subscribed. It builds an
 * autocomplete request limited to country "us" with the caller's session token and query, and logs
 * the token and query. It then sends the request through the repository's Places client and routes
 * the response to the emitter.
 */
package locationsearch;

import android.util.Log;

import app.callbacks.EmitterSuccessListener;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class AutocompleteSubscriber implements SingleOnSubscribe {
    public final String query;
    public final PlacesRepository repository;
    public final AutocompleteSessionToken token;

    public AutocompleteSubscriber(AutocompleteSessionToken autocompleteSessionToken, String str, PlacesRepository placesRepository) {
        this.token = autocompleteSessionToken;
        this.query = str;
        this.repository = placesRepository;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        AutocompleteSessionToken autocompleteSessionToken = this.token;
        String str = this.query;
        PlacesRepository placesRepository = this.repository;
        // A null token, query or repository throws here at subscribe time, and Single.create turns
        // that exception into an error for the subscriber.
        Intrinsics.checkNotNullParameter(autocompleteSessionToken, "$token");
        Intrinsics.checkNotNullParameter(str, "$query");
        Intrinsics.checkNotNullParameter(placesRepository, "this$0");
        // Passing the same session token on every request of one search groups those requests into
        // a single Places session.
        FindAutocompletePredictionsRequest build = FindAutocompletePredictionsRequest.builder().setCountry("us").setSessionToken(autocompleteSessionToken).setQuery(str).build();
        Intrinsics.checkNotNullExpressionValue(build, "builder()\n            .setCountry(\"us\")\n            .setSessionToken(token)\n            .setQuery(query)\n            .build()");
        Log.e("Places", autocompleteSessionToken + " " + str);
        // Success and failure listeners are attached, so the emitter is always signalled.
        final SingleEmitter singleEmitter = emitter;
        placesRepository.placesClient.findAutocompletePredictions(build).addOnSuccessListener(new EmitterSuccessListener(emitter)).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // onError ends the Single with the Task's exception, so no value is emitted after
                // a failed lookup.
                singleEmitter.onError(e);
            }
        });
    }
}
