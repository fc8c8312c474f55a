package com.welvolin.authentication

import app.auth.di.AppComponent

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); AuthenticationActivity builds its graph from it. */
interface AuthComponentParentProvider {
    fun getComponent(): AppComponent
}
