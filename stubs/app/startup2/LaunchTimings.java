// Stand-in for the bug-report SDK's APM module (not served): the app-launch stage times (in
// microseconds) that the tree's cold and hot launch reporters read.
package app.startup2;

public final class LaunchTimings {
    public long processStartTime;
    public long processStartDurationMs;
    public long appOnCreateEndTime;
    public long onCreateStartTime;
    public long onCreateEndTime;
    public long onStartTime;
    public long hotStartDurationMs;
}
