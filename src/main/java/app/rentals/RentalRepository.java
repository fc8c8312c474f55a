/*
 * Declares rental operations as reactive results: lookups, cancellation and ratings return Single
 * values, while updateRental returns a Completable that signals only success or failure.
 */
package app.rentals;

import com.welvolin.graphql.api.type.RentalStatusEnum;
import com.welvolin.rentals.cancel.model.CancelRentalRemote;
import com.welvolin.rentals.cancel.model.CancelRentalSuccess;
import com.welvolin.rentals.model.Rental;

import kotlin.jvm.functions.Function2;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

import rentalstatus.RentalStatus;

/**
 * Rental data access; calls return Single or Completable streams rather than blocking.
 */
public interface RentalRepository {
    Single<Rental> getRental(String rentalId);

    Single<CancelRentalSuccess> cancelRental();

    Single<RatingResponse> rateRental(String rentalId, int rating);

    Completable updateRental(String rentalId);

    Single<List<Rental>> getRentals();

    /**
     * Statuses here use RentalStatusEnum, a different type from the RentalStatus passed to the
     * attachment filter.
     */
    Single<List<Rental>> getRentalsByStatus(List<? extends RentalStatusEnum> statuses);

    Single<CancelRentalRemote> getCancelRental();

    Single<RatingResponse> getRating(String rentalId);

    /**
     * The filter takes an attachment together with a RentalStatus and returns a Boolean; how it is
     * applied to the list is left to the implementation.
     */
    Single<List<MediaAttachment>> getAttachments(String rentalId,
            Function2<? super MediaAttachment, ? super RentalStatus, Boolean> filter);
}
