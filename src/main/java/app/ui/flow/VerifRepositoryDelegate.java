/*
 * Implements VerifRepository by forwarding each call unchanged to the VerifApi given at
 * construction. All rules about errors and results therefore come from that api;
 * VerifRepositoryImpl in this package is one such VerifApi.
 */
package app.ui.flow;

import io.reactivex.Completable;
import io.reactivex.Single;

import prefs.Preferences;

import verifmodel.ResponseVerifCodeRequest;
import verifmodel.ResponseVerifCodeSubmit;
import verifmodel.UserPhoneSummary;
import verifmodel.VerifCodeRequest;
import verifmodel.VerifCodeSubmitRequest;

public final class VerifRepositoryDelegate
implements VerifRepository {
    /**
     * All four methods return the api's Single or Completable as is, with no added error handling
     * or threading.
     */
    public final VerifApi api;

    public VerifRepositoryDelegate(VerifApi api, Preferences preferences) {
        this.api = api;
    }

    @Override
    public final Single<ResponseVerifCodeRequest> requestVerificationCode(VerifCodeRequest request) {
        return this.api.requestVerificationCode(request);
    }

    @Override
    public final Single<ResponseVerifCodeSubmit> submitVerificationCode(VerifCodeSubmitRequest request) {
        return this.api.submitVerificationCode(request);
    }

    @Override
    public final Completable updateProfile(String phone) {
        return this.api.updateProfile(phone);
    }

    @Override
    public final Single<UserPhoneSummary> fetchUserPhoneSummary() {
        return this.api.fetchUserPhoneSummary();
    }
}
