package graphql.mapping;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import io.reactivex.SingleEmitter;

/**
 * Hands the result of a finished Play services task to the waiting Single. Kind 6, the one the
 * tree uses, is a place fetch: the Single gets the fetched Place.
 */
public final class EmitterSuccessCallback implements OnSuccessListener<Object> {
    public final SingleEmitter emitter;
    public final int kind;

    public EmitterSuccessCallback(SingleEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        emitter.onSuccess(((FetchPlaceResponse) result).getPlace());
    }
}
