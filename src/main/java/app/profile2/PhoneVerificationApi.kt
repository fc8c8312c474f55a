package app.profile2

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import verifmodel.ResponseVerifCodeRequest
import verifmodel.ResponseVerifCodeSubmit
import verifmodel.VerifCodeRequest
import verifmodel.VerifCodeSubmitRequest

/** The phone-verification REST API: send a one-time code to a phone, then check the code. */
interface PhoneVerificationApi {

    @POST("phone-verification/request-code")
    fun requestVerificationCode(@Body request: VerifCodeRequest): Single<ResponseVerifCodeRequest>

    @POST("phone-verification/submit-code")
    fun submitVerificationCode(@Body request: VerifCodeSubmitRequest): Single<ResponseVerifCodeSubmit>
}
