/*
 * Turns authentication callbacks into analytics events. Each override calls the holder's HcTracker
 * with a fixed category, action and label and a "flow" parameter, and some calls add a screen
 * name, a success event or followsExperience. The tracker is read from the shared TrackerHolder at
 * every call. Opt-in callbacks add a short-code conversion through the holder, loginFailed hands
 * work to a background UserSetTask, skipped only flushes, and some overrides send nothing.
 */
package auth.analytics

import com.adjust.sdk.Adjust
import com.welvolin.authentication.analytics.AuthAnalytics
import app.analytics2.SuccessEvent

class AuthAnalyticsTracker(private val holder: TrackerHolder) : AuthAnalytics {

    override fun screenViewed() {
        // The label and screen name sent here name the Google login button, and no argument from
        // the caller is included.
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Google",
            params = mapOf("flow" to "Login"),
            screenName = "User Selected Google Login"
        )
    }

    override fun otpRequested() {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Request Login",
            params = mapOf("flow" to "Login"),
            screenName = "Request Login"
        )
    }

    /**
     * The caller's error text goes out unchanged as the "error" parameter, under a Registration
     * flow.
     */
    override fun errorShown(error: String) {
        holder.tracker.track(
            "Device Networking",
            "Request Failed",
            "Registration Request",
            params = mapOf(
                "flow" to "Registration",
                "error" to error
            )
        )
    }

    /**
     * The reason argument is not sent, so every call produces the same event, marked with the
     * login-success event.
     */
    override fun otpFailed(reason: String) {
        holder.tracker.track(
            "User Interaction",
            "Mobile Conversion",
            "Login",
            params = mapOf("flow" to "Login"),
            successEvent = SuccessEvent.LOGIN_SUCCESS,
            screenName = "User Mobile Login"
        )
    }

    /**
     * The caller's info becomes the label itself, so the label varies per call while the action
     * stays "Error Shown".
     */
    override fun phoneNumberEntered(info: String) {
        holder.tracker.track(
            "User Interaction",
            "Error Shown",
            "$info",
            params = mapOf("flow" to "Registration")
        )
    }

    /**
     * plus lets entries from otherServices override the base map, so a "flow" key there would
     * replace "Registration". For example, {"sms" to true} yields {"flow" to "Registration", "sms"
     * to true}.
     */
    override fun signupCompleted(otherServices: Map<String, Boolean>) {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Selected Services",
            params = mapOf("flow" to "Registration").plus(otherServices),
            followsExperience = true
        )
    }

    override fun loginStarted() {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Forgot Password",
            params = mapOf(
                "flow" to "Auth"
            )
        )
    }

    override fun loginFailed(userId: String) {
        // Attaches the user ID to Adjust's session callback parameters before the background task
        // starts.
        Adjust.addSessionCallbackParameter("user_id", userId)
        // start() returns at once; the advertising-ID lookup and the "User Set" event run on the
        // new thread, so this callback does not wait for them.
        UserSetTask(holder, userId).start()
    }

    /**
     * Sends no event.
     */
    override fun backPressed() {}

    override fun logoutClicked() {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Google Register",
            params = mapOf(
                "flow" to "Registration"
            ),
            screenName = "User Selected Google Register"
        )
    }

    override fun signupStarted() {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Continue from Name",
            params = mapOf("flow" to "Registration"),
            screenName = "User Entered Name"
        )
    }

    /*TODO add parameters */
    override fun userMobileRegistration(source: String) {
        // The source argument is not included; only the flow is sent, with followsExperience set.
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Request Account Creation",
            params = mapOf("flow" to "Registration"),
            followsExperience = true
        )
    }

    override fun marketingOptInChanged(optIn: Boolean) {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Continue from Phone",
            params = mapOf(
                "flow" to "Registration",
                "opt_in_short_code" to optIn
            )
        )
        // Only a true opt-in sends the extra conversion, using the holder's default non-email
        // source; false sends just the button event above.
        if (optIn) {
            holder.trackShortCodeEnabled()
        }
    }

    override fun codeResent() {
        holder.tracker.track(
            "User Interaction",
            "Form Submitted",
            "Request Password Reset",
            params = mapOf("flow" to "Auth"),
            screenName = "User Requested Password Reset"
        )
    }

    override fun rememberMeChanged(rememberMe: Boolean) {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Continue from Email",
            params = mapOf(
                "flow" to "Registration",
                "opt_in_short_code" to rememberMe
            )
        )
        // Works like the marketing opt-in, but passing true makes the conversion's source the
        // email-registration one, so rememberMe=true yields two events.
        if (rememberMe) {
            holder.trackShortCodeEnabled(true)
        }
    }

    override fun forgotPasswordClicked() {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Email Register",
            params = mapOf(
                "flow" to "Registration"
            ),
            screenName = "User Selected Email Register"
        );
    }

    override fun skipped() {
        // Sends no event of its own; it only flushes the shared tracker.
        holder.tracker.flush()
    }

    /**
     * The error message is sent unchanged as "error", with a Login flow and the login-error screen
     * name.
     */
    override fun socialLoginFailed(errorMessage: String) {
        holder.tracker.track(
            "Device Networking",
            "Request Failed",
            "Login Request",
            params = mapOf(
                "flow" to "Login",
                "error" to errorMessage
            ),
            screenName = "User Login Error"
        )
    }

    override fun googleLoginClicked() {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Facebook",
            params = mapOf(
                "flow" to "Login"
            ),
            screenName = "User Selected FB Login"
        )
    }

    /**
     * No event is sent, and the error message is ignored.
     */
    override fun userEmailRegistration(errorMessage: String) {
    }

    override fun userEmailRegistrationSuccess(source: String) {
        // Both the source and the flow are sent, and the event is marked as a registration
        // success.
        holder.tracker.track(
            "User Interaction",
            "Mobile Conversion",
            "Registration",
            params = mapOf(
                "source" to source,
                "flow" to "Registration"
            ),
            successEvent = SuccessEvent.REGISTRATION_SUCCESS
        )

    }

    override fun signupFailed() {
        // Takes no arguments and always records the same Email Login button event.
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Email Login",
            params = mapOf("flow" to "Login")
        )
    }

    /**
     * The welcome screen's sign-up button.
     */
    override fun registerClicked() {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Register",
            params = mapOf("flow" to "Registration"),
            screenName = "User Selected Register"
        )
    }

    override fun termsAccepted() {
        holder.tracker.track(
            "User Interaction",
            "Button Clicked",
            "Login",
            params = mapOf("flow" to "Login"),
            screenName = "User Selected Email Login"
        )
    }
}
