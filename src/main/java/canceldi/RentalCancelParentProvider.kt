package canceldi

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); RentalCancelActivity builds its graph from it. */
interface RentalCancelParentProvider {
    val navigation: app.rental.di.RentalNavigationComponent
}
