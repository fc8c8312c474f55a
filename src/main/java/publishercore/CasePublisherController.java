// Stand-in (help-centre case SDK, not served; it names the tree's new-case screen, so it sits in
// src/main/java): builds the new-case screen's presenter for its activity and view.
package publishercore;

import com.salesforce.android.cases.ui.internal.features.publisher.CasePublisherActivity;
import com.salesforce.android.cases.ui.internal.features.publisher.CasePublisherView;

import casesupport.CaseClients;

public class CasePublisherController {
    public final CasePublisherActivity activity;
    public CasePublisherPresenter presenter;

    public CasePublisherController(CasePublisherActivity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        CasePublisherView view = (CasePublisherView) activity.publisherView;
        presenter = new CasePublisherPresenter(activity, view, CaseClients.forApp(activity));
        view.presenter = presenter;
    }

    /** Nothing to keep: the form's fields keep their own text. */
    public void onSaveInstanceState() {
    }

    /** An answer that arrives after the screen finished is dropped. */
    public void onFinish() {
        if (presenter != null) presenter.destroyed = true;
    }
}
