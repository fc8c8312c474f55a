package damageoptions;

import java.util.ArrayList;
import java.util.List;

import app.claim.DamageReportViewModel;
import app.reason.DamageAnswer;
import app.reason.DamageSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies the checked options of one damage section (by its position) to the view model: the
 * answers at the given indices become selected, the others unselected, and a new section list is
 * published. A position past the end changes nothing.
 */
public final class OptionsChangeListener implements Function1<List<Integer>, Unit> {
    public final DamageReportViewModel viewModel;
    public final int index;

    public OptionsChangeListener(DamageReportViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public Unit invoke(List<Integer> selectedIndices) {
        List<DamageSection> current = viewModel.reasonGroups.getValue();
        if (current == null || index >= current.size()) {
            return Unit.INSTANCE;
        }
        List<DamageSection> updated = new ArrayList<>(current);
        DamageSection section = current.get(index);
        List<DamageAnswer> answers = new ArrayList<>();
        for (int i = 0; i < section.answers.size(); i++) {
            DamageAnswer answer = section.answers.get(i);
            answers.add(new DamageAnswer(answer.reasonId, answer.description, selectedIndices.contains(i)));
        }
        updated.set(index, new DamageSection(section.title, answers));
        viewModel.reasonGroups.setValue(updated);
        return Unit.INSTANCE;
    }
}
