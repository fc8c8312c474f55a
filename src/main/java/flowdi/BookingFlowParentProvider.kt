package flowdi

import bookings.BookingDependencies

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); BookingFlowActivity builds its graph from it. */
interface BookingFlowParentProvider {
    fun getComponent(): BookingDependencies
}
