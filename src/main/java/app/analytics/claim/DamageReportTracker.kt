/*
 * Turns each RentalActions callback into one analytics event sent through the injected HcTracker.
 * Every event uses category "User Interaction" and carries "flow" = "Report Damage" in params. The
 * methods keep no state between calls and can run in any order; each one builds a new params map
 * and makes a single track call. None of them passes the tracker's screenName argument, so any
 * screen name or extra data travels inside params.
 */
package app.analytics.claim

import com.welvolin.analytics.core.HcTracker

class DamageReportTracker(private val tracker: HcTracker) : RentalActions {
    /**
     * The method names and the labels do not line up by meaning (clearSelection records "Image
     * Added"). The label string is what the event carries, so rename methods and labels
     * separately.
     */
    override fun clearSelection() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Image Added",
            params = mapOf("flow" to "Report Damage"),
        )
    }

    /**
     * The screen name is sent in params under the key "sreenName", spelled as written, not through
     * the track call's screenName argument. openDetail uses the same key, so the two must change
     * together.
     */
    override fun showMessage(screenName: String?) {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Called Support",
            params = mapOf(
                "flow" to "Report Damage",
                "sreenName" to screenName,
            ),
        )
    }

    override fun refresh() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Library Import",
            params = mapOf("flow" to "Report Damage"),
        )
    }

    override fun goBack() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Image Captured",
            params = mapOf("flow" to "Report Damage"),
        )
    }

    /**
     * This is the only "Mobile Conversion" event in this class. It shares the label "Rental Claim"
     * with updateRental, so success and failure differ only by action; both send the rental id
     * under "rental".
     */
    override fun submitClaim(rentalId: String, claimId: String) {
        tracker.track(
            category = "User Interaction",
            action = "Mobile Conversion",
            label = "Rental Claim",
            params = mapOf(
                "flow" to "Report Damage",
                "rental" to rentalId,
                "claim_id" to claimId,
            ),
        )
    }

    override fun reset() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Started Claim",
            params = mapOf("flow" to "Report Damage"),
        )
    }

    /**
     * The three answers are sent as separate Boolean entries, so a form with every answer false
     * still yields an event with three false values.
     */
    override fun setFlags(rideshare: Boolean, injuries: Boolean, policeReport: Boolean) {
        tracker.track(
            category = "User Interaction",
            action = "Form Submitted",
            label = "Damage Claim",
            params = mapOf(
                "flow" to "Report Damage",
                "rideshare" to rideshare,
                "injuries" to injuries,
                "policeReport" to policeReport,
            ),
        )
    }

    /**
     * This uses the same "sreenName" key as showMessage. A null screenName stays in the map as a
     * null value rather than being left out.
     */
    override fun openDetail(screenName: String?) {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Saved Claim",
            params = mapOf(
                "flow" to "Report Damage",
                "sreenName" to screenName,
            ),
        )
    }

    override fun load() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Camera Import",
            params = mapOf("flow" to "Report Damage"),
        )
    }

    /**
     * The error may be null; its key is still present in params, next to the rental id.
     */
    override fun updateRental(error: String?, rentalId: String) {
        tracker.track(
            category = "User Interaction",
            action = "Request Failed",
            label = "Rental Claim",
            params = mapOf(
                "flow" to "Report Damage",
                "error" to error,
                "rental" to rentalId,
            ),
        )
    }

    override fun showLoading() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Images Selected",
            params = mapOf("flow" to "Report Damage"),
        )
    }

    override fun hideLoading() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Damage Description Added",
            params = mapOf("flow" to "Report Damage"),
        )
    }

    override fun onBack() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Removed Image",
            params = mapOf("flow" to "Report Damage"),
        )
    }

    override fun openClaims() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Location Added",
            params = mapOf("flow" to "Report Damage"),
        )
    }

    override fun openRentals() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Cancelled Claim",
            params = mapOf("flow" to "Report Damage"),
        )
    }

    /**
     * Both area maps are nested whole as single values instead of being spread into params, and
     * either one may be null under its key.
     */
    override fun setFilters(interiorAreas: Map<String, Boolean>?, exteriorAreas: Map<String, Boolean>?) {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Damage Areas Selected",
            params = mapOf(
                "flow" to "Report Damage",
                "interiorAreas" to interiorAreas,
                "exteriorAreas" to exteriorAreas,
            ),
        )
    }
}
