/*
 * Turns BelsaroEventListener callbacks into HcTracker events, with one track call per callback and
 * no state kept between them. Failures (account error, general error and pay distribution error)
 * go under category "Device Networking" with action "Request Failed". Account connected, account
 * created and user created are "Mobile Conversion" events. Account removed, account updated and
 * pay distribution success are "Form Submitted". Opening, closing and UI events are button clicks.
 */
package app.analytics.events

import com.belsaro.BelsaroErrorType
import com.welvolin.analytics.core.HcTracker

/**
 * Every event carries "flow" = "Belsaro" and a screenName equal to, or derived from, its label.
 */
class BelsaroTracker(private val tracker: HcTracker) : BelsaroEventListener {
    override fun onInitialized() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Open Belsaro",
            params = mapOf("flow" to "Belsaro"),
            screenName = "Open Belsaro",
        )
    }

    /**
     * Every callback that takes accountId, userId and linkItemId sends them under the same
     * mixed-style keys: "userId" in camel case, and "link_item_id" and "account_id" in snake case.
     * Keep these exact keys so the account events stay comparable.
     */
    override fun onAccountConnected(accountId: String, userId: String, linkItemId: String) {
        tracker.track(
            category = "User Interaction",
            action = "Mobile Conversion",
            label = "Belsaro Account Connected",
            params = mapOf(
                "flow" to "Belsaro",
                "userId" to userId,
                "link_item_id" to linkItemId,
                "account_id" to accountId,
            ),
            screenName = "Belsaro Account Connected",
        )
    }

    override fun onAccountCreated(accountId: String, userId: String, linkItemId: String) {
        tracker.track(
            category = "User Interaction",
            action = "Mobile Conversion",
            label = "Belsaro Account Created",
            params = mapOf(
                "flow" to "Belsaro",
                "userId" to userId,
                "link_item_id" to linkItemId,
                "account_id" to accountId,
            ),
            screenName = "Belsaro Account Created",
        )
    }

    /**
     * This sends the same ids as the success callbacks, but under Device Networking / Request
     * Failed. That groups it by category with onError and the pay distribution error.
     */
    override fun onAccountError(accountId: String, userId: String, linkItemId: String) {
        tracker.track(
            category = "Device Networking",
            action = "Request Failed",
            label = "Belsaro Account Error",
            params = mapOf(
                "flow" to "Belsaro",
                "userId" to userId,
                "link_item_id" to linkItemId,
                "account_id" to accountId,
            ),
            screenName = "Belsaro Account Error",
        )
    }

    override fun onAccountRemoved(accountId: String, userId: String, linkItemId: String) {
        tracker.track(
            category = "User Interaction",
            action = "Form Submitted",
            label = "Belsaro Account Removed",
            params = mapOf(
                "flow" to "Belsaro",
                "userId" to userId,
                "link_item_id" to linkItemId,
                "account_id" to accountId,
            ),
            screenName = "Belsaro Account Removed",
        )
    }

    override fun onAccountUpdated(accountId: String, userId: String, linkItemId: String) {
        tracker.track(
            category = "User Interaction",
            action = "Form Submitted",
            label = "Belsaro Account Updated",
            params = mapOf(
                "flow" to "Belsaro",
                "userId" to userId,
                "link_item_id" to linkItemId,
                "account_id" to accountId,
            ),
            screenName = "Belsaro Account Updated",
        )
    }

    /**
     * Open and close are plain clicks whose screenName repeats the label, with only the flow entry
     * in params.
     */
    override fun onClose() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Close Belsaro",
            params = mapOf("flow" to "Belsaro"),
            screenName = "Close Belsaro",
        )
    }

    /**
     * Only the error's name string is sent, so the event holds plain text rather than the error
     * value itself.
     */
    override fun onError(error: BelsaroErrorType) {
        tracker.track(
            category = "Device Networking",
            action = "Request Failed",
            label = "Belsaro Error",
            params = mapOf(
                "flow" to "Belsaro",
                "error" to error.name,
            ),
            screenName = "Belsaro Error",
        )
    }

    /**
     * Error and success share the label "Belsaro Pay Distrubution" (spelled so) and differ by
     * action and screenName; reports filter on this exact spelling.
     */
    override fun onPayDistributionError(accountId: String, userId: String, linkItemId: String) {
        tracker.track(
            category = "Device Networking",
            action = "Request Failed",
            label = "Belsaro Pay Distrubution",
            params = mapOf(
                "flow" to "Belsaro",
                "userId" to userId,
                "link_item_id" to linkItemId,
                "account_id" to accountId,
            ),
            screenName = "Belsaro Pay Distrubution Error",
        )
    }

    /**
     * This is the success form of the shared label: its screenName equals the label, while the
     * error form appends " Error".
     */
    override fun onPayDistributionSuccess(accountId: String, userId: String, linkItemId: String) {
        tracker.track(
            category = "User Interaction",
            action = "Form Submitted",
            label = "Belsaro Pay Distrubution",
            params = mapOf(
                "flow" to "Belsaro",
                "userId" to userId,
                "link_item_id" to linkItemId,
                "account_id" to accountId,
            ),
            screenName = "Belsaro Pay Distrubution",
        )
    }

    /**
     * Map plus gives the right-hand map priority. A key in properties replaces the fixed entry, so
     * properties holding "flow" to "X" makes the event's flow "X", and a "name" entry overrides
     * the name argument. Keys that do not clash are merged into one flat map.
     */
    override fun onUIEvent(name: String, properties: Map<String, Any?>) {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Belsaro UI Event",
            params = mapOf(
                "flow" to "Belsaro",
                "name" to name,
            ) + properties,
            screenName = "Belsaro UI Event",
        )
    }

    /**
     * Unlike the account callbacks, this one carries no account or link item id; only userId goes
     * into params.
     */
    override fun onUserCreated(userToken: String, userId: String) {
        tracker.track(
            category = "User Interaction",
            action = "Mobile Conversion",
            label = "Belsaro User Created",
            params = mapOf(
                "flow" to "Belsaro",
                "userId" to userId,
            ),
            screenName = "Belsaro User Created",
        )
    }
}
