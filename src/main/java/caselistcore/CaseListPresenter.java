// Stand-in (help-centre case SDK, not served; it names the tree's case screens, so it sits in
// src/main/java): the case list's presenter: loads the contact's cases each time the list
// resumes, hides dismissed cases, opens a case's feed and the new-case screen.
package caselistcore;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.salesforce.android.cases.ui.internal.features.casefeed.CaseFeedActivity;
import com.salesforce.android.cases.ui.internal.features.caselist.CaseListView;
import com.salesforce.android.cases.ui.internal.features.publisher.CasePublisherActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import casecore.CaseClient;
import casemodel.CaseSummary;

/**
 * Binds one case list view to one case client; the view, client and activity are fixed at
 * construction, and all state the presenter adds is the dismissed set and the destroyed flag.
 */
public class CaseListPresenter {
    public final Activity activity;
    public final CaseListView view;
    public final CaseClient client;
    /**
     * Ids of cases dismissed while this presenter lives; held only in memory, so every refresh
     * filters them out again, and a new presenter starts with none.
     */
    public final Set<String> dismissed = new HashSet<>();
    /**
     * Set by onDestroy; both fetch callbacks check it first, so a fetch that finishes after the
     * screen is gone never touches its views.
     */
    public boolean destroyed;

    public CaseListPresenter(Activity activity, CaseListView view, CaseClient client) {
        this.activity = activity;
        this.view = view;
        this.client = client;
    }

    public void onResume() {
        refresh();
    }

    public void refresh() {
        // The full-screen spinner shows only for a first load, when the list is empty and no
        // pull-to-refresh is running; a swipe over existing rows shows just the swipe indicator.
        if (view.adapter.getItemCount() == 0 && !view.swipeRefresh.isRefreshing()) view.progressSpinner.setVisibility(View.VISIBLE);
        client.fetchCases(new CaseClient.Callback<List<CaseSummary>>() {
            @Override
            public void onResult(List<CaseSummary> cases) {
                if (destroyed) return;
                // All loading and error indicators are cleared before the new rows are set, so a
                // stale error view never stays over a list that has loaded.
                loaded();
                List<CaseSummary> shown = new ArrayList<>();
                // Filters by id: fetched cases a, b and c with b dismissed give the adapter a and
                // c.
                for (CaseSummary c : cases) if (!dismissed.contains(c.id)) shown.add(c);
                view.adapter.setCases(shown);
            }

            @Override
            public void onError(Exception error) {
                if (destroyed) return;
                loaded();
                // A failed fetch keeps the rows already shown; the generic error view appears only
                // when there is nothing else to show.
                if (view.adapter.getItemCount() == 0) view.genericErrorView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Resets the swipe indicator, spinner and both error views; each fetch callback calls it
     * before deciding what to show.
     */
    private void loaded() {
        view.swipeRefresh.setRefreshing(false);
        view.progressSpinner.setVisibility(View.GONE);
        view.genericErrorView.setVisibility(View.GONE);
        view.networkErrorView.setVisibility(View.GONE);
    }

    public void onCaseDismissed(CaseSummary summary) {
        // The id is recorded before the row is removed, so a later refresh cannot bring the case
        // back.
        dismissed.add(summary.id);
        view.adapter.remove(summary);
    }

    public void openCase(CaseSummary summary) {
        // The feed screen gets the case id under the extra key "EXTRA_CASE_ID".
        activity.startActivity(new Intent(activity, CaseFeedActivity.class).putExtra("EXTRA_CASE_ID", summary.id));
    }

    public void createCase() {
        activity.startActivity(new Intent(activity, CasePublisherActivity.class));
    }

    public void close() {
        activity.finish();
    }

    public void onBackPressed() {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
