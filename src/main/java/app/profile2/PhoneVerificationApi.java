package app.profile2;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import verifmodel.ResponseVerifCodeRequest;
import verifmodel.ResponseVerifCodeSubmit;
import verifmodel.VerifCodeRequest;
import verifmodel.VerifCodeSubmitRequest;

/** The phone-verification REST API: sends a one-time code to a number, and checks a code. */
public interface PhoneVerificationApi {
    @POST("phone-verification/request-code")
    Single<ResponseVerifCodeRequest> requestVerificationCode(@Body VerifCodeRequest request);

    @POST("phone-verification/submit-code")
    Single<ResponseVerifCodeSubmit> submitVerificationCode(@Body VerifCodeSubmitRequest request);
}
