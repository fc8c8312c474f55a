// Stand-in (help-centre SDK, not served): the telemetry client's settings (how many events a batch holds).
package telemetry;

public final class TelemetryConfig {
    public final int batchSize;

    TelemetryConfig(Builder builder) {
        this.batchSize = builder.batchSize;
    }

    public static final class Builder {
        public int batchSize = 20;

        public TelemetryConfig build() {
            return new TelemetryConfig(this);
        }
    }
}
