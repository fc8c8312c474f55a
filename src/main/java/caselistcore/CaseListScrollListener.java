// Stand-in (help-centre case SDK, not served; it names the tree's case list view): hides the
// new-case button while the list scrolls down, shows it when it scrolls up, and keeps the first
// visible row.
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
        if (dy > 0) view.createCaseButton.hide();
        else if (dy < 0) view.createCaseButton.show();
        view.lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
