/*
 * Runs as a plain function callback: it copies the session user with the typed phone, stores the
 * copy when a user exists, then sets both completion flags to true either way.
 */
package com.welvolin.profile

class UserRefreshAction(@JvmField val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        val user = viewModel.userSession.user?.copy(
            phone = viewModel.inputText.value
        )
        if (user != null) {
            viewModel.userSession.setUser(user)
        }
        viewModel.phoneUpdateResult.setValue(true)
        viewModel.phoneUpdateComplete.setValue(true)
    }
}
