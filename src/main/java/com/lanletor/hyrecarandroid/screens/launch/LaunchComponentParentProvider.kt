package com.lanletor.hyrecarandroid.screens.launch

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); LaunchActivity injects through it. */
interface LaunchComponentParentProvider {
    fun provideLaunchComponentParent(): LaunchComponentParent
}
