/*
 * Stand-in for the monitoring SDK's (Datadog, not served) intake tracks, which the spans writer
 * (trace.exporter.SpansTrackWriter) names: each track's name is the last segment of its intake path
 * (".../api/v2/spans").
 */
package trace.exporter;

public enum TrackType {
    LOGS("logs"),
    RUM("rum"),
    SPANS("spans");

    private final String trackName;

    TrackType(String trackName) {
        this.trackName = trackName;
    }

    public String getTrackName() {
        return trackName;
    }
}
