/*
 * Holds a Boolean flag for video metric reporting, defined with a default of false when the class
 * loads.
 */
package ads2;

public final class VideoFlags {
    public static ImageCapture<Boolean> videoMetricReportingEnabled;

    static {
        VideoFlags.videoMetricReportingEnabled = ImageCapture.define("gads:video:metric_reporting_enabled", false);
    }
}
