/*
 * Opens a GET connection to a URL and returns it wrapped in an HttpResponseReader, whose close
 * disconnects it.
 */
package app.download;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher {

    public final HttpResponseReader openResponse(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResponseReader(connection);
    }
}
