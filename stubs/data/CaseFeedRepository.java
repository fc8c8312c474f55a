// Stand-in (help-centre case SDK, not served): where a case's feed comes from and where new posts
// go: the case client's feed calls.
package data;

import java.util.List;

import casecore.CaseClient;
import casemodel.FeedComment;

public class CaseFeedRepository {
    public void load(CaseClient client, String caseId, CaseClient.Callback<List<FeedComment>> callback) {
        client.fetchFeed(caseId, callback);
    }

    public void post(CaseClient client, String caseId, String text, CaseClient.Callback<FeedComment> callback) {
        client.postComment(caseId, text, callback);
    }
}
