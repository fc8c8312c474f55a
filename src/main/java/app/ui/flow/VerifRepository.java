/*
 * Repository contract for phone verification, offering the same four operations as VerifApi:
 * request and submit a code, update the profile phone, and fetch the phone summary.
 */
package app.ui.flow;

import io.reactivex.Completable;
import io.reactivex.Single;

import verifmodel.ResponseVerifCodeRequest;
import verifmodel.ResponseVerifCodeSubmit;
import verifmodel.UserPhoneSummary;
import verifmodel.VerifCodeRequest;
import verifmodel.VerifCodeSubmitRequest;

public interface VerifRepository {
    public Single<ResponseVerifCodeRequest> requestVerificationCode(VerifCodeRequest request);

    public Single<ResponseVerifCodeSubmit> submitVerificationCode(VerifCodeSubmitRequest request);

    public Completable updateProfile(String phone);

    public Single<UserPhoneSummary> fetchUserPhoneSummary();
}
