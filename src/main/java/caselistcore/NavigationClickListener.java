// Stand-in (help-centre case SDK, not served; it names the tree's case list view): the toolbar's
// close button closes the case list.
package caselistcore;

import android.view.View;

import com.salesforce.android.cases.ui.internal.features.caselist.CaseListView;

public class NavigationClickListener implements View.OnClickListener {
    public final CaseListView view;

    public NavigationClickListener(CaseListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.presenter != null) view.presenter.close();
    }
}
