package app.registration

/** The terms-of-service events of the registration and onboarding flows. */
interface RegistrationTracker {
    fun viewPrivacyPolicy()

    fun acceptTos()

    fun viewTos()

    fun tosFailed()

    fun tosAccepted(version: String)

    fun tosUpdated()
}
