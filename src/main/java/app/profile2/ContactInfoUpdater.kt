package app.profile2

import io.reactivex.functions.Consumer

/**
 * After the server took a social sign-in's missing contact details, keeps them on the session's
 * user too (only when the server answered true).
 */
class ContactInfoUpdater(
    private val repo: AuthRepositoryImpl,
    private val email: String?,
    private val phone: String?,
    private val zip: String?
) : Consumer<Any?> {
    override fun accept(updated: Any?) {
        val user = repo.userManager.user ?: return
        if (updated == true) {
            repo.userManager.setUser(user.copy(email = email, phone = phone, zip = zip))
        }
    }
}
