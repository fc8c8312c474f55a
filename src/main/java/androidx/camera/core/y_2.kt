/*
 * Implements several callback interfaces in one class, and each callback casts target to the type
 * it needs before running. Which interface method is called picks the work: a future completer is
 * stored, a rentals or offers response is mapped, saved location history is emitted as a Single,
 * stale typing members are expired, or a GraphQL input or response object is marshalled.
 * primaryField only matters in apply and f, where it chooses between two mappings or two
 * marshallers. The caller must pair target with the interface it passes this object to; a wrong
 * pairing fails with ClassCastException.
 */
package androidx.camera.core

import app.channel2.ChannelManager
import app.channel2.GroupChannelRefreshBroadcast
import app.flexbox.AppUtils
import app.locationhistory.SharedPrefsLocationHistoryDataSource
import app.rental.di2.RentalRemoteDataSource
import app.timer.Ticker
import com.welvolin.explore_car.data.ExploreCarsRepositoryImpl
import com.welvolin.graphql.api.AndroidUpdateBelsaroTokenMutation
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery
import com.welvolin.graphql.api.UpdatePaymentInfoMutation
import com.welvolin.graphql.api.type.RentalPeriodWhereInput
import com.welvolin.rentals.list.RentalException
import com.welvolin.rentals.model.Rental
import com.lanletor.location.GeoLoc
import java.util.concurrent.TimeUnit
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function

// Shared callback implementation; primaryField selects the behaviour where an interface has several.
class y_2(val target: Any, val primaryField: Int) : CallbackToFutureAdapter.Resolver, Function, ResponseFieldMarshaller, InputFieldMarshaller, Ticker.Listener, SingleOnSubscribe {
    override fun a(completer: CallbackToFutureAdapter.Completer): Any {
        // The completer is stored in instance.k while holding the lock on instance.h, so any code
        // that reads it under the same lock sees it; the returned string is only a fixed label.
        val instance = (target as b0_2)
        synchronized(instance.h) {
            instance.k = completer
        }
        return "CaptureProcessorPipeline-close"
    }

    /**
     * primaryField 1 maps an offers response through ExploreCarsRepositoryImpl; every other value
     * treats input as a rentals page response and returns a list of Rental.
     */
    override fun apply(input: Any?): Any? {
        return when (primaryField) {
            1 -> ExploreCarsRepositoryImpl.mapOffersResponse(this.target as ExploreCarsRepositoryImpl, input)
            else -> {
                val dataSource = (this.target as RentalRemoteDataSource)
                val response = input as Response

                // Remember paging state for the next request.
                (response.b as GetDriverRentalsByRentalStateQuery.Data?)
                    ?.viewer?.me?.driver?.rentals?.pageInfo?.let { pageInfo ->
                        dataSource.afterCursor = pageInfo.endCursor as? String
                        // If endCursor is not a String, afterCursor becomes null even though
                        // hasNext is still updated from the page info.
                        dataSource.hasNext = pageInfo.hasNextPage
                    }

                // Edges whose node or rentalFragment is null are skipped, so a page with edges but
                // no usable nodes gives an empty list rather than null.
                val rentals = (response.b as GetDriverRentalsByRentalStateQuery.Data?)
                    ?.viewer?.me?.driver?.rentals?.edges
                    ?.mapNotNull { edge ->
                        edge?.node?.fragments?.rentalFragment?.let { rentalFragment ->
                            AppUtils.toRental(rentalFragment)
                        }
                    }

                // A null list means the data or edges path was missing; the code throws only when
                // response.a() is true, and otherwise treats the page as empty.
                if (rentals == null) {
                    if (response.a()) {
                        val errors = response.c
                        // The message comes from the first error's a field, or is empty when there
                        // are no errors or that field is null.
                        val message = (errors.firstOrNull() as Error?)?.a ?: ""
                        throw RentalException(message)
                    }
                    emptyList<Rental>()
                } else {
                    rentals
                }
            }
        }
    }

    /**
     * Any failure in parsing, such as a non-numeric key, a non-String value or a value without a
     * colon, is caught and reported through onError instead of onSuccess.
     */
    override fun c(emitter: SingleEmitter) {
        val dataSource = target as SharedPrefsLocationHistoryDataSource
        try {
            // Stored entries map a timestamp key to a "latitude:longitude" value.
            val locations = dataSource.sharedPreferences
                .all.map { entry ->
                    val timestamp = entry.key.toLong()
                    val latLong = (entry.value as String).split(":")
                    // For example, key "1700" with value "37.5:-122.1" becomes 1700L mapped to
                    // GeoLoc(37.5, -122.1).
                    Pair(timestamp, GeoLoc(latLong[0].toDouble(), latLong[1].toDouble()))
                }
                .toMap()
            (emitter as SingleEmitter).onSuccess(locations)
        } catch (e: Exception) {
            (emitter as SingleEmitter).onError(e)
        }
    }

    override fun expireTypingMembers() {
        val manager = target as ChannelManager
        val cachedGroupChannels = manager.cache.cachedGroupChannels

        // Drop typing members whose entry is at least 10 seconds old and broadcast a
        // refresh for every channel that changed.
        for (channel in cachedGroupChannels) {
            var typingMembersChanged = false
            // Locking on the channel keeps the scan and the removals together for that channel;
            // the broadcast is sent after the lock is released.
            synchronized(channel) {
                val currentTime = System.currentTimeMillis()
                for ((key, value) in channel.typingMembers) {

                    val timeDelta = currentTime - (value.first as Number).toLong()
                    // With an entry stamped at 1000 ms and a current time of 11000 ms, the delta
                    // is 10000, so it is removed; at 10999 ms it is 9999 and the member stays.
                    if (timeDelta >= TimeUnit.SECONDS.toMillis(10L)) {
                        channel.typingMembers.remove(key)
                        typingMembersChanged = true
                    }
                }
            }

            // At most one refresh is broadcast per channel, however many members were dropped from
            // it.
            if (typingMembersChanged) {
                manager.broadcast(
                    GroupChannelRefreshBroadcast(
                        channel,
                    )
                )
            }
        }
    }

    override fun d(writer: InputFieldWriter) {
        // Delegates to RentalPeriodWhereInput so that its fields are written into the GraphQL
        // input writer.
        RentalPeriodWhereInput.writeTo(this.target as RentalPeriodWhereInput, writer)
    }

    override fun f(writer: ResponseWriter) {
        when (primaryField) {
            // primaryField 2 selects the Belsaro token. Any other value marshals the payment
            // account fragments.
            2 -> AndroidUpdateBelsaroTokenMutation.UserUpsertBelsaroUserToken.marshalFields(
                this.target as AndroidUpdateBelsaroTokenMutation.UserUpsertBelsaroUserToken,
                writer
            )
            else -> UpdatePaymentInfoMutation.PaymentAccount.Fragments.marshalFields(
                this.target as UpdatePaymentInfoMutation.PaymentAccount.Fragments,
                writer
            )
        }
    }
}
