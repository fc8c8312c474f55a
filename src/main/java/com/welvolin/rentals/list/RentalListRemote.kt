/*
 * Network operations for rentals, each returning an RxJava Single, or a Completable for
 * cancellation. fetchRentalsFiltered keeps only the attachments for which the caller's predicate
 * returns true.
 */
package com.welvolin.rentals.list

import io.reactivex.Completable as b_2
import io.reactivex.Single as u_2
import app.rentals.MediaAttachment
import app.rentals.RatingResponse
import com.welvolin.graphql.api.type.RentalStatusEnum
import com.welvolin.rentals.model.Rental
import rentalstatus.RentalStatus as a_2

interface RentalListRemote {
    fun fetchDocument(rental: String, api: Int): u_2<RatingResponse>
    fun fetchRentalsFiltered(status: String, filter: (MediaAttachment, a_2) -> Boolean): u_2<List<MediaAttachment>>
    /**
     * Callers may omit status, in which case null is passed.
     */
    fun fetchRentals(filterValues: List<RentalStatusEnum>, status: String? = null): u_2<List<Rental>>
    fun cancelRental(id: String): b_2
    fun fetchRentalDetails(id: String): u_2<RatingResponse>
    fun fetchRental(id: String): u_2<Rental>
    fun fetchAllRentals(): u_2<List<Rental>>
}
