// Stand-in for the hosted car-search client library (see Client): one index; search() and
// getObject() block, searchForFacetValues() answers on the main thread through its CompletionHandler.
package search;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Index {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Client client;
    private final String indexName;

    Index(Client client, String indexName) {
        this.client = client;
        this.indexName = indexName;
    }

    /** POST /1/indexes/{index}/query with the query's url-encoded params. */
    public JSONObject search(Query query) throws AlgoliaException {
        return post("/1/indexes/" + indexName + "/query", query);
    }

    /** POST /1/indexes/{index}/facets/{facet}/query; the handler runs on the main thread. */
    public void searchForFacetValues(final String facetName, final Query query, final CompletionHandler handler) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject content = null;
            AlgoliaException error = null;
            try {
                content = post("/1/indexes/" + indexName + "/facets/" + facetName + "/query", query);
            } catch (AlgoliaException e) {
                error = e;
            }
            final JSONObject c = content;
            final AlgoliaException err = error;
            main.post(() -> handler.requestCompleted(c, err));
        }, "search-facets").start();
    }

    /** GET /1/indexes/{index}/{objectID}: one record of the index; blocks. */
    public JSONObject getObject(String objectID) throws AlgoliaException {
        try {
            // The index name and objectID go into the path unencoded, unlike the Algolia client,
            // which URL-encodes both.
            Request request = new Request.Builder().url(client.baseUrl + "/1/indexes/" + indexName + "/" + objectID).get().build();
            try (Response response = client.http.newCall(request).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) throw new AlgoliaException(text, response.code());
                return new JSONObject(text);
            }
        } catch (IOException | JSONException e) {
            throw new AlgoliaException(e.getMessage(), 0);
        }
    }

    /**
     * Unlike the Algolia client, this sends no application-ID or API-key headers and tries only
     * one host, with no retry on fallback hosts.
     */
    private JSONObject post(String path, Query query) throws AlgoliaException {
        try {
            JSONObject body = new JSONObject().put("params", query == null ? "" : query.build());
            Request request = new Request.Builder().url(client.baseUrl + path)
                    .post(RequestBody.create(JSON, body.toString())).build();
            try (Response response = client.http.newCall(request).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) throw new AlgoliaException(text, response.code());
                return new JSONObject(text);
            }
        } catch (IOException | JSONException e) {
            throw new AlgoliaException(e.getMessage(), 0);
        }
    }
}
