package app.rentals

import com.welvolin.graphql.api.fragment.RentalFragment
import com.welvolin.rentals.model.Rental
import rentalstatus.toRentalStatus

/**
 * The rental GraphQL fragment as the rentals screens' Rental: the car's make, model and year as
 * its name, its first photo, the owner's name and photo ("" when missing), the overview's dates and
 * cost, extensions allowed unless disallowed, and a claim counts as reported when its status starts
 * with "reported".
 */
fun mapToRental(fragment: RentalFragment): Rental {
    val car = fragment.car
    val user = car.owner?.user
    val status = toRentalStatus(fragment.status, fragment.overview?.endDate)
    return Rental(
        fragment.id, status, car.id, "${car.make} ${car.model} ${car.year}",
        car.photos?.mapNotNull { it.file?.url }?.firstOrNull() ?: "",
        car.location?.lat, car.location?.lng, car.dailyPriceInCents, car.maxDailyMiles,
        user?.let { "${it.firstName} ${it.lastName}" } ?: "", user?.profilePhoto?.url ?: "", user?.id, user?.phone,
        fragment.overview?.startDate, fragment.overview?.endDate, fragment.createdAt, fragment.droppedOffAt,
        fragment.requestedPickupAt, fragment.overview?.totalCostInCents, fragment.disallowExtensions?.not(),
        fragment.currentRentalPeriod?.startDate, fragment.currentRentalPeriod?.endDate, fragment.overview?.rentalDays,
        fragment.claim?.status?.rawValue?.startsWith("reported") == true, car.year, fragment.carRating?.rating ?: 0
    )
}
