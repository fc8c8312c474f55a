/*
 * Handles the keyboard action on the search field: when the action is Done and the view model
 * holds at least one prediction, it selects the first one as if the user had tapped it.
 */
package locationsearch;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanletor.location.locationsearch.LocationSearchActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import location.pulse.PlacePrediction;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LocationSearchActivity activity;
    public final LocationSearchViewModel viewModel;

    public SearchEditorActionListener(LocationSearchViewModel viewModel, LocationSearchActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LocationSearchViewModel viewModel = this.viewModel;
        LocationSearchActivity activity = this.activity;
        int stable = LocationSearchActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            List<PlacePrediction> current = viewModel.predictions.getValue();
            // A null or empty prediction list makes Done do nothing here.
            if ((current == null ? 0 : current.size()) > 0) {
                List<PlacePrediction> latest = viewModel.predictions.getValue();
                activity.onPredictionSelected(latest == null ? null : latest.get(0));
            }
        }
        // Returning false leaves the event unconsumed, so the system's default handling for the
        // action still runs.
        return false;
    }
}
