package com.facebook

import app.driver.DriverVerificationStatus
import app.evdetro.AndroidDLSubmissionMutation
import app.evdetro.ManualDLSubmissionMutation
import com.apollographql.apollo.api.Response
import com.welvolin.bgc.data.EligibilityException
import com.welvolin.bgc.data.SubmitFileLicenseException
import com.welvolin.bgc.data.UpdateUserAddressException
import com.welvolin.graphql.api.AndroidUpdateUserAddressMutation
import com.welvolin.graphql.api.SubmitBGCMutation
import io.reactivex.Completable
import io.reactivex.functions.Function

// The background check's GraphQL answers as app.bgc.data.DriverLicenseRepositoryImpl maps them
// (R8 put these lambdas under this package).

/** An error's "extensions" (code, message, mitekCode) as an EligibilityException. */
internal fun Response<*>.eligibilityError(): EligibilityException {
    val extension = errors!!.first().customAttributes["extensions"] as? Map<*, *>
    return EligibilityException("${extension?.get("code")}", "${extension?.get("message")}", "${extension?.get("mitekCode")}")
}

/** The all-images license submission: its result, or the error's EligibilityException. */
object SubmitAllImagesMapper : Function<Response<ManualDLSubmissionMutation.ImagesData>, AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2> {
    override fun apply(response: Response<ManualDLSubmissionMutation.ImagesData>): AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2 {
        if (response.hasErrors()) throw response.eligibilityError()
        return response.data?.submitDriverLicenseVerificationImages?.run {
            AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2(__typename, verificationStatus, status, licenseNumber, dateOfBirth)
        } ?: throw EligibilityException("NON_DATA", "", null)
    }
}

/** The barcode license submission: its result, or the error's EligibilityException. */
object SubmitLicenseMapper : Function<Response<AndroidDLSubmissionMutation.DataFieldMapperHolder>, AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2> {
    override fun apply(response: Response<AndroidDLSubmissionMutation.DataFieldMapperHolder>): AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2 {
        if (response.hasErrors()) throw response.eligibilityError()
        return response.data?.submitDriverLicenseVerificationV2 ?: throw EligibilityException("NON_DATA", "", null)
    }
}

/** The address update: completes when it succeeded, else an UpdateUserAddressException. */
object UpdateAddressMapper : Function<Response<AndroidUpdateUserAddressMutation.Data>, Completable> {
    override fun apply(response: Response<AndroidUpdateUserAddressMutation.Data>): Completable {
        if (response.hasErrors() || response.data?.updateProfile?.success != true) {
            throw UpdateUserAddressException(response.errors?.firstOrNull()?.message ?: "")
        }
        return Completable.complete()
    }
}

/** The background check's start: the check's status, or a SubmitFileLicenseException with the answer's code and message. */
object SubmitBgcMapper : Function<Response<SubmitBGCMutation.Data>, DriverVerificationStatus> {
    override fun apply(response: Response<SubmitBGCMutation.Data>): DriverVerificationStatus {
        val start = response.data?.startBackgroundCheck
        if (response.hasErrors() || start?.success != true) {
            throw SubmitFileLicenseException(start?.code ?: "", response.errors?.firstOrNull()?.message ?: start?.message ?: "")
        }
        val status = start.backgroundCheck?.verificationStatus ?: return DriverVerificationStatus.UNKNOWN
        return DriverVerificationStatus.values().find { it.name == status.rawValue } ?: DriverVerificationStatus.UNKNOWN
    }
}
