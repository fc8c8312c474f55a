package com.welvolin.ownerprofile.di

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); OwnerProfileActivity builds its graph from it. */
interface OwnerProfileComponentParentProvider {
    fun exploreParentComponent(): app.explore.di.ExploreDependencies
}
