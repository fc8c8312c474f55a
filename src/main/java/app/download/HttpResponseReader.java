/*
 * Wraps an open HttpURLConnection and turns a non-2xx response into an error message built from
 * the URL, the status code and the error body. A successful response gives null, and close
 * disconnects the connection.
 */
package app.download;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpResponseReader implements Closeable {

    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String errorMessage() {
        boolean success;
        try {
            // Integer division keeps only the status class: 204/100 == 2 counts as success,
            // 404/100 == 4 does not. A failure to read the code counts as failure.
            success = connection.getResponseCode() / 100 == 2;

        } catch (IOException ignored) {
            success = false;
        }

        // On failure the status code and error body are read again. If that throws, the
        // exception's message is returned in place of the built message.
        try {
            String errorMessage = success
                    ? null
                    : "Unable to fetch " + connection.getURL() + ". Failed with " +
                    connection.getResponseCode() + "\n" + readErrorStream(connection);
            return errorMessage;
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            return e.getMessage();
        }
    }

    public final String readErrorStream(HttpURLConnection connection) throws IOException {
        // Each line is joined back with '\n', so a non-empty result ends in a newline. The reader
        // is closed in finally, and errors from close are ignored.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));

        StringBuilder stringBuilder = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append('\n');
            }
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                reader.close();
            } catch (Exception ignored) {
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
