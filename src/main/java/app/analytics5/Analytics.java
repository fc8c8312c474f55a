package app.analytics5;

import listeners.EventHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class Analytics {

    public static final HashSet<EventHandler> listeners = new HashSet<>();

    /**
     * Logs an analytics event with the given semantic value. This can be for user interactions or application specific events.
     *
     * @param event          The semantic value of the event
     * @param eventDataPairs Optional data for the event stored as a series of key value pairs (ie. , key1, value1, key2, value2, etc)
     */
    public static void logEvent(String event, Object... eventDataPairs) {
        // An odd count is rejected; zero pairs are allowed and give an empty map.
        if (eventDataPairs.length % 2 != 0) {
            throw new IllegalArgumentException("Analytics Event Data is invalid. Please specify an even number of data arguments. Data: " + Arrays.toString(eventDataPairs));
        }
        HashMap<String, Object> eventData = new HashMap<>();
        for (int i = 0; i < eventDataPairs.length; i += 2) {
            // Keys are converted with toString, so a null key throws; a repeated key keeps the
            // later value.
            eventData.put(eventDataPairs[i].toString(), eventDataPairs[i + 1]);
        }
        for (EventHandler listener : listeners) {
            // Every listener receives the same map instance.
            listener.onEvent(event, eventData);
        }
    }

    /** The help-centre SDK's name for logEvent. */
    public static void track(String event, Object... eventDataPairs) {
        logEvent(event, eventDataPairs);
    }

    // The explore screens' events, logged through logEvent.

    public void trackCarSelected(String carId) {
        logEvent("explore_car_selected", "car_id", carId);
    }

    public void onCarsLoadError() {
        logEvent("explore_cars_load_error");
    }

    public void trackExploreError() {
        logEvent("explore_map_error");
    }

    public void onSearchAreaClicked() {
        logEvent("explore_map_search_area");
    }

    public void onBackToListClicked() {
        logEvent("explore_map_back_to_list");
    }

    // The booking flow's events (car detail, review, extension), logged through logEvent.

    public void logShare() {
        logEvent("car_detail_share");
    }

    public void trackWeeklyDealClick() {
        logEvent("car_detail_weekly_deal");
    }

    public void trackMonthlyDealClick() {
        logEvent("car_detail_monthly_deal");
    }

    public void trackMapClick() {
        logEvent("car_detail_map");
    }

    public void trackBookingRequested(String carId) {
        logEvent("booking_requested", "car_id", carId);
    }

    public void trackBookingSucceeded(String carId, String make, String model, String year) {
        logEvent("booking_succeeded", "car_id", carId, "make", make, "model", model, "year", year);
    }

    public void trackBookingFailed() {
        logEvent("booking_failed");
    }

    public void trackVerificationRequired() {
        logEvent("booking_verification_required");
    }

    public void trackCancel() {
        logEvent("booking_cancelled");
    }

    public void trackExtendRental(String rentalId, int days) {
        logEvent("extension_requested", "rental_id", rentalId, "days", days);
    }

    public void trackExtensionSucceeded(String carId, int days) {
        logEvent("extension_succeeded", "car_id", carId, "days", days);
    }

    public void trackExtensionFailed(String carId, String message) {
        logEvent("extension_failed", "car_id", carId, "message", message);
    }

    public void trackLocationSelected() {
        logEvent("explore_location_selected");
    }

    public void trackLocationSelectionCanceled() {
        logEvent("explore_location_selection_canceled");
    }

    /** Events are handed to the listeners as they are logged, so nothing is held back. */
    public void flush() {
    }
}
