/*
 * Bridges a finished Places autocomplete request into a waiting Rx Single, which succeeds once
 * with the request's predictions.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import io.reactivex.SingleEmitter;

/**
 * Hands the predictions of a finished autocomplete request to the waiting Single.
 */
public final class EmitterSuccessListener implements OnSuccessListener<FindAutocompletePredictionsResponse> {
    public final SingleEmitter emitter;

    public EmitterSuccessListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(FindAutocompletePredictionsResponse response) {
        // Emits the response's prediction list rather than the response itself, so an empty list
        // still counts as a success.
        emitter.onSuccess(response.getAutocompletePredictions());
    }
}
