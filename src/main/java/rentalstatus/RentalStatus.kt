package rentalstatus

import com.welvolin.graphql.api.type.RentalStatusEnum
import java.util.Date

/** A rental's state as the rentals screens show it: the server's status, plus QUASILATE for an active rental past its end. */
enum class RentalStatus(val rawValue: String) {
    APPLIED("APPLIED"),
    APPLIED_NOT_VERIFIED("APPLIED_NOT_VERIFIED"),
    PENDING_INSURANCE("PENDING_INSURANCE"),
    PENDING_PICKUP("PENDING_PICKUP"),
    ACTIVE("ACTIVE"),
    QUASILATE("QUASILATE"),
    LATE("LATE"),
    COMPLETED("COMPLETED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /** The state with this raw value; UNKNOWN for any other. */
        fun safeValueOf(rawValue: String?): RentalStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
    }
}

/**
 * An ACTIVE rental whose end date has passed is QUASILATE (late, though the server has not marked
 * it yet); other statuses map by raw value, UNKNOWN when there is none.
 */
fun toRentalStatus(status: RentalStatusEnum?, endDate: Date?): RentalStatus {
    if (status == null) return RentalStatus.UNKNOWN
    if (status == RentalStatusEnum.ACTIVE && endDate != null && endDate.time < System.currentTimeMillis()) {
        return RentalStatus.QUASILATE
    }
    return RentalStatus.safeValueOf(status.rawValue)
}
