// Stand-in (help-centre case SDK, not served; it names the tree's case list screen, so it sits in
// src/main/java): builds the case list's presenter for its activity and view.
package caselistcore;

import com.lanletor.hyrecarandroid.R;
import com.salesforce.android.cases.ui.internal.features.caselist.CaseListActivity;
import com.salesforce.android.cases.ui.internal.features.caselist.CaseListView;

import casesupport.CaseClients;

public class CaseListController {
    public final CaseListActivity activity;
    public CaseListPresenter presenter;

    public CaseListController(CaseListActivity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        CaseListView view = (CaseListView) activity.view;
        presenter = new CaseListPresenter(activity, view, CaseClients.forApp(activity));
        view.setPresenter(presenter);
        view.setTitle(activity.getString(R.string.cases_list_title));
    }

    /** Nothing to keep: the list is loaded again when the screen resumes. */
    public void onSaveInstanceState() {
    }

    /** Answers that arrive after the screen finished are dropped. */
    public void onFinish() {
        if (presenter != null) presenter.destroyed = true;
    }
}
