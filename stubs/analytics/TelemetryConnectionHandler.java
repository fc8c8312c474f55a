// Stand-in (help-centre SDK, not served): keeps the telemetry connection in the session once it is made and sends what waited.
package analytics;

import async.Async;
import telemetry.TelemetryConnection;

public final class TelemetryConnectionHandler implements Async.Handler<TelemetryConnection> {
    public final SdkSession session;

    public TelemetryConnectionHandler(SdkSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Async<TelemetryConnection> async, TelemetryConnection connection) {
        session.telemetryConnection = connection;
        session.flush();
    }
}
