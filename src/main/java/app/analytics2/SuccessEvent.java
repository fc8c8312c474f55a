/*
 * Success milestones that AdjustSuccessTracker turns into Adjust events.
 */
package app.analytics2;

public enum SuccessEvent {
    REGISTRATION_SUCCESS,
    LOGIN_SUCCESS,
    MITEK_SUCCESS,
    BGC_SUCCESS,
    REQUEST_CAR_SUCCESS,
}
