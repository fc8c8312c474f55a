/*
 * One class acts as several Rx and Apollo adapters, and the kind code fixed at construction picks
 * the behaviour. The companion exposes one shared instance per code. apply handles kinds 1 and 5,
 * and read handles kind 2. Any other kind takes the else branch of each method, while write
 * ignores the kind entirely.
 */
package graphql.mapping

import android.graphics.Bitmap
import app.concurrent.AdapterFactories
import com.welvolin.graphql.api.CarByIdQuery
import com.welvolin.graphql.api.GetPaymentInformationQuery
import com.welvolin.graphql.api.GetQuaroDorByIdQuery
import com.welvolin.graphql.api.RequestBookingMutation
import com.welvolin.profile.data.remote.ProfileUpdateException
import com.welvolin.utils.android.Result
import com.apollographql.apollo.api.Response as k_2
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import io.reactivex.Completable
import io.reactivex.functions.Function

class ResponseMapper(private val kind: Int) : Function<Any, Any>, ResponseReader.ObjectReader<Any>, ResponseWriter.ListWriter<Any?> {

    @Throws(Exception::class)
    override fun apply(t: Any): Any {
        return when (kind) {
            // BITMAP_FROM_INTENT
            1 ->
                (t as Result).data.extras?.get("data") as Bitmap
            // PAYMENT_INFO
            5 -> (t as k_2<GetPaymentInformationQuery.Data>).data?.viewer?.me?.fragments?.paymentInformation?.run {
                AdapterFactories.toDomainPaymentInformation(this)
            } ?: throw Exception("Query PaymentInformation Error")
            // PROFILE_UPDATE
            else -> {
                val response = t as k_2<*>
                if (response.hasErrors()) {
                    throw ProfileUpdateException(response.errors?.firstOrNull()?.message ?: "")
                }
                Completable.complete()
            }
        }
    }
    override fun read(reader: ResponseReader): Any {
        return when (kind) {
            // CAR_BY_ID
            2 -> CarByIdQuery.Car(reader)
            // REQUEST_BOOKING
            else -> RequestBookingMutation.RequestBooking(reader)
        }
    }

    companion object {
        private const val BITMAP_FROM_INTENT = 1
        private const val CAR_BY_ID = 2
        private const val REQUEST_BOOKING = 4
        private const val PAYMENT_INFO = 5
        private const val PROFILE_UPDATE = 6

        @JvmField
        val bitmapFromIntent = ResponseMapper(BITMAP_FROM_INTENT)

        @JvmField
        val carById: ResponseMapper = ResponseMapper(CAR_BY_ID)

        @JvmField
        val requestBooking: ResponseMapper = ResponseMapper(REQUEST_BOOKING)

        @JvmField
        val paymentInfo: ResponseMapper = ResponseMapper(PAYMENT_INFO)

        @JvmField
        val profileUpdate: ResponseMapper = ResponseMapper(PROFILE_UPDATE)

    }

    /**
     * Writes each item's marshaller as an object. A null item is written as a null object, and a
     * null list writes nothing.
     */
    override fun write(items: List<Any?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        items?.forEach { edge -> listItemWriter.writeObject((edge as GetQuaroDorByIdQuery.Edge?)?.marshaller()) }
    }

}
