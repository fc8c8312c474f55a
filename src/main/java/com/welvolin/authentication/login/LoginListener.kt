package com.welvolin.authentication.login

/** Implemented by the activity hosting LoginFragment: leaves authentication once signed in. */
interface LoginListener {
    fun navigateToHomeScreen()
}
