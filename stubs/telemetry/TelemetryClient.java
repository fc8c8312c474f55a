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

    public synchronized void send(JSONObject report) {
        reports.add(report);
    }
}
