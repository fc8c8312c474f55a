package app.callbacks;

import org.json.JSONObject;

import telemetry.TelemetryClient;

/**
 * Hands one error report to the analytics SDK's telemetry client (kind 1, the only kind made).
 */
public final class TelemetryRunnable implements Runnable {
    public final TelemetryClient client;
    public final JSONObject report;
    public final int kind;

    public TelemetryRunnable(TelemetryClient client, JSONObject report, int kind) {
        this.client = client;
        this.report = report;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.send(report);
    }
}
