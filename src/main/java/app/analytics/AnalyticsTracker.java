/*
 * Declares analytics operations: recording errors, failures, events and screens, flushing,
 * resetting, and setting or clearing the user's identity and properties.
 */
package app.analytics;

public interface AnalyticsTracker {
    void trackError(String key);

    void trackFailure(String key);

    void trackEvent(String key, String description);

    void trackScreen(String screenName);

    void flush();

    void resetTracking();

    void clearUser();

    void setUserId(String id);

    void setUserEmail(String email);

    void setUserProperty(String key, boolean value);

    void onSessionStart();
}
