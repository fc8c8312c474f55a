/*
 * Orders rentals by statusPriority, lowest first, then within one priority by newest time first:
 * drop-off time for completed rentals, creation time for all others.
 */
package app.rentals;

import com.welvolin.rentals.model.Rental;

import java.util.Comparator;
import java.util.Date;

import rentalstatus.RentalStatus;

public final class RentalSortComparator implements Comparator {

    public static final RentalSortComparator instance = new RentalSortComparator();

    @Override
    public final int compare(Object first, Object second) {
        Rental rental = (Rental) first;
        Rental rental2 = (Rental) second;
        // Priorities range from 0 to 1000, so the subtraction cannot overflow; LATE (0) against
        // ACTIVE (1) gives -1, so late rentals come first.
        if (RentalStatusUtils.statusPriority(rental.getStatus()) != RentalStatusUtils.statusPriority(rental2.getStatus())) {
            return RentalStatusUtils.statusPriority(rental.getStatus()) - RentalStatusUtils.statusPriority(rental2.getStatus());
        }
        if (rental.getStatus() == RentalStatus.COMPLETED) {
            Date dropOffAt = rental2.getDropOffAt();
            // A missing drop-off counts as 0, so completed rentals without one sort after those
            // that have one.
            long time = dropOffAt == null ? 0 : dropOffAt.getTime();
            Date dropOffAt2 = rental.getDropOffAt();
            return Long.compare(time, dropOffAt2 != null ? dropOffAt2.getTime() : 0);
        }
        // The arguments are swapped, so a rental created at 2000 ms sorts before one created at
        // 1000 ms.
        return Long.compare(rental2.getCreatedAt().getTime(), rental.getCreatedAt().getTime());
    }
}
