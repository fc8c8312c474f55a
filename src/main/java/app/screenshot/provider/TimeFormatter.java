package app.screenshot.provider;

/**
 * The screenshot source the capture queue holds once an activity is there to capture; the
 * capture itself is done by the bug-report SDK's screenshot taker.
 */
public final class TimeFormatter {
}
