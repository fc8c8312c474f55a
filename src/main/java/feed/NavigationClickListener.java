// Stand-in (help-centre case SDK, not served; it names the tree's case feed view): the toolbar's
// back button closes the case feed.
package feed;

import android.view.View;

import com.salesforce.android.cases.ui.internal.features.casefeed.CaseFeedView;

public class NavigationClickListener implements View.OnClickListener {
    public final CaseFeedView view;

    public NavigationClickListener(CaseFeedView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.presenter != null) view.presenter.close();
    }
}
