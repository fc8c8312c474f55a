// Stand-in (help-centre case SDK, not served; it names the tree's case feed view): pull to reload
// the feed from the server.
package feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.salesforce.android.cases.ui.internal.features.casefeed.CaseFeedView;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CaseFeedView view;

    public RefreshListener(CaseFeedView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        if (view.presenter != null) view.presenter.refresh();
    }
}
