/*
 * An Rx consumer that ignores its result and stores the given click id on the current user through
 * the tracker's user manager.
 */
package app.deeplink.api

import io.reactivex.functions.Consumer as e_2

class UserClickIdUpdater(
    val viewModel: ImpactTracker,
    val clickId: String
) : e_2<Boolean?> {
    override fun accept(result: Boolean?) {
        val sessionStore = viewModel.userManager
        val user = sessionStore.user
        // If no user is stored, copy is skipped and setUser receives null.
        sessionStore.setUser(
            user?.copy(impactClickId = clickId)
        )
    }
}
