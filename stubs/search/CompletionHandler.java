// Stand-in for the hosted car-search client library (see Client): the callback of an asynchronous
// request; content is null when error is set.
package search;

import org.json.JSONObject;

public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
