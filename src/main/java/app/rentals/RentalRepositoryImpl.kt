/*
 * Implements the rental repository by handing the list, fetch, rating, cancel and attachment calls
 * to the rental list remote and returning its Rx types unchanged. The two cancel-screen methods
 * work differently: they read a JSON string from remote config under a fixed key, parse it with
 * Gson, and emit the result as a Single.
 */
package app.rentals

import android.util.Log
import com.google.gson.Gson
import com.welvolin.graphql.api.type.RentalStatusEnum
import com.welvolin.rentals.cancel.model.CancelRentalRemote
import com.welvolin.rentals.cancel.model.CancelRentalSuccess
import com.welvolin.rentals.list.RentalListRemote
import com.welvolin.rentals.model.Rental
import io.reactivex.Single
import navigation.RemoteConfigSource
import io.reactivex.Completable
import rentalstatus.RentalStatus

class RentalRepositoryImpl(
    private val rentalListRemote: RentalListRemote,
    private val remoteConfig: RemoteConfigSource
) : RentalRepository {
    override fun rateRental(rentalId: String, rating: Int): Single<RatingResponse> {
        return rentalListRemote.fetchDocument(rentalId,rating)
    }

    /**
     * Delegates to the remote's cancelRental call, so the Completable completes or errors just as
     * that call does.
     */
    override fun updateRental(rentalId: String): Completable {
        return rentalListRemote.cancelRental(rentalId)
    }

    override fun getRentals(): Single<List<Rental>> {
        return rentalListRemote.fetchAllRentals()
    }

    override fun cancelRental(): Single<CancelRentalSuccess> {
        // Any exception from reading or parsing is caught and logged, including a null parse
        // result failing the non-null cast. The default-constructed value is then emitted instead,
        // so this Single does not error from here.
        return Single.create { emitter ->
            var rentalRemoteData = CancelRentalSuccess()
            try {
                val rcData = remoteConfig.getValue(RC_KEY_CANCEL_RENTAL_SUCCESS)
                rentalRemoteData = Gson().fromJson(rcData,
                        CancelRentalSuccess::class.java) as CancelRentalSuccess
            } catch (e: Exception) {
                // The remote-config key doubles as the log tag.
                Log.e(RC_KEY_CANCEL_RENTAL_SUCCESS, e.toString())
            }

            emitter.onSuccess(rentalRemoteData)
        }
    }

    override fun getRental(rentalId: String): Single<Rental> {
        return rentalListRemote.fetchRental(rentalId)
    }

    override fun getRentalsByStatus(statuses: List<RentalStatusEnum>): Single<List<Rental>> {
        return rentalListRemote.fetchRentals(statuses)
    }

    override fun getCancelRental(): Single<CancelRentalRemote> {
        // Uses the same fallback as cancelRental: the default value is emitted whenever reading or
        // parsing throws.
        return Single.create { emitter ->
            var rentalRemoteData = CancelRentalRemote()
            try {
                val rcData = remoteConfig.getValue(RC_KEY_CANCEL_RENTAL_REASON)
                rentalRemoteData = Gson().fromJson(rcData, CancelRentalRemote::class.java) as CancelRentalRemote
            } catch (e: Exception) {
                Log.e(RC_KEY_CANCEL_RENTAL_REASON, e.toString())
            }

            emitter.onSuccess(rentalRemoteData)
        }
    }

    override fun getRating(rentalId: String): Single<RatingResponse> {
        return rentalListRemote.fetchRentalDetails(rentalId)
    }

    /**
     * The filter predicate is handed to the remote as it is, and this class never calls it itself.
     */
    override fun getAttachments(
        rentalId: String,
        filterService: (MediaAttachment, RentalStatus) -> Boolean,
    ): Single<List<MediaAttachment>> {
        return rentalListRemote.fetchRentalsFiltered(rentalId,filterService)
    }

    companion object {
        /** Remote-config keys of the cancel screens' texts. */
        const val RC_KEY_CANCEL_RENTAL_SUCCESS = "cancel_rental_success"
        const val RC_KEY_CANCEL_RENTAL_REASON = "cancel_rental_reason"
    }
}
