/*
 * Callback for autocomplete results: it converts each AutocompletePrediction to a PlacePrediction,
 * publishes the list to the view model's predictions, and updates the no-results flag.
 */
package locationsearch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import converters.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PredictionsHandler extends Lambda implements Function1 {
    public final LocationSearchViewModel viewModel;

    public PredictionsHandler(LocationSearchViewModel locationSearchViewModel) {
        super(1);
        this.viewModel = locationSearchViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        List<AutocompletePrediction> list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Initial capacity comes from CollectionsKt.collectionSizeOrDefault(list, 10).
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Keeps the incoming order, with one PlacePrediction for each prediction.
            arrayList.add(BuildersKt.toPlacePrediction((AutocompletePrediction) it.next()));
        }
        // setValue has to run on the main thread, while noResults below uses postValue.
        this.viewModel.predictions.setValue(arrayList);
        // SearchTextWatcher posts ready as isBlank(query), so this is true only when a non-blank
        // query got no predictions; a null or TRUE ready keeps it false.
        this.viewModel.noResults.postValue(Boolean.valueOf(list.isEmpty() && Intrinsics.areEqual(this.viewModel.ready.getValue(), Boolean.FALSE)));
        return Unit.INSTANCE;
    }
}
