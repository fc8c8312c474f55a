package com.welvolin.ownerprofile.di

import app.explore.di.ExploreComponent

/** Implemented by OwnerProfileActivity; OwnerProfileDetailFragment builds its screen graph from it. */
interface OwnerProfileFragComponentParentProvider {
    fun exploreComponent(): ExploreComponent
}
