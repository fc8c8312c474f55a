package app.user.update

/**
 * Invoked with one Boolean, but the argument is never read; the action always clears the user's
 * terms flag and tracks the accepted version.
 */
internal class SetUserFlagAction(private val owner: TosViewModel, private val version: String) : (Boolean) -> Unit {
    override operator fun invoke(enabled: Boolean) {
        val sessionStore = owner.userManager
        sessionStore.setUser(sessionStore.user?.copy(requiresTos = false))
        owner.analytics.tosAccepted(version)
    }
}
