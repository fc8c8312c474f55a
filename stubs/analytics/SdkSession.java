// Stand-in (help-centre SDK, not served): the help-centre analytics session: its events, sent to the telemetry client once it is
// connected (kept until then).
package analytics;

import java.util.ArrayList;
import java.util.List;

import device.DeviceInfo;
import telemetry.TelemetryClient;
import telemetry.TelemetryConnection;

public final class SdkSession {
    public final String sessionId;
    public final AppStateReporter reporter;
    public final EventHandlerRegistry handlers;
    public final DeviceInfo.Builder deviceInfoBuilder;
    public final TelemetryClient.Builder telemetryClientBuilder;
    public TelemetryClient telemetryClient;
    public TelemetryConnection telemetryConnection;
    public final List<Object> pending = new ArrayList<>();

    public SdkSession(String sessionId, AppStateReporter reporter, EventHandlerRegistry handlers,
                      DeviceInfo.Builder deviceInfoBuilder, TelemetryClient.Builder telemetryClientBuilder) {
        this.sessionId = sessionId;
        this.reporter = reporter;
        this.handlers = handlers;
        this.deviceInfoBuilder = deviceInfoBuilder;
        this.telemetryClientBuilder = telemetryClientBuilder;
    }

    public synchronized void report(Object event) {
        pending.add(event);
        flush();
    }

    public synchronized void flush() {
        if (telemetryConnection == null) return;
        for (Object event : pending) telemetryConnection.send(event);
        pending.clear();
    }
}
