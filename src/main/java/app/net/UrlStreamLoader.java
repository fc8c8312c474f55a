/*
 * Opens an input stream for a URL string and serves the JSON schema loader's client calls, get and
 * apply alike, through that one method. Checked IO errors are rethrown as UncheckedIOException, so
 * callers of the client interface see no checked exception.
 */
package app.net;

import org.everit.json.schema.loader.SchemaClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class UrlStreamLoader implements SchemaClient {
    // The schema client's get (served everit-json-schema) is this loader's openStream.
    @Override public final InputStream get(String url) { return openStream(url); }

    public final InputStream openStream(String s) {
        try {
            final URL url = new URL(s);
            final URLConnection connection = url.openConnection();
            final String newLoc = connection.getHeaderField("Location");
            // Any Location header, whatever the response status, makes the loader disconnect an
            // HTTP connection and open the new address recursively.
            if (newLoc != null) {
                if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
                return openStream(newLoc);
            }
            return (InputStream) connection.getContent();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public final InputStream apply(String url) { return openStream(url); }
}
