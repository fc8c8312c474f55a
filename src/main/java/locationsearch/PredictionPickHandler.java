/*
 * Kotlin function object that forwards a picked PlacePrediction to the activity's
 * onPredictionSelected and returns Unit, just as PredictionSelectedHandler does.
 */
package locationsearch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.lanletor.location.locationsearch.LocationSearchActivity;

import kotlin.jvm.internal.Intrinsics;

import location.pulse.PlacePrediction;

import kotlin.Unit;

public final class PredictionPickHandler extends Lambda implements Function1 {
    public final LocationSearchActivity activity;

    public PredictionPickHandler(LocationSearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        PlacePrediction placePrediction = (PlacePrediction) obj;
        // A null prediction throws here, so the activity is never called with null.
        Intrinsics.checkNotNullParameter(placePrediction, "prediction");
        LocationSearchActivity activity = this.activity;
        int stable = LocationSearchActivity.stable;
        activity.onPredictionSelected(placePrediction);
        return Unit.INSTANCE;
    }
}
