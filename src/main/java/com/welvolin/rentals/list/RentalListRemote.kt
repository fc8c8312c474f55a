package com.welvolin.rentals.list

import io.reactivex.Completable
import io.reactivex.Single
import app.rentals.MediaAttachment
import app.rentals.RatingResponse
import com.welvolin.graphql.api.type.RentalStatusEnum
import com.welvolin.rentals.model.Rental
import rentalstatus.RentalStatus

/**
 * Data source for rentals; the Single results return the fetched value and cancelRental returns Completable.
 */
interface RentalListRemote {
    fun fetchDocument(rental: String, api: Int): Single<RatingResponse>
    /**
     * Rentals with the given status, kept only where filter returns true.
     */
    fun fetchRentalsFiltered(status: String, filter: (MediaAttachment, RentalStatus) -> Boolean): Single<List<MediaAttachment>>
    /**
     * status defaults to null, so it can be left out.
     */
    fun fetchRentals(filterValues: List<RentalStatusEnum>, status: String? = null): Single<List<Rental>>
    fun cancelRental(id: String): Completable
    fun fetchRentalDetails(id: String): Single<RatingResponse>
    fun fetchRental(id: String): Single<Rental>
    fun fetchAllRentals(): Single<List<Rental>>
}
