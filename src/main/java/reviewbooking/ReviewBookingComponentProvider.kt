package reviewbooking

import bookingflow.inject.BookingFlowDependencies

/**
 * Implemented by the activity that hosts the review screen: the dependencies its
 * ReviewBookingComponent is built from.
 */
interface ReviewBookingComponentProvider {
    fun parentComponent(): BookingFlowDependencies
}
