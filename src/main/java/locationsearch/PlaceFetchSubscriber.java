/*
 * Runs each time the Single from PlacesRepository.fetchPlace is subscribed. It asks the
 * repository's Places client for one place by id, requesting only its coordinates, and reports the
 * outcome through the emitter.
 */
package locationsearch;

import kotlin.collections.CollectionsKt;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import graphql.mapping.EmitterSuccessCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceFetchSubscriber implements SingleOnSubscribe {
    public final String placeId;
    public final PlacesRepository repository;

    public PlaceFetchSubscriber(String str, PlacesRepository placesRepository) {
        this.placeId = str;
        this.repository = placesRepository;
    }

    @Override
    public void subscribe(final SingleEmitter emitter) {
        String str = this.placeId;
        PlacesRepository placesRepository = this.repository;
        Intrinsics.checkNotNullParameter(str, "$placeId");
        // A null id or repository throws here at subscribe time, and Single.create delivers that
        // exception to the subscriber as an error.
        Intrinsics.checkNotNullParameter(placesRepository, "this$0");
        // Only LAT_LNG is requested, so the returned Place carries coordinates and leaves other
        // fields unset.
        FetchPlaceRequest newInstance = FetchPlaceRequest.newInstance(str, CollectionsKt.listOf(Place.Field.LAT_LNG));
        Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(placeId, listOf(Place.Field.LAT_LNG))");
        // Success and failure are both forwarded to the emitter.
        placesRepository.placesClient.fetchPlace(newInstance).addOnSuccessListener(new EmitterSuccessCallback(emitter, 6))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed fetch ends the Single through onError with the Task's
                        // exception.
                        emitter.onError(e);
                    }
                });
    }
}
