package com.lanletor.hyrecarandroid.screens.launch

import app.driver.SessionStore
import app.tos.TosRepository
import com.lanletor.coremodule.core.AppNavigator
import io.DeepLinkHandlerRegistry

/** What the launch screen takes from the app-wide graph. */
interface LaunchComponentParent {
    fun sessionStore(): SessionStore
    fun deepLinkHandlerRegistry(): DeepLinkHandlerRegistry
    fun appNavigator(): AppNavigator
    fun tosRepository(): TosRepository
}
