/*
 * Reports rental-flow interactions, such as document opens, cancellations and ratings, to the
 * injected HcTracker with one track call per method. Every call carries EVENT_CATEGORY, flow =
 * Rentals and a screen name. Document events send the rawValue of ContractType and
 * ContractDocumentSource rather than the objects themselves. Both rating methods flatten each
 * RatingItem into a small map and build an ordered property map; they differ only in action and
 * screen name. No state is held, so the calls are independent.
 */
package app.contract

import com.welvolin.analytics.core.HcTracker
import com.welvolin.rentals.analytics.RentalAnalytics
import com.welvolin.rentals.detail.RatingItem

class RentalTracker(private val tracker: HcTracker) : RentalAnalytics {
    /**
     * The alternate source is recorded as alternate_attempt by its rawValue, next to the error
     * text.
     */
    override fun openDocumentFailed(url: String, contentType: String, document: ContractType, error: String, alternate: ContractDocumentSource) {
        tracker.track(EVENT_CATEGORY, "Request Failed", "Document Failed to Open", mapOf<String, Any?>("flow" to "Rentals", "url" to url, "content_type" to contentType, "document" to document.rawValue, "error" to error, "alternate_attempt" to alternate.rawValue), screenName = "Document Failed to Open")
    }

    override fun openDocumentSuccess(url: String, contentType: String?, document: ContractType) {
        tracker.track(EVENT_CATEGORY, "Button Clicked", "Opened Document", mapOf<String, Any?>("flow" to "Rentals", "url" to url, "content_type" to contentType, "document" to document.rawValue), screenName = "User Opened Document")
    }

    override fun trackRentalEvent(reason: String, id: String, carId: String, fromStatus: String) {
        tracker.track(EVENT_CATEGORY, "Mobile Conversion", "Rental Cancelled", mapOf<String, Any?>("flow" to "Rentals", "reason" to reason, "id" to id, "car_id" to carId, "from_status" to fromStatus), screenName = "Rental Cancelled")
    }

    override fun trackScreen(rentalId: String?) {
        tracker.track(EVENT_CATEGORY, "Form Submitted", "Cancel Rental", mapOf<String, Any?>("flow" to "Rentals", "rental_id" to rentalId), screenName = "Submit Cancellation Request")
    }

    /**
     * Unlike openDocumentFailed, contentType and error are nullable here and no alternate source
     * is sent. The label is Document Failed, while the screen is Document Failed to Download.
     */
    override fun openDocumentAction(url: String, contentType: String?, document: ContractType, error: String?) {
        tracker.track(EVENT_CATEGORY, "Request Failed", "Document Failed", mapOf<String, Any?>("flow" to "Rentals", "url" to url, "content_type" to contentType, "document" to document.rawValue, "error" to error), screenName = "Document Failed to Download")
    }

    override fun trackRatingShown(rentalId: String, rating: Int, rateCat: List<RatingItem>) {
        // Each RatingItem becomes a map of id, selectedRating (its value), maxRating and title, in
        // list order. An empty rateCat still sends an empty categories list.
        val categories = ArrayList<Any>()
        rateCat.forEach { cat ->
            categories.add(mapOf(
                "id" to cat.id,
                "selectedRating" to cat.value,
                "maxRating" to cat.maxRating,
                "title" to cat.title
            ))
        }
        // LinkedHashMap keeps insertion order, so the keys reach track as flow, rating, rentalID,
        // then categories.
        val properties = LinkedHashMap<String, Any?>()
        properties.putAll(mapOf(
            "flow" to "Rentals",
            "rating" to rating,
            "rentalID" to rentalId
        ))
        properties["categories"] = categories
        tracker.track(EVENT_CATEGORY, "Mobile Conversion", "Rated Rental", properties, screenName = "Rated Rental")
    }

    /**
     * Same payload as trackRatingShown; only the Form Submitted action and the Submit Rental
     * Rating screen differ.
     */
    override fun trackRatingSubmitted(rentalId: String, rating: Int, rateCat: List<RatingItem>) {
        val categories = ArrayList<Any>()
        rateCat.forEach { cat ->
            categories.add(mapOf(
                "id" to cat.id,
                "selectedRating" to cat.value,
                "maxRating" to cat.maxRating,
                "title" to cat.title
            ))
        }
        val properties = LinkedHashMap<String, Any?>()
        properties.putAll(mapOf(
            "flow" to "Rentals",
            "rating" to rating,
            "rentalID" to rentalId
        ))
        properties["categories"] = categories
        tracker.track(EVENT_CATEGORY, "Form Submitted", "Rated Rental", properties, screenName = "Submit Rental Rating")
    }

    companion object {
        private const val EVENT_CATEGORY = "User Interaction"
    }
}
