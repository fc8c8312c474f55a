// Stand-in (help-centre case SDK, not served; it names the tree's case list view): shows the empty
// view while the list holds no case.
package caselistcore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.cases.ui.internal.features.caselist.CaseListView;

public class CaseListDataObserver extends RecyclerView.AdapterDataObserver {
    public final CaseListView view;

    public CaseListDataObserver(CaseListView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        view.emptyView.setVisibility(view.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }
}
