// Stand-in for the hosted car-search client library (an Algolia-style Android search client; the
// served com.algolia:algoliasearch-android is to replace it) that the explore screens call as
// search.Client: it sends index queries
// over HTTP to the search host, which ServerSettings points at the stand-in car search
// (stubs/standin/server/CarSearch).
package search;

import com.lanletor.coremodule.core.ServerSettings;

import okhttp3.OkHttpClient;

public class Client {
    /** The search host the client names; ServerSettings replaces its scheme, host and port. */
    public static final String HOST = "https://search.rental.example";

    final OkHttpClient http = new OkHttpClient();
    final String baseUrl = ServerSettings.url(HOST);

    public Index getIndex(String indexName) {
        return new Index(this, indexName);
    }
}
