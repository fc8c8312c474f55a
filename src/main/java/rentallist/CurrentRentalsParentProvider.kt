package rentallist

import app.rental.di2.RentalsDependencies

/** Implemented by the activity hosting the rentals tab (HomeActivity); each rentals list builds its graph from it. */
interface CurrentRentalsParentProvider {
    fun getComponent(): RentalsDependencies
}
