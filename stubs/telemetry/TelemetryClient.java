/*
 * Stand-in for the analytics SDK's telemetry client (the served heap-android-client 1.1.1 has
 * none): it keeps the error reports handed to it in memory, since no telemetry server is
 * reachable here.
 */
package telemetry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class TelemetryClient {
    public final List<JSONObject> reports = new ArrayList<>();

    /** Set while connected; the help-centre analytics session connects and disconnects it. */
    public volatile boolean connected;
    public TelemetryConfig config;

    public synchronized void send(JSONObject report) {
        reports.add(report);
    }

    public async.Async<TelemetryConnection> connect(android.content.Context context) {
        connected = true;
        async.BasicAsync<TelemetryConnection> result = new async.BasicAsync<>();
        result.set(new TelemetryConnection(this));
        return result;
    }

    public void disconnect() {
        connected = false;
    }

    public static final class Builder {
        public TelemetryConfig config;

        public TelemetryClient build() {
            TelemetryClient client = new TelemetryClient();
            client.config = config;
            return client;
        }
    }
}
