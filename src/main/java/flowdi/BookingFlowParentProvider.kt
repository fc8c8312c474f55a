package flowdi

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); BookingFlowActivity builds its graph from it. */
interface BookingFlowParentProvider {
    fun getComponent(): bookings.BookingDependencies
}
