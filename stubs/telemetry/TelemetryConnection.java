// Stand-in (help-centre SDK, not served): a connected telemetry client: events sent through it go to the client's reports.
package telemetry;

import org.json.JSONObject;

public final class TelemetryConnection {
    public final TelemetryClient client;

    TelemetryConnection(TelemetryClient client) {
        this.client = client;
    }

    public void send(Object event) {
        if (!client.connected) return;
        JSONObject json = new JSONObject();
        try {
            json.put("type", event.getClass().getSimpleName());
            json.put("event", String.valueOf(event));
        } catch (org.json.JSONException ignored) {
        }
        client.send(json);
    }
}
