package ads2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

// InputStream over an HttpURLConnection response that disconnects on close.
public final class HttpResponseStream extends FilterInputStream {
	public final HttpURLConnection connection;

	public HttpResponseStream(HttpURLConnection connection) throws IOException {
		super(inputStreamOf(connection));
		this.connection = connection;
	}

	// Falls back to the error stream when the response has no readable body.
	private static InputStream inputStreamOf(HttpURLConnection connection) {
		try {
			return connection.getInputStream();
		} catch (IOException e) {
			return connection.getErrorStream();
		}
	}

	@Override
	public final void close() throws IOException {
		super.close();
		this.connection.disconnect();
	}
}
