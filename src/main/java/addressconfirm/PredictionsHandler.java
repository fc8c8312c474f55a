package addressconfirm;

import androidx.lifecycle.e0_2;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import mappers.PredictionMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Updates predictions for autocomplete suggestion list.
 */
public final class PredictionsHandler extends be0.l_2 implements ae0.l_2 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        Iterable it = (List) value;
        e0_2 predictions = this.viewModel.predictions;
        // Preallocates the list from the input size; 10 is the capacity used when the size cannot
        // be read.
        ArrayList mapped = new ArrayList<>(od0.m_2.h0(it, 10));
        // Each prediction is converted to a PlacePrediction and order is kept; an empty input
        // posts an empty list.
        for (AutocompletePrediction prediction : (Iterable<AutocompletePrediction>) it) {
           mapped.add(PredictionMapper.toPlacePrediction(prediction));
        }

         predictions.k(mapped);
         return nd0.n_2.a;
    }

    public PredictionsHandler(AddressConfirmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
