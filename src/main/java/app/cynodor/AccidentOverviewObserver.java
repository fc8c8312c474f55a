/*
 * Rebuilds the accident overview's question rows each time the observed list of DamageQA items
 * changes. Each emission clears the fragment's button row. It then adds one RadioGroupView per
 * question, filled with the question's title, description and answer options. Each group's
 * selection changes are wired to the DamageReportViewModel together with the question's index. The
 * fragment's binding must already be set, or the observer throws.
 */
package app.cynodor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.binding3.ActionButtonsBinding;
import app.claim.DamageReportViewModel;
import app.renrivik.RadioGroupView;

import com.welvolin.cynodor.data.models.Answer;
import com.welvolin.cynodor.data.models.DamageQA;
import com.welvolin.cynodor.overview.views.AccidentOverviewFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AccidentOverviewObserver implements Observer {

    public final AccidentOverviewFragment fragment;
    public final FragmentActivity context;
    public final DamageReportViewModel viewModel;

    @Override
    public final void onChanged(Object o) {
        AccidentOverviewFragment fragment = this.fragment;
        FragmentActivity context = this.context;
        DamageReportViewModel viewModel = this.viewModel;
        // The emitted value is cast without a check: a non-List emission fails here with
        // ClassCastException, and every element must be a DamageQA.
        Iterable questionList = (List) o;
        AccidentOverviewFragment.Companion companion = AccidentOverviewFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        ActionButtonsBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clearing first keeps repeated emissions from stacking duplicate groups, so the row
        // reflects only the latest list.
        binding.buttonRow.removeAllViews();
        Intrinsics.checkNotNullExpressionValue(questionList, "questionList");
        int index = 0;
        for (Object item : questionList) {
            int nextIndex = index + 1;
            // Guards against int overflow of the running index, which would make it negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DamageQA qa = (DamageQA) item;
            // With a null activity no view is added, but index still advances below, so positions
            // stay tied to list order; for [A, B, C], C's updater gets index 2.
            if (context != null) {
                // one radio group per question, pre-filled with its answers
                RadioGroupView radioGroupView = new RadioGroupView(context);
                radioGroupView.setTitle(qa.getTitle());
                radioGroupView.setDes(qa.getDes());
                for (Answer answer : qa.getAnswerList()) {
                    radioGroupView.addOption(answer.getDes(), answer.isSelected());
                }
                // Captures this question's list position and the view model, for use when the
                // chosen options change.
                radioGroupView.setOnSelectedOptionsChange(new AnswerSelectionUpdater(viewModel, index));
                ActionButtonsBinding currentBinding = fragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.buttonRow.addView(radioGroupView);
            }
            index = nextIndex;
        }
    }

    public AccidentOverviewObserver(AccidentOverviewFragment accidentOverviewFragment, FragmentActivity activity, DamageReportViewModel damageReportViewModel) {
        this.fragment = accidentOverviewFragment;
        this.context = activity;
        this.viewModel = damageReportViewModel;
    }
}
