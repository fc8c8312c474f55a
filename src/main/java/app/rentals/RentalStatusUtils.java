/*
 * Ranks rental statuses for sorting and lazily exposes the shared RentalSortComparator, which
 * calls statusPriority to order rentals.
 */
package app.rentals;

import kotlin.LazyKt;
import kotlin.Lazy;

import rentalstatus.RentalStatus;

public final class RentalStatusUtils {
    public static final Lazy sortComparator = (Lazy) LazyKt.lazy(() -> RentalSortComparator.instance);

    public static final int statusPriority(RentalStatus status) {
        // Null ranks 1000, after every enum value, whose ranks stay between 0 and 5.
        if (status == null) {
            return 1000;
        }
        switch (status) {
            case ACTIVE:
                return 1;
            case PENDING_PICKUP:
                return 2;
            case PENDING_INSURANCE:
                return 3;
            case LATE:
                return 0;
            case COMPLETED:
                return 4;
            // Any status not listed shares rank 5.
            default:
                return 5;
        }
    }
}
