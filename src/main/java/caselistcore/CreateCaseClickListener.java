// Stand-in (help-centre case SDK, not served; it names the tree's case list view): the new-case
// button opens the new-case screen.
package caselistcore;

import android.view.View;

import com.salesforce.android.cases.ui.internal.features.caselist.CaseListView;

public class CreateCaseClickListener implements View.OnClickListener {
    public final CaseListView view;

    public CreateCaseClickListener(CaseListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.presenter != null) view.presenter.createCase();
    }
}
