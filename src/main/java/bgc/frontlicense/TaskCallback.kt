/*
 * Gives one target object several RxJava and Apollo callback roles, with kind picking the target
 * type in each method. accept flags a view model as loading, apply posts a photo's local Uri and
 * starts its upload, and marshal writes one of several GraphQL response objects. The numbering
 * differs between methods: kind 0 is the front license model in accept but falls to the driver
 * license branch in marshal.
 */
package bgc.frontlicense

import android.net.Uri
import app.booking.OfferCheckoutViewModel
import app.evdetro.AndroidDLSubmissionMutation
import preview.PreviewViewModel
import com.welvolin.graphql.api.GetPriceBreakdownQuery
import com.welvolin.graphql.api.SubmitBGCMutation
import com.welvolin.graphql.api.ValidatePaymentSourceQuery
import com.welvolin.graphql.api.fragment.RentalFragment
import com.welvolin.graphql.api.type.FileTypeEnum
import java.io.File
import profile.image.ProfileImageViewModel
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.internal.response.RealResponseWriter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class TaskCallback(
    private val target: Any,
    private val kind: Int
) : Consumer<Any>, Function<Any, Any>, ResponseFieldMarshaller, com.logrocket.core.n_2.a_2 {

    override fun accept(disposable: Any) {
        when (kind) {
            0 -> {
                val viewModel: FrontLicenseViewModel = target as FrontLicenseViewModel
                viewModel.loading.postValue(true)
            }
            1 -> {
                val viewModel: OfferCheckoutViewModel = target as OfferCheckoutViewModel
                viewModel.isPaymentLoading.postValue(true)
            }
            else -> {
                val viewModel: ProfileImageViewModel = target as ProfileImageViewModel
                viewModel.isLoading.postValue(true)
            }
        }
    }

    /**
     * Ignores kind: the file's Uri is posted before the upload call is made, and whatever
     * uploadImage returns for the license photo becomes the mapped value.
     */
    override fun apply(item: Any): Any {
        val viewModel: PreviewViewModel = target as PreviewViewModel
        val file: File = item as File
        val photoUri = viewModel.photoUri
        val uri: Uri = Uri.fromFile(file)
        photoUri.postValue(uri)
        // the first parameter keeps its default value
        return viewModel.repository.uploadImage(image = file, fileType = FileTypeEnum.LICENSE_PHOTO)
    }

    /**
     * Only kinds 1 to 4 are matched, so 0 and every other value write the driver license
     * submission.
     */
    override fun marshal(writer: ResponseWriter) {
        when (kind) {
            1 -> (target as GetPriceBreakdownQuery.GetCarPriceBreakdown).marshaller().marshal(writer)
            2 -> (target as SubmitBGCMutation.StartBackgroundCheck).marshaller().marshal(writer)
            3 -> (target as ValidatePaymentSourceQuery.Data).marshaller().marshal(writer)
            4 -> (target as RentalFragment.Photo).marshaller().marshal(writer)
            else -> {
                val holder: AndroidDLSubmissionMutation.DataFieldMapperHolder = target as AndroidDLSubmissionMutation.DataFieldMapperHolder
                val field: ResponseField = AndroidDLSubmissionMutation.DataFieldMapperHolder.FIELDS[0]
                val verification: AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2? = holder.submitDriverLicenseVerificationV2
                // A null verification yields a null marshaller, which is passed to writeObject
                // unchanged under the first declared field.
                val marshaller = verification?.marshaller()
                writer.writeObject(field, marshaller)
            }
        }
    }

    /**
     * Passes the target and the value, null included, straight to the static call without using
     * kind.
     */
    override fun j(value: Boolean?) {
        com.logrocket.core.n_2.a(target as com.logrocket.core.n_2, value)
    }
}
