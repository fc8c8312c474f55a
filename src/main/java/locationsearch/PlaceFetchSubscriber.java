package locationsearch;

import kotlin.collections.CollectionsKt;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import graphql.mapping.EmitterSuccessCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches a place by id when the Single is subscribed, asking only for its coordinates.
 */
public final class PlaceFetchSubscriber implements SingleOnSubscribe {
    public final String placeId;
    public final PlacesRepository repository;

    public PlaceFetchSubscriber(String str, PlacesRepository placesRepository) {
        this.placeId = str;
        this.repository = placesRepository;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        String str = this.placeId;
        PlacesRepository placesRepository = this.repository;
        Intrinsics.checkNotNullParameter(str, "$placeId");
        Intrinsics.checkNotNullParameter(placesRepository, "this$0");
        // Only LAT_LNG is requested, so other Place fields come back unset.
        FetchPlaceRequest newInstance = FetchPlaceRequest.newInstance(str, CollectionsKt.listOf(Place.Field.LAT_LNG));
        Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(placeId, listOf(Place.Field.LAT_LNG))");
        // Only success is forwarded, so on failure the Single never completes.
        placesRepository.placesClient.fetchPlace(newInstance).addOnSuccessListener(new EmitterSuccessCallback(emitter, 6));
    }
}
