// Stand-in for the support-chat SDK (not served): a request's URL, as the session's HTTP layer compares it.
package network;

import okhttp3.HttpUrl;

public interface HttpUrlProvider {
    HttpUrl getUrl();
}
