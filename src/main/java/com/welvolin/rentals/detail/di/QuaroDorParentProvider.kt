package com.welvolin.rentals.detail.di

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); QuaroDorActivity builds its graph from it. */
interface QuaroDorParentProvider {
    fun getCoreComponent(): app.component.CoreComponent
}
