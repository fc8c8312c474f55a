package com.welvolin.chat.di

import app.toolbar.views.HcToolbarHolder
import di.AppDependencies

/** Implemented by the activity hosting the inbox tab (HomeActivity); ChatMainFragment builds its graph from it. */
interface ChatMainParentProvider {
    val dependencies: ChatMainDependencies
}

/** The inbox tab's dependencies: the chat graph's (AppDependencies) and the toolbar the tab's screens share. */
interface ChatMainDependencies : AppDependencies {
    fun channelStore(): HcToolbarHolder
}
