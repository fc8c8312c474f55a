// Stand-in (help-centre case SDK, not served; it names the tree's case list view): keeps the
// list's first visible row in the view (the new-case button's quick return is the layout's
// QuickReturnFabBehavior).
package caselistcore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.cases.ui.internal.features.caselist.CaseListView;

public class CaseListScrollListener extends RecyclerView.OnScrollListener {
    public final CaseListView view;

    public CaseListScrollListener(CaseListView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        view.lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
