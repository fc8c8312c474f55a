package com.welvolin.profile

class UserRefreshAction(@JvmField val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        val user = viewModel.userManager.currentUser?.copy(
            phone = viewModel.phoneNumber.d()
        )
        // Without a current user nothing is stored, but the saved flag and done event still fire.
        if (user != null) {
            viewModel.userManager.updateUser(user)
        }
        viewModel.phoneSaved.l(true)
        viewModel.doneEvent.call()
    }
}
