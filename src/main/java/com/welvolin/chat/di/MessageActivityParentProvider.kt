package com.welvolin.chat.di

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); MessageActivity builds its graph from it. */
interface MessageActivityParentProvider {
    val featureComponent: di.FeatureDependencies
}
