package damagesearch;

import android.widget.RadioButton;

import app.claim.DamageReportViewModel;
import app.reason.DamageAnswer;
import damage.DamageAdapter;

/**
 * Binds a damage answer row: its description and whether it is selected. Tapping the row toggles
 * the answer and re-emits the view model's sections, so the screen redraws them.
 */
public final class SearchResultAdapterBinder implements DamageAdapter.Binder {
    public final DamageReportViewModel viewModel;

    public SearchResultAdapterBinder(DamageReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bind(RadioButton row, DamageAnswer answer) {
        row.setText(answer.description);
        row.setChecked(answer.selected);
        row.setOnClickListener(v -> {
            answer.selected = !answer.selected;
            viewModel.reasonGroups.setValue(viewModel.reasonGroups.getValue());
        });
    }
}
