/*
 * Stand-in for the monitoring SDK's (Datadog, not served) upload data policy under the name its spans
 * writer (trace.exporter.SpansTrackWriter) hands to its uploader base; the writer names only the
 * default one.
 */
package app.policy;

public enum DataPolicy {
    DEFAULT
}
