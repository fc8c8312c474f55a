package db

import com.apollographql.apollo.api.Response
import com.welvolin.bgc.data.UploadFrontLicenseException
import com.welvolin.graphql.api.AndroidUploadFileMutation
import com.welvolin.graphql.api.GetPaymentInformationQuery
import com.welvolin.payment.data.models.PaymentInformation
import app.concurrent.AdapterFactories
import io.reactivex.functions.Function

// Answers of app.bgc.data.DriverLicenseRepositoryImpl (R8 put these lambdas under this package).

/** The driver's payment information, or an error when the answer has none. */
object PaymentInfoMapper : Function<Response<GetPaymentInformationQuery.Data>, PaymentInformation> {
    override fun apply(response: Response<GetPaymentInformationQuery.Data>): PaymentInformation =
        response.data?.viewer?.me?.fragments?.paymentInformation?.let { AdapterFactories.toDomainPaymentInformation(it) }
            ?: throw Exception("Query PaymentInformation Error")
}

/** The uploaded file's id, or an UploadFrontLicenseException. */
object UploadFileMapper : Function<Response<AndroidUploadFileMutation.Data>, String> {
    override fun apply(response: Response<AndroidUploadFileMutation.Data>): String {
        if (response.hasErrors()) throw UploadFrontLicenseException("code: ${response.errors?.firstOrNull()?.message}")
        return response.data?.uploadFile?.id ?: throw UploadFrontLicenseException("File Id is null")
    }
}
