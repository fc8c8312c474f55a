package canceldi

import app.rental.di.RentalViewModelDependencies

/** Implemented by RentalCancelActivity; RentalCancelReasonFragment builds its view-model graph from it. */
interface RentalCancelReasonParentProvider {
    fun getViewModelDependencies(): RentalViewModelDependencies
}
