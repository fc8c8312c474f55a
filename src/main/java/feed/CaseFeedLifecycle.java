// Stand-in (help-centre case SDK, not served; it names the tree's case feed screen, so it sits in
// src/main/java): builds the case feed's presenter for its activity and view.
package feed;

import com.salesforce.android.cases.ui.internal.features.casefeed.CaseFeedActivity;
import com.salesforce.android.cases.ui.internal.features.casefeed.CaseFeedView;

import casesupport.CaseClients;

public class CaseFeedLifecycle {
    public final CaseFeedActivity activity;
    public CaseFeedPresenter presenter;

    public CaseFeedLifecycle(CaseFeedActivity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        CaseFeedView view = (CaseFeedView) activity.caseFeedView;
        presenter = new CaseFeedPresenter(activity, view, CaseClients.forApp(activity));
        view.setPresenter(presenter);
    }

    /** Answers that arrive after the screen finished are dropped. */
    public void onFinish() {
        if (presenter != null) presenter.onDestroy();
    }

    /** Nothing to keep: the feed comes from the feed cache or the server again. */
    public void onSaveState() {
    }
}
