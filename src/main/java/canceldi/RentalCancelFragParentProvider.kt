package canceldi

import app.rental.di.RentalAnalyticsComponent

/** Implemented by RentalCancelActivity; RentalCancelFragment builds its screen graph from it. */
interface RentalCancelFragParentProvider {
    fun getRentalDependencies(): RentalAnalyticsComponent
}
