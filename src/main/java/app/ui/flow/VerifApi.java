/*
 * Declares the phone verification backend calls: requesting and submitting a code, reading the
 * user's phone summary and updating the profile phone. Each returns a Single, except the profile
 * update, which returns a Completable.
 */
package app.ui.flow;

import io.reactivex.Completable;
import io.reactivex.Single;

import verifmodel.ResponseVerifCodeRequest;
import verifmodel.ResponseVerifCodeSubmit;
import verifmodel.UserPhoneSummary;
import verifmodel.VerifCodeRequest;
import verifmodel.VerifCodeSubmitRequest;

public interface VerifApi {
    public Single<ResponseVerifCodeRequest> requestVerificationCode(VerifCodeRequest request);

    public Single<ResponseVerifCodeSubmit> submitVerificationCode(VerifCodeSubmitRequest request);

    public Single<UserPhoneSummary> fetchUserPhoneSummary();

    public Completable updateProfile(String phone);
}
