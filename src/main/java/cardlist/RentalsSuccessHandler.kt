package cardlist

import android.text.format.DateUtils
import com.welvolin.rentals.model.Rental
import rentalstatus.RentalStatus

/**
 * Reads the driver's rentals into the three states that block card changes: a reported claim, a
 * rental not yet completed, and a rental completed (dropped off) today.
 */
class RentalsSuccessHandler(val viewModel: CardListViewModel) : (List<Rental>) -> Unit {
    override fun invoke(rentals: List<Rental>) {
        viewModel.hasClaim.value = rentals.any { it.isClaimReported == true }
        viewModel.hasActiveRental.value = rentals.any { it.status != RentalStatus.COMPLETED }
        viewModel.completedToday.value = rentals.any {
            it.status == RentalStatus.COMPLETED && it.dropOffAt?.let { d -> DateUtils.isToday(d.time) } == true
        }
    }
}
