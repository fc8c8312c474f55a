// Stand-in (help-centre case SDK, not served; it names the tree's case feed view): the case feed's
// presenter: the case's number as title, its posts (from the feed cache while fresh), pull to
// reload, and the contact's new post.
package feed;

import android.app.Activity;
import android.view.View;

import com.salesforce.android.cases.ui.internal.features.casefeed.CaseFeedView;

import java.util.List;

import casecore.CaseClient;
import casemodel.CaseSummary;
import casemodel.FeedComment;

/**
 * Drives the case feed through the CaseFeedView's fields and its feedController: create loads the
 * title and posts, refresh forces a reload, sendMessage posts text, and onDestroy stops the
 * controller's lifecycle.
 */
public class CaseFeedPresenter {
    public final Activity activity;
    public final CaseFeedView view;
    public final CaseClient client;
    /**
     * Set by create; refresh and sendMessage pass it on, so calling them before create hands the
     * controller a null id.
     */
    public String caseId;

    public CaseFeedPresenter(Activity activity, CaseFeedView view, CaseClient client) {
        this.activity = activity;
        this.view = view;
        this.client = client;
    }

    /**
     * Starts the case fetch and the feed load together. The title is set only if the controller's
     * lifecycle is still active when the summary arrives, and a failed fetch leaves the title as
     * it was.
     */
    public void create(String caseId) {
        this.caseId = caseId;
        client.fetchCase(caseId, new CaseClient.Callback<CaseSummary>() {
            @Override
            public void onResult(CaseSummary value) {
                if (view.feedController.lifecycle.isActive()) view.setTitle(value.caseNumber);
            }

            @Override
            public void onError(Exception error) {
            }
        });
        load(false);
    }

    public void refresh() {
        load(true);
    }

    /**
     * With force false (the first load) the spinner is shown. With force true (pull to refresh)
     * the swipe indicator is already showing, so the spinner stays hidden. Both outcomes end in
     * loaded, which hides both indicators.
     */
    void load(boolean force) {
        if (!force) view.progressSpinner.setVisibility(View.VISIBLE);
        view.feedController.load(client, caseId, force, new CaseClient.Callback<List<FeedComment>>() {
            @Override
            public void onResult(List<FeedComment> value) {
                loaded();
                view.genericErrorView.setVisibility(View.GONE);
                // Scrolls to the newest post, e.g. five posts scroll to position 4; an empty list
                // leaves the scroll position alone.
                if (!value.isEmpty()) view.recyclerView.scrollToPosition(value.size() - 1);
            }

            @Override
            public void onError(Exception error) {
                loaded();
                view.genericErrorView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loaded() {
        view.progressSpinner.setVisibility(View.GONE);
        // swipeRefreshLayout may be null, so it is checked before its indicator is stopped.
        if (view.swipeRefreshLayout != null) view.swipeRefreshLayout.setRefreshing(false);
    }

    /** Posts text; the input is cleared once the post is in the feed, and kept if it failed. */
    public void sendMessage(String text) {
        // Disabled while the post is in flight so a second tap can't send it again; on failure it
        // comes back only if the kept input still has text.
        view.sendButton.setEnabled(false);
        view.feedController.post(client, caseId, text.trim(), new CaseClient.Callback<FeedComment>() {
            @Override
            public void onResult(FeedComment value) {
                view.messageInput.setText("");
                // Item count minus one is the last row of the adapter.
                view.recyclerView.scrollToPosition(view.feedController.adapter.getItemCount() - 1);
            }

            @Override
            public void onError(Exception error) {
                view.sendButton.setEnabled(view.messageInput.length() > 0);
            }
        });
    }

    public void close() {
        activity.finish();
    }

    public void onBackPressed() {
    }

    /**
     * Stopping the controller's lifecycle makes the isActive check in create fail, so a case
     * summary that arrives later doesn't touch the title.
     */
    public void onDestroy() {
        view.feedController.lifecycle.stop();
    }
}
