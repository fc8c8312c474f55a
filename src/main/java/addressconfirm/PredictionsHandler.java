/*
 * Callback for a list of Places AutocompletePrediction objects. It converts each one with
 * BuildersKt.toPlacePrediction, keeping their order, and posts the new list to predictions,
 * replacing the previous suggestions.
 */
package addressconfirm;

import androidx.lifecycle.MutableLiveData;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import converters.BuildersKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Updates predictions for autocomplete suggestion list.
 */
public final class PredictionsHandler extends Lambda implements Function1 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        Iterable it = (List) value;
        MutableLiveData predictions = this.viewModel.predictions;
        // collectionSizeOrDefault presizes the list to the input's size when the input is a
        // Collection, otherwise to 10. An empty input posts an empty list in place of any earlier
        // one.
        ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (AutocompletePrediction prediction : (Iterable<AutocompletePrediction>) it) {
           mapped.add(BuildersKt.toPlacePrediction(prediction));
        }

         predictions.postValue(mapped);
         return Unit.INSTANCE;
    }

    public PredictionsHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
