package app.user.update

/**
 * Invoked with one Boolean, but the argument is never read; the action always clears the flag for
 * userId.
 */
internal class SetUserFlagAction(private val owner: UserFlagManager, private val userId: String) : (Boolean) -> Unit {
    override operator fun invoke(enabled: Boolean) {
        val sessionStore = owner.sessionStore
        sessionStore.updateUser(sessionStore.user?.copy(isFlagged = false, userId = userId))
        owner.userFlags.setFlag(userId)
    }
}
